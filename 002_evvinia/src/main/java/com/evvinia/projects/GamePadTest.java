/*
 * Runs a console check of gamepad input. main builds the test frame, which starts a
 * GamePadManagerDefault, then registers one listener that prints every button, directional-cross
 * and axis event to standard output. Each line names the pad and the button or axis it came from,
 * with "Appuyer" for a press and "Lâcher" for a release.
 */
package com.evvinia.projects;

import com.evvinia.lib.gamePad.GamePadAxisEvent;
import com.evvinia.lib.gamePad.GamePadButtonEvent;
import com.evvinia.lib.gamePad.GamePadListener;
import com.evvinia.lib.gamePad.GamePadPovEvent;

/**
 * Test de la classe @GamePadManager.
 */
public class GamePadTest {

	public GamePadTest() {
	}

	/**
	 * Point d'entre du programme.
	 * @param args tableau d'arguments
	 */
	public static void main(String[] args) {
		
		// The frame's constructor already starts the manager and shows the window, so the listener
		// below is registered only after start() has run.
		GamePadTestFrame frame = new GamePadTestFrame();
		
		frame.addGamePadListener(new GamePadListener(){
			@Override
			public void buttonPressed(GamePadButtonEvent event) {
				System.out.println("Manette : " + event.getGamePad() + ", Bouton : " + event.getButton() + " (Appuyer)");
			}

			@Override
			public void buttonReleased(GamePadButtonEvent event) {
				System.out.println("Manette : " + event.getGamePad() + ", Bouton : " + event.getButton() + " (Lâcher)");
			}

			@Override
			public void povPressed(GamePadPovEvent event) {
				// Eight direction codes, spaced 125 apart from 125 to 1000, each print one label;
				// with no default branch, any other code prints nothing on press.
				switch(event.getDirection()){
					case 250 :
						System.out.println("Croix : HAUT (Appuyer)");
						break;
						
					case 375 :
						System.out.println("Croix : HAUT-DROITE (Appuyer)");
						break;
					
					case 500 :
						System.out.println("Croix : DROITE (Appuyer)");
						break;
					
					case 625 :
						System.out.println("Croix : BAS-DROITE (Appuyer)");
						break;
					
					case 750 :
						System.out.println("Croix : BAS (Appuyer)");
						break;
					
					case 875 :
						System.out.println("Croix : BAS-GAUCHE (Appuyer)");
						break;
					
					case 1000 :
						System.out.println("Croix : GAUCHE (Appuyer)");
						break;
					
					case 125 :
						System.out.println("Croix : HAUT-GAUCHE (Appuyer)");
						break;
						
				}
			}

			@Override
			public void povReleased(GamePadPovEvent event) {
				switch(event.getDirection()){
					case 250 :
						System.out.println("Croix : HAUT (Lâcher)");
						break;
						
					case 375 :
						System.out.println("Croix : HAUT-DROITE (Lâcher)");
						break;
					
					case 500 :
						System.out.println("Croix : DROITE (Lâcher)");
						break;
					
					case 625 :
						System.out.println("Croix : BAS-DROITE (Lâcher)");
						break;
					
					case 750 :
						System.out.println("Croix : BAS (Lâcher)");
						break;
					
					case 875 :
						System.out.println("Croix : BAS-GAUCHE (Lâcher)");
						break;
					
					case 1000 :
						System.out.println("Croix : GAUCHE (Lâcher)");
						break;
					
					case 125 :
						System.out.println("Croix : HAUT-GAUCHE (Lâcher)");
						break;
						
					// Unlike povPressed, a release with a code outside the eight still prints a
					// line, but with no direction.
					default :
						System.out.println("Croix : (Lâcher)");
						break;
				}
			}

			@Override
			public void axisMoved(GamePadAxisEvent event) {
				// The axis value from getData() is printed as it arrives, with no scaling or
				// filtering here.
				System.out.println("Manette : " + event.getGamePad() + ", Axe : " + event.getAxis() + ", Valeur : " + event.getData());
			}
		});
	}
}
