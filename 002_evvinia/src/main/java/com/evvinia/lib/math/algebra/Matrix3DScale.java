package com.evvinia.lib.math.algebra;

/**
 * Matrix3DScale provides a 3D homogeneous scale matrix
 * 4*4 matrix
 * 
 * The matrix has the following form:
 * (x, 0.0, 0.0, 0.0)
 * (0.0, y, 0.0, 0.0)
 * (0.0, 0.0, z, 0.0)
 * (0.0, 0.0, 0.0, 1.0)
 */

public class Matrix3DScale extends MatrixScale
{
    /**
     * Constructor that contructs a basic homogeneous 
     * scale matrix (all factors equal to 1.0)
     */
    public Matrix3DScale()
    {
        // A 4*4 identity, since every factor is 1.
        super(4);
    }

    /**
     * Constructor that constructs a custom homogeneous 3D scale matrix
     *
     * @param x is the x scale factor which affects this matrix
     * @param y is the y scale factor which affects this matrix
     * @param z is the z scale factor which affects this matrix
     */
    public Matrix3DScale(double x, double y, double z)
    {
        super(x, y, z, 4);
    }

    /**
     * Constructor that constructs a custom homogeneous 3D scale matrix
     *
     * @param scale is the scale factor used for each axe scale factor
     */
    public Matrix3DScale(double scale)
    {
        // Applies the same factor to x, y and z. table[3][3] keeps the 1 set by the identity.
        super(scale, 4);
    }
}
