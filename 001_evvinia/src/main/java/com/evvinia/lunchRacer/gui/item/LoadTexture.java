/*
 * Loads an image file into a JOGL texture when constructed and lets callers turn it on and bind
 * it, or turn it off, around their drawing. A failed load only prints a message and stack trace
 * and leaves the texture null, after which plaqueTex and disable return at once, so holders need
 * no check.
 */
package com.evvinia.lunchRacer.gui.item;

import com.jogamp.opengl.util.texture.Texture;
import com.jogamp.opengl.util.texture.TextureIO;

import java.io.File;
import java.io.IOException;

import javax.media.opengl.GL;
import javax.media.opengl.GLException;

public class LoadTexture {

	private File file;
	private Texture texture;

	public LoadTexture(String file, GL gl) {
		this.file = new File(file);
		this.texture = null;

		genTexture(gl);

	}

	private void genTexture(GL gl) {
		if (file != null) {
			try {

				// Reads the file without mipmaps; if it throws, the two filter calls below are
				// skipped too.
				this.texture = TextureIO.newTexture(file, false);

				gl.glTexParameteri(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_MIN_FILTER,
						GL.GL_NEAREST);
				gl.glTexParameteri(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_MAG_FILTER,
						GL.GL_NEAREST);

			} catch (GLException e) {
				System.out.println("Couac OpenGL");
				e.printStackTrace();
			} catch (IOException e) {
				System.out.println("Couac fichier");
				e.printStackTrace();
			}
		}
	}

	public void plaqueTex(GL gl) {
		if (texture == null) {
			return;
		}
		texture.enable(gl);
		texture.bind(gl);
	}
	
	public void disable(GL gl){
		if (texture == null) {
			return;
		}
		texture.disable(gl);
	}

	public Texture getTexture() {
		return texture;
	}

	/**
	 * Static setup for alpha blending and repeating wrap on the 2D target; it needs no loaded
	 * texture.
	 */
	static public void paramTex(GL gl) {
		gl.glEnable(GL.GL_BLEND);
		gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);

		gl.glTexParameteri(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_WRAP_S, GL.GL_REPEAT);
		gl.glTexParameteri(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_WRAP_T, GL.GL_REPEAT);
	}

}
