/*
 * Draws a racer ship in OpenGL from a player data object, and stores the key codes for that
 * player's controls. display places and tilts the model from the player's position, rotation step,
 * width and length. It creates the materials, then lets the display level rebuild the cylinder
 * shapes and draw the cockpit sphere. Then it draws four triangle wings, the body, and two
 * reactors with textured fire quads. displayMini draws a flat triangle marker with a black offset
 * copy for the preview map. setPlayer must run before any drawing method, because every one of
 * them reads the player object.
 */
package com.evvinia.lunchRacer.gui.game.item.composite;

import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;
import com.evvinia.lunchRacer.gui.game.item.primitive.LunchRacerGuiClosedCylinder;
import com.evvinia.lunchRacer.gui.game.item.util.LunchRacerGuiItem;
import com.evvinia.lunchRacer.gui.game.item.util.LunchRacerMaterial;

import java.awt.Color;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.glu.GLU;
import javax.media.opengl.glu.GLUquadric;

public class LunchRacerGuiPlayer extends LunchRacerGuiItem
{
	// Player data
	protected LunchRacerDataPlayer player;
	// Speed
	protected double speed;
	// Commands
	protected int keyThrust;
	/**
	 * Key codes are stored and returned as given, with no checks; nothing in this class reads
	 * them.
	 */
	protected int keyBrake;
	protected int keyTurnLeft;
	protected int keyTurnRight;
	protected int keyCenter;
	
	// Colours
	protected LunchRacerMaterial body_mat;
	protected LunchRacerMaterial cockpit_mat;
	protected LunchRacerMaterial reactors_mat;
	// Model parts
	protected LunchRacerGuiClosedCylinder body;
	/**
	 * Both reactors get identical arguments but are separate objects, each drawn at its own
	 * offset.
	 */
	protected LunchRacerGuiClosedCylinder reactor1;
	protected LunchRacerGuiClosedCylinder reactor2;
	
