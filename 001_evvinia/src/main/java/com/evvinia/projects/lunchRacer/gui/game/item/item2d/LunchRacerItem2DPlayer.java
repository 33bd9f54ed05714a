package com.evvinia.projects.lunchRacer.gui.game.item.item2d;

import com.evvinia.lib.graphics.gl.items.GLItem2D;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayerShort;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;

/**
 * This class is derived from com.evvinia.lib.graphics.gl.items.GLItem2D
 * and draws the player on a surface (preview surface for example) in
 * 2D.
 */
public class LunchRacerItem2DPlayer extends GLItem2D {
    /**
     * May be null; display then draws nothing.
     */
    protected LunchRacerDataPlayerShort player;

    /**
     * A variable to modify the size of the drawn player (it is necessary because
     * coordinates of items of class com.evvinia.lib.graphics.gl depend on straight
     * planes dimensions but the game engine uses tiles size to express lengths).
     */
    protected double scale = 1.0;

    /*
     * (non-Javadoc)
     * 
     * @see com.evvinia.lib.graphics.gl.items.GLItem#updateData()
     */
    @Override
    public void updateData() {
        super.updateData();
        // Converts engine lengths, expressed in road tile units, into preview units. It is
        // recomputed on every update, so both parameters may change between frames.
        scale = LunchRacerParam.PREVIEW_TILE_SIZE / LunchRacerParam.ROAD_TAIL_SIZE;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.evvinia.lib.graphics.gl.items.GLItem#display(javax.media.opengl.GLAutoDrawable
     * )
     */
    @Override
    public void display(GLAutoDrawable drawable) {
        /*
         * Retrieves an OpenGL object to call OpenGL command.
         */
        GL2 gl2 = drawable.getGL().getGL2();

        /*
         * Sets player color.
         */
        if (player != null && player.getColor() != null) {
            /*
             * Normalizes player color to see it in OpenGL.
             */
            gl2.glColor3d(player.getColor().getRed() / 255., player.getColor().getGreen() / 255.,
                    player.getColor().getBlue() / 255.);
        }

        /*
         * Two triangles per player are drawn. First one in player color, second one in black.
         */
        if (player != null) {
            /*
             * First triangle in player color.
             */
            gl2.glPushMatrix();
            /*
             * Translates 0,0 point to center of road closest wall (top left corner) and rotates player to follow it.
             */
            gl2.glTranslated(scale * player.getCurrentX() - LunchRacerParam.PREVIEW_ROAD_WIDTH, LunchRacerParam.PREVIEW_Y
                    - scale * player.getCurrentY() + LunchRacerParam.PREVIEW_ROAD_WIDTH, 0.);
            // Negated because Y is flipped in the translation above (PREVIEW_Y - scale * y).
            // Without it the triangle would turn the opposite way to the player.
            gl2.glRotated(-Math.toDegrees(player.getCurrentTheta()), 0., 0., 1.);
            gl2.glBegin(GL2.GL_TRIANGLES);
            /*
             * Z coordinate is set to -0.03 to draw triangle on first plan.
             */
            gl2.glVertex3d(-LunchRacerParam.PREVIEW_TILE_SIZE / 2., -LunchRacerParam.PREVIEW_ROAD_WIDTH / 2., -0.03);
            // The single apex on +X makes the triangle's nose point along the player's heading
            // once rotated.
            gl2.glVertex3d(LunchRacerParam.PREVIEW_TILE_SIZE / 2., 0., -0.03);
            gl2.glVertex3d(-LunchRacerParam.PREVIEW_TILE_SIZE / 2., LunchRacerParam.PREVIEW_ROAD_WIDTH / 2., -0.03);
            gl2.glEnd();
            gl2.glPopMatrix();

            /*
             * Second triangle, in black, slightly translated.
             */
            gl2.glColor3d(0., 0., 0.);
            // Same triangle shifted by +1 in X and -1 in Y at depth -0.06. The current colour
            // stays black after this method returns. If the player has no colour, the first
            // triangle uses whatever colour was already current, which may be this black.
            gl2.glPushMatrix();
            /*
             * Translates 0,0 point to center of road closest wall (top left corner) and rotates player to follow it.
             */
            gl2.glTranslated(scale * player.getCurrentX() - LunchRacerParam.PREVIEW_ROAD_WIDTH + 1, LunchRacerParam.PREVIEW_Y
                    - scale * player.getCurrentY() + LunchRacerParam.PREVIEW_ROAD_WIDTH - 1, 0.);
            gl2.glRotated(-Math.toDegrees(player.getCurrentTheta()), 0., 0., 1.);
            gl2.glBegin(GL2.GL_TRIANGLES);
            /*
             * Z coordinate is set to -0.06 for the black triangle.
             */
            gl2.glVertex3d(-LunchRacerParam.PREVIEW_TILE_SIZE / 2., -LunchRacerParam.PREVIEW_ROAD_WIDTH / 2., -0.06);
            gl2.glVertex3d(LunchRacerParam.PREVIEW_TILE_SIZE / 2., 0., -0.06);
            gl2.glVertex3d(-LunchRacerParam.PREVIEW_TILE_SIZE / 2., LunchRacerParam.PREVIEW_ROAD_WIDTH / 2., -0.06);
            gl2.glEnd();
            gl2.glPopMatrix();
        }
    }

    public LunchRacerDataPlayerShort getPlayer() {
        return player;
    }

    /**
     * Passing null hides the player.
     */
    public void setPlayer(LunchRacerDataPlayerShort player) {
        this.player = player;
    }
}
