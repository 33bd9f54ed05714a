package com.evvinia.lib.graphics.gl.renderer;

import com.jogamp.opengl.util.texture.Texture;
import com.jogamp.opengl.util.texture.TextureIO;

import java.io.File;
import java.io.IOException;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.GLException;

/**
 * 
 * Classe pour mettre en place des textures sur les objets OpenGL
 */
public class GLRenderTexture implements Cloneable {
	
	/* Variables de classe */
	
		/*
		 * Fichier source
		 */
		protected String fileName;
		/**
		 * Stays null until loadFile or setFile is called; createTexture does nothing while it is
		 * null.
		 */
		protected File file;
		
		/*
		 * Texture
		 */
		protected Texture texture;
		
		/*
		 * Filtre (par defaut : bilineaire)
		 */
		protected int filter = GL2.GL_LINEAR;
	
	/* Constructeur */
	/**
	 * 
	 * Constructeur simple
	 * 
	 * @param fileName Nom du fichier source
	 */
	public GLRenderTexture(String fileName) {		
		this.fileName = fileName;
	}
	
	/* Methodes */
	/**
	 * 
	 * Chargement du fichier source de la texture
	 */
	public void loadFile() {
		/* Chargement du fichier source */
		this.file = new File(fileName);
	}
	
	/**
	 * 
	 * Creation de la texture a partir du fichier source
	 */
	public void createTexture() {
		// Needs a current GL context, since a GL texture is created. Errors are printed, not
		// thrown, so texture can stay null; enable and disable then skip the texture steps.
		try {
			/* Si le fichier a bien ete charge */
			if(file != null) {
				/* On cree la texture */
				this.texture = TextureIO.newTexture(file, false);
			}
		} catch(GLException e) {
			System.out.println("OpenGL error : cannot create texture " + this.fileName);
			e.printStackTrace();
		} catch (IOException e) {
			System.out.println("File error : cannot open file " + this.fileName);
			e.printStackTrace();
		}
	}
	
	/**
	 * 
	 * Activation de la texture
	 * 
	 * @param drawable Objet de dessin OpenGL
	 */
	public void enable(GLAutoDrawable drawable) {
		GL2 gl = drawable.getGL().getGL2();
		
		/* Activation du mode texture */
		if(texture != null) {
			// Blending is switched on even with no texture, and disable never turns it off, so it
			// stays on for later drawing.
			gl.glEnable(GL2.GL_TEXTURE_2D);
		}
		
		/* On active la transparence */
		gl.glEnable(GL2.GL_BLEND);
		gl.glBlendFunc(GL2.GL_SRC_ALPHA, GL2.GL_ONE_MINUS_SRC_ALPHA);
		
		/* Attachement de la texture a l'objet */
		if(texture != null) {
			texture.enable(gl);
			// The texture must be bound before the parameters below, which apply to the bound
			// texture; with no texture they change whatever 2D texture is bound.
			texture.bind(gl);
		}
		
		/* Preferences de la texture */
        gl.glTexParameteri(GL2.GL_TEXTURE_2D, GL2.GL_TEXTURE_WRAP_S, GL2.GL_REPEAT);
        gl.glTexParameteri(GL2.GL_TEXTURE_2D, GL2.GL_TEXTURE_WRAP_T, GL2.GL_REPEAT);
        // The texture is created without mipmaps, so a mipmap filter set through setFilter would
        // leave the texture incomplete.
        gl.glTexParameteri(GL2.GL_TEXTURE_2D, GL2.GL_TEXTURE_MIN_FILTER, filter);
        gl.glTexParameteri(GL2.GL_TEXTURE_2D, GL2.GL_TEXTURE_MAG_FILTER, filter);
	}
	
	/**
	 * 
	 * Fin de la texture sur l'objet
	 * 
	 * @param drawable Objet de dessin OpenGL
	 */
	public void disable(GLAutoDrawable drawable) {
		GL2 gl = drawable.getGL().getGL2();
		
		/* Si une texture a ete chargee */
		if(texture != null) {
			/* On detache la texture */
			texture.disable(gl);
	        gl.glDisable(GL2.GL_TEXTURE_2D);
		}
	}
	
	@Override
	public Object clone() {
		GLRenderTexture tex = null;
		try {
			// The copy is shallow: it shares fileName and the same Texture object. The exception
			// cannot occur here, since the class implements Cloneable, so null is never returned.
			tex = (GLRenderTexture)super.clone();
			tex.setFile(file);
		} catch(CloneNotSupportedException e) {
			e.printStackTrace(System.err);
		}
		
		return tex;
	}
	
	/* Accesseurs */
	/**
	 * 
	 * Recuperation du nom du fichier source
	 * 
	 * @return Nom du fichier source
	 */
	public String getFileName() {
		return fileName;
	}
	
	/**
	 * 
	 * Recuperation du filtre
	 * 
	 * @return Filtre utilise
	 */
	public int getFilter() {
		return filter;
	}
	
	/* Mutateurs */
	/**
	 * 
	 * Definition du fichier source de la texture
	 * 
	 * @param file Fichier a charger
	 */
	public void setFile(File file) {
		this.file = file;
	}
	
	/**
	 * 
	 * Definition du filtre de la texture
	 * 
	 * @param filter Filtre a utiliser
	 */
	public void setFilter(int filter) {
		this.filter = filter;
	}

}
