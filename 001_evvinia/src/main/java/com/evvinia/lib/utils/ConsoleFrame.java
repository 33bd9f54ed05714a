package com.evvinia.lib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Fenetre d'affichage de la console (log)
 *
 */
public class ConsoleFrame extends JFrame {
	private static final long serialVersionUID = 3252935256609693390L;

	/** Titre de la fenetre */
	protected String title = "Console";
	/** Format des dates */
	protected String dateFormat = " dd/MM/yy H:mm:ss";
	protected SimpleDateFormat dateFormater;

	/** Texte complet du log */
	protected String log = "";
	/** Panel principal */
	protected JPanel main_panel = new JPanel();
	/** Panel d'affichage des logs */
	protected JScrollPane log_scroll;
	/** Zone d'affichage */
	protected JTextArea log_displayer;

	/**
	 * The date formatter is created before the first putNewLog, which uses it. With a null layout,
	 * the bounds set below are the final positions. Closing the window by its button does nothing;
	 * it has to be hidden or disposed by code.
	 */
	public ConsoleFrame() {
		// *** CONFIGURATION PRINCIPALE ***
		// On ne choisit pas le layout
		main_panel.setLayout(null);
		// Nom de la fenetre
		setTitle(title);
		// Taille de la fenetre
		setSize(600, 620);
		// On interdit le re-dimentionnement
		setResizable(false);
		// On centre sur l'écran
		setLocationRelativeTo(null);
		// On ajoute le contenu de la fenetre
		setContentPane(main_panel);
		// On effectue aucune action à la fermeture du panel
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);


		// *** CONFIGURATION DE L'AFFICHEUR DE LOG ***
		// Initialisation du texte
		log_displayer = new JTextArea(log);
		// Taille de la zone d'affichage
		log_displayer.setBounds(0, 0, 560, 600);
		// On autorise le retour à la ligne automatique
		log_displayer.setLineWrap(true);
		// On suspend la modification au clavier
		log_displayer.setEditable(false);
		// On ajoute l'affichage à un scroll
		log_scroll = new JScrollPane(log_displayer);
		// Taille du scroll
		log_scroll.setBounds(0, 0, 600, 600);
		// On ajoute le tout
		main_panel.add(log_scroll);


		// *** CONFIGURATION DES DATES ***
		dateFormater = new SimpleDateFormat(dateFormat);
		// On met un premier message
		putNewLog("Start console");

		// On ouvre
		setVisible(true);
	}

	/** Ajoute une ligne de date dans le log */
	protected void putNewDateInLog() {
		Date date_actuelle = new Date();
		// Each entry is a newline, the date, a blank line, then a tab before the text.
		log += "\n" + dateFormater.format(date_actuelle) + "\n\n\t";
	}

	/** Ajoute une ligne de texte
	 * @param text texte à ajouter
	 */
	public void putNewLog(String text) {
		putNewDateInLog();
		log += text + "\n";
		// The whole log is kept and set again on each call, so the cost grows with the log.
		log_displayer.setText(log);
		// On place le scroll à la fin
		log_displayer.setCaretPosition(log_displayer.getDocument().getLength());
	}
}
