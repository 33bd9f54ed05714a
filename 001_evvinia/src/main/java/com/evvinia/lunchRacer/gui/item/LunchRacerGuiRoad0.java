/*
 * Straight track tile: after the base grass it draws one road strip at z -0.1 that crosses the
 * whole tile, horizontal when position is 1 and vertical for any other value.
 */
package com.evvinia.lunchRacer.gui.item;

import com.evvinia.lunchRacer.data.Param;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.glu.GLU;

public class LunchRacerGuiRoad0 extends LunchRacerGuiRoad {

	int position = 0;

	public LunchRacerGuiRoad0(int position) {
		this.position = position;
	}

	@Override
	public void display(GLAutoDrawable drawableToDisplayOn) {

		super.display(drawableToDisplayOn);

		GL2 gl = drawableToDisplayOn.getGL().getGL2();
		GLU glu = new GLU();
		
		if(texRoad != null)
			texRoad.plaqueTex(gl);

		// Case 1 runs the strip along x from y + ROAD_WIDTH/2 to three quarters of the tile
		// height; its texture coordinates are swapped against the default case so the image turns
		// with the strip.
		switch (position) {
		
		case 1:
			gl.glBegin(GL2.GL_QUADS);
			gl.glColor3d(1,1,1);
			gl.glTexCoord2d(0, 0);
			gl.glVertex3d(x, y + Param.ROAD_WIDTH / 2, -0.1);
			gl.glTexCoord2d(0, 1);
			gl.glVertex3d(x + Param.ROAD_TAIL_SIZE, y + Param.ROAD_WIDTH / 2,
					-0.1);
			gl.glTexCoord2d(1, 1);
			gl.glVertex3d(x + Param.ROAD_TAIL_SIZE, y + Param.ROAD_TAIL_SIZE *3/4,
					-0.1);
			gl.glTexCoord2d(1, 0);
			gl.glVertex3d(x, y + Param.ROAD_TAIL_SIZE*3/4, -0.1);
			gl.glEnd();
			break;
		default:
			gl.glBegin(GL2.GL_QUADS);
			gl.glColor3d(1,1,1);
			gl.glTexCoord2d(0, 0);
			gl.glVertex3d(x + Param.ROAD_WIDTH / 2, y, -0.1);
			gl.glTexCoord2d(1, 0);
			gl.glVertex3d(x + Param.ROAD_TAIL_SIZE *3/4, y, -0.1);
			gl.glTexCoord2d(1, 1);
			gl.glVertex3d(x + Param.ROAD_TAIL_SIZE*3/4,
					y + Param.ROAD_TAIL_SIZE, -0.1);
			gl.glTexCoord2d(0, 1);
			gl.glVertex3d(x + Param.ROAD_WIDTH / 2,
					y + Param.ROAD_TAIL_SIZE, -0.1);
			gl.glEnd();
			break;
		}
		// Turns 2D texturing off directly, so it happens even when texRoad was never set.
		gl.glDisable(GL2.GL_TEXTURE_2D);
	}

	/* Accesseurs */

	public void setPosition(int position) {
		this.position = position;
	}

}
