package com.evvinia.lib.math.algebra;

/**
 * Matrix2DTranslation is a 2D translation matrix
 * 3*3 matrix
 * 
 * The matrix has the following form
 * (1.0, 0.0, x)
 * (0.0, 1.0, y)
 * (0.0, 0.0, 1.0)
 */

public class Matrix2DTranslation extends MatrixTranslation
{
    /**
     * Constructor that contructs a basic homogeneous 2D
     * translation matrix (all translation factors equal
     * to 0.0)
     */
    public Matrix2DTranslation()
    {
        super(3);
    }

    /**
     * Constructor that constructs a custom homogeneous 2D
     * translation matrix
     *
     * @param x is the x translation factor
     * @param y is the y translation factor
     */
    public Matrix2DTranslation(double x, double y)
    {
        // z is passed as 1.0 because init writes it to table[2][size-1], which is table[2][2]
        // here, the homogeneous corner.
        super(x, y, 1.0, 3);
    }

    /**
     * Sets the z translation factor
     *
     * @param z is the z translation factor which affects
     * this matrix. 2D Translation doesn't support this factor
     */
    public void setZ(double z)
    {
        // The argument is ignored and the table is left untouched.
        this.z = 1.0f;
    }
}
