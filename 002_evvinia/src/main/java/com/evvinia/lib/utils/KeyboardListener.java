/*
 * Passes Swing key events on to subclass callbacks and filters auto-repeat. keyStates records, per
 * key code, whether the key is held, so onKeyPressed runs once per physical press until
 * keyReleased stores false again. keyTyped is forwarded unchanged.
 */
package com.evvinia.lib.utils;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashMap;

/**
 * Permet de récupérer les intéractions utilisateurs depuis Java Swing.
 *
 *
 */

public abstract class KeyboardListener implements KeyListener
{
   protected HashMap<Integer, Boolean> keyStates = new HashMap<Integer, Boolean>();

   @Override
   public void keyTyped(KeyEvent arg0)
   {
      onKeyTyped(arg0);
   }

   @Override
   public void keyPressed(KeyEvent arg0)
   {
      int k = arg0.getKeyCode();

      boolean mustBeExecuted = false;
      // A key code not seen before maps to null and counts as not held.
      if (this.keyStates.get(k) != null)
      {
         mustBeExecuted = this.keyStates.get(k);
      }

      if (!mustBeExecuted)
      {
         this.onKeyPressed(arg0);
         this.keyStates.put(k, true);
      }
   }

   @Override
   public void keyReleased(KeyEvent arg0)
   {
      int k = arg0.getKeyCode();

      onKeyReleased(arg0);
      this.keyStates.put(k, false);
   }

   public abstract void onKeyTyped(KeyEvent arg0);

   public abstract void onKeyPressed(KeyEvent arg0);

   public abstract void onKeyReleased(KeyEvent arg0);
}
