/*
 * Keeps game-wide settings and constants as static fields that are reached without an instance.
 * Derived fields such as FPS, CAR_MAX_SPEED and the fog distances are computed once, at class
 * initialization, from the fields above them. Assigning a base field later therefore does not
 * update the values derived from it.
 */
package com.evvinia.projects.lunchRacer.gameEngine;

import java.util.HashMap;

/**
 * <b>LunchRacerParam.java :</b><br/>
 * Paramètres du jeu. Tous les paramètres sont statiques. Ils sont utilisés et connus dans
 * l'ensemble du jeu.
 */
public abstract class LunchRacerParam {
    // Attributs
    public static int VERSION = 20130417;       // AnnéeMoisJour.
    /**
     * Empty until it is assigned; the same holds for HOME and DATA_DIR.
     */
    public static String OS_NAME = "";          // Nom de l'OS du PC.
    public static String HOME = "";             // Dossier de l'utilisateur.
    public static String DATA_DIR = "";         // Dossier où seront mis les fichiers de données.
    
    public static final int LANGUAGE_FR = 1;
    public static final int LANGUAGE_ENG = 2;
    /**
     * Null until a map is assigned; its type matches the maps in LunchRacerKeywords.
     */
    public static HashMap<String, String> KEYWORDS = null;
    
    // Menus :
    public static final int VIEW_MAIN_MENU = 1;
    public static final int VIEW_SETTINGS = 2;
    public static final int VIEW_SELECT_AIRCRAFT = 3;
    public static final int VIEW_SELECT_CIRCUIT = 4;
    public static final int VIEW_LOAD_CIRCUIT = 5;
    public static final int VIEW_GAME = 6;
    public static final int VIEW_LANGUAGE_SETTINGS = 7;
    public static final int VIEW_KEYBOARD_SETTINGS = 8;
    public static final int VIEW_VIDEO_SETTINGS = 9;
    public static final int VIEW_AUDIO_SETTINGS = 10;
    public static final int VIEW_LAN_MENU = 11;
    public static final int VIEW_CREATE_SERVER = 12;
    public static final int VIEW_JOIN_SERVER = 13;
    public static final int VIEW_WAIT_PLAYERS = 14;
    
    // Types de parties :
    public static final int GAME_TRAINING = 0;
    public static final int GAME_SOLO = 1;
    public static final int GAME_DUEL = 2;
    public static final int GAME_LAN = 3;
    public static int GAME_MODE = GAME_DUEL;
    
    // Vitesse de l'application (temps de rafraichissement des animations en millisecondes) :
    public static double DELAY = 40;
    /**
     * Static fields initialize in source order, and a derived field placed above a field it reads
     * will not compile. With DELAY at 40 this gives 25.
     */
    public static double FPS = 1_000d / DELAY;
    
    // Fenêtre :
    public static boolean IS_FULLSCREEN = true;
    public static int SCREEN_WIDTH = 800;
    public static int SCREEN_HEIGHT = 600;
    
    // Frustum :
    public static final double SHORT_RANGE = 150d;
    public static final double MEDIUM_RANGE = 200d;
    public static final double LONG_RANGE = 250d;
    
    public static double LOW_LIMIT = MEDIUM_RANGE;
    /**
     * With LOW_LIMIT at 200 this is about 133.3, and HIGH_LIMIT below is about 66.7.
     */
    public static double MEDIUM_LIMIT = LOW_LIMIT * 2d / 3d;
    public static double HIGH_LIMIT = MEDIUM_LIMIT / 2d;
    
    public static final int LOW_POLY = 8;
    public static final int MEDIUM_POLY = 16;
    public static final int HIGH_POLY = 32;
    public static int SUBDIVISIONS = LOW_POLY;

    public static final float FOG_DENSITY = .1f;
    /**
     * Fog runs from about 66.7 to about 133.3, copied from the limits as they were at class
     * initialization.
     */
    public static float FOG_START = (float)HIGH_LIMIT;
    public static float FOG_END = (float)MEDIUM_LIMIT;
    
    // PREVIEW :
    public static double PREVIEW_TILE_SIZE = 5;
    public static double PREVIEW_ROAD_WIDTH = PREVIEW_TILE_SIZE / 2d;
    public static double PREVIEW_Y = 0;
    
    // Voitures :
    public static double MAX_SPEED_KMH = 12*18;
    /**
     * 216 km/h is 60 m/s, and at 25 frames per second that is 2.4 metres per frame.
     */
    public static double CAR_MAX_SPEED = MAX_SPEED_KMH * 1_000d  / 3_600d / FPS;    // km/h => m/frame
    public static double CAR_ACCELERATION = 0.04;
    /**
     * In radians; 5 degrees is about 0.087.
     */
    public static double CAR_ROT_MAX_SPEED = Math.toRadians(5d);
    public static double CAR_ROT_ACCELERATION = Math.toRadians(2d);
    public static double CAR_WIDTH = 2d;
    public static double CAR_LENGTH = 4d;

    // Circuits :
    public static double ROAD_WIDTH = CAR_WIDTH * 10d;
    /**
     * ROAD_WIDTH is 20 with the default car width, so this is 40.
     */
    public static double ROAD_TAIL_SIZE = 2d * ROAD_WIDTH;
    
    // Moteur de jeu :
    public static final int GAME_NB_LAP = 3;
    /**
     * Defaults to 2 players, below the cap of MAX_NB_PLAYER.
     */
    public static int NB_PLAYERS = 2;
    public static final int MAX_NB_PLAYER = 8; 
}
