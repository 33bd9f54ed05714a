/*
 * Checks that Polynomial.computeRoots returns the real roots in ascending order, within 1e-9.
 * Coefficients are given from the highest degree down.
 */
package com.evvinia.lib.math;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class PolynomialTest {

    private static void assertRoots(double[] expected, double... coefficients) {
        assertArrayEquals(expected, new Polynomial(coefficients).computeRoots(), 1e-9);
    }

    @Test
    void quarticsGiveAllTheirRealRoots() {
        // The tester's polynomial: (x² - 2)(x² + 4x + 5).
        assertRoots(new double[] {-Math.sqrt(2), Math.sqrt(2)}, 1, 4, 3, -8, -10);
        // (x - 1)(x - 2)(x - 3)(x - 4) expands to x⁴ - 10x³ + 35x² - 50x + 24.
        assertRoots(new double[] {1, 2, 3, 4}, 1, -10, 35, -50, 24);
        // q = 0 after the shift.
        assertRoots(new double[] {-2, -1, 1, 2}, 1, 0, -5, 0, 4);
        assertRoots(new double[] {-3, -1, 2, 4}, 1, -2, -13, 14, 24);
    }

    @Test
    void cubicTripleRootIsFound() {
        // (x - 1)³: the triple root is expected once, not three times.
        assertRoots(new double[] {1}, 1, -3, 3, -1);
    }
}
