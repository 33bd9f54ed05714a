package com.evvinia.lib.input;

/**
 * Interface d'écoute des Evènements des contrôleurs.<br/>
 * InputListener est une interface permettant d'obtenir les évènements déclenchés par une manette de jeu ou un clavier.<br/>
 * Cette interface doit être utilisée avec la classe InputManager.<br/>
 * <br/>
 * Pour l'utiliser, il suffit d'implémenter cette interface puis de faire :<br/>
 * <pre>{@code
 * InputManager im;
 * InputListener il;
 * im.addInputListener(il);
 * }</pre>
 */
public interface InputListener {
	
	/**
	 * Bouton appuyé.
	 * @param e
	 */
	public void buttonPressed(GamePadButtonEvent e);
	
	/**
	 * Bouton relâché.
	 * @param e
	 */
	public void buttonReleased(GamePadButtonEvent e);
	
	/**
	 * Croix directionnelle (POV) appuyée.
	 * @param e
	 */
	public void povPressed(GamePadPovEvent e);
	
	/**
	 * Croix directionnelle (POV) relâchée.
	 * @param e
	 */
	public void povReleased(GamePadPovEvent e);
	
	/**
	 * Axe analogique en mouvement.
	 * @param e
	 */
	public void axisMoved(GamePadAxisEvent e);
	
	/**
	 * Clavier appuyé.
	 * @param e
	 */
	public void keyPressed(KeyBoardEvent e);
	
	/**
	 * Clavier relâché.
	 * @param e
	 */
	public void keyReleased(KeyBoardEvent e);
}
