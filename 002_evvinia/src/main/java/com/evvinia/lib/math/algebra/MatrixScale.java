package com.evvinia.lib.math.algebra;

/**
 * MatrixScale is the abstract scaling matrix class
 *
 */

public abstract class MatrixScale extends Matrix
{
    protected double x = 1;
    protected double y = 1;
    protected double z = 1;

    /**
     * Construct a basic 4*4 scale matrix (all factors set to 1)
     */
    public MatrixScale()
    {
        // Builds on the 4*4 identity from Matrix().
        init();
    }

    /**
     * Construct a custom matrix scale
     *
     * @param x is the x factor
     * @param y is the y factor
     * @param z is the z factor
     * @param size is the size of the scale matrix
     */
    public MatrixScale(double x, double y, double z, int size)
    {
        super(size);

        this.x = x;
        this.y = y;
        this.z = z;

        init();
    }

    /**
     * Constructor that contructs a homogeneous scale matrix
     *
     * @param size is the size of the homogeneous matrix
     * @param x is the scale factor
     */
    public MatrixScale(double x, int size)
    {
        super(size);

        this.x = x;
        this.y = x;
        this.z = x;

        init();
    }

    /**
     * Constructor that constructs a basic scale matrix
     * (all factors set to 1)
     *
     * @param size is the size of the scale matrix
     */
    public MatrixScale(int size)
    {
        super(size);

        init();
    }

    protected void init()
    {
        // Only the first three diagonal items are written; every other item keeps its identity
        // value. The size must be at least 3, and for size 3 z lands on the homogeneous corner.
        this.table[0][0] = this.x;
        this.table[1][1] = this.y;
        this.table[2][2] = this.z;

        this.tableToBuffer();
    }

    // Scale a matrix
    public Matrix scale(Matrix matrix)
    {
        // Returns this * matrix as a new object.
        return this.leftMultiply(matrix);
    }
	// Scale a vector
    public Vector scale(Vector vector)
    {
        return this.leftMultiply(vector);
    }

    // return the scale factors
    public double getX()
    {
        return this.x;
    }

    public double getY()
    {
        return this.y;
    }

    public double getZ()
    {
        return this.z;
    }

    public double getScale()
    {
        // Returns 1 when the factors differ, so 1 does not prove a uniform scale.
        double scale = 1;

        if(this.x == this.y && this.y == this.z)
        {
            scale = this.x;
        }

        return scale;
    }

    // Set the factors
    public void setX(double x)
    {
        this.x = x;

        // setItem changes only this item and rebuilds the buffer.
        this.setItem(0, 0, this.x);
    }

    public void setY(double y)
    {
        this.y = y;

        this.setItem(1, 1, this.y);
    }

    public void setZ(double z)
    {
        this.z = z;

        this.setItem(2, 2, this.z);
    }

    // Sets the scale factors for x, y and z
    public void setScale(double scale)
    {
        this.x = scale;
        this.y = scale;
        this.z = scale;

        // The full init rewrites all three diagonal items.
        this.init();
    }
}
