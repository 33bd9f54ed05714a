package com.evvinia.projects.lunchRacer.gameEngine.physic.data;

/**
 * LunchRacerDataPlayerControls contient les contrles d'un joueur de Lunch-Racer.
 *
 */
public class LunchRacerDataPlayerControls {

	/**
	 * Numro du joueur
	 */
	protected int num;
	
	
	/**
	 * Contrles clavier
	 */
	protected int keyThrust;
	/**
	 * Like keyThrust, these are int key codes; the constructor leaves all five at 0, so they must
	 * be set before use.
	 */
	protected int keyBrake;
	protected int keyTurnLeft;
	protected int keyTurnRight;
	protected int keyCenter;
	
	/**
	 * Contrles pad
	 */
	protected String buttonThrust;
	/**
	 * Pad buttons are String identifiers, while turning on the pad uses the two int pov values
	 * below instead of buttons.
	 */
	protected String buttonBrake;
	protected String buttonCenter;
	protected int povTurnLeft;
	protected int povTurnRight;


	/**
	 * Constructeurs
	 */
	public LunchRacerDataPlayerControls()
	{
		//Initialise les donnes du joueur
		buttonThrust="0";
		// Default pad layout: thrust, brake and center map to buttons "0", "1" and "2".
		buttonBrake="1";
		buttonCenter="2";

		// The pov defaults are taken as they stand; num is not set by the constructor and stays 0.
		povTurnLeft=1000;
		povTurnRight=500;		

	}

	
	
	// ====================================
    // $1 - Getteurs
    // ====================================

	/**
	 * Retourne le numro du joueur
	 * 
	 * @return num
	 */
	public int getNum() { return num; }
	
	
	/**
	 * Retourne la touche d'acclration
	 * 
	 * @return keyThrust
	 */
	public int getKeyThrust() { return keyThrust; }

	/**
	 * Retourne la touche de freinage
	 * 
	 * @return keyBrake
	 */
	public int getKeyBrake() { return keyBrake; }

	/**
	 * Retourne la touche de virage gauche
	 * 
	 * @return keyTurnLeft
	 */
	public int getKeyTurnLeft() { return keyTurnLeft; }

	/**
	 * Retourne la touche de virage droite
	 * 
	 * @return keyTurnRight
	 */
	public int getKeyTurnRight() { return keyTurnRight; }



	/**
	 * Retourne la touche de rotation de la cam
	 * 
	 * @return keyCenter
	 */
	public int getKeyCenter() { return keyCenter; }


	/**
	 * Retourne le bouton d'acclration
	 * 
	 * @return buttonThrust
	 */
	public String getButtonThrust() { return buttonThrust; }

	/**
	 * Retourne le bouton de freinage
	 * 
	 * @return buttonBrake
	 */
	public String getButtonBrake() { return buttonBrake; }

	/**
	 * Retourne le bouton de recentrage de camra
	 * 
	 * @return buttonCenter
	 */
	public String getButtonCenter() { return buttonCenter; }

	
	/**
	 * Retourne le bouton de virage gauche
	 * 
	 * @return povTurnLeft
	 */
	public int getPovTurnLeft() { return povTurnLeft; }

	/**
	 * Retourne le bouton de virage droite
	 * 
	 * @return povTurnRight
	 */
	public int getPovTurnRight() { return povTurnRight; }



	// ====================================
    // $2 - Setteurs
    // ====================================

	
	/**
	 * Dfinit le numro du joueur
	 * 
	 * @param num
	 */
	public void setNum(int num) { this.num = num; }

	
	/**
	 * Dfinit le touche d'acclration
	 * 
	 * @param keyThrust
	 */
	public void setKeyThrust(int keyThrust) { this.keyThrust = keyThrust; }

	/**
	 * Dfinit le touche de freinage
	 * 
	 * @param keyBrake
	 */
	public void setKeyBrake(int keyBrake) { this.keyBrake = keyBrake; }

	/**
	 * Dfinit le touche de virage gauche
	 * 
	 * @param keyTurnLeft
	 */
	public void setKeyTurnLeft(int keyTurnLeft) { this.keyTurnLeft = keyTurnLeft; }

	/**
	 * Dfinit le touche de virage droite
	 * 
	 * @param keyTurnRight
	 */
	public void setKeyTurnRight(int keyTurnRight) { this.keyTurnRight = keyTurnRight; }



	/**
	 * Dfinit le touche de rotation de la cam
	 * 
	 * @param keyCenter
	 */
	public void setKeyCenter(int keyCenter) { this.keyCenter = keyCenter; }


	/**
	 * Dfinit le bouton d'acclration
	 * 
	 * @param buttonThrust
	 */
	public void setButtonThrust(String buttonThrust) { this.buttonThrust = buttonThrust; }

	/**
	 * Dfinit le bouton de freinage
	 * 
	 * @param buttonBrake
	 */
	public void setButtonBrake(String buttonBrake) { this.buttonBrake = buttonBrake; }

	/**
	 * Dfinit le bouton de recentrage de cam
	 * 
	 * @param buttonCenter
	 */
	public void setButtonCenter(String buttonCenter) { this.buttonCenter = buttonCenter; }

	
	/**
	 * Dfinit le bouton de virage gauche
	 * 
	 * @param povTurnLeft
	 */
	public void setPovTurnLeft(int povTurnLeft) { this.povTurnLeft = povTurnLeft; }

	/**
	 * Dfinit le bouton de virage droite
	 * 
	 * @param povTurnRight
	 */
	public void setPovTurnRight(int povTurnRight) { this.povTurnRight = povTurnRight; }

}
