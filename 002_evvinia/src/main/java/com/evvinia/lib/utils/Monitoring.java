/*
 * Prints JVM resource usage to standard output through the java.lang.management beans. all()
 * prints a header and then the CPU and heap lines; threads() is called separately and lists the
 * live threads. Every method is static and keeps no state.
 */
package com.evvinia.lib.utils;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.MemoryUsage;
import java.lang.management.OperatingSystemMXBean;
import java.lang.management.ThreadInfo;
import java.lang.management.ThreadMXBean;

/**
 * Permet de lister les ressources comme:
 *    - mémoire
 *    - processeur
 *    - threads
 *
 *
 */

public class Monitoring
{
   public static void all()
   {
      System.out.println();
      System.out.println("Consommation des ressources ");

      // Les processeurs.
      Monitoring.cpu();

      // La mémoire.
      Monitoring.memory();
   }

   public static void cpu()
   {
      OperatingSystemMXBean osBean = ManagementFactory.getOperatingSystemMXBean();

      String os = osBean.getName();
      String arch = osBean.getArch();
      int nbProcessors = osBean.getAvailableProcessors();

      // getSystemLoadAverage returns a negative number on platforms with no load average, so it is
      // only read when the OS name does not contain "Win".
      if (os.indexOf("Win") < 0)
      {
         double load = osBean.getSystemLoadAverage();
         System.out.println("\t[CPU] architecture : " + arch + ", nombre : " + nbProcessors + ", charge : " + load + " %");
      }
      else
      {
         System.out.println("\t[CPU] architecture : " + arch + ", nombre : " + nbProcessors);
      }
   }

   public static void memory()
   {
      MemoryMXBean mBean = ManagementFactory.getMemoryMXBean();

      MemoryUsage hMemory = mBean.getHeapMemoryUsage();
      // Integer division by 1024 twice turns bytes into whole mebibytes, so 157286400 bytes prints
      // as 150. An undefined maximum of -1 prints as 0.
      long used = hMemory.getUsed() / 1024 / 1024;
      long max = hMemory.getMax() / 1024 / 1024;
      System.out.println("\t[Mémoire] " + used + "Mo/" + max + "Mo");
   }

   public static void threads()
   {
      ThreadMXBean tBean = ManagementFactory.getThreadMXBean();
      long[] tiths = tBean.getAllThreadIds();

      System.out.println("\t[Threads] nombre de threads : " + tiths.length);
      for (int i = 0; i<tiths.length; i++)
      {
         ThreadInfo info = tBean.getThreadInfo(tiths[i]);
         // getThreadInfo returns null for a thread that ended after the ids were read, so that id
         // is skipped.
         if (info == null)
         {
            continue;
         }
         String tName = info.getThreadName();

         Thread.State tState = info.getThreadState();

         System.out.println("\t\t[" + tiths[i] + "] " + "nom : " + tName + ", état : " + tState);
      }
   }
}
