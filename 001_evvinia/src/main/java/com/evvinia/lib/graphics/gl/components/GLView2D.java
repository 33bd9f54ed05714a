/*
 * 2D view that loads an orthographic projection from 0 to width and 0 to height with an identity
 * modelview before drawing its layouts, so one unit equals one viewport pixel, with the origin at
 * the lower left.
 */
package com.evvinia.lib.graphics.gl.components;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.glu.GLU;

public class GLView2D extends GLView {
	public GLView2D(){
		super() ;
	}
	
	public GLView2D(int x, int y, double z, int width, int height){
		super(x,y,z,width,height) ;
	}

	@Override
	public void display(GLAutoDrawable drawable){
		GL2 gl2 = drawable.getGL().getGL2() ;
		GLU glu = new GLU() ;
		
		gl2.glMatrixMode(GL2.GL_PROJECTION) ;
		gl2.glLoadIdentity() ;
		glu.gluOrtho2D(0, width, 0, height) ;
		
		gl2.glMatrixMode(GL2.GL_MODELVIEW) ;
		gl2.glLoadIdentity() ;
		
		super.display(drawable) ;
	}
}
