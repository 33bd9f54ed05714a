/*
 * Puts a GLCanvas into a GLPanel and repaints it with an FPSAnimator. On each frame the canvas
 * calls panel.update with the drawable, and each mouse click on it goes to
 * GLItem2DButton.runListeners. The constructor wires all of this, run starts the animator, and
 * stopThread detaches and stops it.
 */
package com.evvinia.lib.graphics.gl.thread;

import com.jogamp.opengl.util.FPSAnimator;
import com.evvinia.lib.graphics.gl.components.GLPanel;
import com.evvinia.lib.graphics.gl.items.items2d.composites.GLItem2DButton;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.GLEventListener;
import javax.media.opengl.awt.GLCanvas;
import javax.swing.JFrame;

/**
 * Thread de rendu 3D du moteur 3D.
 */
public class GLThread extends Thread {
	/**
	 * Truncated to int and passed to FPSAnimator as frames per second, so 40.0 asks for 40 frames
	 * per second; read only when a GLThread is built.
	 */
	public static double DELAY = 40.0;

	protected JFrame frame;

	protected GLCanvas canvas;
	protected FPSAnimator animator;
	
	protected GLPanel panel;
	
	/**
	 * Set by run and cleared by stopThread.
	 */
	protected boolean started = false;

	/**
	 * Constructeur par défaut.
	 * @param panel - GLPanel - panel recevant le canvas de rendu.
	 */
	public GLThread(final GLPanel panel){
		setName("[GLThread]");
		this.panel = panel;
		canvas = new GLCanvas();
		
		canvas.addGLEventListener(new GLEventListener() {
			public void init(GLAutoDrawable drawable) { }
			public void dispose(GLAutoDrawable drawable) { }

			public void display(GLAutoDrawable drawable) {
				panel.update(null, drawable);
			}
			
			public void reshape(GLAutoDrawable drawable, int x, int y, int width, int height) { }
		});
		
		canvas.addMouseListener(new MouseListener() {
			public void mousePressed(MouseEvent event) { }
			public void mouseExited(MouseEvent event) { }
			public void mouseEntered(MouseEvent event) { }
			public void mouseClicked(MouseEvent event) {
				GLItem2DButton.runListeners(event, canvas);
			}
			public void mouseReleased(MouseEvent event) { }
		});
		
		this.panel.add(canvas);
		animator = new FPSAnimator(canvas, (int)DELAY);
	}
	
	/**
	 * Méthode exécutée par le Thread.
	 */
	public void run() {
		started = true;
		setName("[GLThread]");
		// The animator repaints from its own thread, so run returns right after this and this
		// thread ends.
		animator.start();
	}
	
	/**
	 * Stoppe le thread.
	 */
	public void stopThread() {
		// The canvas is detached from the animator before it is stopped, then removed from the
		// panel.
		animator.remove(canvas);
		animator.pause();
		animator.stop();
		panel.remove(canvas);
		started = false;
	}
	
	/**
	 * @return Vrai si le thread est déjà lancé sinon faux.
	 */
	public boolean isStarted() {
		return started;
	}
}