	// Display player
	@Override
	public void display (GLAutoDrawable drawable)
	{
		GL2 gl2 = drawable.getGL().getGL2();
		
		// Check camera position
		this.checkCamera(); 
		
		// Every transform and enable below is undone before return by the matching pop and disable
		// at the end, so later items start from the caller's matrix.
		gl2.glPushMatrix();
		gl2.glTranslated(this.x, this.y, this.z);
		gl2.glTranslated(0d , 0d, -3.1);
		// The player's position value is used as a yaw angle in degrees around z; displayMini
		// turns the other way, because it flips the y axis.
		gl2.glRotated(player.getPosition(), 0d, 0d, 1d);
		// The roll angle is stepRot*(3*step+1); for example stepRot 5 and step 2 give 5*7 = 35
		// degrees around x.
		gl2.glRotated(3*player.getStepRot()*player.getStep()+player.getStepRot(), 1d, 0d, 0d);
		// GL_NORMALIZE is needed because the scalings below (1/width, 0.7, -1) would otherwise
		// change normal lengths and distort lighting.
		gl2.glEnable(GL2.GL_NORMALIZE);
		
		// Materials setup
        body_mat = new LunchRacerMaterial(player.getColor(), new Color(10,0,20), new Color(player.getColor().getRed()/6, player.getColor().getGreen()/6, player.getColor().getBlue()/6), player.getColor(), new Color(255,255,255,255), new Color(0,0,0));
        cockpit_mat = new LunchRacerMaterial(new Color(0,255,255,255), new Color(10,0,20), new Color(0,255,255,220), new Color(100,255,255), new Color(0,255,255,255), new Color(0,0,0));
        reactors_mat = new LunchRacerMaterial(new Color(0,255,255,255), new Color(10,0,20), new Color(0,0,0), new Color(0,255,255,255), new Color(255,255,255,255), new Color(0,0,0));
		
		// Shape tesselation and display
		switch(this.displayLevel)
		{
			// Each level rebuilds body and reactors before they are drawn below. Any other
			// displayLevel keeps the previous shapes, or builds low polygon ones if none exist yet.
			case 1: 
				
				this.displayLowPoly(drawable);
				break;
			case 2: 
				
				this.displayMediumPoly(drawable);
				break;
			case 3:
				
				this.displayHighPoly(drawable);
				break;
			default:
				// Builds shapes only on the first frame at an unknown level, with the same
				// arguments as the low polygon level; a null body would otherwise throw below.
				if (this.body == null)
				{
					this.body = new LunchRacerGuiClosedCylinder(player.getWidth()/2, player.getWidth()/10, player.getLength(), 8);
					this.reactor1 = new LunchRacerGuiClosedCylinder(player.getWidth()/8, player.getWidth()/8, player.getLength()/10, 8);
					this.reactor2 = new LunchRacerGuiClosedCylinder(player.getWidth()/8, player.getWidth()/8, player.getLength()/10, 8);
				}
				break;
		}
		// This material covers the wings and the body; reactors_mat replaces it only after the
		// body is drawn.
		this.body_mat.display(drawable);
		
		// Display wings
		// Right and upper
		gl2.glPushMatrix();
		// Each wing sits a quarter width out from the centre line and 0.2 up, and the upper pair
		// is tilted 20 degrees around x.
		gl2.glTranslated(0, player.getWidth()/4, 0.2);
		gl2.glRotated(20, 1, 0, 0);
		this.displayWing(drawable);
		gl2.glPopMatrix();
		// Left and upper
		gl2.glPushMatrix();
		gl2.glTranslated(0, -player.getWidth()/4, 0.2);
		gl2.glRotated(-20, 1, 0, 0);
		// Mirroring y makes the same triangle reach toward negative y. It also reverses the
		// winding order of that wing.
		gl2.glScaled(1, -1, 1);
		this.displayWing(drawable);
		gl2.glPopMatrix();
		// Right and lower
		gl2.glPushMatrix();
		gl2.glTranslated(0, player.getWidth()/4, 0.2);
		gl2.glRotated(-60, 1, 0, 0);
		// The lower wings tilt 60 degrees and are shortened to 0.7 of the width along y.
		gl2.glScaled(1, 0.7, 1);
		this.displayWing(drawable);
		gl2.glPopMatrix();
		// Left and lower
		gl2.glPushMatrix();
		gl2.glTranslated(0, -player.getWidth()/4, 0.2);
		gl2.glRotated(60, 1, 0, 0);
		gl2.glScaled(1, -0.7, 1);
		this.displayWing(drawable);
		gl2.glPopMatrix();
		// Other stuff
		gl2.glPushMatrix();
		// After a 90 degree turn around y, local z maps to outer x and local x maps to outer -z.
		// So the reactors' -length/2 offset lands behind the ship, along the wings' -x side.
		gl2.glRotated(90, 0, 1, 0);
		// Body
		gl2.glPushMatrix();
		// Local x is scaled by 1/width and then shifted by -0.5; through the rotation, both act on
		// the outer vertical axis.
		gl2.glScaled(1/player.getWidth(), 1, 1);
		gl2.glTranslated(-0.5, 0, 0);
		this.body.display(drawable);
		gl2.glPopMatrix();
		// Reactors material
		this.reactors_mat.display(drawable);
		// Reactors
		gl2.glPushMatrix();
		// Local x of -0.3 becomes +0.3 vertically. The reactors sit a quarter width to each side,
		// half a length back.
		gl2.glTranslated(-0.3, -player.getWidth()/4, -player.getLength()/2);
		this.reactor1.display(drawable);
		// The fire is drawn in the reactor's own frame, so it follows that reactor's offset.
		this.displayFire(drawable);
		gl2.glPopMatrix();
		gl2.glPushMatrix();
		gl2.glTranslated(-0.3, player.getWidth()/4, -player.getLength()/2);
		this.reactor2.display(drawable);
		this.displayFire(drawable);
		gl2.glPopMatrix();
		gl2.glPopMatrix();
		
		gl2.glDisable(GL2.GL_NORMALIZE);
		gl2.glPopMatrix();
	}

