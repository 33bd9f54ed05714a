package com.evvinia.lunchRacer.gui.game.item.util;

import java.nio.FloatBuffer;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;

/**
 * Defines a light
 */
public class LunchRacerLight {

	/**
	 * Enables the light
	 * @param drawable
	 */
	public void enable(GLAutoDrawable drawable) {
		GL2 gl2 = drawable.getGL().getGL2();

		// switch on the light
		// first light will be light 0
		gl2.glEnable(GL2.GL_LIGHTING);
		// Both lights are switched on here; disable turns off lighting as a whole and leaves them
		// enabled.
		gl2.glEnable(GL2.GL_LIGHT0);
		gl2.glEnable(GL2.GL_LIGHT1);

		// component of light

		float[] light0_ambient = new float[] {1, 1, 1, 1};
		// A w of 0 makes the light directional, with rays running from this point toward the
		// origin.
		float[] light0_position = new float[] {-50, -50, -200, 0}; //0 to last 0.0 for directional only
		float[] light0_diffuse = new float[] {1, 1, 1, 1};

		float[] light_model_ambient_0 = new float[] {1, 1, 1, 1};

		// Place materials into FloatBuffers 

		FloatBuffer light0_ambient_buf = FloatBuffer.wrap(light0_ambient);
		FloatBuffer light0_position_buf = FloatBuffer.wrap(light0_position);
		FloatBuffer light0_diffuse_buf = FloatBuffer.wrap(light0_diffuse);
		FloatBuffer light_model_ambient_0_buf = FloatBuffer.wrap(light_model_ambient_0);

		// bind light buffers to light0

		gl2.glLightfv(GL2.GL_LIGHT0, GL2.GL_AMBIENT,light0_ambient_buf);           
		// GL transforms the position by the modelview matrix current at this call, so the light
		// follows whatever transform is active when enable runs.
		gl2.glLightfv(GL2.GL_LIGHT0, GL2.GL_POSITION, light0_position_buf); 
		gl2.glLightfv(GL2.GL_LIGHT0, GL2.GL_DIFFUSE, light0_diffuse_buf); 
		// Specular reuses the diffuse buffer, so highlights take the diffuse color.
		gl2.glLightfv(GL2.GL_LIGHT0, GL2.GL_SPECULAR, light0_diffuse_buf); 
		gl2.glLightModelfv(GL2.GL_LIGHT_MODEL_AMBIENT, light_model_ambient_0_buf);  


		// component of light

		float[] light1_ambient = new float[] {0.3F, 0.3F, 0.4F, 1};
		float[] light1_position = new float[] {500, 500, 500, 0}; //0 to last 0.0 for directional only
		float[] light1_diffuse = new float[] {.3F, .3F, .4F, 1};

		float[] light_model_ambient_1 = new float[] {0.3F, 0.3F, 0.4F, 1};

		// Place materials into FloatBuffers 
		FloatBuffer light1_ambient_buf = FloatBuffer.wrap(light1_ambient);
		FloatBuffer light1_position_buf = FloatBuffer.wrap(light1_position);
		FloatBuffer light1_diffuse_buf = FloatBuffer.wrap(light1_diffuse);
		FloatBuffer light_model_ambient_1_buf = FloatBuffer.wrap(light_model_ambient_1);

		// bind light buffers to light1
		gl2.glLightfv(GL2.GL_LIGHT1, GL2.GL_AMBIENT,light1_ambient_buf);           
		gl2.glLightfv(GL2.GL_LIGHT1, GL2.GL_POSITION, light1_position_buf); 
		gl2.glLightfv(GL2.GL_LIGHT1, GL2.GL_DIFFUSE, light1_diffuse_buf); 
		gl2.glLightfv(GL2.GL_LIGHT1, GL2.GL_SPECULAR, light1_diffuse_buf); 
		// This replaces the scene ambient set for light 0, so this last value is the one in
		// effect.
		gl2.glLightModelfv(GL2.GL_LIGHT_MODEL_AMBIENT, light_model_ambient_1_buf);  
	}

	/**
	 * Disables the light
	 * @param drawable
	 */
	public void disable(GLAutoDrawable drawable) {
		GL2 gl2 = drawable.getGL().getGL2();
		// switch off the light
		gl2.glDisable(GL2.GL_LIGHTING);
	}
}
