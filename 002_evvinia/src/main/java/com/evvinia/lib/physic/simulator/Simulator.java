package com.evvinia.lib.physic.simulator;

import com.evvinia.lib.math.geometry.items2d.Circle2D;
import com.evvinia.lib.math.geometry.items2d.Item2D;
import com.evvinia.lib.math.geometry.items2d.Polygon2D;
import com.evvinia.lib.math.geometry.items2d.Segment2D;
import com.evvinia.lib.math.geometry.items2d.Vertex2D;
import com.evvinia.lib.physic.Physic;
import com.evvinia.lib.physic.physic2d.interactions.Interaction2D;
import com.evvinia.lib.physic.physic2d.interactions.Interaction2DPolygonPolygon;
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
 * Classe de base Simulator servant à la gestion des différents simulateurs existants et des moniteurs.
 * <p>
 *
 */

public abstract class Simulator extends Thread implements SimulationManager
{
   /**
    * Savoir si le simulateur a déjà démarré ou pas.
    */
   protected boolean started = false;
   /**
    * Permet de stopper ou de mettre en pause le Simulateur.
    */
   protected volatile boolean continueLoop = true;
   /**
    * Permet de calculer le temps écoulé
    */
   protected long startTime = 0;
   /**
    * Milliseconds since startTime, recomputed at the top of each loop turn before refresh() runs.
    */
   protected long currentTime = 0;
   /**
    * Délai d'attente entre rafraichissements.
    */
   protected long delay = (long) Physic.DELAY;
   /**
    * Liste des moniteurs. Ces moniteurs seront notifiés lors de chaque mise à jour.
    */
   protected ArrayList<SimulationMonitor> monitors;
   /**
    * Données envoyées aux moniteurs.
    */
   protected HashMap<String, Object> data;
   /**
    * Liste des entités 2D.
    */
   protected ArrayList<Item2D> itemsList;
   /**
    * Liste des interactions.
    */
   protected ArrayList<Interaction2D> interactions;

   /**
    * Only monitors, data and itemsList are created here; interactions stays null until moveItems()
    * builds it, so interactions() must run after moveItems().
    */
   public Simulator()
   {
      this.setName("[Simulator]");

      this.monitors = new ArrayList<SimulationMonitor>();
      this.data = new HashMap<String, Object>();
      this.itemsList = new ArrayList<Item2D>();
   }

   /**
    * Rafraichissement appelé à chaque tour de boucle, avant la notification des moniteurs.
    */
   public abstract void refresh();

   /**
    * Permet d'arrêter la boucle de rafraichissement.
    *
    */
   public void stopLoop()
   {
      this.continueLoop = false;
   }

   /**
    * Fixed-rate loop: each turn runs refresh() then notifyMonitor() and sleeps only what is left
    * of delay. Example: delay 20 ms, work 7 ms, sleep 13 ms.
    */
   @Override
   public void run()
   {
      // Vrai si le simulateur est déjà lancé.
      this.started = true;
      // Set here, so a stopLoop() call made before the thread reaches this line is overwritten and
      // the loop still runs.
      this.continueLoop = true;

      // Temps de départ de l'animation.
      this.startTime = new Date().getTime();

      // Intervale de temps entre deux rafraichissements.
      Date t0, t1;
      long sleepTime;

      while (continueLoop)
      {
         currentTime = new Date().getTime() - startTime;

         t0 = new Date();

         this.refresh();

         this.notifyMonitor();

         t1 = new Date();

         // Zero or negative when refresh and notification took delay or longer; the next turn then
         // starts at once.
         sleepTime = delay - (t1.getTime() - t0.getTime());
         try
         {
            if (sleepTime > 0)
            {
               Thread.currentThread().sleep(sleepTime);
            }
         }
         catch (InterruptedException e)
         {
            // An interrupt does not end the loop; only continueLoop becoming false does.
            e.printStackTrace();
         }

      }

   }

   /**
    * Duplicates are kept, so a monitor added twice receives update() twice per turn.
    */
   @Override
   public synchronized void addMonitor(SimulationMonitor sm)
   {
      this.monitors.add(sm);
   }

   @Override
   public synchronized void removeMonitor(SimulationMonitor sm)
   {
      // Removes only the first occurrence of the monitor.
      this.monitors.remove(sm);
   }

   @Override
   public synchronized void removeAllMonitor()
   {
      this.monitors.clear();
   }

