/*
 * Composite 2D scene item that keeps its children in items and the subset to draw in
 * displayedItems. selectDisplayed rebuilds the selection and must run before sortDisplayed and
 * display each frame, since those two walk displayedItems rather than items. Camera, video and
 * lights are stored and passed to each child, while the texture stays on this item. The light
 * calls act on the shared light list and do nothing while it is null.
 */
package com.evvinia.lib.graphics.gl.items;

import com.evvinia.lib.graphics.Graphics;
import com.evvinia.lib.graphics.gl.renderer.GLRenderLight;
import com.evvinia.lib.graphics.gl.renderer.GLRenderTexture;
import com.evvinia.projects.lunchRacer.gameEngine.app.LunchRacerDataVideo;

import java.util.ArrayList;

import javax.media.opengl.GLAutoDrawable;

public class GLItem2D implements GLItem {
	/**
	 * NO_DISPLAYING hides the item and its children from selection; any higher value, with
	 * DISPLAYING as the default, lets selection go on.
	 */
	public static final int NO_DISPLAYING 	= 0 ;
	public static final int DISPLAYING 		= 1 ;
	
	protected boolean init = false ;
	protected boolean transparent = false ;
	
	protected GLCamera camera ;
	protected LunchRacerDataVideo video ;
	
	protected int displayLevel = DISPLAYING ;
	
	protected int polygonalResolution = 16 ;
	protected String textureResolution = Graphics.S_MEDIUM ;
	
	protected double x = 0.0 ;
	protected double y = 0.0 ;
	protected double z = 0.0 ;
	
	protected double theta = 0.0 ;
	protected double phi = 0.0 ;
	protected double omega = 0.0 ;
	protected double radius = 0.0 ;
	
	protected GLRenderTexture texture ;
	protected ArrayList<GLRenderLight> lights ;
	
	/**
	 * All children; init, updateData, selection and the camera, video and light setters reach each
	 * of them.
	 */
	protected ArrayList<GLItem> items = new ArrayList<GLItem>() ;
	/**
	 * Items to draw this frame. Every selectDisplayed call clears it first, and only what a
	 * subclass or caller adds here is sorted and drawn.
	 */
	protected ArrayList<GLItem> displayedItems = new ArrayList<GLItem>() ;
	
	@Override
	public void init() {
		for(int i=0;i<items.size();i++){
			items.get(i).init() ;
		}
		
		// Set only after all children are initialised.
		init = true ;
	}
	
	@Override
	public void updateData(){
		for(int i=0;i<items.size();i++){
			items.get(i).updateData() ;
		}
	}
	
	@Override
	public ArrayList<GLItem> selectDisplayed() {
		// Cleared even when the item is hidden, so a hidden item draws nothing: at level 0 the
		// list stays empty and display does nothing.
		displayedItems.clear() ;
		
		// At level 1 or more, children select their own items; at level 0 or below they are
		// skipped.
		if(displayLevel > NO_DISPLAYING){
			for(int i=0;i<items.size();i++){
				// The child's returned list is not added here; display draws only displayedItems.
				items.get(i).selectDisplayed() ;
			}
		}
		
		return displayedItems ;
	}
	
	@Override
	public void sortDisplayed() {
		for(int i=0;i<displayedItems.size();i++){
			displayedItems.get(i).sortDisplayed() ;
		}
	}
	
	@Override
	public void display(GLAutoDrawable drawable) {
		// Draws in the order the list already has; sortDisplayed asks each displayed item to sort
		// its own children and does not reorder this list.
		for(int i=0;i<displayedItems.size();i++){
			displayedItems.get(i).display(drawable) ;
		}
	}
	
	@Override
	public void initLights(GLAutoDrawable drawable) {
		// A null list means there is nothing to initialise; the same check guards enable and
		// disable.
		if(lights != null){
			for(int i=0;i<lights.size();i++){
				lights.get(i).init(drawable) ;
			}
		}
	}
	
	@Override
	public void enableLights(GLAutoDrawable drawable) {
		if(lights != null){
			for(int i=0;i<lights.size();i++){
				lights.get(i).enable(drawable) ;
			}
		}
	}
	
	@Override
	public void disableLights(GLAutoDrawable drawable) {
		if(lights != null){
			for(int i=0;i<lights.size();i++){
				lights.get(i).disable(drawable) ;
			}
		}
	}
	
	@Override
	public boolean isTransparent() {
		return transparent ;
	}
	
	@Override
	public GLCamera getCamera() {
		return null ;
	}
	
	@Override
	public LunchRacerDataVideo getVideo(){
		return video ;
	}
	
	@Override
	public int getDisplayLevel() {
		return displayLevel ;
	}
	
	@Override
	public double getDistance2() {
		return 0.0 ;
	}
	
	@Override
	public double getDelta() {
		return 0.0 ;
	}
	
	@Override
	public int getPolygonalResolution() {
		return polygonalResolution ;
	}
	
	@Override
	public String getTextureResolution() {
		return textureResolution ;
	}
	
	@Override
	public double getX() {
		return x ;
	}
	
	@Override
	public double getY() {
		return y ;
	}
	
	@Override
	public double getZ() {
		return z ;
	}
	
	@Override
	public double getTheta() {
		return theta ;
	}
	
	@Override
	public double getPhi() {
		return phi ;
	}
	
	@Override
	public double getOmega() {
		return omega ;
	}

	@Override
	public GLRenderTexture getTexture() {
		return texture ;
	}
	
	@Override
	public ArrayList<GLRenderLight> getLights() {
		return lights ;
	}
	
	@Override
	public void setTransparent(boolean transparent) {
		this.transparent = transparent ;
	}
	
	@Override
	public void setCamera(GLCamera camera) {
		this.camera = camera ;
		
		for(int i=0;i<items.size();i++){
			items.get(i).setCamera(this.camera) ;
		}
	}
	
	@Override
	public void setVideo(LunchRacerDataVideo video) {
		this.video = video ;
		
		for(int i=0;i<items.size();i++){
			items.get(i).setVideo(this.video) ;
		}
	}
	
	@Override
	public void setDisplayLevel(int level) {
		this.displayLevel = level ;
	}
	
	@Override
	public void setDistance2(double distance2) {
		
	}
	
	@Override
	public void setDelta(double delta) {
		
	}
	
	@Override
	public void setPolygonalResolution(int resolution) {
		this.polygonalResolution = resolution ;
	}
	
	@Override
	public void setTextureResolution(String resolution) {
		this.textureResolution = resolution ;
	}
	
	@Override
	public void setX(double value) {
		this.x = value ;
	}
	
	@Override
	public void setY(double value) {
		this.y = value ;
	}
	
	@Override
	public void setZ(double value) {
		this.z = value ;
	}
	
	@Override
	public void setTheta(double value) {
		this.theta = value ;
	}
	
	@Override
	public void setPhi(double value) {
		this.phi = value ;
	}
	
	@Override
	public void setOmega(double value) {
		this.omega = value ;
	}
	
	@Override
	public void setTexture(GLRenderTexture texture) {
		// Kept on this item only; unlike camera, video and lights, it is not passed to children.
		this.texture = texture ;
	}
	
	@Override
	public void setLights(ArrayList<GLRenderLight> lights) {
		// The same list instance is shared with every child, so changing it later affects the
		// whole subtree.
		this.lights = lights ;
		for(int i=0;i<items.size();i++){
			items.get(i).setLights(this.lights) ;
		}
	}
}
