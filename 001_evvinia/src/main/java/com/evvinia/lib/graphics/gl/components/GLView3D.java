/*
 * Perspective view that rebuilds its projection from field of view, aspect ratio and near and far
 * planes on every frame. It applies the camera to the modelview and switches its layouts' lights
 * on only while the base view draws them.
 */
package com.evvinia.lib.graphics.gl.components;

import com.evvinia.lib.math.algebra.Matrix3DPerspective;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;

public class GLView3D extends GLView {
	protected double fov ;
	protected double znear ;
	protected double zfar ;
	
	/**
	 * Defaults are a field of view of 80, a near plane at 0.1 and a far plane at 1000.
	 */
	public GLView3D() {
		super() ;
		fov = 80 ;
		znear = 0.1 ;
		zfar = 1000 ;
	}

	public GLView3D(double fov, double znear, double zfar) {
		super() ;
		this.fov = fov ;
		this.znear = znear ;
		this.zfar = zfar ;
	}
	
	public GLView3D(int x, int y, int width, int height, double fov, double znear, double zfar){
		super(x,y,0.0,width,height) ;
		this.fov = fov ;
		this.znear = znear ;
		this.zfar = zfar ;
	}
	
	@Override
	public void display(GLAutoDrawable drawable){
		GL2 gl2 = drawable.getGL().getGL2() ;
		
		gl2.glMatrixMode(GL2.GL_PROJECTION) ;
		gl2.glLoadIdentity() ;
		// The aspect ratio is computed in double, e.g. 800/600 gives 1.333 rather than the integer
		// 1; a height of 0 gives an infinite or NaN aspect.
		gl2.glLoadMatrixd(new Matrix3DPerspective(fov, (double)width/(double)height, znear, zfar).getBuffer()) ;
		
		gl2.glMatrixMode(GL2.GL_MODELVIEW) ;
		gl2.glLoadIdentity() ;
		
		if(camera != null) camera.display(drawable) ;
		initLights(drawable) ;
		enableLights(drawable) ;
		
		super.display(drawable) ;
		
		// Lights are set up after the camera transform is loaded and are disabled again once this
		// view's children are drawn.
		disableLights(drawable) ;
	}
	
	public double getFov(){
		return fov ;
	}
	
	public double getZnear(){
		return znear ;
	}
	
	public double getZfar(){
		return zfar ;
	}
	
	public void setFov(double fov){
		this.fov = fov ;
	}
	
	public void setZnear(double znear){
		this.znear = znear ;
	}
	
	public void setZfar(double zfar){
		this.zfar = zfar ;
	}
}
