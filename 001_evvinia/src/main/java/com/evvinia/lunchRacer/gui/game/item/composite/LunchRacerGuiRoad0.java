/*
 * Road tile drawn as a straight strip whose axis is chosen by position: 1 lays the strip along x,
 * while 0 or any other value lays it along y. After super.display has drawn the ground and chosen
 * textures, display adds the textured road quad and two border blocks. displayMini draws a grey
 * strip with a black shadow in the same orientation.
 */
package com.evvinia.lunchRacer.gui.game.item.composite;

import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.lunchRacer.gui.game.item.primitive.LunchRacerGuiParallelepiped;
import com.evvinia.lunchRacer.gui.game.item.util.LunchRacerMaterial;

import java.awt.Color;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.glu.GLU;

public class LunchRacerGuiRoad0 extends LunchRacerGuiRoad
{
	/**
	 * 1 selects the strip along x; 0 and every other value take the default, along y.
	 */
	protected int position = 0;

	public LunchRacerGuiRoad0(int position)
	{
		super();
		this.position = position;
	}

	@Override
	public void display(GLAutoDrawable drawable) {
		// Draws the ground and picks texRoad and texBorder for this frame's level, both of which
		// are used below.
		super.display(drawable);

		if (displayLevel > 0) {
			GL2 gl2 = drawable.getGL().getGL2();
			// One border block is reused for both walls; its long side is ROAD_TAIL_SIZE, matching
			// the tile length.
			LunchRacerGuiParallelepiped border = new LunchRacerGuiParallelepiped(Param.ROAD_TAIL_SIZE,
					2.0, 2.0, texBorder);

			LunchRacerMaterial wallColor = new LunchRacerMaterial(new Color(255, 255, 255),
					new Color(10, 0, 20), new Color(0, 0, 0),
					new Color(255, 255, 255, 255), new Color(0, 0, 0), new Color(0, 0, 0));

			switch (position) {
			// Strip along x from y + ROAD_WIDTH/2 to y + ROAD_TAIL_SIZE·3/4, e.g. ROAD_WIDTH 10
			// and ROAD_TAIL_SIZE 40 give y + 5 to y + 30. The texture coordinates swap s and t
			// compared with case 0, so the texture turns with the strip.
			case 1:
				if (texRoad != null)
					texRoad.enable(drawable);
				gl2.glBegin(GL2.GL_QUADS);
				{
					gl2.glColor3d(1.0, 1.0, 1.0);
					gl2.glTexCoord2d(0.0, 0.0);
					// A z of -0.1 keeps the road out of the ground quad's plane at z 0.
					gl2.glVertex3d(x,
							y + Param.ROAD_WIDTH/2, -.1);
					gl2.glTexCoord2d(0.0, 1.0);
					gl2.glVertex3d(x + Param.ROAD_TAIL_SIZE,
							y + Param.ROAD_WIDTH/2, -.1);
					gl2.glTexCoord2d(1.0, 1.0);
					gl2.glVertex3d(x + Param.ROAD_TAIL_SIZE,
							y + Param.ROAD_TAIL_SIZE*3.0/4, -.1);
					gl2.glTexCoord2d(1.0, 0.0);
					gl2.glVertex3d(x,
							y + Param.ROAD_TAIL_SIZE*3.0/4, -.1);
				}
				gl2.glEnd();
				if (texRoad != null)
					texRoad.disable(drawable);

				wallColor.display(drawable);

				gl2.glPushMatrix();
				{
					// Each wall is offset one unit outside its road edge: y + ROAD_WIDTH/2 − 1 on
					// one side and y + ROAD_TAIL_SIZE·3/4 + 1 on the other.
					gl2.glTranslated(x + Param.ROAD_WIDTH, y + Param.ROAD_WIDTH/2-1.0, -1.1);
					border.displayHighPoly(drawable);
				}
				gl2.glPopMatrix();

				gl2.glPushMatrix();
				{
					gl2.glTranslated(x + Param.ROAD_WIDTH, y + Param.ROAD_TAIL_SIZE*3.0/4+1.0, -1.1);
					border.displayHighPoly(drawable);
				}
				gl2.glPopMatrix();
				break;
			// Default strip along y, between x + ROAD_WIDTH/2 and x + ROAD_TAIL_SIZE·3/4, over the
			// whole tile length.
			case 0:
			default:
				if (texRoad != null)
					texRoad.enable(drawable);
				gl2.glBegin(GL2.GL_QUADS);
				{
					gl2.glColor3d(1.0, 1.0, 1.0);
					gl2.glTexCoord2d(0.0, 0.0);
					gl2.glVertex3d(x + Param.ROAD_WIDTH/2, y, -.1);
					gl2.glTexCoord2d(1.0, 0.0);
					gl2.glVertex3d(x + Param.ROAD_TAIL_SIZE*3.0/4, y, -.1);
					gl2.glTexCoord2d(1.0, 1.0);
					gl2.glVertex3d(x + Param.ROAD_TAIL_SIZE*3.0/4, y + Param.ROAD_TAIL_SIZE, -.1);
					gl2.glTexCoord2d(0.0, 1.0);
					gl2.glVertex3d(x + Param.ROAD_WIDTH/2, y + Param.ROAD_TAIL_SIZE, -.1);
				}
				gl2.glEnd();
				if (texRoad != null)
					texRoad.disable(drawable);

				gl2.glPushMatrix();
				{
					gl2.glTranslated(x + Param.ROAD_WIDTH/2 - 1.0, y + Param.ROAD_WIDTH, -1.1);
					// Turns the border block 90° about z so its long side follows the strip along
					// y.
					gl2.glRotated(90.0, 0, 0, 1.0);
					wallColor.display(drawable);
					border.displayHighPoly(drawable);
				}
				gl2.glPopMatrix();

				gl2.glPushMatrix();
				{
					gl2.glTranslated(x + Param.ROAD_TAIL_SIZE*3.0/4 + 1.0, y + Param.ROAD_WIDTH, -1.1);
					gl2.glRotated(90.0, 0, 0, 1.0);
					wallColor.display(drawable);
					border.displayHighPoly(drawable);
				}
				gl2.glPopMatrix();
				break;
			}
		}
	}

