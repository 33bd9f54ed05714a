package com.evvinia.lib.graphics.gl.thread;

import com.jogamp.opengl.util.FPSAnimator;
import com.evvinia.lib.graphics.gl.components.GLPanel;
import com.evvinia.lib.graphics.gl.items.items2d.composites.GLItem2DButton;
import com.evvinia.projects.lunchRacer.gui.game.LunchRacerPlayerPanel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.function.Consumer;

import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.GLEventListener;
import javax.media.opengl.awt.GLCanvas;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * 
 * Classe de Thread OpenGL
 */
public class GLThread extends Thread {
	
	/* Variables de classe */
		
		/*
		 * Delai pour les FPS
		 */
		public static double DELAY = 40D;
		
		/*
		 * Frame
		 */
		protected JFrame frame;
		
		/*
		 * Canvas OpenGL
		 */
		protected GLCanvas canvas;
		
		/*
		 * Animator
		 */
		protected FPSAnimator animator;
		
		/*
		 * Panel OpenGL du jeu
		 */
		protected JPanel panel;
		
		/*
		 * Thread lance ou non
		 */
		protected boolean started = false;
	
	/* Constructeur */
	/**
	 * 
	 * Constructeur simple
	 * 
	 * @param panel Panel OpenGL
	 */
	public GLThread(LunchRacerPlayerPanel panel) {
		this(panel, drawable -> panel.update(null, drawable));
	}
	
	/**
	 * 
	 * Constructeur pour un panel OpenGL a vues
	 * 
	 * @param panel Panel OpenGL
	 */
	public GLThread(final GLPanel panel) {
		this(panel, drawable -> panel.update(null, drawable));
		
		/* Clics sur le canvas transmis aux boutons */
		this.canvas.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent event) {
				GLItem2DButton.runListeners(event, canvas);
			}
		});
	}
	
	/**
	 * 
	 * Constructeur commun
	 * 
	 * @param panel Panel OpenGL
	 * @param display Dessin du panel
	 */
	protected GLThread(JPanel panel, Consumer<GLAutoDrawable> display) {
		
		super();
		// The name shows up in thread dumps and logs.
		setName("[GLThread]");
		
		/* Recuperation du panel a dessiner */
		this.panel = panel;
		
		/* Creation du canvas */
		this.canvas = new GLCanvas();
		// display is called from the animator's drawing loop with the GL context current; the
		// panel receives null as its first argument.
		this.canvas.addGLEventListener(new GLEventListener() {
			@Override
			public void display(GLAutoDrawable drawable) {
				/* Gestion du modèle et de la vue */
				display.accept(drawable);			
			}
			
			@Override
			public void dispose(GLAutoDrawable drawable) {
			}
			
			@Override
			public void init(GLAutoDrawable drawable) {
			}
			
			@Override
			public void reshape(GLAutoDrawable drawable, int x, int y,
					int width, int height) {
			}
		});
		
		/* Ajout du canvas dans le panel OpenGL */
		this.panel.add(canvas);
				
		/* Creation de l'animator */
		this.animator = new FPSAnimator(this.canvas, (int)DELAY);
				
	}
	
	/* Methodes */	
	@Override
	public void run() {
		
		// run only starts the animator, which draws on its own; this thread ends right after.
		started = true;
		
		/* Lancement de l'animator (boucle OpenGL) */
		this.animator.start();
	}
	
	/**
	 * 
	 * Arret du thread
	 */
	@SuppressWarnings("deprecation")
	public void stopThread() {
		
		// The canvas is detached, then the animator is paused and stopped. A Java thread runs
		// once, so this object cannot be started again.
		this.animator.remove(this.canvas);
		this.animator.pause();
		this.animator.stop();
		
		// isStarted reports only this flag, not whether the animator is still running.
		started = false;		
	}
	
	/**
	 * 
	 * Verifie si le thread a ete lance
	 * 
	 * @return Thread lance ou non
	 */
	public boolean isStarted() {
		return started;
	}
	
}
