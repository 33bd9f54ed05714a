package com.evvinia.lib.graphics.gl.renderer;

import java.nio.FloatBuffer;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.fixedfunc.GLLightingFunc;

/**
 * Classe de rendu de la lumière.
 */
public class GLRenderLight {

	/**
	 * Initialisation des valeurs correspondant à la lumière.
	 * @param drawable - GLAutoDrawable - surface de rendu.
	 */
	public void init(GLAutoDrawable drawable) {
		GL2 gl = drawable.getGL().getGL2();
	    float[] globalAmbientLight = { 1F, 1F, 1F, 1F };	//Intensité de la lumière globale
	    // A fourth component of 0 makes this a directional light shining from this direction, not
	    // a point light. OpenGL transforms the position by the modelview matrix that is current
	    // when this call runs.
	    float[] lightPos0 = { -2F, -2F, -20F, 0F };			//Position de la lumière

	    float[] lightColor0 = { 1F, 1F, 1F, 1.0F };

	    float[] globalAmbient = { 1F, 1F, 1F, 1F };			//Intensité de la lumière ambiante
	    // A nonzero value computes specular highlights from the eye position instead of along the
	    // -z axis.
	    float[] localViewerVector = { 1F };					//Vecteur de vue (1=local, 0=global)
	    
	    FloatBuffer globalAmbientLightBuffer = FloatBuffer.wrap(globalAmbientLight);
	    FloatBuffer lightPos0Buffer = FloatBuffer.wrap(lightPos0);
	    FloatBuffer lightColor0Buffer = FloatBuffer.wrap(lightColor0);
	    FloatBuffer globalAmbientBuffer = FloatBuffer.wrap(globalAmbient);
	    FloatBuffer localViewerVectorBuffer = FloatBuffer.wrap(localViewerVector);
	     
	    //Lumière ponctuelle 1
	    gl.glLightfv(GLLightingFunc.GL_LIGHT0, GLLightingFunc.GL_POSITION, lightPos0Buffer);
	    gl.glLightfv(GLLightingFunc.GL_LIGHT0, GLLightingFunc.GL_AMBIENT, globalAmbientLightBuffer);
	    gl.glLightfv(GLLightingFunc.GL_LIGHT0, GLLightingFunc.GL_DIFFUSE, lightColor0Buffer);
	    gl.glLightfv(GLLightingFunc.GL_LIGHT0, GLLightingFunc.GL_SPECULAR, lightColor0Buffer);
	    // Light-model values are global, not per light. The second block below sets the ambient
	    // and local-viewer values again, so only the last call counts.
	    gl.glLightModelfv(GL2.GL_LIGHT_MODEL_AMBIENT, globalAmbientBuffer);
	    gl.glLightModelfv(GL2.GL_LIGHT_MODEL_LOCAL_VIEWER, localViewerVectorBuffer);
	    
	    float[] globalAmbientLight1 = { 0.3F, 0.3F, 0.4F, 1F };	//Intensité de la lumière globale
	    // Also directional (w = 0).
	    float[] lightPos1 = { 5F, 5F, 5F, 0F };					//Position de la lumière

	    float[] lightColor1 = { 0.3F, 0.3F, 0.4F, 1.0F };		//Couleur de la lumière

	    float[] globalAmbient1 = { 0.3F, 0.3F, 0.4F, 1F };		//Intensité de la lumière ambiante
	    float[] localViewerVector1 = { 1F };					//Vecteur de vue (1=local, 0=global)

	    FloatBuffer globalAmbientLightBuffer1 = FloatBuffer.wrap(globalAmbientLight1);
	    FloatBuffer lightPos1Buffer = FloatBuffer.wrap(lightPos1);
	    FloatBuffer lightColor1Buffer = FloatBuffer.wrap(lightColor1);
	    FloatBuffer globalAmbientBuffer1 = FloatBuffer.wrap(globalAmbient1);
	    FloatBuffer localViewerVectorBuffer1 = FloatBuffer.wrap(localViewerVector1);
	     
	    //Lumière ponctuelle 2
	    gl.glLightfv(GLLightingFunc.GL_LIGHT1, GLLightingFunc.GL_POSITION, lightPos1Buffer);
	    gl.glLightfv(GLLightingFunc.GL_LIGHT1, GLLightingFunc.GL_AMBIENT, globalAmbientLightBuffer1);
	    gl.glLightfv(GLLightingFunc.GL_LIGHT1, GLLightingFunc.GL_DIFFUSE, lightColor1Buffer);
	    gl.glLightfv(GLLightingFunc.GL_LIGHT1, GLLightingFunc.GL_SPECULAR, lightColor1Buffer);
	    gl.glLightModelfv(GL2.GL_LIGHT_MODEL_AMBIENT, globalAmbientBuffer1);
	    gl.glLightModelfv(GL2.GL_LIGHT_MODEL_LOCAL_VIEWER, localViewerVectorBuffer1);
	}
	
	/**
	 * Méthode activant les lumières du moteur 3D.
	 * @param drawable - GLAutoDrawable - surface de rendu.
	 */
	public void enable(GLAutoDrawable drawable) {
		GL2 gl = drawable.getGL().getGL2();
		
		// init only sets parameters. Nothing lights the scene until this runs.
		gl.glEnable(GLLightingFunc.GL_LIGHTING);		//Activation de l'ombrage
		gl.glEnable(GLLightingFunc.GL_LIGHT0);			//Activation de la lumière 1
	    gl.glEnable(GLLightingFunc.GL_LIGHT1);			//Activation de la lumière 2
	}
	
	/**
	 * Méthode désactivant l'ombrage dans le moteur 3D.
	 * @param drawable - GLAutoDrawable - surface de rendu.
	 */
	public void disable(GLAutoDrawable drawable) {
		GL2 gl = drawable.getGL().getGL2();
		// Only lighting is switched off. LIGHT0 and LIGHT1 stay enabled, so the next enable
		// restores both.
		gl.glDisable(GLLightingFunc.GL_LIGHTING);
	}
}
