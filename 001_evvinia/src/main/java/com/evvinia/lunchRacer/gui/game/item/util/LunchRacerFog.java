package com.evvinia.lunchRacer.gui.game.item.util;

import java.awt.Color;
import java.nio.FloatBuffer;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;

/**
 * Defines a fog
 * @attr mode mode (linear or exponential) of the fog
 * @attr density density of the fog (if it uses exponential formula)
 * @attr start distance at which the fog starts (if it uses linear formula)
 * @attr end distance at which the fog stops (if it uses linear formula)
 * @attr fog_color color (RGB and alpha) of the fog
 */
public class LunchRacerFog {

	protected float[] fog_color = new float[4];

	protected int mode;
	protected float density, start, end;

	protected FloatBuffer buf_fog_color;

	/**
	 * Constructor initializing all the attributes
	 * @param fog_color
	 * @param mode
	 * @param def
	 * @param start
	 * @param end
	 */
	public LunchRacerFog(Color fog_color, int mode, float def, float start, float end) {
		// Components are scaled from 0..255 to the 0..1 range GL expects; for example a red of 51
		// becomes 0.2.
		this.fog_color[0] = fog_color.getRed()/255f;
		this.fog_color[1] = fog_color.getGreen()/255f;
		this.fog_color[2] = fog_color.getBlue()/255f;
		this.fog_color[3] = fog_color.getAlpha()/255f;

		// The buffer wraps the array without copying, so later writes to fog_color are seen by
		// enable.
		this.buf_fog_color = FloatBuffer.wrap(this.fog_color);

		this.mode = mode;
		this.density = def;
		this.start = start;
		this.end = end;
	}

	/**
	 * Enables the effect of thie fog
	 * @param drawable
	 */
	public void enable(GLAutoDrawable drawable) {

		GL2 gl2 = drawable.getGL().getGL2();

		gl2.glEnable(GL2.GL_FOG);  
		// Set Fog ...
		gl2.glFogi(GL2.GL_FOG_MODE, mode);
		// All parameters are set whatever the mode; GL uses density only for the exponential
		// modes, and start and end only for linear.
		gl2.glFogfv(GL2.GL_FOG_COLOR, buf_fog_color);    
		// Density ...
		gl2.glFogf(GL2.GL_FOG_DENSITY, density);
		// ... and Start and End points
		gl2.glFogf(GL2.GL_FOG_START, start);
		gl2.glFogf(GL2.GL_FOG_END, end);
	}

	/**
	 * Disables the effect of thie fog
	 * @param drawable
	 */
	public void disable(GLAutoDrawable drawable) {
		GL2 gl2 = drawable.getGL().getGL2();

		gl2.glDisable(GL2.GL_FOG);
	}

}
