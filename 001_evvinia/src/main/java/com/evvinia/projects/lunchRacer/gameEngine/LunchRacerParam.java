package com.evvinia.projects.lunchRacer.gameEngine;

import java.util.HashMap;

/**
 * LunchRacerParam stocke toutes les variables statiques relatives au moteur
 * du jeu.
 * 
 */
public abstract class LunchRacerParam {

	// ########## Divers ##########
	/** Version du programme */
	public static int VERSION = 20130829;
	
	// ########## Informations système ##########
		// Système d'exploitation
		/** Système d'exploitation. */
		public static String OS_NAME = "";
		/** Version du système d'exploitation. */
		public static String OS_VERSION = "";
		/** Version de Java utilisé. */
		public static String JAVA_VERSION = "";
		
		// Dossier personnel
		/** Dossier personnel. */
		public static String HOME = "";
		/** Dossier de stockage des données de Lunch Racer 3D. */
		public static String DATA_DIR = "";
		
	// ########## Langue ##########
	public static final int LANGUAGE_ENG = 1;
	/**
	 * Language codes start at 1, so 0 matches no language.
	 */
	public static final int LANGUAGE_FR = 2;
	/**
	 * Null until LunchRacer3D.main assigns it. Any get() on it before then throws a
	 * NullPointerException.
	 */
	public static HashMap<String, String> KEYWORDS = null;
	
	// ########## View ##########
	public static final int VIEW_MAIN_MENU = 1;
	/**
	 * View identifiers run from 1 to 14 without gaps. A new view needs a number not already used
	 * here.
	 */
	public static final int VIEW_SETTINGS = 2;
	public static final int VIEW_SELECT_AIRCRAFT = 3;
	public static final int VIEW_SELECT_CIRCUIT = 4;
	public static final int VIEW_LOAD_CIRCUIT = 5;
	public static final int VIEW_GAME = 6;
	
	/**
	 * The settings sub-views follow the main views and take 7 to 10.
	 */
	public static final int VIEW_LANGUAGE_SETTINGS = 7;
	public static final int VIEW_KEYBOARD_SETTINGS = 8;
	public static final int VIEW_VIDEO_SETTINGS = 9;
	public static final int VIEW_AUDIO_SETTINGS = 10;
	
	/**
	 * The LAN views take 11 to 14.
	 */
	public static final int VIEW_LAN_MENU = 11;
	public static final int VIEW_CREATE_SERVER = 12;
	public static final int VIEW_JOIN_SERVER = 13;
	public static final int VIEW_WAIT_PLAYERS = 14;
	
	// ########## Mode de jeu ##########
	public static final int GAME_TRAINING = 0;
	/**
	 * Game modes start at 0, unlike the language and view codes.
	 */
	public static final int GAME_SOLO = 1;
	public static final int GAME_DUEL = 2;
	public static final int GAME_LAN = 3;
	/**
	 * Not final, so the mode can change at run time. It starts as duel (2).
	 */
	public static int GAME_MODE = GAME_DUEL;
	
	// ########## Paramètres vidéo ##########
	/** Durée, en millisecondes, entre deux frames. */
	public static double DELAY = 40;
	
	/** Nombre d'images/secondes. */
	public static double FPS = 1000.0 / LunchRacerParam.DELAY;
	
	/** Affichage en plein écran. */
	public static boolean IS_FULLSCREEN = true;
	
	/** Largeur de l'écran. */
	public static int SCREEN_WIDTH = 800;
	
	/** Hauteur de l'écran. */
	public static int SCREEN_HEIGHT = 600;
	
	/** Champ de vision court. */
	public static final double SHORT_RANGE = 150.0d;
	
	/** Champ de vision moyen. */
	public static final double MEDIUM_RANGE = 200.0d;
	
	/** Champ de vision long. */
	public static final double LONG_RANGE = 250.0d;
	
	/** Distance maximale du terrain que le joueur peut voir. */
	public static double LOW_LIMIT = 200.0d;
	
	/** Distance maximale du terrain que le joueur peut voir avec le brouillard. */
	public static double MEDIUM_LIMIT = (LunchRacerParam.LOW_LIMIT * 2) / 3;
	
	/** Distance à laquelle commence le brouillard. */
	public static double HIGH_LIMIT = LunchRacerParam.MEDIUM_LIMIT / 2;
	
	/** Résolution polygonale basse. */
	public static final int LOW_POLY = 8;
	
	/** Résolution polygonale intermédiaire. */
	public static final int MEDIUM_POLY = 16;
	
	/** Résolution polygonale haute. */
	public static final int HIGH_POLY = 32;
	
	/** Niveaux de subdivision des polygones des rendus. */
	public static int SUBDIVISIONS = LOW_POLY;
	
	/** Densité du brouillard. */
	public static final float FOG_DENSITY = 0.1f;
	
	/** Distance à laquelle le brouillard commence. */
	public static float FOG_START = (float) LunchRacerParam.HIGH_LIMIT;
	
	/** Distance à laquelle le brouillard est maximum. */
	public static float FOG_END = (float) LunchRacerParam.MEDIUM_LIMIT;
	
	/** Taille d'une case du circuit en vue du dessus. */
	public static double PREVIEW_TILE_SIZE = 5;
	
	/** Taille d'une route en vue du dessus. */
	public static double PREVIEW_ROAD_WIDTH = PREVIEW_TILE_SIZE / 2;
	
	/** Hauteur du circuit en vue du dessus. */
	public static double PREVIEW_Y = 0;
	
	// ########## Paramètres physiques ##########
	/** Vitesse maximale du véhicule en km/h. */
	public static double MAX_SPEED_KMH = 216;
	
	/** Vitesse maximale du véhicule. */
	public static double CAR_MAX_SPEED = (MAX_SPEED_KMH * 1000 / 3600) / FPS;
	
	/** Accélération du véhicule. */
	public static double CAR_ACCELERATION = 0.04;
	
	/** Vitesse maximale de rotation du véhicule. */
	public static double CAR_ROT_MAX_SPEED = Math.toRadians(5);
	
	/** Accélération de rotation du véhicule. */
	public static double CAR_ROT_ACCELERATION = Math.toRadians(2);
	
	/** Largeur du véhicule. */
	public static double CAR_WIDTH = 2.0d;
	
	/** Longueur du véhicule. */
	public static double CAR_LENGTH = 4.0d;
		
	/** Largeur des routes. */
	public static double ROAD_WIDTH = 20.0d;
		
	/** Taille minimale d'une piste. */
	public static double ROAD_TAIL_SIZE = 2 * ROAD_WIDTH;
	
	// ########## Données relatives au moteur de jeu ##########
		// Paramètres généraux
		/** Nombre de tours à effectuer pour finir la course. */
		public static final int GAME_NB_LAP = 3;
		
		/** Nombre de participants. */
		public static int NB_PLAYERS = 2;
		
		/** Nombre max de joueurs possible en LAN. */
		public static final int MAX_NB_PLAYER = 8;
}
