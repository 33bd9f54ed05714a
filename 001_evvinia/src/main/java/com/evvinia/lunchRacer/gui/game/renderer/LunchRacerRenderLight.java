/*
 * Sets up two fixed OpenGL lights and switches lighting on and off around drawing. init writes the
 * colours and directions of LIGHT0 and LIGHT1 into the GL state once. enable and disable then only
 * flip switches, so init must run on the same context for enable to light anything as intended.
 */
package com.evvinia.lunchRacer.gui.game.renderer;

import java.nio.FloatBuffer;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;

public class LunchRacerRenderLight
{
	public LunchRacerRenderLight()
	{
		
	}
	
	public void init(GLAutoDrawable drawable)
	{
		GL2 gl = drawable.getGL().getGL2();	// get the OpenGL 2 graphics context

		float[] light0Ambient = {1f, 1f, 1f, 1f};
		// A w of 0 makes this a directional light, so the first three values are a direction, not
		// a point; OpenGL transforms it by the modelview matrix current when init runs.
		float[] light0Position = {-50.0f,-50.0f, -200f, 0.0f};
		float[] light0Diffuse = {1f, 1f, 1f, 1f};
		float[] lightModelAmbient = { 1f, 1f, 1f, 1f };
		
		FloatBuffer light0AmbientBuffer = FloatBuffer.wrap(light0Ambient);
		FloatBuffer light0PositionBuffer = FloatBuffer.wrap(light0Position);
		FloatBuffer light0DiffuseBuffer = FloatBuffer.wrap(light0Diffuse);
		FloatBuffer lightModelAmbientBuffer = FloatBuffer.wrap(lightModelAmbient);
		
		gl.glLightfv(GL2.GL_LIGHT0, GL2.GL_AMBIENT, light0AmbientBuffer);
		gl.glLightfv(GL2.GL_LIGHT0, GL2.GL_POSITION, light0PositionBuffer);
		gl.glLightfv(GL2.GL_LIGHT0, GL2.GL_DIFFUSE, light0DiffuseBuffer);
		// The diffuse buffer also serves as the specular colour, so highlights are full white.
		gl.glLightfv(GL2.GL_LIGHT0, GL2.GL_SPECULAR, light0DiffuseBuffer);

		gl.glLightModelfv(GL2.GL_LIGHT_MODEL_AMBIENT, lightModelAmbientBuffer);
		
		float[] light1Ambient = {0.3f, 0.3f, 0.4f, 1.0f};
		float[] light1Position = {500f,500f, 500f, 0.0f};
		float[] light1Diffuse = {0.3f, 0.3f, 0.4f, 1.0f};
		float[] light1ModelAmbient = { 0.3f, 0.3f, 0.4f, 1.0f };
		
		FloatBuffer light1AmbientBuffer = FloatBuffer.wrap(light1Ambient);
		FloatBuffer light1PositionBuffer = FloatBuffer.wrap(light1Position);
		FloatBuffer light1DiffuseBuffer = FloatBuffer.wrap(light1Diffuse);
		FloatBuffer light1ModelAmbientBuffer = FloatBuffer.wrap(light1ModelAmbient);

		gl.glLightfv(GL2.GL_LIGHT1, GL2.GL_AMBIENT, light1AmbientBuffer);
		gl.glLightfv(GL2.GL_LIGHT1, GL2.GL_POSITION, light1PositionBuffer);
		gl.glLightfv(GL2.GL_LIGHT1, GL2.GL_DIFFUSE, light1DiffuseBuffer);
		gl.glLightfv(GL2.GL_LIGHT1, GL2.GL_SPECULAR, light1DiffuseBuffer);

		// The light model ambient is a single global value, so this call replaces the white one
		// set above, leaving a scene-wide ambient of 0.3, 0.3, 0.4.
		gl.glLightModelfv(GL2.GL_LIGHT_MODEL_AMBIENT, light1ModelAmbientBuffer);
	}
	
	public void enable(GLAutoDrawable drawable)
	{
		GL2 gl = drawable.getGL().getGL2();	// get the OpenGL 2 graphics context

		gl.glEnable(GL2.GL_LIGHTING);
		gl.glEnable(GL2.GL_LIGHT0);
		gl.glEnable(GL2.GL_LIGHT1);
	}
	
	public void disable(GLAutoDrawable drawable)
	{
		GL2 gl = drawable.getGL().getGL2();
		// Only the master switch goes off; LIGHT0 and LIGHT1 stay enabled, so the next enable
		// brings both back.
		gl.glDisable(GL2.GL_LIGHTING);
	}
}
