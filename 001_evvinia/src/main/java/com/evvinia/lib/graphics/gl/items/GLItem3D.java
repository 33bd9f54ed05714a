/*
 * Base scene node for a 3D item: it holds a position, orientation, bounding radius and child
 * items, and decides each frame whether it is drawn and at what detail. selectDisplayed re-reads
 * the distance limits and measures the squared distance to the shared camera. It keeps the item if
 * it lies within the camera's horizontal view angle or the camera is inside its radius, then picks
 * a level from 3 (near) down to 0. It derives polygon and texture resolution from the video
 * settings, capped by that level, and recurses into the children to collect what they draw.
 * sortDisplayed then orders that list far to near, and the camera, video and lights setters push
 * their value down the tree.
 */
package com.evvinia.lib.graphics.gl.items;

import com.evvinia.lib.graphics.gl.renderer.GLRenderLight;
import com.evvinia.lib.graphics.gl.renderer.GLRenderTexture;
import com.evvinia.lib.math.Trigo;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gameEngine.app.LunchRacerDataVideo;

import java.util.ArrayList;

import javax.media.opengl.GLAutoDrawable;

public class GLItem3D implements GLItem{
	/**
	 * Display levels, where a higher value means the item is closer to the camera and drawn with
	 * more detail.
	 */
	public static final int NO_DISPLAYING = 0, LOW_POLY = 1, MEDIUM_POLY = 2, HIGH_POLY = 3; 
	public static double LOW_LIMIT = LunchRacerParam.LOW_LIMIT, MEDIUM_LIMIT = LunchRacerParam.MEDIUM_LIMIT, HIGH_LIMIT = LunchRacerParam.HIGH_LIMIT;
	/**
	 * Squared limits let selectDisplayed compare against distance2 without taking a square root.
	 */
	public static double LOW_LIMIT2 = LOW_LIMIT * LOW_LIMIT, MEDIUM_LIMIT2 = MEDIUM_LIMIT * MEDIUM_LIMIT, HIGH_LIMIT2 = HIGH_LIMIT * HIGH_LIMIT;
	protected boolean init = false , transparent = false;
	protected GLCamera camera;
	protected LunchRacerDataVideo video;
	protected int displayLevel = 3; 
	/**
	 * delta holds the bearing to the item in degrees, wrapped once by 360.
	 */
	protected double distance2 = 0.0, distance = 0.0, angularRadius = 0.0, delta = 0.0;
	protected int polygonalResolution = 16;
	protected String textureResolution = "medium";
	protected double x = 0.0, y=0.0, z=0.0, theta = 0.0, phi = 0.0, omega = 0.0, radius = 0; 
	protected GLRenderTexture texture;
	protected ArrayList<GLRenderLight> lights;
	protected ArrayList<GLItem> items = new ArrayList<GLItem>();
	/**
	 * Rebuilt by each selectDisplayed call that has a camera, and reordered in place by
	 * sortDisplayed.
	 */
	protected ArrayList<GLItem> displayedItems = new ArrayList<GLItem>();

	@Override
	public void init() {
		// Children are initialised before the flag is set.
		for(int i = 0; i<items.size(); i++) items.get(i).init();
		init = true;
	}

	@Override
	public void updateData() {
		for(int i = 0; i<items.size(); i++) items.get(i).updateData();
	}