	// Low polygonal display
	@Override
	public void displayLowPoly (GLAutoDrawable drawable)
	{
		GL2 gl2 = drawable.getGL().getGL2();
		// A new GLU and quadric are made on each call; the quadric is only used for the cockpit
		// sphere.
		GLU glu = new GLU();
		GLUquadric quad = glu.gluNewQuadric();
		glu.gluQuadricDrawStyle(quad, GLU.GLU_FILL);
	
		// Define shapes
		this.body = new LunchRacerGuiClosedCylinder(player.getWidth()/2, player.getWidth()/10, player.getLength(), 8);
		this.reactor1 = new LunchRacerGuiClosedCylinder(player.getWidth()/8, player.getWidth()/8, player.getLength()/10, 8);
		this.reactor2 = new LunchRacerGuiClosedCylinder(player.getWidth()/8, player.getWidth()/8, player.getLength()/10, 8);
		// This reads cockpit_mat, so it relies on display having created it first.
		this.cockpit_mat.display(drawable);
		gl2.glPushMatrix();
		gl2.glTranslated(-0.3, 0, 0);
		// The cockpit sphere has radius width/3 and is squashed: with width 1.5 the radius is 0.5,
		// the y extent 0.35, and the z extent 0.5/1.5 ≈ 0.33.
		gl2.glScaled(1, 0.7, 1/player.getWidth());
		glu.gluSphere(quad, player.getWidth()/3, 8, 8);
		gl2.glPopMatrix();
	}
	
	// Mid polygonal display
	@Override
	public void displayMediumPoly (GLAutoDrawable drawable)
	{
		GL2 gl2 = drawable.getGL().getGL2();
		GLU glu = new GLU();
		int quads;
		
		// Adapt tesselation to appropriate video settings
		if ((this.video != null) && (this.video.getPolygonalResolution() == 8))
		{
			// Only resolution 8 lowers the detail. Any other value, or a null video, gives 16
			// slices.
			quads= 8;
		}
		else
		{
			quads = 16;
		}
		
		// Define shapes
		GLUquadric quad = glu.gluNewQuadric();
		glu.gluQuadricDrawStyle(quad, GLU.GLU_FILL);
		
		this.body = new LunchRacerGuiClosedCylinder(player.getWidth()/2, player.getWidth()/10, player.getLength(), quads);
		this.reactor1 = new LunchRacerGuiClosedCylinder(player.getWidth()/8, player.getWidth()/8, player.getLength()/10, quads);
		this.reactor2 = new LunchRacerGuiClosedCylinder(player.getWidth()/8, player.getWidth()/8, player.getLength()/10, quads);
		this.cockpit_mat.display(drawable);
		gl2.glPushMatrix();
		gl2.glTranslated(-0.3, 0, 0);
		gl2.glScaled(1, 0.7, 1/player.getWidth());
		glu.gluSphere(quad, player.getWidth()/3, quads, quads);
		gl2.glPopMatrix();
	}
	
	// High polygonal display
	@Override
	public void displayHighPoly (GLAutoDrawable drawable)
	{
		GL2 gl2 = drawable.getGL().getGL2();
		GLU glu = new GLU();
		int quads;
		
		// Adapt tesselation to appropriate video settings
		if ((this.video != null) && (this.video.getPolygonalResolution() == 8))
		{
			// This chain gives 8 or 16 when the video setting matches, and 32 otherwise, including
			// when video is null.
			quads = 8;
		}
		else if ((this.video != null) && (this.video.getPolygonalResolution() == 16))
		{
			quads = 16;
		}
		else
		{
			quads = 32;
		}
		
		// Define shapes
		GLUquadric quad = glu.gluNewQuadric();
		glu.gluQuadricDrawStyle(quad, GLU.GLU_FILL);
		
		this.body = new LunchRacerGuiClosedCylinder(player.getWidth()/2, player.getWidth()/10, player.getLength(), quads);
		this.reactor1 = new LunchRacerGuiClosedCylinder(player.getWidth()/8, player.getWidth()/8, player.getLength()/10, quads);
		this.reactor2 = new LunchRacerGuiClosedCylinder(player.getWidth()/8, player.getWidth()/8, player.getLength()/10, quads);
		this.cockpit_mat.display(drawable);
		gl2.glPushMatrix();
		gl2.glTranslated(-0.3, 0, 0);
		gl2.glScaled(1, 0.7, 1/player.getWidth());
		glu.gluSphere(quad, player.getWidth()/3, quads, quads);
		gl2.glPopMatrix();
	}
	
