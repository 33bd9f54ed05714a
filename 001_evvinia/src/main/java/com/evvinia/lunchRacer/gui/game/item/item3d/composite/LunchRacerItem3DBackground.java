/*
 * Draws a textured open cylinder around the scene as a backdrop, with fog and lighting switched
 * off while it is drawn. updateData fixes its size and reads the texture key and resolutions from
 * the video settings. display then looks that key up in the texture map.
 */
package com.evvinia.lunchRacer.gui.game.item.item3d.composite;

import com.evvinia.lunchRacer.gui.game.item.LunchRacerItem;
import com.evvinia.lunchRacer.gui.game.item.LunchRacerItem3D;

import java.util.ArrayList;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.glu.GLU;
import javax.media.opengl.glu.GLUquadric;

public class LunchRacerItem3DBackground extends LunchRacerItem3D
	{
	protected double radius;
	protected double height;
	protected String textureName;
	
	public LunchRacerItem3DBackground(){
		super(); // Appel du constructeur parent
    }

	@Override
	public void updateData(){
	super.updateData(); // Appel de la methode parente
	height = 8000;
	// The radius is 4*8000/(2π), about 5093, so the cylinder's circumference is four times its
	// height.
	radius = 4*height/(2*Math.PI);
	textureName = "background_"+video.getTextureResolution();
	polygonalResolution = video.getPolygonalResolution();
	textureResolution =  video.getTextureResolution();
   }
	
	@Override
	public ArrayList<LunchRacerItem> selectDisplayed(){
	displayLevel = 3;
	return displayedItems;
    }


   @Override
   public void display(GLAutoDrawable drawable){
  		GL2 gl = drawable.getGL().getGL2();
  		GLU glu = new GLU();
  		gl.glDisable(gl.GL_FOG);
  		disableLights(drawable);
  		gl.glPushMatrix();	
  		// gluCylinder builds from z = 0 to the height. After moving to z = 4000 and flipping 180
  		// degrees about x, it spans z = 4000 down to -4000, centred on the origin.
  		gl.glTranslated(0,0,4000);
  		gl.glRotated(180,1,0,0);
  		if(textures != null && textures.get(textureName) != null) textures.get(textureName).enable(drawable);
  		GLUquadric myQuad = glu.gluNewQuadric();
  		glu.gluQuadricDrawStyle(myQuad, glu.GLU_FILL);
  		glu.gluQuadricDrawStyle(myQuad, glu.GLU_FILL);
  		glu.gluQuadricTexture(myQuad, true);
  		glu.gluCylinder(myQuad, radius, radius, height, polygonalResolution, 1);
  		if(textures != null && textures.get(textureName) != null) textures.get(textureName).disable(drawable);
  		// Fog is switched back on here whatever its state was before display ran.
  		gl.glEnable(gl.GL_FOG);
  		enableLights(drawable);
  		gl.glPopMatrix();	
	}

} // class LunchRacerItem3DBackground
