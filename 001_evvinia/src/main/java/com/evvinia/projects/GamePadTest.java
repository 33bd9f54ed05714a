/*
 * Opens the test window and registers one input listener that prints each gamepad and keyboard
 * event it receives to standard output, with French labels for press (Appuyer) and release
 * (Lâcher). Button and axis events print the value of getInput along with the button, or the axis
 * and its value. Directional-pad events get a named direction from a switch on the direction code.
 * The frame's constructor has already started the input manager before main adds the listener.
 */
package com.evvinia.projects;

import com.evvinia.lib.input.GamePadAxisEvent;
import com.evvinia.lib.input.GamePadButtonEvent;
import com.evvinia.lib.input.GamePadPovEvent;
import com.evvinia.lib.input.InputListener;
import com.evvinia.lib.input.KeyBoardEvent;

public class GamePadTest {
	public static void main(String[] args){
		GamePadTestFrame jFrame = new GamePadTestFrame();
		//Ajout d'un listener pour les manettes, définition des actions !
		jFrame.addInputListener(new InputListener() {
			
			@Override
			public void povReleased(GamePadPovEvent e) {
				// Codes are matched by value, not in order: 1000 is labelled left and 125 up-left,
				// then each further step of 125 turns clockwise, up to 875 for down-left; any
				// other code prints a release with no direction.
				switch(e.getDirection())
				{
					case 1000 : System.out.println("Croix : GAUCHE (Lâcher)"); break;
					case 125 : System.out.println("Croix : HAUT-GAUCHE (Lâcher)"); break;
					case 250 : System.out.println("Croix : HAUT (Lâcher)");break;
					case 375 : System.out.println("Croix : HAUT-DROITE (Lâcher)");break;
					case 500 : System.out.println("Croix : DROITE (Lâcher)");break;
					case 625 : System.out.println("Croix : BAS-DROITE (Lâcher)");break;
					case 750 : System.out.println("Croix : BAS (Lâcher)");break;
					case 875 : System.out.println("Croix : BAS-GAUCHE (Lâcher)");break;
					default : System.out.println("Croix : (Lâcher)");break;
				}
			}
			
			@Override
			public void povPressed(GamePadPovEvent e) {
				// Same mapping as povReleased, but with no default branch, so a press with any
				// unlisted code prints nothing.
				switch(e.getDirection())
				{
					case 1000 : System.out.println("Croix : GAUCHE (Appuyer)"); break;
					case 125 : System.out.println("Croix : HAUT-GAUCHE (Appuyer)"); break;
					case 250 : System.out.println("Croix : HAUT (Appuyer)");break;
					case 375 : System.out.println("Croix : HAUT-DROITE (Appuyer)");break;
					case 500 : System.out.println("Croix : DROITE (Appuyer)");break;
					case 625 : System.out.println("Croix : BAS-DROITE (Appuyer)");break;
					case 750 : System.out.println("Croix : BAS (Appuyer)");break;
					case 875 : System.out.println("Croix : BAS-GAUCHE (Appuyer)");break;
				}
			}
			
			@Override
			public void buttonReleased(GamePadButtonEvent e) {
				System.out.println("Manette : "+e.getInput()+", Bouton : "+e.getButton()+" (Lâcher)");
			}
			
			@Override
			public void buttonPressed(GamePadButtonEvent e) {
				System.out.println("Manette : "+e.getInput()+", Bouton : "+e.getButton()+" (Appuyer)");
			}
			
			@Override
			public void axisMoved(GamePadAxisEvent e) {
				// Printed on every axis event, with the value from getData.
				System.out.println("Manette : "+e.getInput()+", Axe : "+e.getAxis()+", Valeur : "+e.getData());
			}

			@Override
			public void keyPressed(KeyBoardEvent e) {
				System.out.println("Clavier : "+e.getKey()+" (Appuyer)");
			}

			@Override
			public void keyReleased(KeyBoardEvent e) {
				System.out.println("Clavier : "+e.getKey()+" (Lâcher)");
			}
		});
	}
}
