package com.evvinia.lib.graphics.gl.renderer;

import java.awt.Color;
import java.nio.FloatBuffer;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;

/**
 * 
 * Classe pour gerer l'effet de brouillard
 */
public class GLRenderFog {	
	
	/* Variables de classe */
	
		/*
		 * Couleur du brouillard
		 */
		protected float[] fog_color = new float[4];
		
		/*
		 * Mode du brouillard :
		 * GL_LINEAR : n'a pas besoin de density
		 * GL_EXP : a besoin de density
		 * GL_EXP2 : a besoin de density
		 */
		protected int mode;
		
		/*
		 * Densite du brouillard
		 */
		protected float density;
		
		/*
		 * Profondeur de depart
		 */
		protected float start;
		
		/*
		 * Profondeur de fin
		 */
		protected float end;
		
		/*
		 * Buffer du brouillard
		 */
		protected FloatBuffer buf_fog_color;
	
	/* Constructeur */
	/**
	 * 
	 * Constructeur simple
	 * 
	 * @param color Couleur du brouillard
	 * @param mode Mode du brouillard (GL_LINEAR, GL_EXP ou GL_EXP2)
	 * @param density Densite du brouillard (uniquement si mode est GL_EXP ou GL_EXP2)
	 * @param start Profondeur de depart du brouillard
	 * @param end Profondeur de fin du brouillard
	 */
	public GLRenderFog(Color color, int mode, float density, float start, float end) {
		
		/* Recuperation de la couleur */
		fog_color[0] = (float) (color.getRed() / 255.0f);
		// Each channel goes from 0..255 to the 0..1 range OpenGL expects, e.g. 128 becomes about
		// 0.502 and 255 becomes 1.0.
		fog_color[1] = (float) (color.getGreen() / 255.0f);
		fog_color[2] = (float) (color.getBlue() / 255.0f);
		fog_color[3] = (float) (color.getAlpha() / 255.0f);
		
		/* Chargement des buffers */
		this.buf_fog_color = FloatBuffer.wrap(fog_color);
		
		this.mode = mode;
		this.density = density;
		this.start = start;
		this.end = end;
		
	}
	
	/* Methodes */
	/**
	 * 
	 * Activation du brouillard
	 * 
	 * @param drawable Objet de dessin OpenGL
	 */
	public void enable(GLAutoDrawable drawable) {		
		GL2 gl = drawable.getGL().getGL2();
		gl.glEnable(GL2.GL_FOG);
	 
	    // All parameters are sent whatever the mode; OpenGL ignores density under GL_LINEAR and
	    // ignores start and end under GL_EXP and GL_EXP2.
	    gl.glFogi(GL2.GL_FOG_MODE, mode);
		// The buffer wraps fog_color, so it reads the current contents of that array at each call.
		gl.glFogfv(GL2.GL_FOG_COLOR, buf_fog_color);
	    gl.glFogf(GL2.GL_FOG_DENSITY, density);
	    gl.glFogf(GL2.GL_FOG_START, start);
	    gl.glFogf(GL2.GL_FOG_END, end);
	    
	}
	
	/**
	 * 
	 * Desactivation du brouillard
	 * 
	 * @param drawable Objet de dessin OpenGL
	 */
	public void disable(GLAutoDrawable drawable) {
		// Only GL_FOG is switched off; mode, color and distances stay in the GL state until the
		// next enable.
		drawable.getGL().getGL2().glDisable(GL2.GL_FOG);
	}
	
}