	@Override
	public ArrayList<GLItem> selectDisplayed() {
		// The limits are re-read on every call, so a change in LunchRacerParam takes effect on the
		// next selection.
		LOW_LIMIT = LunchRacerParam.LOW_LIMIT;
		MEDIUM_LIMIT = LunchRacerParam.MEDIUM_LIMIT;
		HIGH_LIMIT = LunchRacerParam.HIGH_LIMIT;
		LOW_LIMIT2 = LOW_LIMIT * LOW_LIMIT; 
		MEDIUM_LIMIT2 = MEDIUM_LIMIT * MEDIUM_LIMIT; 
		HIGH_LIMIT2 = HIGH_LIMIT * HIGH_LIMIT;
		// Without a camera nothing is recomputed: displayLevel keeps its value and the list from
		// the previous call is returned as it is.
		if(camera != null){
	        displayedItems.clear();
	        //Calcul de la distance par rapport à la caméra
	        distance2 = (x-camera.getX())*(x-camera.getX()) + (y-camera.getY())*(y-camera.getY()) + (z-camera.getZ())*(z-camera.getZ());
	        distance = Math.sqrt(distance2);
	        //Calcul des angles
	        delta = Math.toDegrees(Trigo.atan(x-camera.getX(), y - camera.getY()));
	        // ray is the bearing relative to the camera heading, and it is wrapped on its own
	        // below. For example, with delta 350 and a camera theta of 10, ray is 340.
	        double ray = delta - camera.getTheta();
	        if(delta < 0) delta += 360;
	        else if(delta > 360)  delta = delta - 360;
	        if(ray < 0) ray += 360;
	        else if(ray > 360) ray -= 360;
	        // The angle taken up by the radius at this distance widens the view test, so items
	        // that are only partly in view are kept.
	        angularRadius = Math.toDegrees( Trigo.atan(distance,radius));
	        //Vérification de l'affichage
	        if(ray > 360 - camera.getAngleX()/2 - Math.abs(angularRadius) || ray < camera.getAngleX()/2 + Math.abs(angularRadius) || distance2 <radius*radius){
	            // The first matching limit wins. With limits HIGH 100, MEDIUM 200 and LOW 400, a
	            // distance of 150 gives distance2 22500, which is not below 10000 but is below
	            // 40000, so the level is 2.
	            if(this.distance2 < HIGH_LIMIT2) displayLevel = 3;
	            else if(this.distance2 < MEDIUM_LIMIT2) displayLevel = 2;
	            else if (this.distance2 < LOW_LIMIT2) displayLevel = 1;
	            else displayLevel = 0;
	            if(displayLevel > 0){
	            	// Without video settings the resolutions keep their previous values.
	            	if(video != null){
		                switch(displayLevel){
		                    case 3:
		                        // The requested polygon resolution is snapped up to 8, 16 or 32,
		                        // so 12 becomes 16 and 20 becomes 32.
		                        if(video.getPolygonalResolution() <= 8) polygonalResolution = 8;
		                        else if(video.getPolygonalResolution() <= 16) polygonalResolution = 16;
		                        else polygonalResolution = 32;
		                       // Any texture setting other than "low" or "medium", null included,
		                       // gives "high".
		                       if("low".equals(video.getTextureResolution())) textureResolution = "low";
		                        else if("medium".equals(video.getTextureResolution())) textureResolution = "medium";
		                        else textureResolution = "high";
		                        break;
		                    // At medium distance the detail is capped at 16 polygons and medium
		                    // textures.
		                    case 2:
		                        if(video.getPolygonalResolution() <= 8) polygonalResolution = 8;
		                        else polygonalResolution = 16;
		                        if("low".equals(video.getTextureResolution())) textureResolution = "low";
		                        else textureResolution = "medium";
		                        break;
		                    case 1:
		                        polygonalResolution = 8;
		                        textureResolution = "low";
		                        break;
		                }
	            	}
	                // Each child selects itself first. A child that returns a non-empty list is
	                // replaced by those items, otherwise it is added itself, and children at level
	                // 0 are dropped.
	                for (int i = 0; i<items.size(); i++) {
	                	ArrayList<GLItem> returnItems = items.get(i).selectDisplayed();
	                	if(items.get(i).getDisplayLevel() > 0 ){
	                		if(returnItems.size()>0) displayedItems.addAll(returnItems);
	                		else displayedItems.add(items.get(i));
	                	}
	                }
	            }
	        }
	        else displayLevel = 0;
		}		
		// Returns the internal list, which the next call clears and refills.
		return displayedItems;
	}

