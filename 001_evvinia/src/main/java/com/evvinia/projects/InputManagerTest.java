/*
 * Opens a console window, logs system details, then starts an input manager and registers one
 * anonymous listener that turns each gamepad button, pad direction, axis and keyboard callback
 * into a text line on that console. The listener closes over the console local, so every callback
 * writes to the same window. Before logging a key event, the listener turns its location code into
 * a word with the static helper getLocation. Setup runs in a fixed order: the console is created
 * first, then the manager is created, focused and started, and the listener is added last.
 */
package com.evvinia.projects;

import com.evvinia.lib.input.GamePadAxisEvent;
import com.evvinia.lib.input.GamePadButtonEvent;
import com.evvinia.lib.input.GamePadPovEvent;
import com.evvinia.lib.input.InputListener;
import com.evvinia.lib.input.InputManager;
import com.evvinia.lib.input.InputManagerDefault;
import com.evvinia.lib.input.KeyBoardEvent;
import com.evvinia.lib.utils.ConsoleFrame;
import com.evvinia.lib.utils.InfoSystem;

import java.awt.event.KeyEvent;

import javax.swing.WindowConstants;

/**
 * InputManagerTest est un programme permettant de tester les input d'un PC.
 * 
 */
public class InputManagerTest {

	/**
	 * Point d'entrée de la classe InputManagerTest.
	 * 
	 * @param args - Paramètres passés au lancement du programme.
	 */
    public static void main(String[] args) {    	
    	// Mise en place de la fenêtre pour la console.
    	ConsoleFrame console = new ConsoleFrame();
    	console.setTitle("InputManager Test");
    	// EXIT_ON_CLOSE makes closing this window end the whole JVM, which is how the test program
    	// stops once main has returned.
    	console.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    	
    	// Affiche des informations système.
    	String infoSystem = "Info system : \n";
    	// Each line is tab-indented and newline-terminated, so the whole block goes out as one
    	// multi-line entry through the single putNewLog call below.
    	infoSystem += "\t\tType clavier : " + InfoSystem.KEYBOARD_MAPPING + "\n";
    	infoSystem += "\t\tOS : " + InfoSystem.OS_NAME + "\n";
    	infoSystem += "\t\tOS version : " + InfoSystem.OS_VERSION + "\n";
    	infoSystem += "\t\tJava version : " + InfoSystem.JAVA_VERSION + "\n";
    	console.putNewLog(infoSystem);
    	
        InputManager inputManager = new InputManagerDefault();
        inputManager.requestFocus();
        inputManager.start();
               
        // The anonymous class can use console because that local is never reassigned, which makes
        // it effectively final.
        InputListener inputListener = new InputListener() {
            @Override
            public void buttonPressed(GamePadButtonEvent e) {
            	String msg = "Manette : " + e.getInput() + ", Bouton : " + e.getButton() + " (Appuyer)";
                console.putNewLog(msg);
            }

            @Override
            public void buttonReleased(GamePadButtonEvent e) {
            	// The press and release messages differ only in the trailing label, Appuyer or
            	// Lâcher.
            	String msg = "Manette : " + e.getInput() + ", Bouton : " + e.getButton() + " (Lâcher)";
                console.putNewLog(msg);
            }

            @Override
            public void povPressed(GamePadPovEvent e) {
            	// Direction de la croix codée de 125 (haut-gauche) à 1000 (gauche), par pas de 125.
            	switch (e.getDirection()) {
            	// Cases run clockwise from 250 (up), and the 125 up-left case is listed last. Any
            	// value outside the eight listed, for example 0, falls to default and logs nothing
            	// on press.
            	case 250:
                	console.putNewLog("Croix : HAUT (Appuyer)");										
					break;
					
            	case 375:
                	console.putNewLog("Croix : HAUT-DROITE (Appuyer)");										
					break;
					
            	case 500:
                	console.putNewLog("Croix : DROITE (Appuyer)");										
					break;
					
            	case 625:
                	console.putNewLog("Croix : BAS-DROITE (Appuyer)");										
					break;
					
            	case 750:
                	console.putNewLog("Croix : BAS (Appuyer)");										
					break;
					
            	case 875:
                	console.putNewLog("Croix : BAS-GAUCHE (Appuyer)");										
					break;
					
            	case 1000:
                	console.putNewLog("Croix : GAUCHE (Appuyer)");										
					break;
					
            	case 125:
                	console.putNewLog("Croix : HAUT-GAUCHE (Appuyer)");										
					break;
					
				default:
					break;
				}
            }

            @Override
            public void povReleased(GamePadPovEvent e) {
            	// Uses the same eight codes as povPressed, but here the default branch still logs
            	// a generic release line, so a release with a code outside the set, for example 0,
            	// still shows up.
            	switch (e.getDirection()) {
            	case 250:
                	console.putNewLog("Croix : HAUT (Lâcher)");										
					break;
					
            	case 375:
                	console.putNewLog("Croix : HAUT-DROITE (Lâcher)");										
					break;
					
            	case 500:
                	console.putNewLog("Croix : DROITE (Lâcher)");										
					break;
					
            	case 625:
                	console.putNewLog("Croix : BAS-DROITE (Lâcher)");										
					break;
					
            	case 750:
                	console.putNewLog("Croix : BAS (Lâcher)");										
					break;
					
            	case 875:
                	console.putNewLog("Croix : BAS-GAUCHE (Lâcher)");										
					break;
					
            	case 1000:
                	console.putNewLog("Croix : GAUCHE (Lâcher)");										
					break;
					
            	case 125:
                	console.putNewLog("Croix : HAUT-GAUCHE (Lâcher)");										
					break;
					
				default:
					console.putNewLog("Croix : (Lâcher)");
					break;
				}
            }

            @Override
            public void axisMoved(GamePadAxisEvent e) {
            	// getData() is printed as it comes, with no scaling, so each axis callback becomes
            	// exactly one log line.
            	String msg = "Manette : " + e.getInput() + ", Axe : " + e.getAxis() + ", Valeur : " + e.getData();
                console.putNewLog(msg);
            }

            @Override
            public void keyPressed(KeyBoardEvent e) {
            	String msg = "Clavier  (Appuyer) : \n";
            	// getLocation turns the numeric location into a word. An unrecognised code leaves
            	// the label empty.
            	msg += "\t\tLocation : " + getLocation(e.getLocation()) + "\n";
            	msg += "\t\tID : " + e.getId() + "\n";
            	msg += "\t\tCode : " + e.getCode() + "\n";
            	msg += "\t\tName : " + e.getName() + "\n";
            	// The Text line comes from AWT's KeyEvent.getKeyText applied to the same code,
            	// shown next to the event's own getName().
            	msg += "\t\tText : " + KeyEvent.getKeyText(e.getCode()) + "\n";
            	console.putNewLog(msg);
            }

            @Override
            public void keyReleased(KeyBoardEvent e) {
            	String msg = "Clavier  (Lâcher) : \n";
            	msg += "\t\tLocation : " + getLocation(e.getLocation()) + "\n";
            	msg += "\t\tID : " + e.getId() + "\n";
            	msg += "\t\tCode : " + e.getCode() + "\n";
            	msg += "\t\tName : " + e.getName() + "\n";
            	msg += "\t\tText : " + KeyEvent.getKeyText(e.getCode()) + "\n";
            	console.putNewLog(msg);
            }
        };
        
        // Registration is the last step of main. After main returns, the program runs until the
        // console window is closed.
        inputManager.addInputListener(inputListener);
    }

    /**
     * Permet de traduire le code de "location" d'un clavier.
     * 
     * @param locationCode - Code de la position.
     * 
     * @return La position associée à la touche.
     */
    protected static String getLocation(int locationCode) {
    	// Starts empty and is returned unchanged when no case matches, e.g. getLocation(0) or
    	// getLocation(5).
    	String location = "";
    	
		switch (locationCode) {
		// The mapping as coded is 1 Standard, 2 Numpad, 3 Left, 4 Right. The cases are listed out
		// of numeric order.
		case 3:
			location = "Left";
			break;
			
		case 2:
			location = "Numpad";
			break;
			
		case 4:
			location = "Right";
			break;
			
		case 1:
			location = "Standard";
			break;
			

		default:
			break;
		}
    	
    	return location;
    }
}
