/*
 * Draws a clickable button as a dark filled rectangle, a white centred label and a white outline.
 * Each display call also registers the button in a shared static list. runListeners checks a mouse
 * event against every registered button and notifies the listeners of each one hit, while clear
 * empties that list.
 */
package com.evvinia.lib.graphics.gl.items.items2d.composites;

import com.evvinia.lib.graphics.gl.items.GLItem2D;
import com.evvinia.lib.graphics.gl.items.items2d.primitives.GLPrimitive2DRectangle;
import com.evvinia.lib.graphics.gl.listener.GLButtonListener;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.awt.GLCanvas;

public class GLItem2DButton extends GLItem2D{
	/**
	 * Gets one entry per display call, so until clear runs a button can appear several times and
	 * its listeners then fire once for each entry.
	 */
	protected static ArrayList<GLItem2DButton> buttons = new ArrayList<GLItem2DButton>();
	protected int width = 100, height = 50;
	protected GLItem2DText label = new GLItem2DText();
	protected  ArrayList<GLButtonListener> listeners;
	
	public GLItem2DButton(){
		// Setting the font also recomputes the label's pixel width, which display uses to centre
		// the text.
		label.setPolice(8);
		listeners = new ArrayList<GLButtonListener>();
	}
	
	public static void clear(){
		buttons.clear();
	}
	
	public static void runListeners(MouseEvent event, GLCanvas canvas){
		for(int i = 0; i<buttons.size(); i++) buttons.get(i).runListener(event, canvas);
	}
	
	public void display(GLAutoDrawable gLDrawable){
		buttons.add(this);
		// The dark fill is drawn first, so that the label and the outline stand over it.
		GLPrimitive2DRectangle R2 = new GLPrimitive2DRectangle();
		R2.setX(x);
		R2.setY(y);
		R2.setWidth(width);
		R2.setHeight(height);
		R2.setColor(new Color(0, 0, 0, 200));
		R2.display(gLDrawable);
		// Shifts the label left by half its pixel width to centre it on x, and places its baseline
		// 6 pixels below y.
		label.setX(x-label.getSize()/2);
		label.setY(y-6);
		label.setColor(new Color(255, 255, 255));
		label.setShadowColor(new Color(0, 0, 0));
		label.display(gLDrawable);
		// The outline is drawn last so it lies over both the fill and the text.
		GLPrimitive2DRectangle R = new GLPrimitive2DRectangle();
		R.setX(x);
		R.setY(y);
		R.setWidth(width);
		R.setHeight(height);
		R.setColor(new Color(255, 255, 255));
		R.setFill(false);
		R.display(gLDrawable);
	}
	
	public void addListener(GLButtonListener listener){
		listeners.add(listener);
	}
	public void removeListener(GLButtonListener listener){
		listeners.remove(listener);
	}
	public void removeAllListener(){
		listeners.clear();
	}
	
	public void runListener(MouseEvent event, GLCanvas canvas){
		int mx = event.getX();
		// AWT measures y downward from the top, while GL window positions grow upward, so the
		// value is flipped. With a canvas 600 high, an event at y 100 gives my 500.
		int my = canvas.getHeight()-event.getY();
		// x and y are taken as the button centre with inclusive bounds. width/2 is integer
		// division, so a width of 101 reaches 50 on each side.
		if(mx>=x-width/2 && mx<=x+width/2 && my>=y-height/2 && my<=y+height/2) for(int i = 0; i<listeners.size(); i++) listeners.get(i).buttonClicked(event);
	}
	
	public int getWidth() {
		return width;
	}
	public int getHeight() {
		return height;
	}
	public String getLabel() {
		return label.getText();
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public void setLabel(String label) {
		this.label.setText(label);
	}
}
