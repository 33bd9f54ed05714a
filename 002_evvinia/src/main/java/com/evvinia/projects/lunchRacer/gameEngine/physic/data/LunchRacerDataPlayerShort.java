/*
 * Holds one racer's state as plain fields: number, nickname and color, position and heading,
 * per-step motion values, body size, status flags, lap count and lap times, finish flag and rank.
 * Almost every method is a getter or setter. Only clone and getTotalTime do any work. clone is
 * shallow, as Object.clone is, so the copy shares the same lapTimes list and Color object as the
 * original.
 */
package com.evvinia.projects.lunchRacer.gameEngine.physic.data;

import java.awt.Color;
import java.io.Serializable;
import java.util.ArrayList;

public class LunchRacerDataPlayerShort implements Cloneable, Serializable {
	
	private static final long serialVersionUID = 2859189213986250111L;
	
	
	protected int 						num = 0;
	protected String 					nickname = "NO NAME";
	protected Color 					color;

	protected double 					currentX;
	protected double 					currentY;
	protected double 					currentTheta;

	protected double 					stepNorm;
	protected double 					stepLong;
	protected double 					stepRot;

	protected double 					width;
	protected double 					height;
	/**
	 * Starts at 0 and changes only through setRadius.
	 */
	protected double 					radius = 0;

	protected boolean					trueWay = true;
	protected boolean					connected = true;

	protected int						nbLap = 0;
	/**
	 * Stays null until setLapTimes is called, and getTotalTime treats null as no laps.
	 */
	protected ArrayList<Long>			lapTimes;
	
	protected boolean					finished = false;
	protected int						rank = 0;


	/**
	 * The class implements Cloneable, so super.clone does not throw here. The catch would only
	 * print the error and return null.
	 */
	public Object clone () {
		LunchRacerDataPlayerShort lrdps = null;

		try {
			lrdps = (LunchRacerDataPlayerShort) super.clone();
		} catch (CloneNotSupportedException cnse) {
			cnse.printStackTrace(System.err) ;
		}

		return lrdps;
	}


	public int getNum() {
		return num;
	}
	public String getNickname() {
		return nickname;
	}
	public Color getColor() {
		return color;
	}
	public double getCurrentX() {
		return currentX;
	}
	public double getCurrentY() {
		return currentY;
	}
	public double getCurrentTheta() {
		return currentTheta;
	}
	public double getStepNorm() {
		return stepNorm;
	}
	public double getStepLong() {
		return stepLong;
	}
	public double getStepRot() {
		return stepRot;
	}
	public double getWidth() {
		return width;
	}
	public double getHeight() {
		return height;
	}
	public double getRadius() {
		return radius;
	}
	public boolean isTrueWay() {
		return trueWay;
	}
	public boolean isConnected() {
		return connected;
	}
	public int getNbLap() {
		return nbLap;
	}
	public ArrayList<Long> getLapTimes() {
		return lapTimes;
	}
	public boolean hasFinished() {
		return finished;
	}
	public int getRank() {
		return rank;
	}
	/**
	 * Adds every lap time except the last entry, because the loop stops at size - 1. For example,
	 * [30, 32, 5] gives 62. An empty list gives a bound of -1, so the loop does not run and the
	 * result is 0, the same as a null list.
	 */
	public long getTotalTime() {
		long l = 0;
		if (lapTimes != null) {
			for (int i = 0; i < lapTimes.size() - 1; i ++) {
				l += lapTimes.get(i);
			}
		}
		return l;
	}


	public void setNum(int num) {
		this.num = num;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setColor(Color color) {
		this.color = color;
	}
	public void setCurrentX(double currentX) {
		this.currentX = currentX;
	}
	public void setCurrentY(double currentY) {
		this.currentY = currentY;
	}
	public void setCurrentTheta(double currentTheta) {
		this.currentTheta = currentTheta;
	}
	public void setStepNorm(double stepNorm) {
		this.stepNorm = stepNorm;
	}
	public void setStepLong(double stepLong) {
		this.stepLong = stepLong;
	}
	public void setStepRot(double stepRot) {
		this.stepRot = stepRot;
	}
	public void setWidth(double width) {
		this.width = width;
	}
	public void setHeight(double height) {
		this.height = height;
	}
	public void setRadius(double radius) {
		this.radius = radius;
	}
	public void setTrueWay(boolean trueWay) {
		this.trueWay = trueWay;
	}
	public void setConnected(boolean connected) {
		this.connected = connected;
	}
	public void setNbLap(int nbLap) {
		this.nbLap = nbLap;
	}
	/**
	 * Keeps the caller's list itself, so later changes to that list show up here.
	 */
	public void setLapTimes(ArrayList<Long> lapTimes) {
		this.lapTimes = lapTimes;
	}
	public void setFinished(boolean finished) {
		this.finished = finished;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
}
