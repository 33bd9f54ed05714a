package com.evvinia.projects.lunchRacer.gameEngine.physic.items;

import com.evvinia.lib.math.geometry.items2d.Item2D;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataCircuit;

import java.util.ArrayList;

/**
 * Cette classe défini les proriétés de base d'un objet circuit
 * 
 */
public class LunchRacerPhysicCircuit extends Item2D
{
	// Variables
	/** Données du circuit */
	protected LunchRacerDataCircuit circuit;
	
	/** Liste des tiles du circuit physique*/
	protected ArrayList<LunchRacerPhysicRoad> tilesList;
	
	/** Liste ordonnée des routes du parcours */
	protected ArrayList<LunchRacerPhysicRoad> roads;
	
	/** Tile de départ du circuit */
	protected LunchRacerPhysicRoad startTile;
	
	// Constructeurs
	/**
	 * Constructeur de circuits
	 * 
	 * Crée un circuit physique
	 */	
	public LunchRacerPhysicCircuit (LunchRacerDataCircuit circuit)
	{
		// Initialisation des données
		this.circuit = circuit;
		
		// Construction des routes
		buildRoad ();
		
		// Initialisation des données
		inert = true;
		type = LunchRacerPhysicItem.CIRCUIT;
	}


	// Méthodes de construction
	/**
	 * Construit le circuit grâce à la map du circuit
	 * 
	 */
	protected void buildRoad ()
	{
		// Variables
		int death = 0, startX = 0, startY = 0;
		// Both lists are rebuilt from scratch. If the start tile check fails, roads stays empty
		// and startTile stays null.
		this.tilesList = new ArrayList<LunchRacerPhysicRoad> ();
		this.roads = new ArrayList<LunchRacerPhysicRoad> ();
		
		//Parcours des cases de la carte
		for(int i = 0; i < this.circuit.getMapCircuit ().length; i++)
		{
			for(int j = 0; j < this.circuit.getMapCircuit ()[i].length; j++)
			{
				LunchRacerPhysicRoad r;
				
				// Value 0 of a cell picks the tile kind. 1 and 2 build road tiles from values 1 to
				// 3; anything else builds an empty tile from value 1 only. Row i maps to y and
				// column j to x, each scaled by ROAD_TAIL_SIZE.
				switch(this.circuit.getMapCircuit ()[i][j][0])
				{
					case (1):
						r = 
							new LunchRacerPhysicRoad0
							(
								LunchRacerParam.ROAD_TAIL_SIZE*j,
								LunchRacerParam.ROAD_TAIL_SIZE*i,
								this.circuit.getMapCircuit ()[i][j][1],
								this.circuit.getMapCircuit ()[i][j][2],
								this.circuit.getMapCircuit ()[i][j][3]
							)
						;
						break;
					case (2):
						r = 
							new LunchRacerPhysicRoad90
							(
								LunchRacerParam.ROAD_TAIL_SIZE*j,
								LunchRacerParam.ROAD_TAIL_SIZE*i,
								this.circuit.getMapCircuit ()[i][j][1],
								this.circuit.getMapCircuit ()[i][j][2],
								this.circuit.getMapCircuit ()[i][j][3]
							)
						;
						break;
					default :
						r = 
							new LunchRacerPhysicRoadEmpty
							(
								LunchRacerParam.ROAD_TAIL_SIZE*j,
								LunchRacerParam.ROAD_TAIL_SIZE*i,
								this.circuit.getMapCircuit ()[i][j][1]
							)
						;
				}
				
				if(r.isStartTail ())
				{
					// death counts start tiles; startX holds the row and startY the column.
					death ++;
					startX = i;
					startY = j;
				}
				
				// tilesList is row-major: cell (i, j) sits at i * width + j, with width taken from
				// row 0, so all rows must have the same length. In a 5-column map, cell (2, 3) is
				// entry 13.
				this.tilesList.add (r);
			}
		}
		
		// Erreur si aucune ou plusieurs lignes d'arrivée
		if (death == 0
		 || death > 1)
		{
			// Zero or several start tiles only print a message; no road list is built.
			System.out.println ("ERREUR");
		}
		else
		{	
			this.startTile = this.tilesList.get(startX*this.circuit.getMapCircuit ()[0].length+startY);
			
			// Construction de la liste
			boolean end = false;
			int nextX = startX, nextY = startY, direction = this.startTile.getDirection ();
			LunchRacerPhysicRoad r = this.tilesList.get(nextX*this.circuit.getMapCircuit ()[0].length+nextY);
			
			// The walk follows nextTail from the start tile until a tile points to itself or the
			// start tile is reached again, so the start tile is listed once, first.
			while (!end)
			{
				// Ajout de la tile à la liste
				if (!(r instanceof LunchRacerPhysicRoadEmpty))
				{
					this.roads.add (r);
				}
				
				// Calcul de la prochaine tile
				int[] next = r.nextTail (nextX, nextY);
				
				// Si même position retour
				if (next[0] == nextX
				&&  next[1] == nextY)
				{
					end = true;
				}
				else 
				{
					// Variables de tile suivantes
					nextX = next[0]; nextY = next[1];
					
					// Prochaine tile
					r = this.tilesList.get(nextX*this.circuit.getMapCircuit ()[0].length+nextY);
					// Each tile's direction is computed from the previous tile's, starting from
					// the start tile's own direction.
					direction = r.calculateDirection (direction);
					
					if(r.isStartTail ())
					{
						end = true;
					}
				}
			}
		}
	}

	public LunchRacerDataCircuit getCircuit ()
	{
		return circuit;
	}

	public void setCircuit (LunchRacerDataCircuit circuit)
	{
		this.circuit = circuit;
	}

	public ArrayList<LunchRacerPhysicRoad> getRoads ()
	{
		return roads;
	}

	public LunchRacerPhysicRoad getStartTile()
	{
		return startTile;
	}

	public void setTilesList (ArrayList<LunchRacerPhysicRoad> tilesList)
	{
		this.tilesList = tilesList;
	}

	public void setStartTile (LunchRacerPhysicRoad startTile)
	{
		this.startTile = startTile;
	}
}
