/*
 * Abstract viewport that groups child layouts and drives them through the render cycle. Each
 * lifecycle call (init, updateData, selectDisplayed, sortDisplayed, display and the three light
 * calls) is forwarded to each child in list order. Each setter stores its value and then hands the
 * same reference to each child, so the view and its layouts share one camera, video, texture map
 * and light list. display wraps the children's drawing in a viewport, depth testing, blending and
 * VBO rendering, and turns them off again afterwards; subclasses load their projection before
 * calling it.
 */
package com.evvinia.lib.graphics.gl.components;

import com.evvinia.lib.graphics.gl.items.GLCamera;
import com.evvinia.lib.graphics.gl.items.GLItem;
import com.evvinia.lib.graphics.gl.layouts.GLLayout;
import com.evvinia.lib.graphics.gl.renderer.GLRenderLight;
import com.evvinia.lib.graphics.gl.renderer.GLRenderTexture;
import com.evvinia.lib.graphics.gl.renderer.GLRenderVBO;
import com.evvinia.projects.lunchRacer.gameEngine.app.LunchRacerDataVideo;

import java.util.ArrayList;
import java.util.HashMap;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;

public abstract class GLView implements GLLayout{
	/**
	 * Lower-left corner of the viewport in window pixels, as passed to glViewport.
	 */
	protected int x = 0 ;
	protected int y = 0 ;
	protected double z = 0.0 ;
	
	/**
	 * Viewport size in pixels; it stays at 800 by 600 when the no-argument constructor is used.
	 */
	protected int width = 800 ;
	protected int height = 600 ;
	protected boolean init = false ;
	
	protected GLCamera camera ;
	protected LunchRacerDataVideo video ;
	
	protected int polygonalResolution = 16 ;
	protected int textureResolution = 16 ;
	
	protected HashMap<String,GLRenderTexture> textures ;
	protected ArrayList<GLRenderLight> lights ;
	
	/**
	 * Child layouts; both constructors create it empty and nothing in this class adds to it.
	 */
	protected ArrayList<GLLayout> layouts ;
	
	public GLView(){
		layouts = new ArrayList<GLLayout>() ;
	}
	
	public GLView(int x, int y, double z, int width, int height){
		this.x = x ;
		this.y = y ;
		this.z = z ;
		
		this.width = width ;
		this.height = height ;
		
		layouts = new ArrayList<GLLayout>() ;
	}
	
	@Override
	public void init(){
		for(int i=0;i<layouts.size();i++){
			layouts.get(i).init() ;
		}
		// Set only after every child is initialised, so isInit reports true once the whole subtree
		// has run init.
		init = true ;
	}
	
	@Override
	public void updateData() {
		for(int i=0;i<layouts.size();i++){
			layouts.get(i).updateData() ;
		}
	}
	
	@Override
	public ArrayList<GLItem> selectDisplayed() {
		for(int i=0;i<layouts.size();i++){
			layouts.get(i).selectDisplayed() ;
		}
		// Always returns null; GLPanel.updateData ignores the result.
		return null ;
	}
	
	@Override
	public void sortDisplayed() {
		for(int i=0;i<layouts.size();i++){
			layouts.get(i).sortDisplayed() ;
		}
	}
	
	@Override
	public void display(GLAutoDrawable drawable) {
		GL2 gl2 = drawable.getGL().getGL2() ;
		gl2.glEnable(GL2.GL_DEPTH_TEST) ;
		gl2.glEnable(GL2.GL_BLEND) ;
		
		// Each view draws only into its own rectangle, so several views can share one panel.
		gl2.glViewport(x, y, width, height) ;
		
		GLRenderVBO.enable(drawable) ;
		
		for(int i=0;i<layouts.size();i++){
			layouts.get(i).display(drawable) ;
		}
		
		// VBO rendering, depth testing and blending are switched off after the children draw, so
		// the next view in GLPanel's list starts without them.
		GLRenderVBO.disable(drawable) ;
		
		gl2.glDisable(GL2.GL_DEPTH_TEST) ;
		gl2.glDisable(GL2.GL_BLEND) ;
	}
	
	@Override
	public void initLights(GLAutoDrawable drawable) {
		for(int i=0;i<layouts.size();i++){
			layouts.get(i).initLights(drawable) ;
		}
	}
	
	@Override
	public void enableLights(GLAutoDrawable drawable) {
		for(int i=0;i<layouts.size();i++){
			layouts.get(i).enableLights(drawable) ;
		}
	}
	
	@Override
	public void disableLights(GLAutoDrawable drawable) {
		for(int i=0;i<layouts.size();i++){
			layouts.get(i).disableLights(drawable) ;
		}
	}
	
	@Override
	public boolean isInit() {
		return init ;
	}
	
	@Override
	
	public GLCamera getCamera(){
		return camera ;
	}
	
	@Override
	public LunchRacerDataVideo getVideo(){
		return video ;
	}
	
	@Override
	public HashMap<String,GLRenderTexture> getTextures(){
		return textures ;
	}
	
	@Override
	public ArrayList<GLRenderLight> getLights(){
		return lights ;
	}
	
	public int getX(){
		return x ;
	}
	
	public int getY(){
		return y ;
	}
	
	public int getWidth(){
		return width ;
	}
	
	public int getHeight(){
		return height ;
	}
	
	@Override
	public void setCamera(GLCamera camera){
		this.camera = camera ;
		
		for(int i=0;i<layouts.size();i++){
			layouts.get(i).setCamera(this.camera) ;
		}
	}
	
	@Override
	public void setVideo(LunchRacerDataVideo video){
		this.video = video ;
		
		for(int i=0;i<layouts.size();i++){
			layouts.get(i).setVideo(this.video) ;
		}
	}
	
	@Override
	public void setTextures(HashMap<String,GLRenderTexture> textures){
		this.textures = textures ;
		
		for(int i=0;i<layouts.size();i++){
			layouts.get(i).setTextures(this.textures) ;
		}
	}
	
	@Override
	public void setLights(ArrayList<GLRenderLight> lights){
		this.lights = lights ;
		
		for(int i=0;i<layouts.size();i++){
			layouts.get(i).setLights(this.lights) ;
		}
	}
	
	@Override
	public void setItems(ArrayList<GLItem> items) {
		// The view does not keep the list; each layout receives the same list instance.
		for(int i=0;i<layouts.size();i++){
			layouts.get(i).setItems(items) ;
		}
	}
	
	public void setX(int x){
		this.x = x ;
	}
	
	public void setY(int y){
		this.y = y ;
	}
	
	public void setWidth(int width){
		this.width = width ;
	}
	
	public void setHeight(int height){
		this.height = height ;
	}
}
