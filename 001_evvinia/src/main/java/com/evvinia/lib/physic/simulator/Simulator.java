package com.evvinia.lib.physic.simulator;

import com.evvinia.lib.math.geometry.Item;
import com.evvinia.lib.math.geometry.items2d.Circle2D;
import com.evvinia.lib.math.geometry.items2d.Item2D;
import com.evvinia.lib.math.geometry.items2d.Polygon2D;
import com.evvinia.lib.math.geometry.items2d.Segment2D;
import com.evvinia.lib.math.geometry.items2d.Vertex2D;
import com.evvinia.lib.physic.Physic;
import com.evvinia.lib.physic.physic2d.interactions.Interaction2D;
import com.evvinia.lib.physic.physic2d.interactions.Interaction2DPolygonPolygon;
import com.evvinia.lib.physic.physic2d.interactions.Interaction2DSegmentCircle;
import com.evvinia.lib.physic.physic2d.interactions.Interaction2DSegmentPolygon;
import com.evvinia.lib.physic.physic2d.interactions.Interaction2DSegmentSegment;
import com.evvinia.lib.physic.physic2d.interactions.Interaction2DVertexCircle;
import com.evvinia.lib.physic.physic2d.interactions.Interaction2DVertexPolygon;
import com.evvinia.lib.physic.physic2d.interactions.Interaction2DVertexSegment;
import com.evvinia.lib.physic.physic2d.moves.Move2D;
import com.evvinia.lib.physic.physic2d.moves.Move2DCircle;
import com.evvinia.lib.physic.physic2d.moves.Move2DPolygon;
import com.evvinia.lib.physic.physic2d.moves.Move2DVertex;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Thread définissant le simulateur
 *
 */
public abstract class Simulator extends Thread implements SimulationManager {
	/** Etat de lancement */
	protected boolean started = false;
	/** Etat d'arrêt */
	protected volatile boolean continueLoop = true;
	/** Date de lancement */
	protected long startTime = 0;
	/** Date de l'instant courant */
	protected long currentTime = 0;
	/** Intervalle de temps (donné par la simulation) entre 2 itérations */
	protected long delay = (long)Physic.DELAY;

	/** Liste des observateurs du simulateur */
	protected ArrayList<SimulationMonitor> monitors;
	/** Données à comuniquer aux observateurs */
	protected HashMap<String, Object> data;

	/** Liste des objets à simuler */
	protected ArrayList<Item> itemsList;
	/** Liste des intéractions */
	protected ArrayList<Interaction2D> interactions;

	/** Constructeur par défaut */
	public Simulator() {
		this.setName("[Simulator]");
		monitors = new ArrayList<SimulationMonitor>();
		data = new HashMap<String, Object>();
		itemsList = new ArrayList<Item>();
	}

	/** Avance d'un pas la simulation */
	public abstract void refresh();

	/** Gère les évènements : aucun par défaut */
	public void manageEvents(int event, HashMap<String, Object> datas) {
	}

	/** Arrête la simulation */
	public void stopLoop() {
		continueLoop = false;
	}

	/**
	 * Boucle de déroulement de la simulation
	 *
	 *	Les calculs sont :
	 *		- selection des collisions possibles
	 *		- calcul des mouvements des objets en fonction des états actuels et de la prochaine intéraction
	 *		- exécution des intéractions en fonction des calculs précédents
	 */
	public void run() {
		// On lance la simulation
		started = true;
		// This is reset at the start of run, so a stopLoop call made before the thread starts has
		// no effect.
		continueLoop = true;
		// From here on, currentTime is measured in ms since this start.
		startTime = new Date().getTime();

		while(continueLoop) {
			// Date courante
			currentTime = new Date().getTime()-startTime;
			Date startIteration = new Date();

			// Rafraichissement des éléments
			refresh();

			// Notification des observateurs
			notifyMonitor();

			// Temps de calcul de cette itération
			Date endIteration = new Date();
			long iterationTime = endIteration.getTime() - startIteration.getTime();

			// waitTime is what is left of delay after refresh and notification. With a delay of 20
			// ms and an iteration of 7 ms, it sleeps 13 ms. An iteration longer than delay gives
			// no sleep, and the next one starts at once.
			long waitTime = delay - iterationTime;
			try {
				if (waitTime > 0) Thread.currentThread().sleep(waitTime);
			} catch (InterruptedException e1) {
				// An interrupt is only printed. The loop keeps running until continueLoop is
				// false.
				e1.printStackTrace();
			}
		}
	}

