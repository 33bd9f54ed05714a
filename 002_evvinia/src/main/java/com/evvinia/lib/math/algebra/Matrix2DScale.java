package com.evvinia.lib.math.algebra;

/**
 * Matrix2DScale provides a 2D homogeneous scale matrix
 * 3*3 matrix
 * 
 * The matrix has the following form
 * (x, 0.0, 0.0)
 * (0.0, y, 0.0)
 * (0.0, 0.0, 1.0)
 */

public class Matrix2DScale extends MatrixScale
{
    /**
     * Constructor that contructs a basic homogeneous 
     * scale matrix (all factors equal to 1.0)
     */
    public Matrix2DScale()
    {
        // A 3*3 identity, since every factor is 1.
        super(3);
    }

    /**
     * Constructor that constructs a custom 2D scale matrix
     *
     * @param x is the x scale factor
     * @param y is the y scale factor
     */
    public Matrix2DScale(double x, double y)
    {
        // z is passed as 1.0 because init writes it to table[2][2], which is the homogeneous
        // corner of a 3*3 matrix.
        super(x, y, 1.0, 3);
    }

    /**
     * Constructor that constructs a custom homogeneous 2D 
     * scale matrix
     *
     * @param scale is the scale factor that is set for
     * x and y factors
     */
    public Matrix2DScale(double scale)
    {
        super(scale, scale, 1.0, 3);
    }

    /**
     * Sets the z scale factor
     *
     * @param z is the z factor which affects this matrix
     * For 2D scale matrices, this factor does nothing
     */
    public void setZ(double z)
    {
        // The argument is ignored and the table is left as it is.
        this.z = 1.0f;
    }

    /**
     * Sets the x and y scale factors, z stays 1.0
     *
     * @param scale is the scale factor as a double
     */
    public void setScale(double scale)
    {
        this.x = scale;
        this.y = scale;
        // Must stay 1.0, because init writes z to table[2][2], the homogeneous item.
        this.z = 1.0f;

        // Recompute and fill the content of table
        init();
    }
}
