/*
 * Wraps one image file as a JOGL texture and binds it for drawing. The calls must come in this
 * order: loadFile turns the stored name into a File, createTexture reads that file into a Texture,
 * and enable and disable bracket the drawing that uses it. If a step is skipped or fails, texture
 * stays null. enable then still turns on blending and sets texture parameters, but binds no image.
 */
package com.evvinia.lunchRacer.gui.game.renderer;

import com.jogamp.opengl.util.texture.Texture;
import com.jogamp.opengl.util.texture.TextureIO;

import java.io.File;
import java.io.IOException;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.GLException;

public class LunchRacerRenderTexture implements Cloneable
{
	protected String fileName;
	protected File file;
	protected Texture texture;
	protected int filter;
	
	public LunchRacerRenderTexture(String fileName)
	{
		this.filter = GL2.GL_LINEAR;
		this.fileName = fileName;
	}
	
	//--------------------------------------------
	//  Outside calling method
	//--------------------------------------------
	//  LOAD FILE AND CREATE TEXTURE
	//--------------------------------------------
	
	public void loadFile()
	{
		file = new File(fileName);
	}
	
	public void createTexture()
	{
		try 
		{
			if (file != null)
			{
				// The false argument means TextureIO generates no mipmaps.
				texture = TextureIO.newTexture(file, false);	// Create the texture
			}
		} 
		catch (GLException e) 
		{
			// Failures are only printed; texture keeps its previous value, which is null on a
			// first attempt.
			System.out.println("OpenGL error : cannot create texture " + fileName);
			e.printStackTrace();
		}
		catch (IOException e) 
		{
			System.out.println("File error : cannot open file " + fileName);
			e.printStackTrace();
		}
	}
	
	//--------------------------------------------
	//  Rendering method
	//--------------------------------------------
	
	public void enable(GLAutoDrawable drawable)
	{
		GL2 gl = drawable.getGL().getGL2();	// get the OpenGL 2 graphics context

		if (texture != null)
		{
			gl.glEnable(GL2.GL_TEXTURE_2D);
		}
		gl.glEnable(GL2.GL_BLEND);
		gl.glBlendFunc(GL2.GL_SRC_ALPHA, GL2.GL_ONE_MINUS_SRC_ALPHA);
						
		if (texture != null)
		{
			texture.enable(gl);
			texture.bind(gl);				// Bind this texture
		}
		
		// Add texture parameters to configure texture behaviors
		gl.glTexParameteri(GL2.GL_TEXTURE_2D, GL2.GL_TEXTURE_WRAP_S, GL2.GL_REPEAT);
		gl.glTexParameteri(GL2.GL_TEXTURE_2D, GL2.GL_TEXTURE_WRAP_T, GL2.GL_REPEAT);
		// These parameters apply to whatever texture is bound to the 2D target, so with a null
		// texture they change one bound elsewhere; filter starts as GL_LINEAR, and a setFilter
		// call takes effect on the next enable.
		gl.glTexParameteri(GL2.GL_TEXTURE_2D, GL2.GL_TEXTURE_MIN_FILTER, filter);
		gl.glTexParameteri(GL2.GL_TEXTURE_2D, GL2.GL_TEXTURE_MAG_FILTER, filter);
	}
	
	public void disable(GLAutoDrawable drawable)
	{
		GL2 gl = drawable.getGL().getGL2();
		if (texture != null)
		{
			texture.disable(gl);		// Disables this texture
			gl.glDisable(GL2.GL_TEXTURE_2D);
		}
	}
	
	//--------------------------------------------
	//  Copy method
	//--------------------------------------------
	
	public Object clone()
	{
		LunchRacerRenderTexture texture = null;
		
		try
		{	
			// The copy is shallow: it shares the same Texture object and File with this one, so
			// both draw the same GL texture.
			texture = (LunchRacerRenderTexture) super.clone();
			texture.setFile(file);
		}
		catch(CloneNotSupportedException exception)
		{ 
			exception.printStackTrace(System.err);
		}
		
		return texture;
	}
	
	//--------------------------------------------
	//  Getter and Setter methods
	//--------------------------------------------
	
	public String getFileName()
	{
		return fileName;
	}
	
	public int getFilter()
	{
		return filter;
	}
	
	public void setFile(File file)
	{
		this.file = file;
	}
	
	public void setFilter(int filter)
	{
		this.filter = filter;
	}
}
