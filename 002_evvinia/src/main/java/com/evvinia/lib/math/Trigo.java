/*
 * Computes the angle in radians of the point (x, y) from the positive x-axis, using the signs of x
 * and y to pick the quadrant.
 */
package com.evvinia.lib.math;

/**
 * Trigo provides some simple trigo methods to work
 * with angles
 *
 */

public class Trigo
{
    public static final double PI       = Math.PI;
    public static final double DEUX_PI  = Math.PI * 2;
    public static final double DEMI_PI  = Math.PI / 2;

    public static final double QUART_PI = Math.PI / 4;

    public static double atan(double x, double y)
    {
        // Kept only when x and y are both zero, so the origin yields PI/4.
        double angle = QUART_PI;

        if(x > 0)
        {
            angle = Math.atan(y/x);
        }else
        if(x < 0)
        {
            // Adding PI moves negative-x results to the left half-plane: x = -1, y = 1 gives -PI/4
            // + PI = 3PI/4.
            angle = Math.atan(y/x) + PI;
        }else
        if(y > 0)
        {
            angle = DEMI_PI;
        }else
        if(y < 0)
        {
            angle = -DEMI_PI;
        }

        return angle;
    }
}
