/*
 * Sets up two fixed OpenGL lights and switches fixed-function lighting on a drawable's GL2
 * context. init writes every light parameter into GL state once. enable and disable then only flip
 * switches, so the class keeps no fields between calls.
 */
package com.evvinia.lib.graphics.gl.renderer;

import java.nio.FloatBuffer;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;

/**
 * 
 * Classe de gestion des lumieres
 */
public class GLRenderLight {
	
	/**
	 * Initialisation des sources lumineuses
	 * 
	 * @param drawable Objet de dessin OpenGL
	 */
	public void init(GLAutoDrawable drawable) {
		
		GL2 gl = drawable.getGL().getGL2(); 
		
		/* Lampe 1 */				
		float[] light_ambient_0 = {1.0f, 1.0f, 1.0f, 1.0f};
		// A w of 0 makes this a directional light, so x, y, z give a direction with no distance
		// falloff. It is transformed by the modelview matrix current when glLightfv runs.
		float[] light_position_0 = {-50.0f, -50.0f, -200.0f, 0.0f};
		float[] light_diffuse_0 = {1.0f, 1.0f, 1.0f, 1.0f};
		float[] light_model_ambient_0 = {1.0f, 1.0f, 1.0f, 1.0f};
		
		FloatBuffer buf_light_ambient_0 = FloatBuffer.wrap(light_ambient_0);
		FloatBuffer buf_light_position_0 = FloatBuffer.wrap(light_position_0);
		FloatBuffer buf_light_diffuse_0 = FloatBuffer.wrap(light_diffuse_0);
		FloatBuffer buf_light_model_ambient_0 = FloatBuffer.wrap(light_model_ambient_0);
		
		gl.glLightfv(GL2.GL_LIGHT0, GL2.GL_AMBIENT, buf_light_ambient_0);
		gl.glLightfv(GL2.GL_LIGHT0, GL2.GL_POSITION, buf_light_position_0);
		gl.glLightfv(GL2.GL_LIGHT0, GL2.GL_DIFFUSE, buf_light_diffuse_0);
		// The diffuse buffer is reused, so specular highlights take the same colour as the diffuse
		// light.
		gl.glLightfv(GL2.GL_LIGHT0, GL2.GL_SPECULAR, buf_light_diffuse_0);
		// The light-model ambient is global, not per light. The second lamp's later call replaces
		// it, so the scene ambient ends as 0.3, 0.3, 0.4, 1.
		gl.glLightModelfv(GL2.GL_LIGHT_MODEL_AMBIENT, buf_light_model_ambient_0);
		
		/* Lampe 2 */				
		float[] light_ambient_1 = {0.3f, 0.3f, 0.4f, 1.0f};
		// Also directional (w = 0), so only the direction counts; (500, 500, 500) acts like (1, 1,
		// 1).
		float[] light_position_1 = {500.0f, 500.0f, 500.0f, 0.0f};
		float[] light_diffuse_1 = {0.3f, 0.3f, 0.4f, 1.0f};
		float[] light_model_ambient_1 = {0.3f, 0.3f, 0.4f, 1.0f};
		
		FloatBuffer buf_light_ambient_1 = FloatBuffer.wrap(light_ambient_1);
		FloatBuffer buf_light_position_1 = FloatBuffer.wrap(light_position_1);
		FloatBuffer buf_light_diffuse_1 = FloatBuffer.wrap(light_diffuse_1);
		FloatBuffer buf_light_model_ambient_1 = FloatBuffer.wrap(light_model_ambient_1);
		
		gl.glLightfv(GL2.GL_LIGHT1, GL2.GL_AMBIENT, buf_light_ambient_1);
		gl.glLightfv(GL2.GL_LIGHT1, GL2.GL_POSITION, buf_light_position_1);
		gl.glLightfv(GL2.GL_LIGHT1, GL2.GL_DIFFUSE, buf_light_diffuse_1);
		gl.glLightfv(GL2.GL_LIGHT1, GL2.GL_SPECULAR, buf_light_diffuse_1);
		gl.glLightModelfv(GL2.GL_LIGHT_MODEL_AMBIENT, buf_light_model_ambient_1);
		
	}
	
	/**
	 * 
	 * Activation des sources lumineuses
	 * 
	 * @param drawable Objet de dessin OpenGL
	 */
	public void enable(GLAutoDrawable drawable) {
		
		GL2 gl = drawable.getGL().getGL2();
		gl.glEnable(GL2.GL_LIGHTING);
		gl.glEnable(GL2.GL_LIGHT0);
		gl.glEnable(GL2.GL_LIGHT1);
		
	}
	
	/**
	 * 
	 * Désactivation des lumières
	 * 
	 * @param drawable Objet de dessin OpenGL
	 */
	public void disable(GLAutoDrawable drawable) {
		 // Only GL_LIGHTING is cleared. LIGHT0 and LIGHT1 stay enabled, so re-enabling lighting
		 // brings both back without calling enable.
		 drawable.getGL().getGL2().glDisable(GL2.GL_LIGHTING);
	}

}
