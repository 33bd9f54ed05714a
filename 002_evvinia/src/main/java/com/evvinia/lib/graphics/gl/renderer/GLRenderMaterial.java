package com.evvinia.lib.graphics.gl.renderer;

import java.awt.Color;
import java.nio.FloatBuffer;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;

/**
 * 
 * Classe pour gerer les materiaux lors du rendu OpenGL
 */
public class GLRenderMaterial {
	
	/* Variables de classe */
		
		/*
		 * Couleur du materiau
		 */
		protected float[] material = new float[4];	
		
		/*
		 * Composante ambiante
		 */
		protected float[] ambient = new float[4];		
	    
		/*
		 * Composante diffuse
		 */
	    protected float[] diffuse = new float[4];		
	    
	    /*
	     * Composante de reponse speculaire
	     */
	    protected float[] specular = new float[4];		
	    
	    /*
	     * Coefficient de reponse speculaire
	     */
	    protected float[] shininess = new float[1];	
	    
	    /*
	     * Couleur emise
	     */
	    protected float[] emission = new float[4];	
	    
	    /*
		 * Buffers de materiaux
		 */
		protected FloatBuffer buf_material;
		protected FloatBuffer buf_ambient;
		protected FloatBuffer buf_diffuse;
		protected FloatBuffer buf_specular;
		protected FloatBuffer buf_shininess;
		protected FloatBuffer buf_emission;
	
	/* Constructeur */
	/**
	 * 
	 * Constructeur simple
	 * 
	 * @param color Couleur de l'objet
	 * @param ambient Couleur ambiante
	 * @param diffuse Couleur diffuse
	 * @param specular Couleur de reponse speculaire
	 * @param shininess Coefficient de reponse speculaire
	 * @param emission Couleur emise
	 */
	public GLRenderMaterial(Color color, Color ambient, Color diffuse, Color specular, float shininess, Color emission) {
		
		/* Recuperation des couleurs */
		this.material[0] = (float) (color.getRed() / 255.0f);
		// Channels are scaled from 0..255 to 0..1, e.g. 64 becomes about 0.251 and 255 becomes
		// 1.0.
		this.material[1] = (float) (color.getGreen() / 255.0f);
		this.material[2] = (float) (color.getBlue() / 255.0f);
		this.material[3] = (float) (color.getAlpha() / 255.0f);
		
		this.ambient[0] = (float) (ambient.getRed() / 255.0f);
		this.ambient[1] = (float) (ambient.getGreen() / 255.0f);
		this.ambient[2] = (float) (ambient.getBlue() / 255.0f);
		this.ambient[3] = (float) (ambient.getAlpha() / 255.0f);
		
		this.diffuse[0] = (float) (diffuse.getRed() / 255.0f);
		this.diffuse[1] = (float) (diffuse.getGreen() / 255.0f);
		this.diffuse[2] = (float) (diffuse.getBlue() / 255.0f);
		this.diffuse[3] = (float) (diffuse.getAlpha() / 255.0f);
		
		this.specular[0] = (float) (specular.getRed() / 255.0f);
		this.specular[1] = (float) (specular.getGreen() / 255.0f);
		this.specular[2] = (float) (specular.getBlue() / 255.0f);
		this.specular[3] = (float) (specular.getAlpha() / 255.0f);
		
		// Shininess is kept unscaled as the specular exponent; OpenGL accepts only 0 to 128 and
		// rejects values outside that range.
		this.shininess[0] = shininess;
		
		this.emission[0] = (float) (emission.getRed() / 255.0f);
		this.emission[1] = (float) (emission.getGreen() / 255.0f);
		this.emission[2] = (float) (emission.getBlue() / 255.0f);
		this.emission[3] = (float) (emission.getAlpha() / 255.0f);
				
		/* Chargement des buffers */
		this.buf_ambient = FloatBuffer.wrap(this.ambient);
		this.buf_diffuse = FloatBuffer.wrap(this.diffuse);
		this.buf_specular = FloatBuffer.wrap(this.specular);
		// One-element buffer, since GL_SHININESS takes a single value.
		this.buf_shininess = FloatBuffer.wrap(this.shininess);
		this.buf_emission = FloatBuffer.wrap(this.emission);
		
	}
	
	/* Methodes */
	/**
	 * 
	 * Activation des materiaux
	 * 
	 * @param drawable Objet de dessin OpenGL
	 */
	public void enable(GLAutoDrawable drawable) {
		
		GL2 gl = drawable.getGL().getGL2();   
	    // GL_FRONT_AND_BACK sets both faces; these values stay in effect for everything drawn
	    // until another material is enabled, and they only show while lighting is on.
	    gl.glMaterialfv(GL2.GL_FRONT_AND_BACK, GL2.GL_AMBIENT, buf_ambient);
	    gl.glMaterialfv(GL2.GL_FRONT_AND_BACK, GL2.GL_DIFFUSE, buf_diffuse);
	    gl.glMaterialfv(GL2.GL_FRONT_AND_BACK, GL2.GL_SPECULAR, buf_specular);
	    gl.glMaterialfv(GL2.GL_FRONT_AND_BACK, GL2.GL_SHININESS, buf_shininess);
	    // Emission is added to the lit color whatever the lights are.
	    gl.glMaterialfv(GL2.GL_FRONT_AND_BACK, GL2.GL_EMISSION, buf_emission);
		
	}

}
