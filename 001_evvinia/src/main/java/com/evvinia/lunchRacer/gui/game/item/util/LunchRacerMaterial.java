package com.evvinia.lunchRacer.gui.game.item.util;

import com.jogamp.opengl.util.gl2.GLUT;

import java.awt.Color;
import java.nio.FloatBuffer;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.glu.GLU;

/**
 * Defines the material of an object
 * @attr # material color of the whole material
 * @attr # ambient ambient color
 * @attr # diffuse diffuse color
 * @attr # specular specular color
 * @attr # shininess color
 * @attr # emission color
 */
public class LunchRacerMaterial {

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


	public LunchRacerMaterial(Color material, Color ambient, Color diffuse, Color specular, Color shininess, Color emission) {
		// Each component is scaled from 0..255 to 0..1; for example 255 gives 1.0 and 51 gives
		// 0.2.
		this.material[0] = material.getRed()/255f;
		this.material[1] = material.getGreen()/255f;
		this.material[2] = material.getBlue()/255f;
		this.material[3] = material.getAlpha()/255f;

		this.ambient[0] = ambient.getRed()/255f;
		this.ambient[1] = ambient.getGreen()/255f;
		this.ambient[2] = ambient.getBlue()/255f;
		this.ambient[3] = ambient.getAlpha()/255f;

		this.diffuse[0] = diffuse.getRed()/255f;
		this.diffuse[1] = diffuse.getGreen()/255f;
		this.diffuse[2] = diffuse.getBlue()/255f;
		this.diffuse[3] = diffuse.getAlpha()/255f;

		this.specular[0] = specular.getRed()/255f;
		this.specular[1] = specular.getGreen()/255f;
		this.specular[2] = specular.getBlue()/255f;
		this.specular[3] = specular.getAlpha()/255f;

		// GL reads a single shininess value, the first element, so shininess comes from the red
		// component scaled to GL's 0..128 exponent range.
		this.shininess[0] = shininess.getRed()/255f*128f;
		this.shininess[1] = shininess.getGreen()/255f;
		this.shininess[2] = shininess.getBlue()/255f;
		this.shininess[3] = shininess.getAlpha()/255f;

		this.emission[0] = emission.getRed()/255f;
		this.emission[1] = emission.getGreen()/255f;
		this.emission[2] = emission.getBlue()/255f;
		this.emission[3] = emission.getAlpha()/255f;

		// Wrapping shares the arrays, so edits to them show up on the next display.
		this.buf_ambient = FloatBuffer.wrap(this.ambient);
		this.buf_diffuse = FloatBuffer.wrap(this.diffuse);
		this.buf_specular = FloatBuffer.wrap(this.specular);
		this.buf_shininess = FloatBuffer.wrap(this.shininess);
		this.buf_emission = FloatBuffer.wrap(this.emission);
	}

	/**
	 * Enables the material
	 * @param drawable
	 */
	public void display(GLAutoDrawable drawable) {

		//get the OpenGL graphics context
		GL2 gl2 = drawable.getGL().getGL2();

		//create new GLU and GLUT instance
		GLU glu = new GLU();
		GLUT glut = new GLUT();

		// ONLY FRONT FACES WILL BE REPRESENTED

		gl2.glMaterialfv(GL2.GL_FRONT, GL2.GL_AMBIENT, buf_ambient);
		gl2.glMaterialfv(GL2.GL_FRONT, GL2.GL_DIFFUSE, buf_diffuse);
		gl2.glMaterialfv(GL2.GL_FRONT, GL2.GL_SPECULAR, buf_specular);
		gl2.glMaterialfv(GL2.GL_FRONT, GL2.GL_SHININESS, buf_shininess);
		gl2.glMaterialfv(GL2.GL_FRONT, GL2.GL_EMISSION, buf_emission);

	}
}
