package com.evvinia.lib.math.algebra;

/**
 * Matrix3DTranslation is a 3D translation matrix
 * 4*4 matrix
 * 
 * The matrix has the following form
 * (1.0, 0.0, 0.0, x)
 * (0.0, 1.0, 0.0, y)
 * (0.0, 0.0, 1.0, z)
 * (0.0, 0.0, 0.0, 1.0)
 */

public class Matrix3DTranslation extends MatrixTranslation
{
    /**
     * Constructor that contructs a basic homogeneous 3D
     * translation matrix (all translation factors equal
     * to 0.0)
     */
    public Matrix3DTranslation()
    {
        // All factors are 0, which leaves the identity.
        super(4);
    }

    /**
     * Constructor that constructs a custom homogeneous 3D
     * translation matrix
     *
     * @param x is the x translation factor
     * @param y is the y translation factor
     * @param z is the z translation factor
     */
    public Matrix3DTranslation(double x, double y, double z)
    {
        // x, y and z fill the last column in rows 0 to 2. table[3][3] keeps the identity's 1.
        super(x, y, z, 4);
    }
}
