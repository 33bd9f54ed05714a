/*
 * Runs a console check of polynomial root finding, then opens the Swing window from which the 2D
 * physics simulations are picked.
 */
package com.evvinia.projects.physicEngine;

import com.evvinia.lib.math.Polynomial;

/**
 * Physic Engine Tester
 */
public class PhysicEngine {
	public static int TEST=0;
	
	
	public static void main(String[] args){
		// These properties only affect macOS, where they move the Swing menu bar into the screen
		// menu bar and name the application menu.
		System.setProperty("apple.laf.useScreenMenuBar", "true");
		System.setProperty( "com.apple.mrj.application.apple.menu.about.name","Coucou je test ! ");
		
		/* ************************************* */
		/*               Polynomials             */
		/* ************************************* */	
		
		// Find polynomial roots
		double coefficients[]=new double[]{1,4,3,-8,-10};
		double[] roots=new Polynomial(coefficients).computeRoots();
		// A null result prints "Pas de solution"; otherwise every root, including the last, is
		// followed by ", ".
		if(roots!=null){
			String solutions="";
			for(int i=0;i<roots.length;i++) solutions+=roots[i]+", ";
			System.out.println("Solutions : "+solutions);
		}else System.out.println("Pas de solution");

		
		
		
		/* ************************************* */
		/*               Physics Tests           */
		/* ************************************* */		
		SelectSimulator select=new SelectSimulator();
		new PhysicEngineMonitor(select);
	}
}
