/*
 * Base class for a road tile in the 3D race view and its small preview. It keeps the tile's corner
 * (x, y), a rotation in degrees and three textures, for ground, road and border. display first
 * runs checkCamera, which sets displayLevel from the camera's bearing and squared distance. It
 * then calls the matching displayLow/Medium/HighPoly, which only pick textures by video
 * resolution, and draws the square ground quad. Subclasses call display first and then draw with
 * whatever it left in texRoad and texBorder, so the texture pick must happen before their drawing.
 */
package com.evvinia.lunchRacer.gui.game.item.composite;

import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.lunchRacer.gui.game.item.primitive.LunchRacerGuiParallelepiped;
import com.evvinia.lunchRacer.gui.game.item.util.LunchRacerGuiItem;
import com.evvinia.lunchRacer.gui.game.item.util.LunchRacerMaterial;
import com.evvinia.lunchRacer.gui.game.item.util.LunchRacerTexture;
import com.evvinia.lib.math.Trigo;

import java.awt.Color;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.glu.GLU;

public abstract class LunchRacerGuiRoad extends LunchRacerGuiItem
{
	/**
	 * Corner of the tile in world units. The ground quad spans ROAD_TAIL_SIZE from here in +x and
	 * +y, while the distance test uses the point offset by ROAD_WIDTH on both axes.
	 */
	protected double x;
	protected double y;
	protected boolean startTail		= false;
	/**
	 * Rotation in degrees about the z axis, applied to the start line in both the 3D view and the
	 * preview.
	 */
	protected int direction		= 0;

	/**
	 * The displayXPoly methods choose these again on each visible frame. A key missing from
	 * textures leaves the previous choice in place, and null means the quad is drawn without a
	 * texture.
	 */
	protected LunchRacerTexture texGround, texRoad, texBorder;

	public LunchRacerGuiRoad()
	{
		// radius feeds the near test in checkCamera: within radius·√2 the tile counts as visible
		// whatever its bearing.
		radius = Param.ROAD_WIDTH;
	}

	@Override
	public void checkCamera() {
		// Squared distance, so no square root, from the camera to the point (x + ROAD_WIDTH, y +
		// ROAD_WIDTH).
		distance2 = (x + Param.ROAD_WIDTH - camera.getX())*
				(x + Param.ROAD_WIDTH - camera.getX()) +
				(y + Param.ROAD_WIDTH - camera.getY())*
				(y + Param.ROAD_WIDTH - camera.getY());

		// Bearing from the camera to the corner (x, y), turned by 180° and taken relative to the
		// camera heading.
		delta = Math.toDegrees(Trigo.atan((x) - camera.getX(),
				(y) - camera.getY())) + 180 -
				camera.getTheta();
		// Only one correction of 360 is made per call, e.g. -30 becomes 330 and 400 becomes 40.
		if (this.delta < 0) {
			delta += 360;
		} else if (this.delta > 360) {
			delta -= 360;
		}

		// The tile is drawn only if the bearing lies strictly between 90 and 270, or the camera is
		// near. For example, with ROAD_WIDTH 10 any distance2 under 200 (about 14.1 units) passes.
		// The limits are then checked in order, and the first one distance2 falls under gives the
		// level.
		if (((this.delta > 90) &&
				(this.delta < 270)) || (this.distance2 < 2*this.radius*this.radius)) {
			if (this.distance2 < LunchRacerGuiItem.HIGH_LIMIT2)
				this.displayLevel = 3;
			else if (this.distance2 < LunchRacerGuiItem.MEDIUM_LIMIT2)
				this.displayLevel = 2;
			else if (this.distance2 < LunchRacerGuiItem.LOW_LIMIT2)
				this.displayLevel = 1;
			else
				this.displayLevel = 0;
		} else {
			this.displayLevel = 0;
		}
	}

