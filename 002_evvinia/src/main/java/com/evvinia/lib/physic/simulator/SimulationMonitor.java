package com.evvinia.lib.physic.simulator;

import java.util.HashMap;

/**
 * Interface appelée par un moniteur et qui propose une méthode générique de rafraichissement.
 * <p>
 *
 */
public interface SimulationMonitor
{

   /**
    * Rafraichit l'affichage en se basant sur les données transmises.
    *
    * @param simData les données de simulation transmises par le simulateur.
    */
   void update(HashMap<String, Object> simData);

}
