/*
 * Redraws one player panel through OpenGL. A GLCanvas placed in the panel calls back into it on
 * each display, and an FPSAnimator triggers those displays once run has started it.
 */
package com.evvinia.lunchRacer.gui;

import com.jogamp.opengl.util.FPSAnimator;
import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.lunchRacer.gui.game.LunchRacerPlayerPanel;

import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.GLEventListener;
import javax.media.opengl.awt.GLCanvas;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class GLThread extends Thread
{
	protected JFrame frame;
	protected GLCanvas canvas;
	protected FPSAnimator animator;
	protected JPanel panel;
	protected boolean started;
	
	public GLThread(final LunchRacerPlayerPanel panel)
	{
		super();
		
		this.started = false;
		this.panel = panel;
		this.canvas = new GLCanvas();
		
		this.canvas.addGLEventListener(new GLEventListener() 
		{		
			@Override
			public void reshape(GLAutoDrawable drawable, int x, int y,
					int width, int height) {
				
			}
			
			@Override
			public void init(GLAutoDrawable drawable) {
				
			}
			
			@Override
			public void dispose(GLAutoDrawable drawable) {
				
			}
			
			@Override
			public void display(GLAutoDrawable drawable) {
				// Forwards the drawable with null data. The game panel calls the same update
				// method with data and a null drawable.
				panel.update(null,drawable);						
			}
		});

		this.panel.add(this.canvas);
				
		// Param.DELAY is truncated to int and used as the animator's target frames per second.
		this.animator = new FPSAnimator(this.canvas, (int) Param.DELAY);
		
	}

	public void run()
	{
		this.started = true;
		// run returns right after starting the animator, which then repaints from its own thread.
		this.animator.start();
	}
	
	public void stopThread()
	{
		this.animator.stop();
		this.started = false;
	}
	
	public boolean isStarted()
	{
		return this.started;
	}
	
}