	@Override
	public void display(GLAutoDrawable drawable) {
		GL2 gl2 = drawable.getGL().getGL2();

		// Refreshes displayLevel before drawing, so visibility follows the camera every frame.
		checkCamera();

		// Level 0 skips all drawing here, and subclasses test the same field before adding their
		// parts.
		if (displayLevel > 0) {
			(new LunchRacerMaterial(new Color(255, 255, 255), new Color(255, 255, 255),
					new Color(255, 255, 255), new Color(255, 255, 255, 255),
					new Color(255, 255, 255, 255), new Color(255, 255, 255))).display(drawable);
			// These calls only choose texGround, texRoad and texBorder. Any level other than 3 or
			// 1 falls to medium.
			switch (displayLevel) {
			case 3:
				displayHighPoly(drawable);
				break;
			case 1:
				displayLowPoly(drawable);
				break;
			case 2:
			default:
				displayMediumPoly(drawable);
				break;
			}

			// On dessine la suite de la route
			if (texGround != null)
				texGround.enable(drawable);
			// Ground square of side ROAD_TAIL_SIZE at z 0 with its corner at (x, y), and the whole
			// texture stretched once over it.
			gl2.glBegin(GL2.GL_QUADS);
			{
				gl2.glColor3d(1.0, 1.0, 1.0);
				gl2.glTexCoord2d(0.0, 0.0);
				gl2.glVertex3d(x, y, 0);
				gl2.glTexCoord2d(1.0, 0.0);
				gl2.glVertex3d(x + Param.ROAD_TAIL_SIZE, y, 0);
				gl2.glTexCoord2d(1.0, 1.0);
				gl2.glVertex3d(x + Param.ROAD_TAIL_SIZE, y + Param.ROAD_TAIL_SIZE, 0);
				gl2.glTexCoord2d(0.0, 1.0);
				gl2.glVertex3d(x, y + Param.ROAD_TAIL_SIZE, 0);
			}
			gl2.glEnd();
			if (texGround != null)
				texGround.disable(drawable);

			(new LunchRacerMaterial(new Color(255, 255, 255), new Color(255, 255, 255),
					new Color(255, 255, 255), new Color(255, 255, 255, 255),
					new Color(255, 255, 255, 255), new Color(255, 255, 255))).display(drawable);
		}
	}

	/**
	 * Picks the _low texture for each part when it is present. A missing key keeps the previous
	 * field value, which may be null.
	 */
	@Override
	public void displayLowPoly(GLAutoDrawable drawable)
	{
		if ((textures != null) && textures.get("ground_low") != null)
			texGround = textures.get("ground_low");
		if ((textures != null) && textures.get("road_low") != null)
			texRoad = textures.get("road_low");
		if ((textures != null) && textures.get("border_low") != null)
			texBorder = textures.get("border_low");
	}

	/**
	 * Takes _medium when video reports a texture resolution of at least 16, else _low. With no
	 * video object the medium textures are never used.
	 */
	@Override
	public void displayMediumPoly(GLAutoDrawable drawable)
	{
		if ((video != null) && (video.getTextureResolution() >= 16) &&
				(textures != null) && textures.get("ground_medium") != null)
			texGround = textures.get("ground_medium");
		else if ((textures != null) && textures.get("ground_low") != null)
			texGround = textures.get("ground_low");
		if ((video != null) && (video.getTextureResolution() >= 16) &&
				(textures != null) && textures.get("road_medium") != null)
			texRoad = textures.get("road_medium");
		else if ((textures != null) && textures.get("road_low") != null)
			texRoad = textures.get("road_low");
		if ((video != null) && (video.getTextureResolution() >= 16) &&
				(textures != null) && textures.get("border_medium") != null)
			texBorder = textures.get("border_medium");
		else if ((textures != null) && textures.get("border_low") != null)
			texBorder = textures.get("border_low");
	}

	/**
	 * Same fallback chain with a high tier at resolution 32. For example, resolution 16 with
	 * ground_high present still yields ground_medium, and resolution 8 yields ground_low.
	 */
	@Override
	public void displayHighPoly(GLAutoDrawable drawable)
	{
		if ((video != null) && (video.getTextureResolution() >= 32) &&
				(textures != null) && (textures.get("ground_high") != null))
			texGround = textures.get("ground_high");
		else if ((video != null) && (video.getTextureResolution() >= 16) &&
				(textures != null) && textures.get("ground_medium") != null)
			texGround = textures.get("ground_medium");
		else if ((textures != null) && textures.get("ground_low") != null)
			texGround = textures.get("ground_low");
		if ((video != null) && (video.getTextureResolution() >= 32) &&
				(textures != null) && textures.get("road_high") != null)
			texRoad = textures.get("road_high");
		else if ((video != null) && (video.getTextureResolution() >= 16) &&
				(textures != null) && textures.get("road_medium") != null)
			texRoad = textures.get("road_medium");
		else if ((textures != null) && textures.get("road_low") != null)
			texRoad = textures.get("road_low");
		if ((video != null) && (video.getTextureResolution() >= 32) &&
				(textures != null) && textures.get("border_high") != null)
			texBorder = textures.get("border_high");
		else if ((video != null) && (video.getTextureResolution() >= 16) &&
				(textures != null) && textures.get("border_medium") != null)
			texBorder = textures.get("border_medium");
		else if ((textures != null) && textures.get("border_low") != null)
			texBorder = textures.get("border_low");
	}

