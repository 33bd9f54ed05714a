package com.evvinia.lib.graphics.gl.renderer;

import com.jogamp.common.nio.Buffers;

import java.nio.DoubleBuffer;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;

/**
 * Keeps texture coordinates, normals and vertices in direct buffers and passes them as client-side
 * arrays at each display call.
 */
public class GLRenderVBO {

	/* Variables de classe */
		
		/*
		 * Type de dessin
		 */
		protected int drawType;
		
		/*
		 * Buffer de coordonnees de textures
		 */
		protected DoubleBuffer texture;
		
		/*
		 * Buffer de normales
		 */
		protected DoubleBuffer normals;
		
		/*
		 * Buffer de coordonnees d'objet
		 */
		protected DoubleBuffer vertices;
	
	/* Methodes statiques */
	/**
	 * 
	 * Activation de la gestion des VBO
	 * 
	 * @param drawable Objet de dessin OpenGL
	 */
	public static void enable(GLAutoDrawable drawable) {
		GL2 gl = drawable.getGL().getGL2();
		/* Activation du client */
		gl.glEnableClientState(gl.GL_TEXTURE_COORD_ARRAY);
		// All three arrays are enabled together, so display needs all three buffers to be set.
		// Without enable, OpenGL does not read the pointers.
		gl.glEnableClientState(gl.GL_NORMAL_ARRAY);
		gl.glEnableClientState(gl.GL_VERTEX_ARRAY);
	}
	
	/**
	 * 
	 * Désactivation de l'utilisation de VBO
	 * 
	 * @param drawable Objet de dessin OpenGL
	 */
	public static void disable(GLAutoDrawable drawable) {
		// All three arrays are switched off whatever was drawn.
		GL2 gl = drawable.getGL().getGL2();
		/* Desactivation du client */
		gl.glDisableClientState(gl.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(gl.GL_NORMAL_ARRAY);
		gl.glDisableClientState(gl.GL_VERTEX_ARRAY);
	}
	
	/* Methodes */
	/**
	 * 
	 * Dessin de l'objet à l'aide du vbo
	 * 
	 * @param drawable Object de dessin OpenGL
	 */
	public void display(GLAutoDrawable drawable) {		
		// Tightly packed layout (stride 0): 2 doubles per texture coordinate, 3 per normal, 3 per
		// vertex. The count is vertices.limit()/3, e.g. 36 doubles give 12 vertices, which need 24
		// texture values and 36 normal values.
		GL2 gl = drawable.getGL().getGL2();
		/* Chargement de la texture */
		gl.glTexCoordPointer(2, gl.GL_DOUBLE, 0, this.texture);
		/* Chargement des normales */
		gl.glNormalPointer(gl.GL_DOUBLE, 0, this.normals);
		/* Chargement du vertex */
		gl.glVertexPointer(3, gl.GL_DOUBLE, 0, this.vertices);
		/* Dessin des vertex */
		gl.glDrawArrays(this.drawType, 0, this.vertices.limit()/3);
	}
	
	/* Accesseurs */
	/**
	 * 
	 * Recuperation du type de dessin
	 * 
	 * @return Type de dessin
	 */
	public int getDrawType() {
		return drawType;
	}
	
	/**
	 * 
	 * Recuperation du buffer de coordonnees de texture
	 * 
	 * @return Buffer de coordonnees de texture
	 */
	public DoubleBuffer getTexture() {
		return texture;
	}
	
	/**
	 * 
	 * Recuperation du buffer de normales
	 * 
	 * @return Buffer de normales
	 */
	public DoubleBuffer getNormals() {
		return normals;
	}
	
	/**
	 * 
	 * Recuperation du buffer de vertices
	 * 
	 * @return Buffer de vertices
	 */
	public DoubleBuffer getVertices() {
		return vertices;
	}
	
	/* Mutateurs */
	/**
	 * 
	 * Definition du type de dessin de l'objet
	 * 
	 * @param drawType Type de dessin de l'objet
	 */
	public void setDrawType(int drawType) {
		// Any OpenGL primitive such as GL_TRIANGLES; the default 0 is GL_POINTS.
		this.drawType = drawType;
	}
	
	/**
	 * 
	 * Definition du buffer de coordonnees de texture
	 * 
	 * @param texture Coordonnees de texture
	 */
	public void setTexture(double[] texture) {
		// OpenGL reads native memory, so the array is copied into a new direct buffer; later
		// changes to the array do not reach it.
		this.texture = Buffers.newDirectDoubleBuffer(texture);
	}
	
	/**
	 * 
	 * Definition du buffer de normales
	 * 
	 * @param normals Buffer de normales
	 */
	public void setNormals(double[] normals) {
		this.normals = Buffers.newDirectDoubleBuffer(normals);
	}
	
	/**
	 * 
	 * Definition du buffer de coordonnees d'objet
	 * 
	 * @param vertices Buffer de coordonnees d'objet
	 */
	public void setVertices(double[] vertices) {
		this.vertices = Buffers.newDirectDoubleBuffer(vertices);
	}
}
