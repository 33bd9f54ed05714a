package com.evvinia.lunchRacer.gui.game.item.util;

import com.jogamp.opengl.util.texture.Texture;
import com.jogamp.opengl.util.texture.TextureIO;

import java.io.File;
import java.io.IOException;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.GLException;

/**
 * Defines a texture than can be applied on a quad or a wall
 */
public class LunchRacerTexture implements Cloneable{
	
	// file and name of the texture
	protected String fileName;
	protected File file;
	// JOGL texture object
	protected Texture texture;
	
	/**
	 * Only the name is kept; loadFile must run before the first enable, or no texture is ever
	 * created.
	 */
	public LunchRacerTexture(String f){
		fileName = f;
	}
	
	/**
	 * creates a java associated to the file
	 * to have a java object we can work on
	 */
	public void loadFile() {
		file = new File(fileName);
	}
	
	/**
	 * creates a JOGL texture object from the java file
	 */
	protected void createTexture() {
		try {
			if (file!=null)
				// creates the texture object, without mipmaps
				texture = TextureIO.newTexture(file, false);
			
		} catch (GLException e) {
			// On failure the error is printed and texture stays null, so creation is tried again
			// on the next enable.
			System.out.println("OpenGL error : cannot create texture "+ fileName);
			e.printStackTrace();
		} catch (IOException e) {
			System.out.println("File error : cannot open file "+ fileName);
			e.printStackTrace();
		}
	}
	
	/**
	 * Activates the texture
	 * @param drawable
	 */
	public void enable(GLAutoDrawable drawable) {
		
		// Creation waits for a call with a drawable because TextureIO needs a current GL context.
		if(texture==null){
			createTexture();
		}
		//get the OpenGL graphics context
		GL2 gl2 = drawable.getGL().getGL2();
		
		if(texture!=null){
			//enable texturing
			gl2.glEnable(GL2.GL_TEXTURE_2D);
		}
	
		//enable alpha...
		gl2.glEnable (GL2.GL_BLEND);
		// Blends by source alpha: an alpha of 0.25 keeps 25% of the incoming color and 75% of what
		// is already drawn.
		gl2.glBlendFunc (GL2.GL_SRC_ALPHA, GL2.GL_ONE_MINUS_SRC_ALPHA);
		
		// Mapping texture on objects
		gl2.glTexParameteri(GL2.GL_TEXTURE_2D, GL2.GL_TEXTURE_WRAP_S,  GL2.GL_REPEAT);
		gl2.glTexParameteri(GL2.GL_TEXTURE_2D, GL2.GL_TEXTURE_WRAP_T, GL2.GL_REPEAT); 

		// Mapping ...
		gl2.glTexParameteri( GL2.GL_TEXTURE_2D, GL2.GL_TEXTURE_MIN_FILTER,  GL2.GL_NEAREST);
		// Nearest filtering needs no mipmaps, matching a texture created without them.
		gl2.glTexParameteri( GL2.GL_TEXTURE_2D, GL2.GL_TEXTURE_MAG_FILTER,  GL2.GL_NEAREST);
		
		if(texture!=null){
			//activates the texture object
			texture.enable(gl2);
			//binds the actualized object for texturing
	        texture.bind(gl2);
		}
	}
	
	/**
	 * Disables the texture
	 * @param drawable
	 */
	public void disable(GLAutoDrawable drawable) {
		//get the OpenGL graphics context
		GL2 gl2 = drawable.getGL().getGL2();
        
		// Blending switched on by enable stays on after this call.
		if(texture!=null){
			texture.disable(gl2);
			// disables texturing
			gl2.glDisable(GL2.GL_TEXTURE_2D); 
		}
	}
	
	/**
	 * Clones this element (for copying wall easily for exemple)
	 * Substitutes the file by itself for not recreating a new one when enabling
	 * @return
	 */
	@Override
	public Object clone(){
		LunchRacerTexture o = null;
		try{
			// Object.clone copies fields shallowly, so the copy shares the file and any Texture
			// already created and does not load it again.
			o = (LunchRacerTexture)super.clone();
			o.setFile(file);
		} catch(CloneNotSupportedException cnse){
			// Shouldn't be plausible, since Cloneable is implemented
			cnse.printStackTrace(System.err);
		}
		return o;
	}
	
	/**
	 * Sets the file arttribute
	 * @param file
	 */
	public void setFile(File file){
		this.file=file;
	}
}