	@Override
	public void sortDisplayed() {
		if(this.displayLevel>0){
	        for(int i = 0; i<displayedItems.size(); i++){
	            // After pass i, slot i holds the farthest remaining item, so the list ends far to
	            // near. j starts at i, so the first comparison is with the item itself.
	            for(int j = i; j<displayedItems.size(); j++){
	                if(displayedItems.get(j).getDistance2() > displayedItems.get(i).getDistance2()){
	                    GLItem temp = displayedItems.get(i);
	                    displayedItems.set(i, displayedItems.get(j));
	                    displayedItems.set(j, temp);
	                }
	            }
	        }
	        // Each displayed item then orders its own list.
	        for(int i = 0; i<displayedItems.size(); i++) displayedItems.get(i).sortDisplayed();
		}
	}
	/**
	 * Draws nothing itself.
	 */
	@Override
	public void display(GLAutoDrawable gLDrawable) {
	}
	@Override
	public void initLights(GLAutoDrawable gLDrawable) {
		// lights stays null until setLights is called, so each light method skips the work until
		// then.
		if(lights != null){
			for(int i = 0; i<lights.size(); i++)lights.get(i).init(gLDrawable);
		}
		
	}
	@Override
	public void enableLights(GLAutoDrawable gLDrawable) {
		if(lights != null){
			for(int i = 0; i<lights.size(); i++)lights.get(i).enable(gLDrawable);
		}	
	}
	@Override
	public void disableLights(GLAutoDrawable gLDrawable) {
		if(lights != null){
			for(int i = 0; i<lights.size(); i++) lights.get(i).disable(gLDrawable);
		}		
	}
	@Override
	public boolean isTransparent() {
		return transparent;
	}

	@Override
	public GLCamera getCamera() {
		return camera;
	}

	@Override
	public LunchRacerDataVideo getVideo() {
		return video;
	}

	@Override
	public int getDisplayLevel() {
		return displayLevel;
	}

	@Override
	public double getDistance2() {
		return distance2;
	}

	@Override
	public double getDelta() {
		return delta;
	}

	@Override
	public int getPolygonalResolution() {
		return polygonalResolution;
	}

	@Override
	public String getTextureResolution() {
		return textureResolution;
	}

	@Override
	public double getX() {
		return x;
	}

	@Override
	public double getY() {
		return y;
	}

	@Override
	public double getZ() {
		return z;
	}

	@Override
	public double getTheta() {
		return theta;
	}

	@Override
	public double getPhi() {
		return phi;
	}

	@Override
	public double getOmega() {
		return omega;
	}
	@Override
	public GLRenderTexture getTexture() {
		return texture;
	}
	@Override
	public ArrayList<GLRenderLight> getLights() {
		return lights;
	}
	@Override
	public void setTransparent(boolean transparent) {
		this.transparent = transparent;
	}
	@Override
	public void setDisplayLevel(int displayLevel) {
		this.displayLevel = displayLevel;
	}
	@Override
	public void setDistance2(double distance2) {
		this.distance2 = distance2;
	}
	@Override
	public void setDelta(double delta) {
		this.delta = delta;
	}
	@Override
	public void setPolygonalResolution(int polygonalResolution) {
		this.polygonalResolution = polygonalResolution;
	}
	@Override
	public void setTextureResolution(String textureResolution) {
		this.textureResolution = textureResolution;
	}
	@Override
	public void setX(double x) {
		this.x = x;
	}
	@Override
	public void setY(double y) {
		this.y = y;
	}
	@Override
	public void setZ(double z) {
		this.z = z;
	}
	@Override
	public void setTheta(double theta) {
		this.theta = theta;
	}
	@Override
	public void setPhi(double phi) {
		this.phi = phi;
	}
	@Override
	public void setOmega(double omega) {
		this.omega = omega;
	}
	@Override
	public void setCamera(GLCamera camera) {
		this.camera = camera;
		// Only children already in items at call time receive the camera, and the same holds for
		// setVideo and setLights.
		for(int i = 0; i<items.size(); i++) items.get(i).setCamera(this.camera);
	}
	@Override
	public void setVideo(LunchRacerDataVideo video) {
		this.video = video;
		for(int i = 0; i<items.size(); i++) items.get(i).setVideo(this.video);
	}
	@Override
	public void setTexture(GLRenderTexture texture) {
		this.texture = texture;		
	}
	@Override
	public void setLights(ArrayList<GLRenderLight> lights) {
		this.lights = lights;
		for(int i = 0; i<items.size(); i++) items.get(i).setLights(this.lights);
	}	
}
