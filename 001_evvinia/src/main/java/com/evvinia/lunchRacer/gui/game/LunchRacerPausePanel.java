package com.evvinia.lunchRacer.gui.game;

import com.evvinia.lunchRacer.controllers.LunchRacerDataAppController;
import com.evvinia.lunchRacer.controllers.LunchRacerDataRacerController;
import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.lunchRacer.gameEngine.racer.data.LunchRacerDataRacer;
import com.evvinia.lunchRacer.gui.LunchRacerPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JPanel;

/** Ecran de pause
 *  
 *  permet de reprendre, recommencer ou quitter la course */

public class LunchRacerPausePanel  extends LunchRacerPanel {
	
	/** les donnees */
	
	protected LunchRacerDataRacer racer;
	
	/** les composants */
	
	protected JPanel centralPanel;
	protected JButton buttonContinue;
	protected JButton buttonRestart;
	protected JButton buttonQuit;
	
	/** constructeur */
	
	public LunchRacerPausePanel(
			LunchRacerDataAppController dataController,
			LunchRacerDataRacerController racerController) {
		super(dataController,racerController);
		// initView runs from the constructor, so a subclass override runs before that subclass's
		// own fields are initialised.
		initView();
	}
	
	/** initialiser la vue */
	
	protected void initView() {		
		setBounds(0,0,Param.SCREEN_WIDTH,Param.SCREEN_HEIGHT);
		
		/* les composants */
		
		// les panneaux
		
		centralPanel = new JPanel();
		
		centralPanel.setPreferredSize(new Dimension(
				Param.SCREEN_WIDTH / 4,
				Param.SCREEN_HEIGHT / 2));
		
		// A fully transparent colour, so the dimming painted by paintComponent shows through the
		// centre.
		centralPanel.setBackground(new Color(0,0,0,0));

		// les boutons
		
		buttonContinue = new JButton(Param.KEYWORDS.get("game_continue"));
		buttonRestart = new JButton(Param.KEYWORDS.get("game_restart"));
		buttonQuit = new JButton(Param.KEYWORDS.get("game_quit"));
		
		// les listeners
		
		buttonContinue.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent event) {
						// The panel does not hide itself; it only reports the resume to the
						// controller.
						racerController.pause(false);
					}
				}
			);
		
		buttonRestart.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent event) {
						racerController.reInit();
					}
				}
			);
		
		buttonQuit.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent event) {
						// The application view is switched first, then the race is told to quit.
						dataController.displayView(1);
						racerController.quit();
					}
				}
			);
		
		/* organisation */
		
		setLayout(new BorderLayout());
		
		// les panneaux
		
		JPanel northPanel = new JPanel();
		JPanel southPanel = new JPanel();
		JPanel westPanel = new JPanel();
		JPanel eastPanel = new JPanel();
		
		// North and south take a quarter of the height each, and west and east take 3/8 of the
		// width each. That leaves the centre a quarter wide and half high, matching centralPanel's
		// preferred size. For a 800x600 screen the centre is 200x300.
		northPanel.setPreferredSize(new Dimension(
				Param.SCREEN_WIDTH,
				Param.SCREEN_HEIGHT / 4));
		
		southPanel.setPreferredSize(new Dimension(
				Param.SCREEN_WIDTH,
				Param.SCREEN_HEIGHT / 4));
		
		westPanel.setPreferredSize(new Dimension(
				Param.SCREEN_WIDTH * 3 / 8,
				Param.SCREEN_HEIGHT));
		
		eastPanel.setPreferredSize(new Dimension(
				Param.SCREEN_WIDTH * 3 / 8,
				Param.SCREEN_HEIGHT));
				
		// Filler panels are transparent too, so only the dimming and the buttons are seen.
		northPanel.setBackground(new Color(0,0,0,0));
		southPanel.setBackground(new Color(0,0,0,0));
		westPanel.setBackground(new Color(0,0,0,0));
		eastPanel.setBackground(new Color(0,0,0,0));
		
		add(northPanel,BorderLayout.NORTH);
		add(southPanel,BorderLayout.SOUTH);
		add(westPanel,BorderLayout.WEST);
		add(eastPanel,BorderLayout.EAST);
		add(centralPanel,BorderLayout.CENTER);
		
		// les composants
		
		centralPanel.setLayout(new GridLayout(3,1));
		
		centralPanel.add(buttonContinue);
		centralPanel.add(buttonRestart);
		centralPanel.add(buttonQuit);
	}
	
	/** mettre a jour la vue */
	
	public void update(HashMap updates) {
		/* mettre a jour les langues */
		
		if (updates.get("language") != null) {
			// Any non-null language entry relabels all three buttons from the current keywords.
			buttonContinue.setText(Param.KEYWORDS.get("game_continue"));
			buttonRestart.setText(Param.KEYWORDS.get("game_restart"));
			buttonQuit.setText(Param.KEYWORDS.get("game_quit"));
		}
		
		/* mettre a jour les donnees */
		
		LunchRacerDataRacer newRacer = null;
		
		if (updates.get("racer_data") != null) {
			newRacer = (LunchRacerDataRacer)updates.get("racer_data");
		}
		
		// Buttons are rebuilt only on a change into paused or into finished, meaning the new flag
		// is true and the stored racer's flag differed. Resuming or staying paused leaves them as
		// they are. When no racer is stored yet, a paused or finished flag counts as a change.
		if ((newRacer != null)
		&&((newRacer.isPaused() && ((this.racer == null) || (this.racer.isPaused() != newRacer.isPaused())))
		 || (newRacer.isFinished() && ((this.racer == null) || (this.racer.isFinished() != newRacer.isFinished()))))) {
			repaint();
			
			// Adding a child that is already in the container first removes it, so re-adding moves
			// it to the end. When finished, the order becomes Restart, Quit with no Continue.
			// Otherwise the order becomes Continue, Restart, Quit.
			if (newRacer.isFinished()) {
				centralPanel.remove(buttonContinue);
				centralPanel.add(buttonRestart);
				centralPanel.add(buttonQuit);
			} else {
				centralPanel.add(buttonContinue);
				centralPanel.add(buttonRestart);
				centralPanel.add(buttonQuit);
			}
		}
		
		// An update without racer_data sets racer to null.
		racer = newRacer;
	}
	
	/** redessiner l'ecran */
	
	public void paintComponent(Graphics g) {
		try {
			// Every repaint holds the painting thread for 10 ms. An interruption only prints the
			// trace, and painting continues.
			Thread.currentThread().sleep(10);
		} catch (InterruptedException ee) {
			ee.printStackTrace();
		}
		
		// Black at alpha 80 out of 255 dims the whole panel by about a third while what lies
		// behind stays visible.
		g.setColor(new Color(0,0,0,80));
		g.fillRect(0,0,getWidth(),getHeight());
	}
}
