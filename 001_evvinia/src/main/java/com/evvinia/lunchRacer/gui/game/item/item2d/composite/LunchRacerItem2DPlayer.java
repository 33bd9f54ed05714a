/*
 * Draws a player as a coloured arrowhead triangle on the 2D track preview, followed by a black
 * copy as its shadow. updateData computes the scale from track units to preview units, and display
 * uses it together with the player's position and heading. The player must be set before display
 * is called.
 */
package com.evvinia.lunchRacer.gui.game.item.item2d.composite;

import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;
import com.evvinia.lunchRacer.gui.game.item.LunchRacerItem2D;

import javax.media.opengl.GL;
import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;

public class LunchRacerItem2DPlayer extends LunchRacerItem2D {
	
	protected LunchRacerDataPlayer player;
	protected double scale = 1;
	
	
	
	
	@Override
	public void updateData() {
		super.updateData();
		
		// Ratio of the preview tile size to the track tile size, used to map the player's track
		// coordinates onto the preview.
		scale = Param.PREVIEW_TILE_SIZE/Param.ROAD_TAIL_SIZE;
	}
	public void display(GLAutoDrawable drawable) {
		GL2 gl2 = drawable.getGL().getGL2();
		// Colour components 0–255 are divided into the 0–1 range; with no colour the current GL
		// colour is used.
		if (player.getColor() != null) {
			gl2.glColor3d(((double)player.getColor().getRed())/255, ((double)player.getColor().getGreen())/255, ((double)player.getColor().getBlue())/255);
		}
		gl2.glPushMatrix();
			// Preview y is flipped relative to track y, so a larger player y draws lower from
			// PREVIEW_Y.
			gl2.glTranslated(scale*player.getX()-Param.PREVIEW_ROAD_WIDTH, Param.PREVIEW_Y-scale*player.getY()+Param.PREVIEW_ROAD_WIDTH, 0);
			gl2.glRotated(-player.getPosition(), 0, 0, 1);
			// The tip points along +x before the rotation by the negated heading.
			gl2.glBegin(GL.GL_TRIANGLES);
				gl2.glVertex2d(-Param.PREVIEW_TILE_SIZE/2, -Param.PREVIEW_ROAD_WIDTH/2);
				gl2.glVertex2d(Param.PREVIEW_TILE_SIZE/2, 0);
				gl2.glVertex2d(-Param.PREVIEW_TILE_SIZE/2, Param.PREVIEW_ROAD_WIDTH/2);
			gl2.glEnd();
		gl2.glPopMatrix();
		
		// shadow
		gl2.glColor3d(0, 0, 0);
		gl2.glPushMatrix();
			// Same triangle shifted one unit right and down; the GL colour stays black after this
			// method returns.
			gl2.glTranslated(scale*player.getX()-Param.PREVIEW_ROAD_WIDTH+1, Param.PREVIEW_Y-scale*player.getY()+Param.PREVIEW_ROAD_WIDTH-1, 0);
			gl2.glRotated(-player.getPosition(), 0, 0, 1);
			gl2.glBegin(GL.GL_TRIANGLES);
				gl2.glVertex2d(-Param.PREVIEW_TILE_SIZE/2, -Param.PREVIEW_ROAD_WIDTH/2);
				gl2.glVertex2d(Param.PREVIEW_TILE_SIZE/2, 0);
				gl2.glVertex2d(-Param.PREVIEW_TILE_SIZE/2, Param.PREVIEW_ROAD_WIDTH/2);
			gl2.glEnd();
		gl2.glPopMatrix();
	}
	
	
	public LunchRacerDataPlayer getPlayer() { return player; }
	
	
	public void setPlayer(LunchRacerDataPlayer player) { this.player = player; }
}
