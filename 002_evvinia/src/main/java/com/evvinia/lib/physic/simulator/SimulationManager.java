package com.evvinia.lib.physic.simulator;

/**
 * Interface appelée par un simulateur et qui propose une mise à jour des moniteurs.
 * <p>
 *
 */
public interface SimulationManager {

   /**
    * Ajoute un moniteur de simulation au simulateur.
    *
    * @param sm le moniteur de simulation à notifier lors d'un rafraichissement.
    */
   void addMonitor(SimulationMonitor sm);

   /**
    * Supprime un moniteur de simulation au simulateur.
    *
    * @param sm le moniteur de simulation à notifier lors d'un rafraichissement.
    */
   void removeMonitor(SimulationMonitor sm);

   /**
    * Supprime tous les moniteurs enregitrés.
    *
    */
   void removeAllMonitor();

   /**
    * Notifie le moniteur de la mise à jour.
    *
    */
   void notifyMonitor();

}
