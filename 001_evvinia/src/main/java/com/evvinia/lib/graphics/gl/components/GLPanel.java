/*
 * Swing panel base for OpenGL scenes that owns an ordered list of views, a list of cameras and a
 * GLThread built around this panel, and acts as a SimulationMonitor for a physics simulation.
 * Subclasses supply configuration, data, texture loading and the per-frame update. Each frame,
 * updateData has every view update, select and then sort its displayed items, and repaint clears
 * the buffers and draws the views in list order. startThread starts the thread at most once, and
 * stopThread tears the panel down and resets the shared texture state held in Item3DTextured.
 */
package com.evvinia.lib.graphics.gl.components;

import com.evvinia.lib.graphics.gl.items.GLCamera;
import com.evvinia.lib.graphics.gl.items.items2d.composites.GLItem2DButton;
import com.evvinia.lib.graphics.gl.thread.GLThread;
import com.evvinia.lib.math.geometry.items3d.Item3DTextured;
import com.evvinia.lib.physic.simulator.SimulationMonitor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.swing.JPanel;

public abstract class GLPanel extends JPanel implements SimulationMonitor{
	private static final long serialVersionUID = 1L;
	
	/**
	 * initGraphics is set by initGraphics(); stopThread clears all three flags.
	 */
	protected boolean initConfig = false ;
	protected boolean initData = false ;
	protected boolean initGraphics = false ;
	
	protected Color backgroundColor ;
	
	protected ArrayList<GLCamera> cameras ;
	protected ArrayList<GLView> views ;
	protected GLThread thread ;
	
	/**
	 * Guards startThread so the thread is started at most once; stopThread resets it.
	 */
	protected boolean started = false ;
	
	public GLPanel(){
		// The default background is black with alpha 0, a fully transparent clear colour.
		backgroundColor = new Color(0,0,0,0) ;
		initView() ;
	}
	
	public GLPanel(Color color){
		backgroundColor = color ;
		initView() ;
	}
	
	public GLPanel(boolean isDoubleBuffered){
		super(isDoubleBuffered) ;
		backgroundColor = new Color(0,0,0,0) ;
		initView() ;
	}
	
	public GLPanel(boolean isDoubleBuffered, Color color){
		super(isDoubleBuffered) ;
		backgroundColor = color ;
		initView() ;
	}
	
	/**
	 * Every constructor calls this, so the layout, both lists and the thread exist before any
	 * other method runs.
	 */
	protected void initView(){
		GLItem2DButton.clear() ;
		
		this.setLayout(new BorderLayout()) ;
		views = new ArrayList<GLView>() ;
		cameras = new ArrayList<GLCamera>() ;
		thread = new GLThread(this) ;
	}
	
	public abstract void initConfig(HashMap<String,Object> config) ;
	public abstract void initData(HashMap<String,Object> data) ;
	public abstract void initTexture() ;
	
	public abstract void update(HashMap<String,Object> elapsedTime, GLAutoDrawable drawable) ;
	
	public void startThread(){
		if(!started){
			if(thread != null){
				thread.start() ;
				started = true ;
			}
		}
	}
	
	public void initGraphics(GLAutoDrawable drawable){
		Item3DTextured.createTextures(drawable) ;
		initGraphics = true ;
	}
	
	/**
	 * Runs the three steps per view in this order, so sorting works on the selection made in the
	 * same pass; the list returned by selectDisplayed is ignored.
	 */
	public void updateData(HashMap<String, Object> elapsedTime) {
		for(int i=0;i<views.size();i++){
			views.get(i).updateData() ;
			views.get(i).selectDisplayed() ;
			views.get(i).sortDisplayed() ;
		}
	}
	
	public void repaint(GLAutoDrawable drawable) {
		GL2 gl2 = drawable.getGL().getGL2() ;
		GLItem2DButton.clear() ;
		
		gl2.glClear(GL2.GL_COLOR_BUFFER_BIT | GL2.GL_DEPTH_BUFFER_BIT) ;
		// Colour components are 0 to 255 ints scaled to 0 to 1 floats, e.g. 255 becomes 1.0f and
		// 128 about 0.502f.
		gl2.glClearColor(backgroundColor.getRed()/255.0f,backgroundColor.getGreen()/255.0f,backgroundColor.getBlue()/255.0f,backgroundColor.getAlpha()/255.0f) ;
		
		for(int i=0;i<views.size();i++){
			views.get(i).display(drawable) ;
		}
	}
	
	/**
	 * After this call thread, views and cameras are null, so startThread does nothing and
	 * updateData or repaint would throw NullPointerException until initView runs again. The static
	 * texture counters and flags are reset for the next panel.
	 */
	public void stopThread(){
		thread.stopThread() ;
		thread = null ;
		
		cameras = null ;
		views = null ;
		backgroundColor = null ;
		
		initConfig = false ;
		initData = false ;
		initGraphics = false ;
		started = false ;
		
		Item3DTextured.allFilesLoaded = false ;
		Item3DTextured.allTexturesCreated = false ;
		
		Item3DTextured.loadedFiles = 0 ;
		Item3DTextured.createdTextures = 0 ;
		
		Item3DTextured.resetTextures() ;
	}
	
	public GLThread getThread(){
		return thread ;
	}
	
	public Color getColor(){
		return backgroundColor ;
	}
	
	public void setColor(Color color){
		backgroundColor = color ;
	}
}