	/** Ajoute un observateur à la simulation */
	public synchronized void addMonitor(SimulationMonitor monitor) {
		monitors.add(monitor);
	}
	/** Supprime un observateur de la simulation */
	public synchronized void removeMonitor(SimulationMonitor monitor) {
		monitors.remove(monitor);
	}
	/** Supprime tous les observateurs */
	public synchronized void removeAllMonitor() {
		monitors.clear();
	}

	/** Notifie les observateurs du changement de données */
	public synchronized void notifyMonitor() {
		if (data != null) {
			for (int i=0;i<monitors.size();i++) {
				// Every monitor receives the same data map, whose "objects" entry is replaced by
				// sendData.
				monitors.get(i).update(data);
			}
		}
	}

	/** Détermine le mouvement à exécuter sur l'item
	 * @see Move2D */
	protected Move2D selectMove(Item2D item) {
		Move2D move = null;
		// Type codes are 0 for vertex, 1 for circle, and 2 to 9 for polygon. Any other code gives
		// null, which moveItems skips.
		switch(item.getType()) {
			case 0:
				move = new Move2DVertex((Vertex2D)item);
				break;
			case 1:
				move = new Move2DCircle((Circle2D)item);
				break;
			case 2:
				move = new Move2DPolygon((Polygon2D)item);
				break;
			case 3:
				move = new Move2DPolygon((Polygon2D)item);
				break;
			case 4:
				move = new Move2DPolygon((Polygon2D)item);
				break;
			case 5:
				move = new Move2DPolygon((Polygon2D)item);
				break;
			case 6:
				move = new Move2DPolygon((Polygon2D)item);
				break;
			case 7:
				move = new Move2DPolygon((Polygon2D)item);
				break;
			case 8:
				move = new Move2DPolygon((Polygon2D)item);
				break;
			case 9:
				move = new Move2DPolygon((Polygon2D)item);
				break;
		}
		return move;
	}

	/** Détermine l'intéraction correspondant à la paire d'items
	 * @see Interaction2D*/
	protected Interaction2D selectInteraction(Item2D item1, Item2D item2) {
		Interaction2D interaction = null;
		// A null item gives a null interaction.
		if (item1 != null && item2 != null) {
			// *** FORMES ***
			// Vertex et Circle
			if (item1.getType() == 0 && item2.getType() == 1) {
				interaction = new Interaction2DVertexCircle((Vertex2D)item1, (Circle2D)item2);
			}
			else if (item1.getType() == 1 && item2.getType() == 0) {
				interaction = new Interaction2DVertexCircle((Vertex2D)item2, (Circle2D)item1);
			}
			// Segment et Circle
			if (item1.getType() == 3 && item2.getType() == 1) {
				interaction = new Interaction2DSegmentCircle((Segment2D)item1, (Circle2D)item2);
			}
			else if (item1.getType() == 1 && item2.getType() == 3) {
				interaction = new Interaction2DSegmentCircle((Segment2D)item2, (Circle2D)item1);
			}
			// Vertex et Segment
			else if (item1.getType() == 0 && item2.getType() == 3) {
				interaction = new Interaction2DVertexSegment((Vertex2D)item1, (Segment2D)item2);
			}
			else if (item1.getType() == 3 && item2.getType() == 0) {
				interaction = new Interaction2DVertexSegment((Vertex2D)item2, (Segment2D)item1);
			}
			// Segment et Segment
			else if (item1.getType() == 3 && item2.getType() == 3) {
				interaction = new Interaction2DSegmentSegment((Segment2D)item1, (Segment2D)item2);
			}
			// Vertex et Polygone régulier
			else if (item1.getType() == 0 && item2.getType() > 3) {
				if (item2.getType() == 4
						|| item2.getType() == 5
						|| item2.getType() == 6
						|| item2.getType() == 7
						|| item2.getType() == 8
						|| item2.getType() == 9) {
					interaction = new Interaction2DVertexPolygon((Vertex2D)item1, (Polygon2D)item2);
				}
			}
			else if (item1.getType() > 3 && item2.getType() == 0) {
				if (item1.getType() == 4
						|| item1.getType() == 5
						|| item1.getType() == 6
						|| item1.getType() == 7
						|| item1.getType() == 8
						|| item1.getType() == 9) {
					interaction = new Interaction2DVertexPolygon((Vertex2D)item2, (Polygon2D)item1);
				}
			}
			// Segment et Polygone régulier
			else if (item1.getType() == 3 && item2.getType() > 3) {
				if (item2.getType() == 4
						|| item2.getType() == 5
						|| item2.getType() == 6
						|| item2.getType() == 7
						|| item2.getType() == 8
						|| item2.getType() == 9) {
					interaction = new Interaction2DSegmentPolygon((Segment2D)item1, (Polygon2D)item2);
				}
			}
			else if (item1.getType() > 3 && item2.getType() == 3) {
				if (item1.getType() == 4
						|| item1.getType() == 5
						|| item1.getType() == 6
						|| item1.getType() == 7
						|| item1.getType() == 8
						|| item1.getType() == 9) {
					interaction = new Interaction2DSegmentPolygon((Segment2D)item2, (Polygon2D)item1);
				}
			}
			// Polygones réguliers
			else if (item1.getType() > 3 && item2.getType() > 3) {
				if (item2.getType() == 4
						|| item2.getType() == 5
						|| item2.getType() == 6
						|| item2.getType() == 7
						|| item2.getType() == 8
						|| item2.getType() == 9) {
					if (item1.getType() == 4
							|| item1.getType() == 5
							|| item1.getType() == 6
							|| item1.getType() == 7
							|| item1.getType() == 8
							|| item1.getType() == 9) {
						// Both polygons are passed with item2 first.
						interaction = new Interaction2DPolygonPolygon((Polygon2D)item2, (Polygon2D)item1);
					}
				}
			}
		}
		return interaction;
	}