	@Override
	public void displayMini(GLAutoDrawable drawable)
	{
		super.displayMini(drawable);
		GL2 gl2 = drawable.getGL().getGL2();
		new GLU();

		// 200/256.0 gives about 0.78 for each channel, a light grey.
		Color tmpColor = new Color(200, 200, 200);
		switch (position) {
		case 1:
			// Both quads go in one GL_QUADS block of eight vertices: the grey road at z 0.2, then
			// its black shadow shifted by (+1, −1) at z 0.1.
			gl2.glBegin(GL2.GL_QUADS);
			{
				//////////////////////
				// ROUTE
				//////////////////////

				gl2.glColor3d(tmpColor.getRed()/256.0, tmpColor.getGreen()/256.0,
						tmpColor.getBlue()/256.0);
				// Preview coordinates run in −y from the corner, so this strip spans y −
				// PREVIEW_ROAD_WIDTH/2 down to y − PREVIEW_TILE_SIZE·3/4.
				gl2.glVertex3d(x,
						y - Param.PREVIEW_ROAD_WIDTH/2, 0.2);
				gl2.glVertex3d(x + Param.PREVIEW_TILE_SIZE,
						y - Param.PREVIEW_ROAD_WIDTH/2, 0.2);
				gl2.glVertex3d(x + Param.PREVIEW_TILE_SIZE,
						y - Param.PREVIEW_TILE_SIZE*3.0/4, 0.2);
				gl2.glVertex3d(x,
						y - Param.PREVIEW_TILE_SIZE*3.0/4, 0.2);

				//////////////////////
				// OMBRES
				//////////////////////

				gl2.glColor3d(0, 0, 0);
				gl2.glVertex3d(x + 1.0,
						y - Param.PREVIEW_ROAD_WIDTH/2 - 1.0, 0.1);
				gl2.glVertex3d(x + 1.0 + Param.PREVIEW_TILE_SIZE,
						y - Param.PREVIEW_ROAD_WIDTH/2 - 1.0, 0.1);
				gl2.glVertex3d(x + 1.0 + Param.PREVIEW_TILE_SIZE,
						y - Param.PREVIEW_TILE_SIZE*3.0/4 - 1.0, 0.1);
				gl2.glVertex3d(x + 1.0,
						y - Param.PREVIEW_TILE_SIZE*3.0/4 - 1.0, 0.1);
			}
			gl2.glEnd();
			break;
		case 0:
		default:
			gl2.glBegin(GL2.GL_QUADS);
			{
				//////////////////////
				// ROUTE
				//////////////////////

				gl2.glColor3d(tmpColor.getRed()/256.0, tmpColor.getGreen()/256.0,
						tmpColor.getBlue()/256.0);
				// Default preview strip runs from y down to y − PREVIEW_TILE_SIZE, between x +
				// PREVIEW_ROAD_WIDTH/2 and x + PREVIEW_TILE_SIZE·3/4.
				gl2.glVertex3d(x + Param.PREVIEW_ROAD_WIDTH/2, y, 0.2);
				gl2.glVertex3d(x + Param.PREVIEW_TILE_SIZE*3.0/4, y, 0.2);
				gl2.glVertex3d(x + Param.PREVIEW_TILE_SIZE*3.0/4, y - Param.PREVIEW_TILE_SIZE, 0.2);
				gl2.glVertex3d(x + Param.PREVIEW_ROAD_WIDTH/2,
						y - Param.PREVIEW_TILE_SIZE, 0.2);

				//////////////////////
				// OMBRES
				//////////////////////

				gl2.glColor3d(0, 0, 0);
				gl2.glVertex3d(x + 1.0 + Param.PREVIEW_ROAD_WIDTH/2, y - 1.0, 0.1);
				gl2.glVertex3d(x + 1.0 + Param.PREVIEW_TILE_SIZE*3.0/4, y - 1.0, 0.1);
				gl2.glVertex3d(x + 1.0 + Param.PREVIEW_TILE_SIZE*3.0/4, y - Param.PREVIEW_TILE_SIZE - 1.0, 0.1);
				gl2.glVertex3d(x + 1.0 + Param.PREVIEW_ROAD_WIDTH/2,
						y - Param.PREVIEW_TILE_SIZE - 1.0, 0.1);
			}
			gl2.glEnd();
			break;
		}
	}

	/**
	 * Nothing is cached from position, so the next display or displayMini call uses the new
	 * orientation.
	 */
	public void setPosition(int position)
	{
		this.position = position;
	}
}
