/*
 * Holds two static lookup tables, one French and one English, that map the same string keys to
 * displayed text for menus, settings screens, LAN dialogs and in-race messages. Both maps are
 * created empty when the class loads and are filled only by the constructor, so an instance must
 * be built once before either table is read. Choosing a language means handing callers one of the
 * two maps. Both tables define the identical key set, so switching tables keeps every listed key
 * resolvable, while a key missing from a table makes HashMap.get return null.
 */
package com.evvinia.projects.lunchRacer.gameEngine;

import java.util.HashMap;

/**
 * LunchRacerKeywords permet de stocker la traduction des termes employés
 * dans l'application. Ceci permet ensuite de gérer plusieurs langages.
 */
public class LunchRacerKeywords {
	
	/** Traduction en français des termes. */
	public static final HashMap<String, String> FRANCAIS = new HashMap<String, String>();
	
	/** Traduction en anglais des termes. */
	public static final HashMap<String, String> ENGLISH = new HashMap<String, String>();
	
	/**
	 * Constructeur de la classe LunchRacerKeywords
	 */
	public LunchRacerKeywords() {
		/* ################# Français ################# */
		// Divers
		FRANCAIS.put("info", "Information");
		// Each put replaces any earlier value for its key, so building the class again rewrites
		// the same entries instead of adding duplicates.
		FRANCAIS.put("warning", "Avertissement");
		FRANCAIS.put("error", "Erreur");
		
		// Menu principal
		FRANCAIS.put("main_menu_training", "Entraînement");
		FRANCAIS.put("main_menu_solo", "Jeu solo");
		FRANCAIS.put("main_menu_duel", "Duel");
		FRANCAIS.put("main_menu_lan", "Multi joueurs en réseau");
		FRANCAIS.put("main_menu_settings", "Options");
		FRANCAIS.put("main_menu_quit", "Quitter");
		
		// Menu settings
		FRANCAIS.put("settings_menu_language", "Langue");
		// The settings_menu_* group labels the four settings sub-menus plus an entry returning to
		// the main menu.
		FRANCAIS.put("settings_menu_keyboard", "Réglages clavier");
		FRANCAIS.put("settings_menu_video", "Réglages vidéo");
		FRANCAIS.put("settings_menu_audio", "Réglages audio");
		FRANCAIS.put("settings_menu_back", "Retour au menu principal");
		
		// Settings
		FRANCAIS.put("settings_default", "Réglages par défaut");
		FRANCAIS.put("settings_save", "Enregistrer les réglages");
		FRANCAIS.put("settings_back", "Retour au menu des options");
		
		// These are separate keys from the generic warning and error above, but hold the same
		// text, so either key gives the same label.
		FRANCAIS.put("settings_error", "Erreur");
		FRANCAIS.put("settings_warning", "Avertissement");
		
		FRANCAIS.put("settings_english", "English");
		// Each language name is written in its own language in both tables, so a user can find
		// their language whichever table is active.
		FRANCAIS.put("settings_french", "Français");
		// Ends with a space, so a language name appended after it, e.g. Français, reads "Langue
		// sélectionnée : Français".
		FRANCAIS.put("settings_language", "Langue sélectionnée : ");
		
		// The trailing space keeps an appended player number apart, e.g. 2 gives "Joueur 2".
		FRANCAIS.put("settings_player", "Joueur ");
		FRANCAIS.put("settings_command", "Action");
		FRANCAIS.put("settings_key", "Touche");
		// The five action labels (thrust, brake, turn left, turn right and recenter), plus the
		// used-key warning below, make up the keyboard-settings texts.
		FRANCAIS.put("settings_thrust", "Gaz");
		FRANCAIS.put("settings_brake", "Freiner");
		FRANCAIS.put("settings_turn_left", "Tourner à gauche");
		FRANCAIS.put("settings_turn_right", "Tourner à droite");
		FRANCAIS.put("settings_center", "Repositionner l'aéronef sur la piste");
		FRANCAIS.put("settings_used_key", "Cette touche est déjà utilisée.");
		
		FRANCAIS.put("settings_polygonal_resolution", "Résolution polygonale");
		FRANCAIS.put("settings_texture_resolution", "Résolution des textures");
		FRANCAIS.put("settings_range", "Portée du champ de vision");
		FRANCAIS.put("settings_antialiasing", "Antialiasing");
		
		// The three resolution labels and the three range labels match in count the
		// LOW/MEDIUM/HIGH_POLY and SHORT/MEDIUM/LONG_RANGE constants in LunchRacerParam.
		FRANCAIS.put("settings_low_resolution", "Basse");
		FRANCAIS.put("settings_medium_resolution", "Intermédiaire");
		FRANCAIS.put("settings_high_resolution", "Haute");
		
		FRANCAIS.put("settings_short_range", "Courte");
		FRANCAIS.put("settings_medium_range", "Moyenne");
		FRANCAIS.put("settings_long_range", "Longue");
		
		// The adjacent literals are joined at compile time into one value, and the embedded \n
		// breaks the message onto a second line wherever line breaks are honoured.
		FRANCAIS.put("settings_old_version", "Le fichier de réglages a été créé avec une version " +
											 "plus récente de Lunch Racer 3D. \nLa compatibilité ne " +
											 "pouvant être assurée, ce sont les réglages par défaut qui " +
											 "seront chargés.");
		
		// Lan
		FRANCAIS.put("lan_create", "Créer une partie");
		// The lan_* keys serve the create-server and join-server forms, their field errors and
		// their connection refusals, with 21 keys in each table.
		FRANCAIS.put("lan_local_ip", "Adresse IP locale (réseau local)");
		FRANCAIS.put("lan_public_ip", "Adresse IP publique (connexion à distance)");
		FRANCAIS.put("lan_port", "Port de connexion");
		FRANCAIS.put("lan_nickname", "Votre pseudo");
		FRANCAIS.put("lan_password", "Mot de passe (facultatif)");
		FRANCAIS.put("lan_start", "Lancer le serveur");
		FRANCAIS.put("lan_back", "Retour au menu multi-joueurs");
		FRANCAIS.put("lan_join", "Rejoindre une partie");
		FRANCAIS.put("lan_ip", "Adresse du serveur");
		FRANCAIS.put("lan_start_join", "Rejoindre la partie");
		FRANCAIS.put("lan_all_connecting", "Connexion des joueurs en cours...");
		FRANCAIS.put("lan_start_race", "Démarrer la course");
		// Validation messages for the IP, port and nickname fields, in that order.
		FRANCAIS.put("lan_error_ip", "L'adresse saisie est incorrecte");
		FRANCAIS.put("lan_error_port", "Le port de connexion doit être renseigné");
		FRANCAIS.put("lan_error_nickname", "Le pseudo doit être renseigné");
		FRANCAIS.put("lan_connexion_failed", "Accès refusé ou serveur inexistant.");
		// The \n again splits the message into two lines.
		FRANCAIS.put("lan_same_nickname", "Un joueur porte déjà ce nom. \nVeuillez en choisir un autre.");
		FRANCAIS.put("lan_shutdown_server", "Le serveur de jeu a été déconnecté.");
		FRANCAIS.put("lan_server_locked", "Cette partie a déjà commencé.");
		FRANCAIS.put("lan_max_players", "Cette partie a atteint le nombre maximal de joueurs.");
		
		// Partie
		FRANCAIS.put("game_title", "LUNCH RACER");
		// The game_* keys hold in-race and pause texts, and game_title has the same value in both
		// tables.
		FRANCAIS.put("game_circuit_loading", "Chargement en cours...");
		// The wrong-way, lap and rank labels end with a space so text appended after them stays
		// separated, e.g. lap 2 reads "TOUR 2".
		FRANCAIS.put("game_wrong_way", "MAUVAISE DIRECTION ! ");
		FRANCAIS.put("game_continue", "Continuer la course");
		FRANCAIS.put("game_restart", "Recommencer la course");
		FRANCAIS.put("game_quit", "Quitter la course");
		FRANCAIS.put("game_lap", "TOUR ");
		FRANCAIS.put("game_rank", "POSITION ");
		
		/* ################# English ################# */
		// Miscellaneous
		ENGLISH.put("info", "Information");
		// The English section mirrors the French one key for key and in the same order. An entry
		// added to one table needs a matching put in the other to stay resolvable after a language
		// switch.
		ENGLISH.put("warning", "Warning");
		ENGLISH.put("error", "Error");
		
		// Main menu
		ENGLISH.put("main_menu_training", "Training");
		ENGLISH.put("main_menu_solo", "Solo");
		ENGLISH.put("main_menu_duel", "Duel");
		ENGLISH.put("main_menu_lan", "LAN game");
		ENGLISH.put("main_menu_settings", "Settings");
		ENGLISH.put("main_menu_quit", "Quit");
		
		// Settings menu
		ENGLISH.put("settings_menu_language", "Language");
		ENGLISH.put("settings_menu_keyboard", "Keyboard settings");
		ENGLISH.put("settings_menu_video", "Video settings");
		ENGLISH.put("settings_menu_audio", "Audio settings");
		ENGLISH.put("settings_menu_back", "Back to the main menu");
		
		// Settings
		ENGLISH.put("settings_default", "Default values");
		ENGLISH.put("settings_save", "Save");
		ENGLISH.put("settings_back", "Back to the settings menu");
		
		ENGLISH.put("settings_error", "Error");
		ENGLISH.put("settings_warning", "Warning");
		
		ENGLISH.put("settings_english", "English");
		// As in the French table, each language name is written in its own language.
		ENGLISH.put("settings_french", "Français");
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
		
		// Joined into one value like its French counterpart. The break point differs, but the text
		// keeps a single \n.
		ENGLISH.put("settings_old_version", "The settings file has been created with a newer " +
											 "version of Lunch Racer 3D. \nWe cannot assure you of " +
											 "compatibility. The default settings will be loaded.");
		
		// Lan
		ENGLISH.put("lan_create", "Create a game");
		ENGLISH.put("lan_local_ip", "Local IP (local network)");
		// Unlike the local IP entry above it, this one is labelled for connecting from a distance.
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
		ENGLISH.put("lan_same_nickname", "This nickname is already used. \nPlease choose another.");
		ENGLISH.put("lan_shutdown_server", "The game server has been disconnected.");
		ENGLISH.put("lan_server_locked", "This game is already started.");
		ENGLISH.put("lan_max_players", "This game reached max players number.");
		
		// Game
		ENGLISH.put("game_title", "LUNCH RACER");
		ENGLISH.put("game_circuit_loading", "Now loading...");
		ENGLISH.put("game_wrong_way", "WRONG WAY ! ");
		ENGLISH.put("game_continue", "Continue");
		ENGLISH.put("game_restart", "Restart");
		ENGLISH.put("game_quit", "Quit");
		// LAP and RANK keep the trailing space of their French counterparts, so appended numbers
		// read the same way in both languages.
		ENGLISH.put("game_lap", "LAP ");
		// Last entry. Once the constructor returns, both tables hold the same key set, eight of
		// them in the game_* group.
		ENGLISH.put("game_rank", "RANK ");
	}
}
