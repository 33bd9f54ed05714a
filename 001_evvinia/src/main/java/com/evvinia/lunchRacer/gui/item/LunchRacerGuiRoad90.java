/*
 * Quarter-turn track tile: after the base grass it builds an inner arc of radius ROAD_WIDTH/2 and
 * an outer arc of radius ROAD_TAIL_SIZE minus ROAD_WIDTH/2 around one tile corner, then fills the
 * band between them with textured quads at z -0.1. position chooses that corner.
 */
package com.evvinia.lunchRacer.gui.item;

import com.evvinia.lunchRacer.data.Param;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.glu.GLU;

public class LunchRacerGuiRoad90 extends LunchRacerGuiRoad {

	protected int position = 0;
	
	protected int subdivisions = Param.SUBDIVISIONS;

	public LunchRacerGuiRoad90(int position) {
		this.position = position;
	}

	@Override
	public void display(GLAutoDrawable drawableToDisplayOn) {

		super.display(drawableToDisplayOn);
		
		GL2 gl = drawableToDisplayOn.getGL().getGL2();
		GLU glu = new GLU();

		// Read again each frame, so a change to Param.SUBDIVISIONS alters the arc's smoothness and
		// the array sizes on the next display.
		subdivisions = Param.SUBDIVISIONS;
		
		
		double step = Math.PI / 2 / subdivisions;
		// Inner points fill indexes 0 to n and outer points fill 2n+1 down to n+1, so i and 2n+1-i
		// share an angle; with n 2 and a 45° step, 0 and 5 are at 0°, 2 and 3 at 90°.
		double xs[] = new double[2*subdivisions + 2];
		double ys[] = new double[2*subdivisions + 2];
		
		// Arc centre: case 1 at (x, y), case 2 at (x, y + size) with y mirrored, case 3 at the
		// opposite corner, any other value at (x + size, y).
		switch (position) {
		
		case 1:
			for (int i = 0; i <= subdivisions; i++) {
				xs[i] = x + Param.ROAD_WIDTH/2 * Math.cos(step * i);
				xs[2*subdivisions + 1 - i] = x + (Param.ROAD_TAIL_SIZE - Param.ROAD_WIDTH/2) * Math.cos(step * i); 
				
				ys[i] = y + Param.ROAD_WIDTH/2 * Math.sin(step * i);
				ys[2*subdivisions + 1 - i] = y + (Param.ROAD_TAIL_SIZE - Param.ROAD_WIDTH/2) * Math.sin(step * i);
			}
			break;
			
		case 2:
			for (int i = 0; i <= subdivisions; i++) {
				xs[i] = x + Param.ROAD_WIDTH/2 * Math.cos(step * i);
				xs[2*subdivisions + 1 - i] = x + (Param.ROAD_TAIL_SIZE - Param.ROAD_WIDTH/2) * Math.cos(step * i); 
				
				ys[i] = y + Param.ROAD_TAIL_SIZE - Param.ROAD_WIDTH/2 * Math.sin(step * i);
				ys[2*subdivisions + 1 - i] = y + Param.ROAD_TAIL_SIZE - (Param.ROAD_TAIL_SIZE - Param.ROAD_WIDTH/2) * Math.sin(step * i);
			}
			break;
			
		case 3:
			for (int i = 0; i <= subdivisions; i++) {
				xs[i] = x + Param.ROAD_TAIL_SIZE - Param.ROAD_WIDTH/2 * Math.cos(step * i);
				xs[2*subdivisions + 1 - i] = x + Param.ROAD_TAIL_SIZE - (Param.ROAD_TAIL_SIZE - Param.ROAD_WIDTH/2) * Math.cos(step * i); 
				
				ys[i] = y + Param.ROAD_TAIL_SIZE - Param.ROAD_WIDTH/2 * Math.sin(step * i);
				ys[2*subdivisions + 1 - i] = y + Param.ROAD_TAIL_SIZE - (Param.ROAD_TAIL_SIZE - Param.ROAD_WIDTH/2) * Math.sin(step * i);
			}
			break;
			
		default:
			for (int i = 0; i <= subdivisions; i++) {
				xs[i] = x + Param.ROAD_TAIL_SIZE - Param.ROAD_WIDTH/2 * Math.cos(step * i);
				xs[2*subdivisions + 1 - i] = x + Param.ROAD_TAIL_SIZE - (Param.ROAD_TAIL_SIZE - Param.ROAD_WIDTH/2) * Math.cos(step * i); 
				
				ys[i] = y + Param.ROAD_WIDTH/2 * Math.sin(step * i);
				ys[2*subdivisions + 1 - i] = y + (Param.ROAD_TAIL_SIZE - Param.ROAD_WIDTH/2) * Math.sin(step * i);
			}
			break;
		}
		
		if(texRoad != null)
			texRoad.plaqueTex(gl);
		
		gl.glColor3d(1,1,1);
		for (int i = 0; i <= subdivisions; i++){
			double shift = 0;
			// Even quads sample t from 0.125 to 0.25 and odd ones from 0 to 0.125, so neighbouring
			// quads alternate.
			if(i % 2 == 0){
				shift = 1;
			}
			// Quad i joins inner points i and i+1 to the outer points at indexes 2n-i and 2n+1-i.
			gl.glBegin(GL2.GL_QUADS);
			gl.glTexCoord2d(0, shift * 0.125);
			gl.glVertex3d(xs[i], ys[i], -0.1);
			gl.glTexCoord2d(0, (shift + 1) * 0.125);
			gl.glVertex3d(xs[i+1], ys[i+1], -0.1);
			gl.glTexCoord2d(1, (shift + 1) * 0.125);
			gl.glVertex3d(xs[2 * subdivisions + 1 - i - 1], ys[2 * subdivisions + 1 - i - 1], -0.1);
			gl.glTexCoord2d(1, shift * 0.125);
			gl.glVertex3d(xs[2 * subdivisions + 1 - i], ys[2 * subdivisions + 1 - i], -0.1);
			gl.glEnd();
		}
		gl.glDisable(GL2.GL_TEXTURE_2D);
		
	}

	/* Accesseurs */

	public void setPosition(int position) {
		this.position = position;
	}

}