	// Wing display
	public void displayWing (GLAutoDrawable drawable)
	{
		GL2 gl2 = drawable.getGL().getGL2();
		new GLU();
		
		// The wing is a right triangle in the z = 0 plane, with legs of length/2 back along x and
		// width along y. All three vertices face -z.
		gl2.glBegin(GL2.GL_TRIANGLES);
		
		gl2.glNormal3d(0,0,-1);
		gl2.glVertex3d(-player.getLength()/2, 0, 0);
		
		gl2.glNormal3d(0,0,-1);
		gl2.glVertex3d(0, 0, 0);
		
		gl2.glNormal3d(0,0,-1);
		gl2.glVertex3d(-player.getLength()/2, player.getWidth(), 0);
		
		gl2.glEnd();
	}
	
	// Display player reactor fire
	public void displayFire (GLAutoDrawable drawable)
	{
		GL2 gl2 = drawable.getGL().getGL2();
		new GLU();
		// Lighting is turned off so that the quad shows its white colour and texture unshaded. It
		// is turned back on at the end, even if it was off before.
		gl2.glDisable(GL2.GL_LIGHTING);

		// High needs level 3, texture resolution 32 and the texture present. Medium needs level 2
		// or more and resolution 16 or more; for example, level 3 with resolution 16 falls to
		// medium. Low only needs the texture. With none of these, the quad is drawn untextured.
		if ((this.displayLevel == 3) && (this.video != null) && (this.video.getTextureResolution() == 32) && (this.textures != null) && (this.textures.get("player_fire_high") != null))
		{
			this.textures.get("player_fire_high").enable(drawable);
		}
		else if ((this.displayLevel >= 2) && (this.video != null) && (this.video.getTextureResolution() >= 16) && (this.textures != null) && (this.textures.get("player_fire_medium") != null))
		{
			this.textures.get("player_fire_medium").enable(drawable);
		}
		else if ((this.textures != null) && (this.textures.get("player_fire_low") != null))
		{
			this.textures.get("player_fire_low").enable(drawable);
		}
		gl2.glBegin(GL2.GL_QUADS);
		gl2.glColor3d(1,1,1);
		gl2.glTexCoord2d(0,0);
		// The quad is width/3 square, placed 0.01 past -length/20, which is half of the reactor
		// length of length/10.
		gl2.glVertex3d(-player.getWidth()/6, -player.getWidth()/6, -player.getLength()/20-0.01);

		gl2.glTexCoord2d(0,1);
		gl2.glVertex3d(player.getWidth()/6, -player.getWidth()/6, -player.getLength()/20-0.01);

		gl2.glTexCoord2d(1,1);
		gl2.glVertex3d(player.getWidth()/6, player.getWidth()/6, -player.getLength()/20-0.01);

		gl2.glTexCoord2d(1,0);
		gl2.glVertex3d(-player.getWidth()/6, player.getWidth()/6, -player.getLength()/20-0.01);
		gl2.glEnd();
		// These conditions repeat the ones above, so the texture disabled is the same one that was
		// enabled; the two chains must change together.
		if ((this.displayLevel == 3) && (this.video != null) && (this.video.getTextureResolution() == 32) && (this.textures != null) && (this.textures.get("player_fire_high") != null))
		{
			this.textures.get("player_fire_high").disable(drawable);
		}
		else if ((this.displayLevel >= 2) && (this.video != null) && (this.video.getTextureResolution() >= 16) && (this.textures != null) && (this.textures.get("player_fire_medium") != null))
		{
			this.textures.get("player_fire_medium").disable(drawable);
		}
		else if ((this.textures != null) && (this.textures.get("player_fire_low") != null))
		{
			this.textures.get("player_fire_low").disable(drawable);
		}
		gl2.glEnable(GL2.GL_LIGHTING);
	}
	
