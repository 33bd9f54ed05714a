/*
 * Wraps an image file as a JOGL texture in three steps: loadFile records the File, createTexture
 * decodes it into a Texture, and enable/disable bracket any drawing that uses it. The fileLoaded
 * and textureLoaded flags stop either step from repeating once it has succeeded. createTexture
 * does nothing until loadFile has run. enable always turns on alpha blending and sets repeat
 * wrapping and the chosen filter on the bound 2D texture, even when no texture was created.
 */
package com.evvinia.lib.graphics.gl.renderer;

import com.jogamp.opengl.util.texture.Texture;
import com.jogamp.opengl.util.texture.TextureIO;

import java.io.File;
import java.io.IOException;

import javax.media.opengl.GL;
import javax.media.opengl.GL2;
import javax.media.opengl.GL2GL3;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.GLException;

/**
 * Classe de rendu des textures dans le moteur 3D.<br/>
 */
public class GLRenderTexture implements Cloneable {
	protected String fileName;
	protected File file;
	protected Texture texture;
	/**
	 * Used for both minification and magnification in enable.
	 */
	protected int filter = GL2.GL_LINEAR;
	protected boolean fileLoaded = false;
	protected boolean textureLoaded = false;
	
	/**
	 * Constructeur par défaut.
	 * @param fileName - nom du fichier.
	 */
	public GLRenderTexture(String fileName){
		this.fileName = fileName;
	}
	
	/**
	 * Méthode chargeant le fichier de la texture.
	 */
	public void loadFile() {
		if (!fileLoaded) {
			file = new File(fileName);
			fileLoaded = true;
		}
	}
	
	/**
	 * Méthode permettant de créer la texture GL.
	 */
	public void createTexture() {
		try {
			// Skips silently if loadFile has not run or a texture already exists; a failed load
			// leaves textureLoaded false, so a later call tries again.
			if (fileLoaded && file != null && !textureLoaded){
				// The false argument asks TextureIO for no mipmaps.
				texture = TextureIO.newTexture(file, false);
				textureLoaded = true;
			}
		} catch (GLException e) {
			System.out.println("OpenGL error : cannot create texture " + fileName);
			e.printStackTrace();
		} catch (IOException e) {
			System.out.println("File error : cannot open file " + fileName);
			e.printStackTrace();
		}
	}
	
	/**
	 * Méthode activant la texture GL.
	 * @param drawable - GLAutoDrawable - surface de rendu.
	 */
	public void enable(GLAutoDrawable drawable) {
		GL2 gl = drawable.getGL().getGL2();
		if (texture != null)
			gl.glEnable(GL.GL_TEXTURE_2D);
	
		// With these factors a pixel of alpha 0.25 contributes 25% of its color over 75% of what
		// is already drawn.
		gl.glEnable(GL2GL3.GL_BLEND);
		gl.glBlendFunc(GL2GL3.GL_SRC_ALPHA, GL2GL3.GL_ONE_MINUS_SRC_ALPHA);
		
		if (texture != null) {
			texture.enable(gl);
			texture.bind(gl);
		}
		
		// These parameters apply to whichever 2D texture is currently bound; REPEAT tiles
		// coordinates outside 0..1.
		gl.glTexParameteri(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_WRAP_S, GL2GL3.GL_REPEAT);
		gl.glTexParameteri(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_WRAP_T, GL2GL3.GL_REPEAT);
		
		gl.glTexParameteri(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_MIN_FILTER, filter);
		gl.glTexParameteri(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_MAG_FILTER, filter);
	}
	
	/**
	 * Méthode désactivant la texture GL.
	 * @param drawable - GLAutoDrawable - surface de rendu.
	 */
	public void disable(GLAutoDrawable drawable) {
		GL2 gl = drawable.getGL().getGL2();
		// Blending switched on by enable stays on after this.
		if (texture != null) {
			texture.disable(gl);
			gl.glDisable(GL.GL_TEXTURE_2D);
		}
	}
	
	@Override
	public Object clone() {
	    GLRenderTexture t = null;
	    try {
	    	// Object.clone copies every field, so the clone shares this Texture instance and the
	    	// loaded flags.
	    	t = (GLRenderTexture) super.clone();
	    	t.setFile(file);
	    } catch(CloneNotSupportedException e) {
	    	e.printStackTrace(System.err);
	    }
	    return t;
	}

	public String getFileName() { return fileName; }
	public int getFilter() { return filter; }

	public void setFile(File file) { this.file = file; }
	public void setFilter(int filter) { this.filter = filter; }
}
