package com.evvinia.lib.utils;

import javax.swing.JOptionPane;

/**
 * Popup d'affichage avec Java Swing.
 *
 *
 */

public class Popup
{
   /**
    * Boîte d'information
    * @param t le titre de la boîte
    * @param m le message affiché
    */
   public static void info(String t, String m)
   {
      // A null parent shows the dialog with no owner window; the call blocks until the user closes
      // it.
      JOptionPane.showMessageDialog(null, m, t, JOptionPane.INFORMATION_MESSAGE);
   }

   /**
    * Boîte d'avertissement
    * @param t le titre de la boîte
    * @param m le message affiché
    */
   public static void warning(String t, String m)
   {
      JOptionPane.showMessageDialog(null, m, t, JOptionPane.WARNING_MESSAGE);
   }

   /**
    * Boîte d'erreurs
    * @param t le titre de la boîte
    * @param m le message affiché
    */
   public static void error(String t, String m)
   {
      JOptionPane.showMessageDialog(null, m, t, JOptionPane.ERROR_MESSAGE);
   }
}
