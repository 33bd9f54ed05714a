package com.evvinia.projects.lunchRacer.controllers;

import com.evvinia.lib.physic.simulator.SimulationManager;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;
import com.evvinia.projects.lunchRacer.network.LunchRacerLANServer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base controller: keeps the list of simulators that view requests are forwarded to, and one LAN
 * server.
 */
public abstract class LunchRacerController {
	
	// Constantes réseau
	public static final int SERVER_START = 0;
	/**
	 * SERVER_* and CLIENT_* reuse the values 0 to 4, so a code only has meaning together with the
	 * method it is passed to, manageServer or manageClient.
	 */
	public static final int SERVER_START_RACE = 1;
	public static final int SERVER_START_ENGINE = 2;
	public static final int SERVER_DISCONNECT_PLAYER = 3;
	public static final int SERVER_STOP = 4;
	public static final int CLIENT_CONNECT_TO_SERVER = 0;
	public static final int CLIENT_MAP_LOADED = 1;
	public static final int CLIENT_PAUSE = 2;
	public static final int CLIENT_RESTART = 3;
	public static final int CLIENT_DISCONNECT = 4;
	
	// Constantes par défaut
	public static final int DEFAULT_PAUSE = 0;
	/**
	 * Codes for manageDefault; they overlap the network codes too.
	 */
	public static final int DEFAULT_RESTART = 1;
	
	// Attributs
	protected ArrayList<SimulationManager> simulators = new ArrayList<SimulationManager>();
	/**
	 * The server is given this controller while it is still being built, before any subclass
	 * constructor has run.
	 */
	protected LunchRacerLANServer server = new LunchRacerLANServer(this);

	public LunchRacerController() {
	}

	/**
	 * Permet d'afficher la bonne vue en cour de partie (en fonction du joueur).
	 * @param view identifiant de la vue
	 */
	public abstract void displayView(int view);

	/**
	 * Permet la mise sauvegarde de la partie.
	 * @param data structure de données utilisée pour la transmission de la demande
	 */
	public abstract void save(HashMap<String, Object> data);

	/**
	 * Permet de relancer la lecture d'une carte finit ou de rajouter un joueur à une carte existante.
	 */
	public abstract void refresh();

	/**
	 * Permet d'envoyer des requètes depuis la vue vers le serveur réseau.
	 * @param action identifiant de l'action à faire
	 * @param data structure de données utilisée pour la transmission de la demande
	 */
	public abstract void manageServer(int action, HashMap<String, Object> data);

	/**
	 * Permet d'envoyer des requètes depuis la vue vers le client réseau.
	 * @param action identifiant de l'action à faire
	 * @param data structure de données utilisée pour la transmission de la demande
	 */
	public abstract void manageClient(int action, HashMap<String, Object> data);
	
	/**
	 * Permet de sélectionner un joueur.
	 * @param player identifiant du joueur
	 * @return joueur sélectionner
	 */
	public abstract LunchRacerDataPlayer selectPlayer(int player);
	
	/**
	 * Permet d'envoyer des requètes depuis la vue vers le moteur par défaut.
	 * @param action identifiant de l'action à faire
	 * @param data structure de données utilisée pour la transmission de la demande
	 */
	public abstract void manageDefault(int action, HashMap<String, Object> data);

	/**
	 * Permet de gérer les évènements envoyer par la vue.
	 * @param action identifiant de l'action à faire
	 * @param data structure de données utilisée pour la transmission de la demande
	 */
	public abstract void manageEvents(int action, HashMap<String, Object> data);
	
	/**
	 * Permet de diriger un joueur.
	 * @param action entée ou sortie
	 * @param player joueur à diriger
	 */
	public abstract void controlPlayer(int action, LunchRacerDataPlayer player);

	/**
	 * Permet d'ajouter un moteur à la liste des moteurs.
	 * @param simulator instance du moteur
	 */
	public void addSimulator(SimulationManager simulator){
		// Duplicates are not checked; a simulator added twice receives every forwarded call twice.
		this.simulators.add(simulator);
	}

	/**
	 * Permet de retirer un moteur de la liste des moteurs.
	 * @param simulator instance du moteur
	 */
	public void removeSimulator(SimulationManager simulator){
		// Removes only the first entry equal to the argument; nothing happens if it is absent.
		this.simulators.remove(simulator);
	}

	/**
	 * Permet de sortir tous les moteurs de la liste des moteurs.
	 */
	public void removeAllSimulator(){
		this.simulators.clear();
	}
	
	// GETTERS
	
	public LunchRacerLANServer getServer() {
		return server;
	}
	
	// SETTERS
	
	public void setServer(LunchRacerLANServer server) {
		// manageServer always uses the server held at the time of the call, so replacing it
		// redirects later requests.
		this.server = server;
	}
}
