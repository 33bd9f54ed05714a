package com.evvinia.lunchRacer.gameEngine;

import java.util.HashMap;

/**
 * Mots clef
 *
 */
public class LunchRacerKeywords
{
	// Mots clef français
	public static final HashMap<String, String> FRANCAIS = new HashMap<String, String>();
	// Mots clef anglais
	public static final HashMap<String, String> ENGLISH = new HashMap<String, String>();
	
	/**
	 * Constructeur par défaut
	 */
	public LunchRacerKeywords()
	{
		//Menu principal :
		//Français :
		FRANCAIS.put("main_menu_solo", "Jeu solo");//Partie en solo
		// Both maps are static and filled only by this constructor. They stay empty until an
		// instance is made, and each new instance puts the same keys again with identical values.
		FRANCAIS.put("main_menu_duel", "Duel");//Partie en duel
		FRANCAIS.put("main_menu_lan", "Jeu en réseau");//Partie multijoueurs
		FRANCAIS.put("main_menu_settings", "Options");//Options
		FRANCAIS.put("main_menu_quit", "Quitter");//Quitter le jeu
		//Anglais :
		ENGLISH.put("main_menu_solo", "Solo");//Partie en solo
		// Every key put in FRANCAIS has a matching put in ENGLISH. A key added to only one map has
		// no text in the other language, so add new entries to both.
		ENGLISH.put("main_menu_duel", "Duel");//Partie en duel
		ENGLISH.put("main_menu_lan", "LAN game");//Partie multijoueurs
		ENGLISH.put("main_menu_settings", "Settings");//Options
		ENGLISH.put("main_menu_quit", "Quit");//Quitter le jeu
		
		//Menus des options :
		//Français :
		FRANCAIS.put("settings_menu_language", "Langue");//la langue
		FRANCAIS.put("settings_menu_keyboard", "Réglages clavier");//Le paramétrage du clavier
		FRANCAIS.put("settings_menu_video", "Réglages vidéo");//Les options video
		FRANCAIS.put("settings_menu_audio", "Réglages audio");//Les options audio
		FRANCAIS.put("settings_menu_back", "Retour au menu principal");//Retour au menu principal
		FRANCAIS.put("settings_default", "Réglages par défaut");//Réglages par défaut
		FRANCAIS.put("settings_save", "Enregistrer les réglages");//Enregistrer les réglages
		FRANCAIS.put("settings_back", "Retour au menu des options");//Retour au menu des options
		// settings_error and settings_warning are used as window titles, not as message text.
		FRANCAIS.put("settings_error", "Erreur");//titre d'une fenêtre d'erreur
		FRANCAIS.put("settings_warning", "Avertissement");//titre d'une fenêtre d'avertissement
		//Anglais :
		ENGLISH.put("settings_menu_language", "Language");//la langue
		ENGLISH.put("settings_menu_keyboard", "Keyboard settings");//Les réglages claviers
		ENGLISH.put("settings_menu_video", "Video settings");//Les réglages vidéo
		ENGLISH.put("settings_menu_audio", "Audio settings");//Les réglages audios
		ENGLISH.put("settings_menu_back", "Back to the main menu");//Retour au menu principal
		ENGLISH.put("settings_default", "Default values");//Réglages par défaut
		ENGLISH.put("settings_save", "Save");//Enregistrer les réglages
		ENGLISH.put("settings_back", "Back to the settings menu");//Retour au menu des options
		ENGLISH.put("settings_error", "Error");
		ENGLISH.put("settings_warning", "Warning");
		
		//Sous menu des langues :
		//Français :
		FRANCAIS.put("settings_english", "English");// Anglais
		// Language names are the same in both maps, each written in its own language, so every
		// choice reads the same whichever language is selected.
		FRANCAIS.put("settings_french", "Français");// Français
		// This value ends with a space, as do settings_player and game_lap in both maps. Text
		// joined after them relies on that space, so keep it in both languages.
		FRANCAIS.put("settings_language", "Langue sélectionnée : ");// Langue sélectionnée
		//Anglais :
		ENGLISH.put("settings_english", "English");// Anglais
		ENGLISH.put("settings_french", "Français");// Français
		ENGLISH.put("settings_language", "Selected language : ");// Langue sélectionnée
		
		//Sous menu des commandes :
		//Français :
		FRANCAIS.put("settings_player", "Joueur ");//Le joueur "Joueur "
		FRANCAIS.put("settings_command", "Action");//L'action
		FRANCAIS.put("settings_key", "Touche");//La touche correspondante
		FRANCAIS.put("settings_thrust", "Gaz");//Les gaz
		FRANCAIS.put("settings_brake", "Freiner");//Les freins
		FRANCAIS.put("settings_turn_left", "Tourner à gauche");//Tourner à gauche
		FRANCAIS.put("settings_turn_right", "Tourner à droite");//Tourner à droite
		FRANCAIS.put("settings_center", "Repositionner l'aéronef sur la piste");//Réaligner l'aéronef
		FRANCAIS.put("settings_used_key", "Cette touche est déjà utilisée.");// Touche déjà utilisée
		//Anglais :
		ENGLISH.put("settings_player", "Player ");//Le joueur "Joueur "
		ENGLISH.put("settings_command", "Action");//L'action
		ENGLISH.put("settings_key", "Key");//La touche correspondante
		ENGLISH.put("settings_thrust", "Thrust");//Les gaz
		ENGLISH.put("settings_brake", "Brake");//Les freins
		ENGLISH.put("settings_turn_left", "Turn left");//Tourner à gauche
		ENGLISH.put("settings_turn_right", "Turn right");//Tourner à droite
		ENGLISH.put("settings_center", "Put the aircraft on the true way");//Réaligner l'aéronef
		ENGLISH.put("settings_used_key", "This key is already used.");// Touche déjà utilisée
		
		//Sous menu des paramètres video :
		//Français :
		FRANCAIS.put("settings_polygonal_resolution", "Résolution polygonale");// Résolution polygonale
		FRANCAIS.put("settings_texture_resolution", "Résolution des textures");// Résolution des textures
		FRANCAIS.put("settings_range", "Portée du champ de vision");// Champ de vision
		FRANCAIS.put("settings_antialiasing", "Antialiasing");// Antialiasing
		FRANCAIS.put("settings_low_resolution", "Basse");// Résolution basse
		FRANCAIS.put("settings_medium_resolution", "Intermédiaire");// Résolution intermédiaire
		FRANCAIS.put("settings_high_resolution", "Haute");// Résolution haute
		FRANCAIS.put("settings_short_range", "Courte");// Champ de vision diminué
		// settings_medium_resolution and settings_medium_range differ in French but share the same
		// English text, so the two keys must stay distinct.
		FRANCAIS.put("settings_medium_range", "Moyenne");// Champ de vision moyen
		FRANCAIS.put("settings_long_range", "Longue");// Champ de vision élevé
		//Anglais :
		ENGLISH.put("settings_polygonal_resolution", "Polygonal resolution");// Résolution polygonale
		ENGLISH.put("settings_texture_resolution", "Textures resolution");// Résolution des textures
		ENGLISH.put("settings_range", "Range");// Champ de vision
		ENGLISH.put("settings_antialiasing", "Antialiasing");// Antialiasing
		ENGLISH.put("settings_low_resolution", "Low");// Résolution basse
		ENGLISH.put("settings_medium_resolution", "Medium");// Résolution intermédiaire
		ENGLISH.put("settings_high_resolution", "High");// Résolution haute
		ENGLISH.put("settings_short_range", "Short");// Champ de vision diminué
		ENGLISH.put("settings_medium_range", "Medium");// Champ de vision moyen
		ENGLISH.put("settings_long_range", "Long");// Champ de vision élevé
		
		//Autres options
		//Français :
		FRANCAIS.put("settings_old_version", "Le fichier de réglages a été créé avec une version plus récente de Lunch Racer 3D. \n"
										+ "La compatibilité ne pouvant être assurée, ce sont les réglages par défaut qui seront chargés.");//Problème de version des réglages
		//Anglais :
		ENGLISH.put("settings_old_version", "The settings file has been created with a newer version of Lunch Racer 3D. \n"
										+ "We cannot assure you of compatibility. The default settings will be loaded.");//Problème de version des réglages
		
		//Menu de jeu
		//Français :
		FRANCAIS.put("game_title", "LUNCHRACER");// Nom du jeu
		FRANCAIS.put("game_circuit_loading", "Chargement en cours...");// Génération du circuit
		FRANCAIS.put("game_wrong_way", "MAUVAISE DIRECTION ! ");// Le joueur roule dans le mauvais sens
		FRANCAIS.put("game_continue", "Continuer la course");// Continuer la partie
		FRANCAIS.put("game_restart", "Recommencer la course");// Recommencer
		FRANCAIS.put("game_quit", "Quitter la course");// Quitter la partie
		FRANCAIS.put("game_lap", "TOUR ");// Quel est le tour en cours
		//Anglais :
		ENGLISH.put("game_title", "LUNCHRACER");// Nom du jeu
		// game_title has the same text in both maps. The wrong-way message ends with a space in
		// both languages.
		ENGLISH.put("game_circuit_loading", "Now loading...");// Génération du circuit
		ENGLISH.put("game_wrong_way", "WRONG WAY ! ");// Le joueur roule dans le mauvais sens
		ENGLISH.put("game_continue", "Continue");// Continuer la partie
		ENGLISH.put("game_restart", "Restart");// Recommencer
		ENGLISH.put("game_quit", "Quit");// Quitter la partie
		ENGLISH.put("game_lap", "LAP ");// Quel est le tour en cours
	}
}