	// Display miniature player
	public void displayMini (GLAutoDrawable drawable)
	{
		GL2 gl2 = drawable.getGL().getGL2();
		new GLU();
		
		// Scaling factor
		double mult = Param.PREVIEW_TILE_SIZE / Param.ROAD_TAIL_SIZE;
		// With no player colour, the triangle keeps whatever colour is current, which after an
		// earlier call is the black set below.
		if (this.player.getColor() != null)
		{
			gl2.glColor3d((this.player.getColor().getRed()/255.0), (this.player.getColor().getGreen()/255.0), (this.player.getColor().getBlue()/255.0));
		}
		gl2.glPushMatrix();
		// y is flipped against PREVIEW_Y, so the preview grows downward from that line while world
		// y grows upward.
		gl2.glTranslated(mult*this.player.getX(), Param.PREVIEW_Y - mult*this.player.getY(), 0);
		gl2.glRotated(-this.player.getPosition(), 0d, 0d, 1d);
		gl2.glBegin(GL2.GL_TRIANGLES);
		// The triangle points along +x with its tip at half a tile, and its base spans the preview
		// road width.
		gl2.glVertex3d(-Param.PREVIEW_TILE_SIZE/2, -Param.PREVIEW_ROAD_WIDTH/2, 1);
		gl2.glVertex3d(Param.PREVIEW_TILE_SIZE/2, 0, 1);
		gl2.glVertex3d(-Param.PREVIEW_TILE_SIZE/2, Param.PREVIEW_ROAD_WIDTH/2, 1);
		gl2.glEnd();
		gl2.glPopMatrix();
		// A black copy shifted by (+1, -1) at z 0.9 sits under the coloured one at z 1 as a
		// shadow. The current colour is left black.
		gl2.glColor3d(0,0,0);
		gl2.glPushMatrix();
		gl2.glTranslated(mult*this.player.getX() + 1, Param.PREVIEW_Y - mult*this.player.getY() - 1, 0);
		gl2.glRotated(-this.player.getPosition(), 0d, 0d, 1d);
		gl2.glBegin(GL2.GL_TRIANGLES);
		gl2.glVertex3d(-Param.PREVIEW_TILE_SIZE/2, -Param.PREVIEW_ROAD_WIDTH/2, 0.9);
		gl2.glVertex3d(Param.PREVIEW_TILE_SIZE/2, 0, 0.9);
		gl2.glVertex3d(-Param.PREVIEW_TILE_SIZE/2, Param.PREVIEW_ROAD_WIDTH/2, 0.9);
		gl2.glEnd();
		gl2.glPopMatrix();
	}
	
	// Player data methods
	public LunchRacerDataPlayer getPlayer ()
	{
		return this.player;
	}
	
	public void setPlayer (LunchRacerDataPlayer player)
	{
		this.player = player;
		
		// Update coordinates according to player data
		this.x = this.player.getX();
		this.y = this.player.getY();
	}
	
	// Input commands setup and getters
	public int getKeyThrust()
	{
		return keyThrust;
	}

	public void setKeyThrust(int keyThrust)
	{
		this.keyThrust = keyThrust;
	}

	public int getKeyBrake()
	{
		return keyBrake;
	}

	public void setKeyBrake(int keyBrake)
	{
		this.keyBrake = keyBrake;
	}

	public int getKeyTurnLeft()
	{
		return keyTurnLeft;
	}

	public void setKeyTurnLeft(int keyTurnLeft)
	{
		this.keyTurnLeft = keyTurnLeft;
	}

	public int getKeyTurnRight()
	{
		return keyTurnRight;
	}

	public void setKeyTurnRight(int keyTurnRight)
	{
		this.keyTurnRight = keyTurnRight;
	}

	public int getKeyCenter()
	{
		return keyCenter;
	}

	public void setKeyCenter(int keyCenter)
	{
		this.keyCenter = keyCenter;
	}

}
