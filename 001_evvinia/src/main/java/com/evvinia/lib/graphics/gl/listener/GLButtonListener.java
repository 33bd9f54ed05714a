package com.evvinia.lib.graphics.gl.listener;

import java.awt.event.MouseEvent;

/**
 * Interface d'écoute des boutons.
 */
public interface GLButtonListener {
	/**
	 * Méthode déclenchée lorsque le bouton est appuyé.
	 * @param event - MouseEvent - l'évènement de la souris.
	 */
	public void buttonClicked(MouseEvent event);
}
