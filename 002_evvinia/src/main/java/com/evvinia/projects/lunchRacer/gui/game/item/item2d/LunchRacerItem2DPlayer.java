/*
 * Draws one player on the 2D preview map: a label with rank and nickname, a connection mark, and a
 * triangle in the player's colour with a black shadow, placed at the player's scaled position and
 * heading. updateData rebuilds the text items from the current player, so setPlayer must come
 * before it. display draws the labels only once the player has a lap count above zero, while the
 * triangle is drawn whenever a player is set.
 */
package com.evvinia.projects.lunchRacer.gui.game.item.item2d;

import com.evvinia.lib.graphics.gl.items.GLItem2D;
import com.evvinia.lib.graphics.gl.items.items2d.composites.GLItem2DText;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayerShort;

import java.awt.Color;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;

/**
 * Class LunchRacerItem2DPlayer (2D)
 * Item 2D that contain all 2D player representation
 **/
public class LunchRacerItem2DPlayer extends GLItem2D
{

	/** ITEMS **/
	protected LunchRacerDataPlayerShort	player;
	
	/** VAR **/
	protected double	scale = 1;
	
	/** GRAPHICS **/
	protected GLItem2DText	name;
	/**
	 * Like name, recreated on each updateData and never reused.
	 */
	protected GLItem2DText	connected;
	
	/**
	 * updateData
	 */
	public void updateData ()
	{
		// Ratio of preview tile size to road tile size, used in display to turn the player's
		// coordinates into preview coordinates.
		super.updateData();

		/** SCALE **/
		scale = LunchRacerParam.PREVIEW_TILE_SIZE / LunchRacerParam.ROAD_TAIL_SIZE;
		
		/** CREATE NEW TEXT **/
		name = new GLItem2DText();
		name.setPolice(8);
		name.setShadowColor(new Color(0, 0, 0));
		
		// In mode 3 the name moves to x 30, leaving x 10 for the connection mark, which display
		// shows only in that mode.
		if (LunchRacerParam.GAME_MODE == 3)
		{
			name.setX(30);
		}
		else
		{
			name.setX(10);
		}
		
		/** CONNECTED **/
		connected = new GLItem2DText();
		connected.setPolice(8);
		connected.setShadowColor(new Color(0, 0, 0));
		connected.setX(10);

		/** DATA **/
		if (player != null)
		{
			// Rank comes first, for example "2 nickname".
			name.setText(player.getRank() + " " + player.getNickname());
			name.setColor(player.getColor());

			/** CONNECTED **/
			if (player.isConnected())
			{
				// "O" in green when connected, "X" in red otherwise.
				connected.setText("O");
				connected.setColor(Color.GREEN);
			}
			else
			{
				connected.setText("X");
				connected.setColor(Color.RED);
			}
			
			/** POSITION **/
			if (LunchRacerParam.GAME_MODE == 2)
			{
				// Rows are 20 apart by rank, counted down from half the screen in mode 2: with
				// SCREEN_HEIGHT 600 and rank 2 this gives 220, and other modes give 520.
				name.setY(((double) LunchRacerParam.SCREEN_HEIGHT / 2 - 20.0 * player.getRank())-40);
				connected.setY(((double) LunchRacerParam.SCREEN_HEIGHT / 2 - 20.0 * player.getRank())-40);
			}
			else	
			{
				name.setY((LunchRacerParam.SCREEN_HEIGHT - 20.0 * player.getRank())-40);
				connected.setY((LunchRacerParam.SCREEN_HEIGHT - 20.0 * player.getRank())-40);
			}
		}
	}
	
	/**
	 * display
	 */
	public void display (GLAutoDrawable drawable)
	{
		/** GENERIC DISPLAY **/
		if (name != null)
		{
			// Labels appear only after the first lap count; the connection mark is drawn only in
			// mode 3.
			if ((player != null)
			&& (player.getNbLap() > 0))
			{
				if (LunchRacerParam.GAME_MODE == 3)
				{
					connected.display(drawable);
				}
				
				name.display(drawable);
			}
		}
		
		/** DRAWER **/
		GL2 gl2 = drawable.getGL().getGL2();
		
		if ((player != null)
		&& (player.getColor() != null))
		{
			// Scales 0–255 colour channels to OpenGL's 0–1 range; without a colour, the current GL
			// colour stays.
			gl2.glColor3d(((double) player.getColor().getRed()) / 255, ((double) player.getColor().getGreen()) / 255, ((double) player.getColor().getBlue()) / 255);
		}
		
		if (player != null)
		{
			/** ITEM **/
			gl2.glPushMatrix();
			// x is scaled and shifted left by the road width; y is flipped around PREVIEW_Y, so
			// the rotation angle is negated to match.
			gl2.glTranslated(scale * player.getCurrentX() - LunchRacerParam.PREVIEW_ROAD_WIDTH, LunchRacerParam.PREVIEW_Y - scale * player.getCurrentY() + LunchRacerParam.PREVIEW_ROAD_WIDTH, 0);
			gl2.glRotated(-Math.toDegrees(player.getCurrentTheta()), 0, 0, 1);
			
			// Triangle with its tip at +tile/2 along the heading and its base at -tile/2, as wide
			// as the road.
			gl2.glBegin(GL2.GL_TRIANGLES);
			gl2.glVertex3d(-LunchRacerParam.PREVIEW_TILE_SIZE / 2.0, - LunchRacerParam.PREVIEW_ROAD_WIDTH / 2.0,	-0.03);
			gl2.glVertex3d(+LunchRacerParam.PREVIEW_TILE_SIZE / 2.0, 0,									-0.03);
			gl2.glVertex3d(-LunchRacerParam.PREVIEW_TILE_SIZE / 2.0, + LunchRacerParam.PREVIEW_ROAD_WIDTH / 2.0,	-0.03);
			gl2.glEnd();
			gl2.glPopMatrix();
			
			/** SHADOW **/
			gl2.glColor3d(0, 0, 0);
			
			// The shadow is offset by (+1, -1), like the road shadows, and sits at z -0.06 behind
			// the triangle at -0.03.
			gl2.glPushMatrix();
			gl2.glTranslated(scale * player.getCurrentX() - LunchRacerParam.PREVIEW_ROAD_WIDTH + 1, LunchRacerParam.PREVIEW_Y - scale * player.getCurrentY() + LunchRacerParam.PREVIEW_ROAD_WIDTH - 1, 0);
			gl2.glRotated(-Math.toDegrees(player.getCurrentTheta()), 0, 0, 1);
			
			gl2.glBegin(GL2.GL_TRIANGLES);
			gl2.glVertex3d(-LunchRacerParam.PREVIEW_TILE_SIZE / 2.0, - LunchRacerParam.PREVIEW_ROAD_WIDTH / 2.0,	-0.06);
			gl2.glVertex3d(+LunchRacerParam.PREVIEW_TILE_SIZE / 2.0, 0,									-0.06);
			gl2.glVertex3d(-LunchRacerParam.PREVIEW_TILE_SIZE / 2.0, + LunchRacerParam.PREVIEW_ROAD_WIDTH / 2.0,	-0.06);
			gl2.glEnd();
			gl2.glPopMatrix();
		}
	}
	
	/** 
	 * GETTERS 
	 **/
	public LunchRacerDataPlayerShort getPlayer ()
	{
		return player;
	}

	/**
	 * SETTERS
	 **/
	public void setPlayer (LunchRacerDataPlayerShort player)
	{
		this.player = player;
	}
}