   /**
    * Every monitor receives the same data map instance.
    */
   @Override
   public synchronized void notifyMonitor()
   {
      for (int i = 0; i < this.monitors.size(); i++)
      {
         this.monitors.get(i).update(data);
      }
   }

   /**
    * Permet de trouver le bon type de déplacement d'un objet 2D par rapport à son type.
    *
    * @param item l'objet 2D à déplacer.
    * @return le déplacement 2D de l'objet.
    */
   protected Move2D selectMove(Item2D item)
   {
      // Stays null for any type outside 0 to 9; moveItems() skips null moves.
      Move2D move = null;

      // The type decides the cast: 0 must be a Vertex2D, 1 a Circle2D, 2 to 9 a Polygon2D, or a
      // ClassCastException is thrown.
      switch (item.getType())
      {
         case 0:
            move = new Move2DVertex((Vertex2D) item);
            break;

         case 1:
            move = new Move2DCircle((Circle2D) item);
            break;

         case 2:
         case 3:
         case 4:
         case 5:
         case 6:
         case 7:
         case 8:
         case 9:
            move = new Move2DPolygon((Polygon2D) item);
            break;
      }

      return move;
   }

   /**
    * Permet de trouver le bon type d'interaction entre deux objets 2D par rapport à leur type.
    *
    * @param item1 le premier objet 2D.
    * @param item2 le second objet 2D.
    * @return l'interaction physique 2D entre les deux objets.
    */
   protected Interaction2D selectInteraction(Item2D item1, Item2D item2)
   {
      // Null means the pair does not interact and moveItems() leaves it out. Pairs are accepted in
      // either order, with the vertex passed first. Type 2, and a circle with anything but a
      // vertex, get no interaction.
      Interaction2D interaction = null;

      if (item1.getType() == 0 && item2.getType() == 1)
      {
         interaction = new Interaction2DVertexCircle((Vertex2D) item1, (Circle2D) item2);
      }
      else if (item1.getType() == 1 && item2.getType() == 0)
      {
         interaction = new Interaction2DVertexCircle((Vertex2D) item2, (Circle2D) item1);
      }
      else if (item1.getType() == 0 && item2.getType() == 3)
      {
         interaction = new Interaction2DVertexSegment((Vertex2D) item1, (Segment2D) item2);
      }
      else if (item1.getType() == 3 && item2.getType() == 0)
      {
         interaction = new Interaction2DVertexSegment((Vertex2D) item2, (Segment2D) item1);
      }

      else if (item1.getType() == 0 && item2.getType() > 3)
      {
         // Types above 9 fall through and get no interaction.
         if (
            item2.getType() == 4 ||
               item2.getType() == 5 ||
               item2.getType() == 6 ||
               item2.getType() == 7 ||
               item2.getType() == 8 ||
               item2.getType() == 9
            )
         {
            interaction = new Interaction2DVertexPolygon((Vertex2D) item1, (Polygon2D) item2);
         }
      }
      else if (item1.getType() > 3 && item2.getType() == 0)
      {
         if (item1.getType() == 4
            || item1.getType() == 5
            || item1.getType() == 6
            || item1.getType() == 7
            || item1.getType() == 8
            || item1.getType() == 9
            )
         {
            interaction = new Interaction2DVertexPolygon((Vertex2D) item2, (Polygon2D) item1);
         }
      }
      else if (item1.getType() > 3 && item2.getType() > 3)
      {
         if (item2.getType() == 4 ||
            item2.getType() == 5 ||
            item2.getType() == 6 ||
            item2.getType() == 7 ||
            item2.getType() == 8 ||
            item2.getType() == 9)
         {
            if (item1.getType() == 4 ||
               item1.getType() == 5 ||
               item1.getType() == 6 ||
               item1.getType() == 7 ||
               item1.getType() == 8 ||
               item1.getType() == 9)
            {
               interaction = new Interaction2DPolygonPolygon((Polygon2D) item2, (Polygon2D) item1);
            }
         }
      }

      return interaction;
   }

