package com.evvinia.lunchRacer.gui.game.item.util;

import com.evvinia.lib.graphics.gl.items.GLCamera;
import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.lunchRacer.gameEngine.app.LunchRacerDataVideo;
import com.evvinia.lib.math.Trigo;

import java.util.HashMap;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;

/**
 * Defines a checked element
 * The element may be displayed in three depending on its distance to the camera
 * The three level of display are : low, medium and high polygonal
 * @attr # LOW_LIMIT distance from which one to see the element in low polygonal
 * @attr # MEDIUM_LIMIT distance from which one to see the element in medium polygonal
 * @attr # HIGH_LIMIT distance from which one to see the element in high polygonal
 * @attr # camera camera used to evaluate the displaying of the element
 * @attr # displayLevel actual level of display of the element
 * @attr # x first coordinate of the element
 * @attr # y second coordinate of the element
 * @attr # z third coordinate of the element
 * @attr # distance2 square of the distance between the camera and the element
 */
public class LunchRacerGuiItem implements LunchRacerGuiItemInterface { 

	/**
	 * Detail levels: a higher number means more detail, and display draws nothing at
	 * NO_DISPLAYING.
	 */
	public static final int  NO_DISPLAYING=0;
	public static final int LOW_POLY = 1;
	public static final int  MEDIUM_POLY =2;
	public static final int  HIGH_POLY= 3;

	public static double  LOW_LIMIT = Param.LOW_LIMIT;
	public static double  MEDIUM_LIMIT = Param.MEDIUM_LIMIT;
	public static double  HIGH_LIMIT = Param.HIGH_LIMIT;

	/**
	 * Limits are compared squared to avoid a square root; a limit of 100 is compared as 10000.
	 */
	public static double LOW_LIMIT2 = LOW_LIMIT*LOW_LIMIT;
	public static double MEDIUM_LIMIT2 = MEDIUM_LIMIT*MEDIUM_LIMIT;
	public static double HIGH_LIMIT2 = HIGH_LIMIT*HIGH_LIMIT;

	protected GLCamera camera;

    protected LunchRacerDataVideo video;

	// level of detail (see constants above)
	protected int displayLevel = HIGH_POLY; 

	// square of the distance between the camera and this element
	protected double distance2 = 0;
	protected double delta = 0;

	// coordinates of this element
	protected double x = 0;
	protected double y = 0;
	protected double z = 0;
	/**
	 * A radius of 0 leaves visibility to the direction test alone.
	 */
	protected double radius = 0;

	// textures used by this element
	protected HashMap<String, LunchRacerTexture> textures;

	/**
	 * Checks all the attributes of the element
	 */
	@Override
	public void checkCamera() {

		//updates attibutes from param
		LOW_LIMIT = Param.LOW_LIMIT;
		// These statics are shared by every item and reloaded from Param on each check, so a
		// change in Param takes effect on the next display.
		MEDIUM_LIMIT = Param.MEDIUM_LIMIT;
		HIGH_LIMIT = Param.HIGH_LIMIT;

		LOW_LIMIT2 = LOW_LIMIT*LOW_LIMIT;
		MEDIUM_LIMIT2 = MEDIUM_LIMIT*MEDIUM_LIMIT;
		HIGH_LIMIT2 = HIGH_LIMIT*HIGH_LIMIT;

		// computes the square of the distance
		distance2 =  (x-camera.getX())*(x-camera.getX()) +
				(y-camera.getY())*(y-camera.getY()) +
				(z-camera.getZ())*(z-camera.getZ()) ;

		// Bearing from camera to item in degrees, brought into 0..360; for example -30 becomes
		// 330.
		delta = Math.toDegrees(Trigo.atan((x-camera.getX()),(y-camera.getY())));
		if(delta<0)
			delta+=360;
		else if(delta>360)
			delta-=360;

		// computes "level of detail"
		// The element is displayed only if it is in camera's front or within its radius
		double diff = ((delta - camera.getTheta()) % 360 + 360) % 360;
		if((diff>300 || diff<60) || ( distance2<radius*radius )){
			// Checked nearest first, so HIGH_LIMIT < MEDIUM_LIMIT < LOW_LIMIT must hold for every
			// level to be reachable; beyond LOW_LIMIT nothing is drawn.
			if(distance2<HIGH_LIMIT2)
				displayLevel = HIGH_POLY;
			else if(distance2<MEDIUM_LIMIT2)
				displayLevel = MEDIUM_POLY;
			else if(distance2<LOW_LIMIT2)
				displayLevel = LOW_POLY;
			else
				displayLevel = NO_DISPLAYING;
		}
		else
			displayLevel = NO_DISPLAYING;
	}

	/**
	 * The level is recomputed from the camera on every call, so the camera must be set first or
	 * checkCamera throws a NullPointerException.
	 */
	@Override
	public void display(GLAutoDrawable drawable){
		//get the OpenGL graphics context
		GL2 gl2 = drawable.getGL().getGL2();

		// checks the distance between the camera and this element
		checkCamera();
		// goes to the position of the element
		gl2.glPushMatrix();
		// The translation sits between push and pop so it does not carry over to items drawn after
		// this one; the pop also runs when nothing is drawn.
		gl2.glTranslated(x,y,z);
		// displays element
		if(displayLevel>NO_DISPLAYING) {
			switch(displayLevel){
			case LunchRacerGuiItem.HIGH_POLY : 
				displayHighPoly(drawable);
				break;
			case LunchRacerGuiItem.MEDIUM_POLY : 
				displayMediumPoly(drawable);
				break;
			case LunchRacerGuiItem.LOW_POLY : 
				displayLowPoly(drawable);
				break;
			}
		}
		// returns at origin 
		gl2.glPopMatrix();
	}

	/**
	 * The default levels draw nothing; subclasses override the ones they draw.
	 */
	@Override
	public void displayLowPoly(GLAutoDrawable drawable){		
	}

	@Override
	public void displayMediumPoly(GLAutoDrawable drawable){		
	}

	@Override
	public void displayHighPoly(GLAutoDrawable drawable){		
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
	public HashMap<String, LunchRacerTexture> getTextures() {
		return textures;
	}

	@Override
	public void setCamera(GLCamera camera) {
		this.camera = camera;
	}

    @Override
    public void setVideo(LunchRacerDataVideo video) {
        this.video = video;
    }

    /**
     * A level, distance or delta set here is overwritten by the next checkCamera, which display
     * runs on every call.
     */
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
	public void setTextures(HashMap<String, LunchRacerTexture> textures) {
		this.textures = textures;
	}
}
