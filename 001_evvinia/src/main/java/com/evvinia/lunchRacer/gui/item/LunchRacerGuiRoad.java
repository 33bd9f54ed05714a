/*
 * Base for one square track tile whose lower corner is (x, y): it draws the grass square each tile
 * shares and can add a start-line box turned to the tile's direction. Subclasses call display
 * first for the grass, then draw their road on top with texRoad, so no texture shows until
 * setTextures is called.
 */
package com.evvinia.lunchRacer.gui.item;

import com.evvinia.lunchRacer.data.Param;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.glu.GLU;

public abstract class LunchRacerGuiRoad implements LunchRacerGuiItem {

	protected double x;

	protected double y;
	
	protected boolean startTail = false;

	protected int direction = 0;

	protected LoadTexture texRoad;
	protected LoadTexture texHerbe;

	@Override
	public void display(GLAutoDrawable drawableToDisplayOn) {

		GL2 gl = drawableToDisplayOn.getGL().getGL2();
		GLU glu = new GLU();

		// Grass is textured only when texHerbe is set; coordinates 0 to 1 stretch the image once
		// over the ROAD_TAIL_SIZE square.
		if(texHerbe != null)
			texHerbe.plaqueTex(gl);;

		gl.glBegin(GL2.GL_QUADS);
		// White stops a color left by earlier drawing, such as a car's, from tinting the grass.
		gl.glColor3d(1, 1, 1);
		gl.glTexCoord2d(0, 0);
		gl.glVertex3d(x, y, 0);
		gl.glTexCoord2d(1, 0);
		gl.glVertex3d(x + Param.ROAD_TAIL_SIZE, y, 0);
		gl.glTexCoord2d(1, 1);
		gl.glVertex3d(x + Param.ROAD_TAIL_SIZE, y + Param.ROAD_TAIL_SIZE, 0);
		gl.glTexCoord2d(0, 1);
		gl.glVertex3d(x, y + Param.ROAD_TAIL_SIZE, 0);
		gl.glEnd();
		
		if(texHerbe != null)
			texHerbe.disable(gl);;
	}
	
	public void displayStartLine(GLAutoDrawable drawableToDisplayOn){
		GL2 gl = drawableToDisplayOn.getGL().getGL2();
		GLU glu = new GLU();
		
		// The line spans 1.7 road widths; with ROAD_WIDTH 10 it is 17 units long, from -8.5 to 8.5
		// in local y.
		double startLineSize = 1.7 * Param.ROAD_WIDTH;
		
		gl.glColor3d(0, 0, 1);
		
		gl.glPushMatrix();

		// Placed ROAD_WIDTH in from the tile corner on both axes and turned by direction, read as
		// degrees about z.
		gl.glTranslated(x + Param.ROAD_WIDTH, y + Param.ROAD_WIDTH, 0.);
		gl.glRotated(direction, 0, 0, 1.0);
		
		// A blue box 1 unit thick between z -10.1 and -12.1: two flat faces, then four sides.
		gl.glBegin(GL2.GL_QUADS);
		gl.glVertex3d(-0.5, -startLineSize/2., -10.1);
		gl.glVertex3d(0.5, -startLineSize/2., -10.1);
		gl.glVertex3d(0.5, startLineSize/2., -10.1);
		gl.glVertex3d(-0.5, startLineSize/2., -10.1);
		gl.glEnd();
		
		gl.glBegin(GL2.GL_QUADS);
		gl.glVertex3d(-0.5, -startLineSize/2., -12.1);
		gl.glVertex3d(0.5, -startLineSize/2., -12.1);
		gl.glVertex3d(0.5, startLineSize/2., -12.1);
		gl.glVertex3d(-0.5, startLineSize/2., -12.1);
		gl.glEnd();
		
		gl.glBegin(GL2.GL_QUADS);
		gl.glVertex3d(-0.5, -startLineSize/2., -10.1);
		gl.glVertex3d(-0.5, -startLineSize/2., -12.1);
		gl.glVertex3d(-0.5, startLineSize/2., -12.1);
		gl.glVertex3d(-0.5, startLineSize/2., -10.1);
		gl.glEnd();
		
		gl.glBegin(GL2.GL_QUADS);
		gl.glVertex3d(0.5, -startLineSize/2., -10.1);
		gl.glVertex3d(0.5, -startLineSize/2., -12.1);
		gl.glVertex3d(0.5, startLineSize/2., -12.1);
		gl.glVertex3d(0.5, startLineSize/2., -10.1);
		gl.glEnd();
		
		gl.glBegin(GL2.GL_QUADS);
		gl.glVertex3d(-0.5, -startLineSize/2., -10.1);
		gl.glVertex3d(-0.5, -startLineSize/2., -12.1);
		gl.glVertex3d(0.5, -startLineSize/2., -12.1);
		gl.glVertex3d(0.5, -startLineSize/2., -10.1);
		gl.glEnd();
		
		gl.glBegin(GL2.GL_QUADS);
		gl.glVertex3d(-0.5, startLineSize/2., -10.1);
		gl.glVertex3d(-0.5, startLineSize/2., -12.1);
		gl.glVertex3d(0.5, startLineSize/2., -12.1);
		gl.glVertex3d(0.5, startLineSize/2., -10.1);
		gl.glEnd();

		
		gl.glPopMatrix();
	}

	/* Accesseurs */

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public int getDirection() {
		return direction;
	}

	public void setX(double x) {
		this.x = x;
	}

	public void setY(double y) {
		this.y = y;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}
	
	/**
	 * Any value above zero marks the start tile; zero or a negative value clears it, so 1 sets
	 * true and -3 sets false.
	 */
	public void setStartTail(int value){
		if(value <=0){
			startTail = false;
		}else{
			startTail = true;
		}
	}
	
	public void setTextures(LoadTexture texRoad, LoadTexture texHerbe){
		this.texRoad = texRoad;
		this.texHerbe = texHerbe;
	}
}
