/*
 * Draws one car as a box centred on its (x, y) point and turned by its heading, and holds per-car
 * race state that other code reads and writes through accessors: control key values, driving
 * direction, lap count, lap times, finish flag, rank and total time. display only reads fields, so
 * the box drawn reflects whatever values were set before the frame.
 */
package com.evvinia.lunchRacer.gui.item;

import java.awt.Color;
import java.util.ArrayList;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.glu.GLU;

public class LunchRacerGuiCar implements LunchRacerGuiItem {

	protected Color color;

	protected double width;

	protected double length;

	protected double x;

	protected double y;

	protected double position;

	/**
	 * Control key values, stored exactly as given with no range or uniqueness check.
	 */
	protected int keyThrust;
	protected int keyBrake;
	protected int keyTurnLeft;
	protected int keyTurnRight;
	protected int keyCenter;
	
	protected boolean trueWay = true;
	protected int nbLap = 0;
	/**
	 * Null until setLapTimes is called; the getter and setter pass the list reference itself, so
	 * changes are shared with the caller.
	 */
	protected ArrayList<Long> lapTimes;
	protected boolean finished = false;
	protected int rank = 0;
	protected long totalTime = 0;

	@Override
	public void display(GLAutoDrawable drawableToDisplayOn) {

		GL2 gl = drawableToDisplayOn.getGL().getGL2();
		GLU glu = new GLU();

		// Converts 0 to 255 AWT components to OpenGL's 0 to 1 range, so red 255 becomes 1.0; with
		// a null color the last GL color set stays in effect.
		if (color != null) {
			gl.glColor3d(((double) color.getRed()) / 255.,((double) color.getGreen()) / 255., ((double) color.getBlue()) / 255.);
		}

		// Saving the matrix keeps this car's translation and rotation from moving items drawn
		// after it; glPopMatrix restores it.
		gl.glPushMatrix();

		gl.glTranslated(x, y, 0.);
		// position serves as an angle in degrees about the z axis, so 90 turns the length axis
		// from x onto y.
		gl.glRotated(position, 0, 0, 1.);

		// This quad and the next are the two flat faces at z -2.1 and -3.1, length along x and
		// width along y; with length 4 and width 2 the corners sit at ±2, ±1.
		gl.glBegin(GL2.GL_QUADS);
		gl.glVertex3d(-length/2., -width/2., -2.1);
		gl.glVertex3d(length/2., -width/2., -2.1);
		gl.glVertex3d(length/2., width/2., -2.1);
		gl.glVertex3d(-length/2., width/2., -2.1);
		gl.glEnd();
		
		gl.glBegin(GL2.GL_QUADS);
		gl.glVertex3d(-length/2., -width/2., -3.1);
		gl.glVertex3d(length/2., -width/2., -3.1);
		gl.glVertex3d(length/2., width/2., -3.1);
		gl.glVertex3d(-length/2., width/2., -3.1);
		gl.glEnd();
		
		// The last four quads close the sides between the two z levels: the ends at x ±length/2,
		// then the sides at y ±width/2.
		gl.glBegin(GL2.GL_QUADS);
		gl.glVertex3d(length/2., -width/2., -2.1);
		gl.glVertex3d(length/2., width/2., -2.1);
		gl.glVertex3d(length/2., width/2., -3.1);
		gl.glVertex3d(length/2., -width/2., -3.1);
		gl.glEnd();
		
		gl.glBegin(GL2.GL_QUADS);
		gl.glVertex3d(-length/2., -width/2., -2.1);
		gl.glVertex3d(-length/2., width/2., -2.1);
		gl.glVertex3d(-length/2., width/2., -3.1);
		gl.glVertex3d(-length/2., -width/2., -3.1);
		gl.glEnd();
		
		gl.glBegin(GL2.GL_QUADS);
		gl.glVertex3d(length/2., width/2., -2.1);
		gl.glVertex3d(-length/2., width/2., -2.1);
		gl.glVertex3d(-length/2., width/2., -3.1);
		gl.glVertex3d(length/2., width/2., -3.1);
		gl.glEnd();
		
		gl.glBegin(GL2.GL_QUADS);
		gl.glVertex3d(length/2., -width/2., -2.1);
		gl.glVertex3d(-length/2., -width/2., -2.1);
		gl.glVertex3d(-length/2., -width/2., -3.1);
		gl.glVertex3d(length/2., -width/2., -3.1);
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

	public double getPosition() {
		return position;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public void setWidth(double width) {
		this.width = width;
	}

	public void setLength(double length) {
		this.length = length;
	}

	public void setX(double x) {
		this.x = x;
	}

	public void setY(double y) {
		this.y = y;
	}

	public void setPosition(double position) {
		this.position = position;
	}
	
	
	
	public int getKeyThrust() {
		return keyThrust;
	}

	public void setKeyThrust(int keyThrust) {
		this.keyThrust = keyThrust;
	}

	public int getKeyBrake() {
		return keyBrake;
	}

	public void setKeyBrake(int keyBrake) {
		this.keyBrake = keyBrake;
	}

	public int getKeyTurnLeft() {
		return keyTurnLeft;
	}

	public void setKeyTurnLeft(int keyTurnLeft) {
		this.keyTurnLeft = keyTurnLeft;
	}

	public int getKeyTurnRight() {
		return keyTurnRight;
	}

	public void setKeyTurnRight(int keyTurnRight) {
		this.keyTurnRight = keyTurnRight;
	}

	public int getKeyCenter() {
		return keyCenter;
	}

	public void setKeyCenter(int keyCenter) {
		this.keyCenter = keyCenter;
	}

	public boolean isTrueWay() {
		return trueWay;
	}

	public void setTrueWay(boolean trueWay) {
		this.trueWay = trueWay;
	}

	public int getNbLap() {
		return nbLap;
	}

	public void setNbLap(int nbLap) {
		this.nbLap = nbLap;
	}

	public ArrayList<Long> getLapTimes() {
		return lapTimes;
	}

	public void setLapTimes(ArrayList<Long> lapTimes) {
		this.lapTimes = lapTimes;
	}

	public boolean hasFinished() {
		return finished;
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public long getTotalTime() {
		return totalTime;
	}

	public void setTotalTime(long totalTime) {
		this.totalTime = totalTime;
	}

}
