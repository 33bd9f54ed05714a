/*
 * Holds the user-interface text of the game in two static maps, one French and one English, each
 * mapping the same string keys to display text. The maps start empty and are filled only when an
 * instance is constructed, so code that reads them before the first construction finds no entries.
 * Each construction puts the same pairs again; HashMap.put replaces the value of an existing key,
 * so repeated construction leaves each map's size unchanged. Because both maps share one key set,
 * reading from the other map switches every looked-up text to the other language.
 */
package com.evvinia.projects.lunchRacer.gameEngine;

import java.util.HashMap;

/**
 * <b>LunchRacerKeywords.java :</b><br/>
 * Tous les mots-clés du jeu.
 */
public class LunchRacerKeywords {
    // Constantes
    public static final HashMap<String, String> FRANCAIS = new HashMap<String, String>();
    /**
     * final fixes only the map reference. Its entries stay mutable, and HashMap is not
     * synchronized, so filling it on one thread while another thread reads it needs outside
     * coordination.
     */
    public static final HashMap<String, String> ENGLISH = new HashMap<String, String>();
    
    /**
     * Works only through side effects on the static maps; the created object holds no state of its
     * own.
     */
    public LunchRacerKeywords() {
        // KEYWORDS FRANCAIS :
        FRANCAIS.put("info", "Information");
        // Generic message-box titles; settings_error and settings_warning further down carry the
        // same texts under their own keys.
        FRANCAIS.put("warning", "Avertissement");
        FRANCAIS.put("error", "Erreur");

        // Labels of the main menu entries.
        FRANCAIS.put("main_menu_solo", "Jeu solo");
        FRANCAIS.put("main_menu_duel", "Duel");
        // Accented letters are written as Unicode escapes, which the compiler turns into the
        // characters, so the source stays ASCII whatever file encoding the build uses.
        FRANCAIS.put("main_menu_lan", "Multi joueurs en r\u00e9seau");
        FRANCAIS.put("main_menu_settings", "Options");
        FRANCAIS.put("main_menu_quit", "Quitter");
        
        // Labels of the settings sub-menu entries, followed by the buttons used across the
        // settings screens.
        FRANCAIS.put("settings_menu_language", "Langue");
        FRANCAIS.put("settings_menu_keyboard", "R\u00e9glages clavier");
        FRANCAIS.put("settings_menu_video", "R\u00e9glages vid\u00e9o");
        FRANCAIS.put("settings_menu_audio", "R\u00e9glages audio");
        FRANCAIS.put("settings_menu_back", "Retour au menu principal");
        
        FRANCAIS.put("settings_default", "R\u00e9glages par d\u00e9faut");
        FRANCAIS.put("settings_save", "Enregistrer les r\u00e9glages");
        FRANCAIS.put("settings_back", "Retour au menu des options");
        
        FRANCAIS.put("settings_error", "Erreur");
        FRANCAIS.put("settings_warning", "Avertissement");
        
        // Both language names appear unchanged in both maps, each written in its own language, so
        // a language list reads the same whichever language is active.
        FRANCAIS.put("settings_english", "English");
        FRANCAIS.put("settings_french", "Fran\u00e7ais");
        // The value ends with a colon and a space; without the space it would run into any text
        // placed right after it.
        FRANCAIS.put("settings_language", "Langue s\u00e9lectionn\u00e9e : ");
        
        // Trailing space kept for the same reason; the keys below label the key-binding table and
        // its actions.
        FRANCAIS.put("settings_player", "Joueur ");
        FRANCAIS.put("settings_command", "Action");
        FRANCAIS.put("settings_key", "Touche");
        FRANCAIS.put("settings_thrust", "Gaz");
        FRANCAIS.put("settings_brake", "Freiner");
        FRANCAIS.put("settings_turn_left", "Tourner \u00e0 gauche");
        FRANCAIS.put("settings_turn_right", "Tourner \u00e0 droite");
        FRANCAIS.put("settings_center", "Repositionner l'a\u00e9ronef sur la piste");
        // Text shown when a chosen key is already bound.
        FRANCAIS.put("settings_used_key", "Cette touche est d\u00e9j\u00e0 utilis\u00e9e.");
        
        // Video settings labels: three resolution levels and three range levels.
        FRANCAIS.put("settings_polygonal_resolution", "R\u00e9solution polygonale");
        FRANCAIS.put("settings_texture_resolution", "R\u00e9solution des textures");
        FRANCAIS.put("settings_range", "Port\u00e9e du champ de vision");
        FRANCAIS.put("settings_antialiasing", "Antialiasing");
        FRANCAIS.put("settings_low_resolution", "Basse");
        FRANCAIS.put("settings_medium_resolution", "Interm\u00e9diaire");
        FRANCAIS.put("settings_high_resolution", "Haute");
        FRANCAIS.put("settings_short_range", "Courte");
        FRANCAIS.put("settings_medium_range", "Moyenne");
        FRANCAIS.put("settings_long_range", "Longue");
        // The \n inside the text breaks the message into two lines wherever it is rendered with
        // line breaks.
        FRANCAIS.put("settings_old_version", "Le fichier de r\u00e9glages a \u00e9t\u00e9 cr\u00e9\u00e9 avec une version plus r\u00e9cente de Lunch Racer 3D. \nLa compatibilit\u00e9 ne pouvant \u00eatre assur\u00e9e, ce sont les r\u00e9glages par d\u00e9faut qui seront charg\u00e9s.");
        
        // Labels and messages of the network game screens, from creating or joining a game to
        // connection errors.
        FRANCAIS.put("lan_create", "Cr\u00e9er une partie");
        FRANCAIS.put("lan_local_ip", "Adresse IP locale (r\u00e9seau local)");
        FRANCAIS.put("lan_public_ip", "Adresse IP publique (connexion \u00e0 distance)");
        FRANCAIS.put("lan_port", "Port de connexion");
        FRANCAIS.put("lan_nickname", "Votre pseudo");
        FRANCAIS.put("lan_password", "Mot de passe (facultatif)");
        FRANCAIS.put("lan_start", "Lancer le serveur");
        FRANCAIS.put("lan_back", "Retour au menu multi-joueurs");
        FRANCAIS.put("lan_join", "Rejoindre une partie");
        FRANCAIS.put("lan_ip", "Adresse du serveur");
        FRANCAIS.put("lan_start_join", "Rejoindre la partie");
        FRANCAIS.put("lan_all_connecting", "Connexion des joueurs en cours...");
        FRANCAIS.put("lan_start_race", "D\u00e9marrer la course");
        // Validation and connection error messages.
        FRANCAIS.put("lan_error_ip", "L'adresse saisie est incorrecte");
        FRANCAIS.put("lan_error_port", "Le port de connexion doit \u00eatre renseign\u00e9");
        FRANCAIS.put("lan_error_nickname", "Le pseudo doit \u00eatre renseign\u00e9");
        FRANCAIS.put("lan_connexion_failed", "Acc\u00e8s refus\u00e9 ou serveur inexistant.");
        FRANCAIS.put("lan_same_nickname", "Un joueur porte d\u00e9j\u00e0 ce nom. \nVeuillez en choisir un autre.");
        FRANCAIS.put("lan_shutdown_server", "Le serveur de jeu a \u00e9t\u00e9 d\u00e9connect\u00e9.");
        FRANCAIS.put("lan_server_locked", "Cette partie a d\u00e9j\u00e0 commenc\u00e9.");
        FRANCAIS.put("lan_max_players", "Cette partie a atteint le nombre maximal de joueurs.");
        
        // Same title in both languages.
        FRANCAIS.put("game_title", "LUNCH RACER");
        FRANCAIS.put("game_circuit_loading", "Chargement en cours...");
        // Ends with a space, like the other prefix labels game_lap and game_rank.
        FRANCAIS.put("game_wrong_way", "MAUVAISE DIRECTION ! ");
        FRANCAIS.put("game_continue", "Continuer la course");
        FRANCAIS.put("game_restart", "Recommencer la course");
        FRANCAIS.put("game_quit", "Quitter la course");
        FRANCAIS.put("game_lap", "TOUR ");
        FRANCAIS.put("game_rank", "POSITION ");
        
        // KEYWORDS ENGLISH
        ENGLISH.put("info", "Information");
        // English entries use the same keys in the same order as the French block. A key added to
        // one block must also be added here, or HashMap.get returns null for it in this map.
        ENGLISH.put("warning", "Warning");
        ENGLISH.put("error", "Error");

        ENGLISH.put("main_menu_solo", "Solo");
        ENGLISH.put("main_menu_duel", "Duel");
        ENGLISH.put("main_menu_lan", "LAN game");
        ENGLISH.put("main_menu_settings", "Settings");
        ENGLISH.put("main_menu_quit", "Quit");
        
        ENGLISH.put("settings_menu_language", "Language");
        ENGLISH.put("settings_menu_keyboard", "Keyboard settings");
        ENGLISH.put("settings_menu_video", "Video settings");
        ENGLISH.put("settings_menu_audio", "Audio settings");
        ENGLISH.put("settings_menu_back", "Back to the main menu");
        
        ENGLISH.put("settings_default", "Default values");
        ENGLISH.put("settings_save", "Save");
        ENGLISH.put("settings_back", "Back to the settings menu");
        
        ENGLISH.put("settings_error", "Error");
        ENGLISH.put("settings_warning", "Warning");
        
        ENGLISH.put("settings_english", "English");
        // Kept in French in the English map as well.
        ENGLISH.put("settings_french", "Fran\u00e7ais");
        ENGLISH.put("settings_language", "Selected language : ");
        
        ENGLISH.put("settings_player", "Player ");
        ENGLISH.put("settings_command", "Action");
        ENGLISH.put("settings_key", "Key");
        ENGLISH.put("settings_thrust", "Thrust");
        ENGLISH.put("settings_brake", "Brake");
        ENGLISH.put("settings_turn_left", "Turn left");
        ENGLISH.put("settings_turn_right", "Turn right");
        ENGLISH.put("settings_center", "Put the aircraft on the true way");
        ENGLISH.put("settings_used_key", "This key is already used.");
        
        ENGLISH.put("settings_polygonal_resolution", "Polygonal resolution");
        ENGLISH.put("settings_texture_resolution", "Textures resolution");
        ENGLISH.put("settings_range", "Range");
        ENGLISH.put("settings_antialiasing", "Antialiasing");
        ENGLISH.put("settings_low_resolution", "Low");
        ENGLISH.put("settings_medium_resolution", "Medium");
        ENGLISH.put("settings_high_resolution", "High");
        ENGLISH.put("settings_short_range", "Short");
        ENGLISH.put("settings_medium_range", "Medium");
        ENGLISH.put("settings_long_range", "Long");
        // Contains a \n line break, like its French counterpart.
        ENGLISH.put("settings_old_version", "The settings file has been created with a newer version of Lunch Racer 3D. \nWe cannot assure you of compatibility. The default settings will be loaded.");

        ENGLISH.put("lan_create", "Create a game");
        ENGLISH.put("lan_local_ip", "Local IP (local network)");
        ENGLISH.put("lan_public_ip", "Public IP (distant connexion)");
        ENGLISH.put("lan_port", "Port");
        ENGLISH.put("lan_nickname", "Your nickname");
        ENGLISH.put("lan_password", "Password (optional)");
        ENGLISH.put("lan_start", "Start the server");
        ENGLISH.put("lan_back", "Back to the LAN menu");
        ENGLISH.put("lan_join", "Join a game");
        ENGLISH.put("lan_ip", "Server IP");
        ENGLISH.put("lan_start_join", "Join the game");
        ENGLISH.put("lan_all_connecting", "Players are connecting...");
        ENGLISH.put("lan_start_race", "Start the race");
        ENGLISH.put("lan_error_ip", "Incorrect server IP");
        ENGLISH.put("lan_error_port", "Port number is missing");
        ENGLISH.put("lan_error_nickname", "Nickname is missing");
        ENGLISH.put("lan_connexion_failed", "Acces denied or unexisting server.");
        // Also split into two lines with \n.
        ENGLISH.put("lan_same_nickname", "This nickname is already used. \nPlease choose another.");
        ENGLISH.put("lan_shutdown_server", "The game server has been disconnected.");
        ENGLISH.put("lan_server_locked", "This game is already started.");
        ENGLISH.put("lan_max_players", "This game reached max players number.");
        
        ENGLISH.put("game_title", "LUNCH RACER");
        ENGLISH.put("game_circuit_loading", "Now loading...");
        // Trailing space, as in the French value.
        ENGLISH.put("game_wrong_way", "WRONG WAY ! ");
        ENGLISH.put("game_continue", "Continue");
        ENGLISH.put("game_restart", "Restart");
        ENGLISH.put("game_quit", "Quit");
        // LAP and RANK keep their trailing space too.
        ENGLISH.put("game_lap", "LAP ");
        ENGLISH.put("game_rank", "RANK ");
    }
}
