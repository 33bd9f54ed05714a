/*
 * Holds a set of material colours built from AWT Colors and applies them on demand. The
 * constructor converts each Color once into float arrays wrapped by buffers. enable passes those
 * buffers to glMaterialfv, so the material applies to geometry drawn afterwards until another
 * material is enabled.
 */
package com.evvinia.lunchRacer.gui.game.renderer;

import java.awt.Color;
import java.nio.FloatBuffer;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;

/**
 * Front-face material colours, converted from 0..255 Color channels to 0..1 floats (shininess red to 0..128).
 */
public class LunchRacerRenderMaterial
{
	protected float[] material = new float[4];
	protected float[] ambient = new float[4];
	protected float[] diffuse = new float[4];
	protected float[] specular = new float[4];
	protected float[] shininess = new float[4];
	protected float[] emission = new float[4];
	
	
	protected FloatBuffer buf_material;
	protected FloatBuffer buf_ambient;
	protected FloatBuffer buf_diffuse;
	protected FloatBuffer buf_specular;
	protected FloatBuffer buf_shininess;
	protected FloatBuffer buf_emission;
	
	/**
	 * None of the Color arguments may be null; each channel c becomes c/255, so 128 gives about
	 * 0.502.
	 */
	public LunchRacerRenderMaterial(Color material, Color ambient, Color diffuse, Color specular, Color shininess, Color emission)
	{
		this.material[0] = material.getRed()/255F;
		this.material[1] = material.getGreen()/255F;
		this.material[2] = material.getBlue()/255F;
		this.material[3] = material.getAlpha()/255F;
		
		this.ambient[0] = ambient.getRed()/255F;
		this.ambient[1] = ambient.getGreen()/255F;
		this.ambient[2] = ambient.getBlue()/255F;
		this.ambient[3] = ambient.getAlpha()/255F;
		
		this.diffuse[0] = diffuse.getRed()/255F;
		this.diffuse[1] = diffuse.getGreen()/255F;
		this.diffuse[2] = diffuse.getBlue()/255F;
		this.diffuse[3] = diffuse.getAlpha()/255F;
		
		this.specular[0] = specular.getRed()/255F;
		this.specular[1] = specular.getGreen()/255F;
		this.specular[2] = specular.getBlue()/255F;
		this.specular[3] = specular.getAlpha()/255F;
		
		// OpenGL reads only the first shininess value, an exponent from 0 to 128, so red 64 gives
		// 64*128/255, about 32.1; the other three channels are stored but have no effect.
		this.shininess[0] = shininess.getRed()*128F/255F;
		this.shininess[1] = shininess.getGreen()/255F;
		this.shininess[2] = shininess.getBlue()/255F;
		this.shininess[3] = shininess.getAlpha()/255F;
		
		this.emission[0] = emission.getRed()/255F;
		this.emission[1] = emission.getGreen()/255F;
		this.emission[2] = emission.getBlue()/255F;
		this.emission[3] = emission.getAlpha()/255F;
		
		// FloatBuffer.wrap shares the array rather than copying it, so later writes to an array
		// change what enable sends.
		buf_ambient = FloatBuffer.wrap(this.ambient);
		buf_diffuse = FloatBuffer.wrap(this.diffuse);
		buf_specular = FloatBuffer.wrap(this.specular);
		buf_shininess = FloatBuffer.wrap(this.shininess);
		buf_emission = FloatBuffer.wrap(this.emission);
	}
	
	public void enable(GLAutoDrawable drawable)
	{
		GL2 gl = drawable.getGL().getGL2();	// get the OpenGL 2 graphics context
		// Only GL_FRONT is set, so back faces keep whatever material they were last given.
		gl.glMaterialfv(GL2.GL_FRONT, GL2.GL_AMBIENT, buf_ambient);
		gl.glMaterialfv(GL2.GL_FRONT, GL2.GL_DIFFUSE, buf_diffuse);
		gl.glMaterialfv(GL2.GL_FRONT, GL2.GL_SPECULAR, buf_specular);
		gl.glMaterialfv(GL2.GL_FRONT, GL2.GL_SHININESS, buf_shininess);
		gl.glMaterialfv(GL2.GL_FRONT, GL2.GL_EMISSION, buf_emission);
	}
}
