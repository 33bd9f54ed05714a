package com.evvinia.lunchRacer.gui.game.renderer;

import java.awt.Color;
import java.nio.FloatBuffer;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;

/**
 * Holds one fog setup. The colour is kept as RGBA floats in 0..1, the range OpenGL fog colour
 * expects.
 */
public class LunchRacerRenderFog
{
	protected float fog_color[] = new float[4];
	protected int mode;
	protected float density;
	protected float start;
	protected float end;
	protected FloatBuffer buf_fog_color;
	
	public LunchRacerRenderFog(Color fog, int mode, float density, float start, float end)
	{
		// Each 0..255 channel maps to 0..1; for example, red 128 gives 128/255 ≈ 0.502.
		fog_color[0] = fog.getRed()/255F;
		fog_color[1] = fog.getGreen()/255F;
		fog_color[2] = fog.getBlue()/255F;
		fog_color[3] = fog.getAlpha()/255F;
		
		// The buffer is backed by fog_color, so later writes to the array show up in enable().
		buf_fog_color = FloatBuffer.wrap(fog_color);
		
		this.mode = mode;
		this.density = density;
		this.start = start;
		this.end = end;
	}
	
	public void enable(GLAutoDrawable drawable)
	{
		GL2 gl = drawable.getGL().getGL2();	// get the OpenGL 2 graphics context
		
		gl.glEnable(GL2.GL_FOG); // Enable OpenGL fogging
		gl.glFogi(GL2.GL_FOG_MODE, mode); // Which fog equation GL_EXP, GL_LINEAR or GL_EXP2
		gl.glFogfv(GL2.GL_FOG_COLOR, buf_fog_color); // Set fog color
		// Density is used only by GL_EXP and GL_EXP2, while start and end are used only by
		// GL_LINEAR.
		gl.glFogf(GL2.GL_FOG_DENSITY, density); // How dense will the fog be
		gl.glFogf(GL2.GL_FOG_START, start); // Fog start depth
		gl.glFogf(GL2.GL_FOG_END, end); // Fog end depth
	}

	public void disable(GLAutoDrawable drawable)
	{
		GL2 gl = drawable.getGL().getGL2();
		gl.glDisable(GL2.GL_FOG);
	}
}
