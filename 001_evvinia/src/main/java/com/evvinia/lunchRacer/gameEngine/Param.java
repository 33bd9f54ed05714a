package com.evvinia.lunchRacer.gameEngine;

import java.util.HashMap;

/**
 * Informations sur le jeu et ses paramètres.
 * Toutes les constantes relatives au jeu (dimension piste, accélération...) sont stockées ici.
 * Ces paramètres sont classés par principe :
 * <ul>
 * 		<li>Paramètres non modifiables : les paramètres fixés sont toujours en majuscules et ne sont normalement pas modifiés par les fichiers de réglage</li>
 *		<li>Paramètres modifiables : Ces paramètres peuvent être modifiés à volonté pour tout ce qui est de la vidéo. Ils sont modifiés par les fichiers de réglage.</li>
 * </ul>
 * 
 */
public abstract class Param
{
	// Informations de version
	/**
	 * Version du jeu sous la forme AAAAMMJJ
	 */
	public static int VERSION = 20130310;
	
	// Informations sur l'OS et le dossier personnel de l'utilisateur
	
	/**
	 * Nom du système d'exploitation
	 */
	public static String OS_NAME = "";
	
	/**
	 * Dossier personnel de l'utilisateur
	 */
	public static String HOME = "";
	
	/**
	 * Répertoire des données du jeu
	 */
	public static String DATA_DIR = "";
	
	// Langues
	
	/**
	 * Liste des langues, pour stockage dans les réglages
	 */
	public static final int LANGUAGE_FR = 1, LANGUAGE_ENG = 2;
	
	/**
	 * Liste des mots-clef dans la langue choisie
	 */
	public static HashMap<String, String> KEYWORDS = null;
	
	// Informations sur les vues du jeu (constantes)
	
	/**
	 * Vue du menu principal
	 */
	public static final int VIEW_MAIN_MENU = 1;
	
	/**
	 * Vue des options
	 */
	public static final int VIEW_SETTINGS = 2;
	
	/**
	 * Vue du choix de l'aéronef
	 */
	public static final int VIEW_SELECT_RACING_CAR = 3;
	
	/**
	 * Vue du choix du circuit
	 */
	public static final int VIEW_SELECT_CIRCUIT = 4;
	
	/**
	 * Vue de chargement du circuit
	 */
	public static final int VIEW_LOAD_CIRCUIT = 5;
	
	/**
	 * Vue du jeu en tant que tel
	 */
	public static final int VIEW_GAME = 6;
	
	/**
	 * Vue des réglages de langage
	 */
	public static final int VIEW_LANGUAGE_SETTINGS = 7;
	
	/**
	 * Vue des réglages de contrôle
	 */
	public static final int VIEW_CONTROLLERS_SETTINGS = 8;
	
	/**
	 * Vue des réglages vidéo
	 */
	public static final int VIEW_VIDEO_SETTINGS = 9;
	
	/**
	 * Vue des réglages audios
	 */
	public static final int VIEW_AUDIO_SETTINGS = 10;
	
	// Informations graphiques (constantes et modifiable seulement par fichiers de paramétrage)
	
	/**
	 * Temps de rafraichissement de l'écran (en ms)
	 */
	public static double DELAY = 40.0;
	
	/**
	 * Nombre d'images par seconde, soit l'inverse de l'intervalle
	 */
	public static double FPS = 1000.0 / Param.DELAY;
	
	/**
	 * Booléen qui indique si l'on est en plein écran ou pas
	 */
	public static final boolean IS_FULLSCREEN = true;
	
	/**
	 * Largeur de l'écran
	 */
	public static int SCREEN_WIDTH = 800;
	
	/**
	 * Hauteur de l'écran
	 */
	public static int SCREEN_HEIGHT = 600;
	
	/**
	 * Portée minimale des textures (portée de la brume)
	 */
	public static final double SHORT_RANGE = 150.0;
	
	/**
	 * Portée des textures (portée de la brume) par défaut
	 */
	public static final double MEDIUM_RANGE = 200.0;
	
