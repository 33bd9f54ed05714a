/*
 * Draws a player's ship from a cockpit sphere, a cylinder body, two reactor cylinders with flame
 * quads and four triangular wings, all turned by the player's data. setPlayer must come first,
 * because it copies the player's x and y and both updateData and display read the player.
 * updateData sizes every part from the player's width and length, builds the body material and
 * attaches the flame texture. display then nests matrix pushes so each part is placed in the
 * ship's frame.
 */
package com.evvinia.lunchRacer.gui.game.item.item3d.composite;

import com.evvinia.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;
import com.evvinia.lunchRacer.gui.game.item.LunchRacerItem3D;
import com.evvinia.lunchRacer.gui.game.item.item3d.primitive.LunchRacerPrimitive3DClosedCylinder;
import com.evvinia.lunchRacer.gui.game.item.item3d.primitive.LunchRacerPrimitive3DRectangle;
import com.evvinia.lunchRacer.gui.game.renderer.LunchRacerRenderMaterial;

import java.awt.Color;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.glu.GLU;
import javax.media.opengl.glu.GLUquadric;

public class LunchRacerItem3DPlayer extends LunchRacerItem3D
	{
	  
	/**
	 * display and renderWing dereference this directly, so it must be set before either runs.
	 */
	protected LunchRacerDataPlayer player;
	
	// Touches actions sur le player
	protected int keyThrust;
	protected int keyBrake;
	protected int keyTurnLeft;
	protected int keyTurnRight;
	protected int keyCenter;
	protected LunchRacerRenderMaterial body_mat;
	protected LunchRacerRenderMaterial cockpit_mat;
	protected LunchRacerRenderMaterial reactors_mat;
	
	protected LunchRacerPrimitive3DClosedCylinder body;
	protected LunchRacerPrimitive3DClosedCylinder reactor1;
	protected LunchRacerPrimitive3DClosedCylinder reactor2;
	protected LunchRacerPrimitive3DRectangle fire1;
	protected LunchRacerPrimitive3DRectangle fire2;
	
	public LunchRacerItem3DPlayer(){
		super(); // Appel du constructeur parent
		transparent = true;
		
		body = new LunchRacerPrimitive3DClosedCylinder();
		reactor1 = new LunchRacerPrimitive3DClosedCylinder();
		reactor2 = new LunchRacerPrimitive3DClosedCylinder();
		fire1 = new LunchRacerPrimitive3DRectangle();
		fire1.setTransparent(true);
		fire2 = new LunchRacerPrimitive3DRectangle();
		fire2.setTransparent(true);
		
		//Materiaux
		
		cockpit_mat = new LunchRacerRenderMaterial(new Color(0,255,255,255), new Color(10,0,20), new Color(0, 255, 255, 220), new Color(100, 255, 255), new Color(0, 255, 255, 255), new Color(0,0,0));
		reactors_mat = new LunchRacerRenderMaterial(new Color(0,255,255,255), new Color(10,0,20), new Color(0, 0, 0), new Color(0, 255, 255, 255), new Color(255, 255, 255, 255), new Color(0,0,0));
	} // LunchRacerItem3DPlayer()
	
	@Override
	public void updateData(){
		super.updateData(); // Appel de la methode parente
		
		if(player != null){
			//Color and dimensions
			body.setColor(player.getColor());
			// Body radii are width/2 and width/10, and each reactor takes width/8 and length/10.
			// With width 4 and length 10, that is 2 and 0.4 for the body and 0.5 and 1 for each
			// reactor.
			body.setRadius1(player.getWidth()/2);
			body.setRadius2(player.getWidth()/10);
			body.setLength(player.getLength());
			reactor1.setRadius1(player.getWidth()/8);
			reactor1.setRadius2(player.getWidth()/8);
			reactor1.setLength(player.getLength()/10);
			reactor2.setRadius1(player.getWidth()/8);
			reactor2.setRadius2(player.getWidth()/8);
			reactor2.setLength(player.getLength()/10);
			
			fire1.setWidth(player.getWidth()/3);
			fire1.setHeight(player.getWidth()/3);
			
			fire2.setWidth(player.getWidth()/3);
			fire2.setHeight(player.getWidth()/3);
		
			// The material is rebuilt only when the player has a colour; otherwise it keeps its
			// previous value, which is null before the first coloured update, and display then
			// skips it. Its third colour is the player colour divided by 6 per channel, so a
			// channel of 240 becomes 40.
			if(player.getColor() != null)
				body_mat = new LunchRacerRenderMaterial(player.getColor(), new Color(10,0,20), new Color(player.getColor().getRed()/6, player.getColor().getGreen()/6, player.getColor().getBlue()/6), player.getColor(), new Color(255, 255, 255, 255), new Color(0,0,0));
		}
		
		// Textures
		if(textures != null && textures.get("player_fire_"+textureResolution) != null){
			fire1.setTexture(textures.get("player_fire_"+textureResolution));
			fire2.setTexture(textures.get("player_fire_"+textureResolution));
		}
	} // updateData()
	
	@Override
	public void display(GLAutoDrawable drawable){
		
		GL2 gl = drawable.getGL().getGL2();
		GLU glu = new GLU();
		// GL_NORMALIZE rescales normals to unit length, which the scales below, including the
		// mirroring ones on the wings, would otherwise distort for lighting.
		gl.glEnable(gl.GL_NORMALIZE);
		GLUquadric myQuad;
	    myQuad = glu.gluNewQuadric();
	    glu.gluQuadricDrawStyle(myQuad, glu.GLU_FILL);
	    
		gl.glPushMatrix();
        gl.glTranslated(x, y, z);
        // Decale vers l'arriere pour que le centre soit au centre du vaisseau et non devant
		gl.glTranslated(0, 0, -3.1);
        
        // Rotations
		gl.glRotated(player.getPosition(), 0, 0, 1);
		// The tilt about x is stepRot*(3*step+1); stepRot 10 and step 2 give 70 degrees.
		gl.glRotated(3*player.getStepRot() * player.getStep()+player.getStepRot(), 1, 0, 0);
		
		// Draw the cockpit
        enableLights(drawable);
		cockpit_mat.enable(drawable);
		gl.glPushMatrix();
		gl.glTranslated(-0.3, 0, 0);
		// The sphere of radius width/3 is squashed to 0.7 in y and by 1/width in z. With width 3,
		// that is a sphere of radius 1 only 1/3 deep in z.
		gl.glScaled(1, 0.7, 1/player.getWidth());
		glu.gluSphere(myQuad, player.getWidth()/3, 32, 32);
		gl.glPopMatrix();
		disableLights(drawable);
		
		enableLights(drawable);
		// Draw the body
		if(body_mat != null)
			body_mat.enable(drawable);
		// This push is closed only after both reactors, so the 90-degree turn about y also places
		// the reactors and flames.
		gl.glPushMatrix();
		gl.glRotated(90, 0, 1, 0);
		
		gl.glPushMatrix();
		// The inner push confines the 1/width scale and the -0.5 shift to the body.
		gl.glScaled(1/player.getWidth(), 1, 1);
		gl.glTranslated(-0.5, 0.0, 0.0);
		
		body.display(drawable);
		gl.glPopMatrix();
		disableLights(drawable);
		
		enableLights(drawable);
		// Draw the reactors 1
		reactors_mat.enable(drawable);
		gl.glPushMatrix();
		gl.glTranslated(-0.3, -player.getWidth()/4, -player.getLength()/2);
		reactor1.display(drawable);
		// Steps back by half the reactor length (length/10 halved), plus 0.01, before the flame is
		// drawn.
		gl.glTranslated(0, 0, -player.getLength()/20 -0.01);
		// Draw the fire
		disableLights(drawable);
		// Lights were switched off just before, so the flame is drawn unlit; they are turned back
		// on after the pop.
		fire1.display(drawable);
		gl.glPopMatrix();
		enableLights(drawable);
		
		gl.glPushMatrix();
		gl.glTranslated(-0.3, player.getWidth()/4, -player.getLength()/2);
		reactor2.display(drawable);
		gl.glTranslated(0, 0, -player.getLength()/20 -0.01);
		// Draw the fire
		disableLights(drawable);
		fire2.display(drawable);
		gl.glPopMatrix();
		
		gl.glPopMatrix();
		
		
		// Draw the wings
		enableLights(drawable);
		
		if(body_mat != null)
			body_mat.enable(drawable);
		gl.glPushMatrix();
		gl.glTranslated(0,player.getWidth()/4, 0.2);
		gl.glRotated(20, 1,0,0);
		renderWing(drawable);
		gl.glPopMatrix();
		
		gl.glPushMatrix();
		gl.glTranslated(0,-player.getWidth()/4, 0.2);
		gl.glRotated(-20, 1,0,0);
		// Scaling y by -1 mirrors the wing to the other side.
		gl.glScaled(1,-1,1);
		renderWing(drawable);
		gl.glPopMatrix();
		
		// The second pair is tilted by ±60 degrees and squeezed to 0.7 in y.
		gl.glPushMatrix();
		gl.glTranslated(0,player.getWidth()/4, 0.2);
		gl.glRotated(-60, 1,0,0);
		gl.glScaled(1,0.7,1);
		renderWing(drawable);
		gl.glPopMatrix();
		
		gl.glPushMatrix();
		gl.glTranslated(0,-player.getWidth()/4, 0.2);
		gl.glRotated(60, 1,0,0);
		gl.glScaled(1,-0.7,1);
		renderWing(drawable);
		gl.glPopMatrix();

		
		gl.glDisable(gl.GL_NORMALIZE);
	    gl.glPopMatrix();
	} // display(GLAutoDrawable drawable)
	
	/**
	 * Emits one triangle in the z = 0 plane with normal -z, and the caller's transforms place and
	 * tilt it. With length 6 and width 3, its corners are (-3, 0), (0, 0) and (-3, 3).
	 */
	public void renderWing(GLAutoDrawable drawable){
		GL2 gl = drawable.getGL().getGL2();
		gl.glBegin(gl.GL_TRIANGLES);
		gl.glNormal3d(0,0,-1);
		gl.glVertex3d(-player.getLength()/2, 0, 0);
		gl.glNormal3d(0,0,-1);
		gl.glVertex3d(0, 0, 0);
		gl.glNormal3d(0,0,-1);
		gl.glVertex3d(-player.getLength()/2, player.getWidth(), 0);
		gl.glEnd();
	} // renderWing
	
	public LunchRacerDataPlayer getPlayer(){
		return player;
	}

	/**
	 * Copies the player's x and y once, at the time of the call; a null argument throws a
	 * NullPointerException at getX.
	 */
	public void setPlayer(LunchRacerDataPlayer player){
		this.player = player;
		this.x = this.player.getX();
		this.y = this.player.getY();
	}

	public int getKeyThrust(){
		return keyThrust;
	}

	public void setKeyThrust(int keyThrust){
		this.keyThrust = keyThrust;
	}

	public int getKeyBrake(){
		return keyBrake;
	}

	public void setKeyBrake(int keyBrake){
		this.keyBrake = keyBrake;
	}

	public int getKeyTurnLeft(){
		return keyTurnLeft;
	}

	public void setKeyTurnLeft(int keyTurnLeft){
		this.keyTurnLeft = keyTurnLeft;
	}

	public int getKeyTurnRight(){
		return keyTurnRight;
	}

	public void setKeyTurnRight(int keyTurnRight){
		this.keyTurnRight = keyTurnRight;
	}

	public int getKeyCenter(){
		return keyCenter;
	}

	public void setKeyCenter(int keyCenter){
		this.keyCenter = keyCenter;
	}

} // class LunchRacerItem3DPlayer