	/** Détermine les mouvements des objets et des intéractions potentielles */
	protected void moveItems() {
		// The list is rebuilt on every call. interactions() reads it, so moveItems must run before
		// it.
		interactions = new ArrayList<Interaction2D>();

		// Détermine les intéractions proches
		for (int i=0;i<itemsList.size();i++) {
			// j starts after i so each unordered pair is checked once: 5 items give 10 pairs.
			for (int j=i+1;j<itemsList.size();j++) {
				// On calcule les paires d'items possibles
				Interaction2D interaction = selectInteraction((Item2D)itemsList.get(i), (Item2D)itemsList.get(j));
				if (interaction != null) {
					// Intéractions dont les objets sont proches
					interaction.computeDistance();
					if (interaction.isNear()) {
						interactions.add(interaction);
						// This is called on the state before the moves; interactions() calls it
						// again after them.
						interaction.updateOffsetDet();
					}
				}
			}
		}

		// Exécute les mouvements
		for (int i=0;i<itemsList.size();i++) {
			// Every item must be an Item2D. The moves run after pair selection, so isNear is
			// judged on positions from before this step.
			Move2D move = selectMove((Item2D)itemsList.get(i));
			if (move != null) move.move();
		}
	}

	/** Exécute les intéractions potentielles
	 * Les appels à la méthode "refresh" se font toutes les "delay" pour chaque objet
	 * Les prochaines intéractions/collisions peuvent avoir lieu avant la prochaine itération (selon délai fixé)
	 * Le calcul de la date de collision permet d'exécuter "plus vite" les intéractions
	 * Le calcul des positions et mouvements des objets se fait normalement entre 2 appels "refresh"
	 * Un calcul de correction des positions permet de rapprocher la simulation de la réalité
	 */
	protected void interactions() {
		// Date de collision de la prochaine intéraction à effectuer
		// à ne pas confondre avec la cinématique de la simulation
		for (int i=0;i<interactions.size();i++) {
			interactions.get(i).updateOffsetDet();
		}

		// Intervalle de temps entre la prochaine intéraction et le calcul précédent
		// Ce temps dend logiquement vers "0"
		double minCollisionDate = Physic.DELAY*2;
		double previousMinCollisionDate = 0;

		// Initialisation des items
		sendData();

		// On répète l'exécution en boucle jusqu'à ce qu'il n'y ai plus d'intéractions possibles
		// C'est à dire que tous les objets ont effectués le déplacement complet demandé à l'origine
		int collisionLoopCounter = 0;
		Interaction2D interactionToRealize = null;
		// Each pass takes the earliest collision date that is strictly after the last one handled
		// and no later than Physic.DELAY, applies it, and repeats until no date qualifies.
		do {
			interactionToRealize = null;

			// Calcul de la prochaine intéraction
			for (int i=0;i< interactions.size();i++) {
				// Calcul de la prochaine intéraction possible et détermination de la date de collision/intéraction
				// La date de collision doit être supérieure à la date précédente, mais inférieure à la prochaine date d'itération
				Interaction2D interaction = (Interaction2D)interactions.get(i);
				interaction.computeCollisionDate(previousMinCollisionDate);
				if (interaction.getCollisionDate() > previousMinCollisionDate) {
					if (interaction.getCollisionDate() <= Physic.DELAY) {
						// The comparisons are strict, so on equal dates the first interaction in
						// the list wins, and an interaction at exactly the previous date is not
						// taken again.
						if (minCollisionDate > interaction.getCollisionDate()) {
							// Cette intéraction fournit la prochaine intéraction
							minCollisionDate = interaction.getCollisionDate();
							interactionToRealize = interaction;
						}
					}
				}
			}

			if (interactionToRealize != null) {
				interactionToRealize.computeAfterImpactSpeed();
				interactionToRealize.computeAfterImpactLocation();
			}

			// This also runs when nothing was found; the loop then ends anyway.
			previousMinCollisionDate = minCollisionDate;
			minCollisionDate = 2*Physic.DELAY;
			collisionLoopCounter++;
		}
		while(interactionToRealize != null);

		// Gestion des collisions / erreurs de calcul
		boolean correctionDone = true;
		int correctionCounter = 0;

		// On sépare les intéractions avec et sans objet inerte
		ArrayList<Interaction2D> inertInteractions = new ArrayList<Interaction2D>();
		ArrayList<Interaction2D> classicInteractions = new ArrayList<Interaction2D>();
		// The split is made once and kept for all correction passes.
		for (int i=0;i< interactions.size();i++) {
			if (interactions.get(i).getItem1().isInert() == true || interactions.get(i).getItem2().isInert() == true) {
				inertInteractions.add(interactions.get(i));
			}
			else {
				classicInteractions.add(interactions.get(i));
			}
		}

		// Boucle de correction
		// Si un ou plusieurs objet sont en intersection ==> replacer les objets en contact
		// Les corrections entrainent d'autres calculs donc d'autres corrections ==> boucle
		do {
			// The observers' snapshot is refreshed at the start of every pass.
			sendData();

			// Traitements des collisions - corrections
			correctionDone = true;

			// Intéractions avec et sans objet inerte doivent être géré différemment
			for (int i=0;i<inertInteractions.size();i++) {
				inertInteractions.get(i).computeInside();
				inertInteractions.get(i).computeCorrection();
				// A single failed correction forces another pass, up to 100 passes.
				if (inertInteractions.get(i).applyCorrection() == false) correctionDone = false;
			}
			for (int i=0;i<classicInteractions.size();i++) {
				classicInteractions.get(i).computeInside();
				classicInteractions.get(i).computeCorrection();
				if (classicInteractions.get(i).applyCorrection() == false) correctionDone = false;
			}

			// On arrête au bout de 100 fois pour éviter la boucle
			correctionCounter++;
		}
		while(correctionDone == false && correctionCounter < 100);

		// This is printed only when more than one correction pass was needed.
		if (correctionCounter > 1) System.out.println("Nombre d'itérations de correction : " + correctionCounter);
	}

	/** Envoi les données représentants la simulation aux observateurs */
	protected void sendData() {
		ArrayList<Item> sendList = new ArrayList<Item>();
		// Each item is cloned so the map holds a snapshot that later changes to itemsList do not
		// reach. Each call replaces the previous list.
		for (int i=0;i<itemsList.size();i++) {
			// On doit faire une copie des items !
			// car sinon c'est la référence qui est communiquée aux observateurs
			// et elle continue de changer alors que ceux-ci ne sont pas prévenus
			sendList.add((Item)itemsList.get(i).clone());
		}
		data.put("objects", sendList);
	}

	/** Vérifie l'état d'arrêt */
	public boolean getContinueLoop() {
		return continueLoop;
	}
	/** Permet d'arrêter la simulation */
	public void setContinueLoop(boolean continueLoop) {
		this.continueLoop = continueLoop;
	}
}
