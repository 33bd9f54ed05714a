package com.evvinia.lib.math;

/**
 * Classe des fonctions spéciales.
 * @brief Fonctions spéciales.
 */
public class Math2 {
	/**
	 * Racine cubique.
	 * @brief Quel texte a-t-il besoin de plus ? c'est une racine cubique.
	 * @param x Le réel dont on souhaite calculer la racine cubique.
	 * @return racine cubique de x.
	 */
	public static double sqrt3(double x) {
	    // Math.pow gives NaN for negative bases here, so mirror the sign: sqrt3(-8) = -2.
	    if (x < 0) {
	        return -Math.pow(-x, 1.0 / 3);
	    }
	    return Math.pow(x, 1.0 / 3);
	}
}