	/**
	 * Portée maximale des textures (portée de la brume)
	 */
	public static final double LONG_RANGE = 250.0;
	
	/**
	 * Portée des textures
	 */
	public static double LOW_LIMIT = Param.MEDIUM_RANGE;
	
	/**
	 * Portée de la texture moyenne
	 */
	public static double MEDIUM_LIMIT = Param.LOW_LIMIT * 2.0 / 3.0;
	
	/**
	 * Portée de la haute résolution de texture
	 */
	public static double HIGH_LIMIT = Param.MEDIUM_LIMIT / 2.0;
	
	// Qualité de résolution polygonale au sol
	/**
	 * Résolution polygonale basse (tuile du sol divisée en 8x8)
	 */
	public static final int LOW_POLY = 8;
	/**
	 * Résolution polygonale normale (tuile du sol divisée en 16x16)
	 */
	public static final int MEDIUM_POLY = 16;
	/**
	 * Résolution polygonale élevée (tuile du sol divisée en 32x32)
	 */
	public static final int HIGH_POLY = 32;
	
	/**
	 * Niveau de subdivision du mode paramètres de textures
	 */
	public static int SUBDIVISIONS = Param.LOW_POLY;
	
	/**
	 * Densité du brouillard, au départ (très faible)
	 */
	public static final float FOG_DENSITY = 0.10f;
	
	/**
	 * Niveau de proximité du champ de vision <br />
	 * <strong>ATTENTION : </strong>Il doit être inférieur à {@link #FOG_END}.
	 */
	public static float FOG_START = (float)Param.HIGH_LIMIT;
	
	/**
	 * Niveau de limite du champ de vision
	 */
	public static float FOG_END = (float)Param.MEDIUM_LIMIT;
	
	/**
	 * Dimension d'une tuile de la piste
	 */
	public static double PREVIEW_TILE_SIZE = 5.0;

	/**
	 * Largeur de la route
	 */
	public static double PREVIEW_ROAD_WIDTH = Param.PREVIEW_TILE_SIZE / 2.0;
	
	/**
	 * Position en Y du circuit (d'habitude, c'est 0)
	 */
	public static double PREVIEW_Y = 0.0;

	/**
	 * Vitesse maximale d'un véhicule : 216km/h, soit 60m/s
	 */
	public static double MAX_SPEED_KMH = 216.0;

	/**
	 * Vitesse maximale de la voiture dans une unité par frame
	 */
	public static double CAR_MAX_SPEED = (Param.MAX_SPEED_KMH * 1000.0 / 3600.0 / FPS);

	/**
	 * Accélération de la voiture par frame
	 */
	public static double CAR_ACCELERATION = 0.04;
	
	/**
	 * Vitesse de rotation maximale de la voiture en Degrés sexagésimal/frame
	 */
	public static double CAR_ROT_MAX_SPEED = 5.0;
	
	/**
	 * Accélération du vecteur de rotation : le véhicule tourne assez vite
	 */
	public static double CAR_ROT_ACCELERATION = 2.0;
	
	/**
	 * Largeur de la voiture : 2m
	 */
	public static double CAR_WIDTH = Param.PREVIEW_TILE_SIZE * 2.0 / 5.0;
	
	/**
	 * Longueur de la voiture : 4m
	 */
	public static double CAR_LENGTH = Param.PREVIEW_TILE_SIZE * 4.0 / 5.0;
	
	/**
	 * Largeur de la route : 20m
	 */
	public static double ROAD_WIDTH = 4.0 * Param.PREVIEW_TILE_SIZE;
	
	/**
	 * Longueur de la distance en aval du véhicule qui génèrera la route :
	 * Elle doit être légèrement supérieure à la prochaine vitesse du véhicule
	 */
	public static double ROAD_TAIL_SIZE = 2.0 * Param.ROAD_WIDTH;
	
	/**
	 * Nombre de tours par course
	 */
	public static final int GAME_NB_LAP = 3;
	
	/**
	 * Nombre de joueurs dans une partie
	 */
	public static final int NB_PLAYERS = 2;
}