   /**
    * Permet de déplacer tous les éléments physiques.
    *
    */
   protected void moveItems()
   {
      //= Interactions =
      this.interactions = new ArrayList<Interaction2D>();

      // j starts at i + 1 so each unordered pair is checked once and no item meets itself.
      // Example: 4 items give 6 pairs.
      for (int i = 0; i < itemsList.size(); i++)
      {
         for (int j = i + 1; j < itemsList.size(); j++)
         {
            Interaction2D interaction = selectInteraction(this.itemsList.get(i), this.itemsList.get(j));

            if (interaction != null)
            {
               // All interactions are rebuilt and their offsets updated before any item moves
               // below.
               this.interactions.add(interaction);

               // Met à jour le changement de distance entre les deux objets.
               interaction.updateOffsetDet();
            }
         }
      }

      //= Moves =
      //Les déplacements.
      for (int i = 0; i < itemsList.size(); i++)
      {
         // Déplacer l'objet
         Move2D move = selectMove(this.itemsList.get(i));

         if (move != null)
         {
            move.move();
         }
      }

   }

   /**
    * Permet de traiter les différentes interactions possibles.
    *
    */
   protected void interactions()
   {
      //=== I. Collisions ===

      Interaction2D interaction;
      Interaction2D currentInteraction;
      // tc holds the earliest collision date of the current pass; 2 * DELAY is a sentinel above
      // any date accepted, since dates are capped at DELAY.
      double tc = 2 * Physic.DELAY;
      double tcurrent = 0;
      int count = 0;

      // One pass per impact; the loop ends on the first pass that finds none, and count includes
      // that empty pass, so count 1 means no impact.
      do
      {
         currentInteraction = null;

         for (int i = 0; i < this.interactions.size(); i++)
         {
            interaction = this.interactions.get(i);

            // Mise à jour de la collision par rapport à la dernière date de collision récupérée.
            interaction.updateCollisionDate(tcurrent);

            // Only dates strictly later than the last handled impact are kept, so an impact is not
            // picked again at the date it was handled.
            if (interaction.getCollisionDate() > tcurrent && interaction.getCollisionDate() <= Physic.DELAY && tc > interaction.getCollisionDate())
            {
               tc = interaction.getCollisionDate();
               currentInteraction = interaction;
            }
         }

         if (currentInteraction != null)
         {
            // Only the earliest collision is applied; the next pass restarts from its date.
            currentInteraction.impact();
         }

         tcurrent = tc;
         tc = 2 * Physic.DELAY;
         count++;

      }
      while (currentInteraction != null);

      //=== II. Corrections ===
      boolean isOk;

      // count above 2 means at least two impacts in this step.
      if (count > 2)
      {
         System.out.println("Nombre d'itérations de collisions : " + count);
      }

      count = 0;

      // Repeats until every correct() returns true in the same pass, with at most 100 passes.
      do
      {
         isOk = true;

         for (int i = 0; i < this.interactions.size(); i++)
         {
            interaction = this.interactions.get(i);

            if (!interaction.correct())
            {
               isOk = false;
            }
         }
         count++;
      }
      while (isOk == false && count < 100);

      // count 1 means the first pass already found everything correct.
      if (count > 1)
      {
         System.out.println("Nombre d'itérations de correction : " + count);
      }

   }

   /**
    * Permet d'envoyer les informations aux moniteurs.
    *
    */
   protected void sendData()
   {

      ArrayList objectsData = new ArrayList();
      HashMap objectData;
      ArrayList objectDataX;
      ArrayList objectDataY;

      // Notifier les monitors de l'avancement
      for (int i = 0; i < this.itemsList.size(); i++)
      {
         // Only Polygon2D items are sent. Each entry is a map of parallel lists "x" and "y", one
         // value per absolute vertex, in vertex order.
         if (this.itemsList.get(i) instanceof Polygon2D)
         {
            objectData = new HashMap();
            objectDataX = new ArrayList();
            objectDataY = new ArrayList();

            for (int j = 0; j < ((Polygon2D) this.itemsList.get(i)).getAbsoluteVertices().length; j++)
            {
               objectDataX.add(new Double(((Polygon2D) this.itemsList.get(i)).getAbsoluteVertices()[j].getCurrentX()));
               objectDataY.add(new Double(((Polygon2D) this.itemsList.get(i)).getAbsoluteVertices()[j].getCurrentY()));
            }

            objectData.put("x", objectDataX);
            objectData.put("y", objectDataY);

            objectsData.add(objectData);
         }
      }

      // Replaces the previous list; monitors see it at the next notifyMonitor().
      this.data.put("objects", objectsData);
   }

   public boolean getContinueLoop() { return continueLoop; }

   public void setContinueLoop(boolean value) { continueLoop = value; }
}