	/**
	 * Draws a blue untextured bar 1.0 by 1.7·ROAD_WIDTH by 2.0, placed at (x + ROAD_WIDTH, y +
	 * ROAD_WIDTH) and rotated by direction. Push and pop keep that translation and rotation out of
	 * later items.
	 */
	public void displayStartLine(GLAutoDrawable drawable) {
		GL2 gl2 = drawable.getGL().getGL2();
		new GLU();
		double lineLength = 1.7*Param.ROAD_WIDTH;

		(new LunchRacerMaterial(new Color(0, 0, 255, 255), new Color(10, 0, 20),
				new Color(50, 50, 50),
				new Color(0, 0, 255, 255), new Color(255, 255, 255, 255),
				new Color(0, 0, 0))).display(drawable);
		gl2.glPushMatrix();
		{
			gl2.glTranslated(x + Param.ROAD_WIDTH, y + Param.ROAD_WIDTH, -11.1);
			gl2.glRotated(direction, 0, 0, 1);
			(new LunchRacerGuiParallelepiped(1.0, lineLength, 2.0, null)).displayHighPoly(drawable);
		}
		gl2.glPopMatrix();
	}

	/**
	 * Subclasses call this before drawing their preview shapes.
	 */
	public void displayMini(GLAutoDrawable drawable)
	{
		GL2 gl2 = drawable.getGL().getGL2();
		new GLU();
	}

	/**
	 * Preview start line: a white bar two units wide and 1.7·PREVIEW_ROAD_WIDTH long. It is
	 * centred at (x + PREVIEW_ROAD_WIDTH, y − PREVIEW_ROAD_WIDTH) and rotated by direction, so it
	 * extends in −y from the corner like the subclass preview quads.
	 */
	public void displayMiniStartLine(GLAutoDrawable drawable) {
		GL2 gl2 = drawable.getGL().getGL2();
		new GLU();
		double lineLength = 1.7*Param.PREVIEW_ROAD_WIDTH;

		gl2.glColor3d(1.0, 1.0, 1.0);
		gl2.glPushMatrix();
		{
			gl2.glTranslated(x + Param.PREVIEW_ROAD_WIDTH, y - Param.PREVIEW_ROAD_WIDTH, 0);
			gl2.glRotated(direction, 0, 0, 1);
			gl2.glBegin(GL2.GL_QUADS);
			{
				gl2.glVertex3d(-1.0, -lineLength/2, 0.8);
				gl2.glVertex3d(1.0, -lineLength/2, 0.8);
				gl2.glVertex3d(1.0, lineLength/2, 0.8);
				gl2.glVertex3d(-1.0, lineLength/2, 0.8);
			}
			gl2.glEnd();
		}
		gl2.glPopMatrix();

		// A black copy shifted by (+1, −1) at z 0.7 forms the shadow. The shift is applied before
		// the rotation, so the offset stays the same for any direction.
		gl2.glColor3d(0, 0, 0);
		gl2.glPushMatrix();
		{
			gl2.glTranslated(x + Param.PREVIEW_ROAD_WIDTH + 1,
					y - Param.PREVIEW_ROAD_WIDTH - 1, 0);
			gl2.glRotated(direction, 0, 0, 1);
			gl2.glBegin(GL2.GL_QUADS);
			{
				gl2.glVertex3d(-1, -lineLength/2, 0.7);
				gl2.glVertex3d(1.0, -lineLength/2, 0.7);
				gl2.glVertex3d(1.0, lineLength/2, 0.7);
				gl2.glVertex3d(-1.0, lineLength/2, 0.7);
			}
			gl2.glEnd();
		}
		gl2.glPopMatrix();
	}

	@Override
	public double getX()
	{
		return x;
	}

	@Override
	public double getY()
	{
		return y;
	}

	public int getDirection()
	{
		return direction;
	}

	@Override
	public void setX(double x)
	{
		this.x = x;
	}

	@Override
	public void setY(double y)
	{
		this.y = y;
	}

	public void setDirection(int direction)
	{
		this.direction = direction;
	}

	/**
	 * Any value at or below 0 clears the flag and any positive value sets it, e.g. -2 and 0 give
	 * false, 1 and 5 give true.
	 */
	public void setStartTail(int value)
	{
		if (value <= 0)
			startTail = false;
		else
			startTail = true;
	}
}
