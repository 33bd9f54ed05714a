/*
 * Prints a snapshot of JVM resource use to standard output through the java.lang.management beans.
 * all() prints a blank line and a header, then calls cpu(), memory() and threads() in that order.
 * The methods are static and keep no state, so each can also be called alone.
 */
package com.evvinia.lib.utils;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.MemoryUsage;
import java.lang.management.OperatingSystemMXBean;
import java.lang.management.ThreadInfo;
import java.lang.management.ThreadMXBean;

/**
 * <h1>Monitor system requirements</h1>
 *
 */
public class Monitoring {
	/**
	 * Show monitoring
	 */
	public static void all()
	{
		System.out.println();
		System.out.println("Consommation des ressources ");
		cpu();
		memory();
		threads();
	}

	/**
	 * Displays the CPU usage
	 */
	public static void cpu()
	{
		OperatingSystemMXBean operatingSystemMXBean =  ManagementFactory.getOperatingSystemMXBean();

		String arch = operatingSystemMXBean.getArch();
		String OS = operatingSystemMXBean.getName();
		int nbProcessors = operatingSystemMXBean.getAvailableProcessors();

		// Not implemented on WINDOWS
		if (OS.indexOf("Win") < 0)
		{
			// getSystemLoadAverage gives the one-minute system load average, or a negative value
			// when it is unavailable; only OS names without "Win" reach this call.
			double cpuLoad = operatingSystemMXBean.getSystemLoadAverage();
			System.out.println("\t[CPU] architecture : " + arch + ", nombre : " + nbProcessors + ", charge : " + cpuLoad + " %");
		}
		else
		{
			System.out.println("\t[CPU] architecture : " + arch + ", nombre : " + nbProcessors);
		}
	}

	/**
	 * Displays the memory usage
	 */
	public static void memory()
	{
		MemoryMXBean memoryMXBean = ManagementFactory.getMemoryMXBean();
		MemoryUsage heapMemoryUsage = memoryMXBean.getHeapMemoryUsage();

		// Integer division truncates to whole mebibytes, e.g. 5,767,168 bytes gives 5; a getMax of
		// -1 (undefined) prints as 0.
		long memoryUsed = heapMemoryUsage.getUsed() / (1024 * 1024);
		long memoryMax = heapMemoryUsage.getMax() / (1024 * 1024);

		System.out.println("\t[Mémoire] " + memoryUsed + "Mo/" + memoryMax + "Mo");
	}

	/**
	 * Displays the threads
	 */
	public static void threads()
	{
		ThreadMXBean threadMXBean = ManagementFactory.getThreadMXBean();
		long[] listSid = threadMXBean.getAllThreadIds();

		System.out.println("\t[Threads] nombre de threads : " + listSid.length);

		int i = 0;
		for (Long curProcess : listSid)
		{
			// Null means the thread ended after the id list was read; i still advances, so the
			// printed index keeps matching the id array position.
			ThreadInfo curThread = threadMXBean.getThreadInfo(curProcess);
			if (curThread != null)
			{
				String name = curThread.getThreadName();
				Thread.State state = curThread.getThreadState();
				System.out.println("\t\t" + i + " : [" + curProcess + "] nom : " + name + ", état : " + state);
			}
			else System.out.println("\t\t" + i + " : [NULL] ");

			i++;
		}
	}
}
