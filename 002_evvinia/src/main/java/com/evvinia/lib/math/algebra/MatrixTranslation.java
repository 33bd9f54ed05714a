package com.evvinia.lib.math.algebra;

/**
 * MatrixTranslation is the class from which 2D and 3D
 * translation classes are made
 *
 */

public abstract class MatrixTranslation extends Matrix
{
    protected double x = 0;
    protected double y = 0;
    protected double z = 0;

    /**
     * Constructor that contructs a basic homogeneous 4*4
     * translation matrix (all translation factors equal
     * to 0.0)
     */
    public MatrixTranslation()
    {
        // Builds on the 4*4 identity from Matrix().
        init();
    }

    /**
     * Constructor that contructs a custom homogeneous
     * translation matrix
     *
     * @param x is the x translation factor
     * @param y is the y translation factor
     * @param z is the z translation factor
     * @param size is the size of the translation matrix
     */
    public MatrixTranslation(double x, double y, double z, int size)
    {
        super(size);

        this.x = x;
        this.y = y;
        this.z = z;

        init();
    }

    /**
     * Constructor that contructs a basic homogeneous
     * translation matrix (all translation factors equal
     * to 0.0)
     *
     * @param size is the size of the translation matrix
     */
    public MatrixTranslation(int size)
    {
        super(size);

        init();
    }

    protected void init()
    {
        // Writes the last column in rows 0 to 2. For size 3, z lands in table[2][2], the
        // homogeneous corner.
        this.table[0][this.size-1] = this.x;
        this.table[1][this.size-1] = this.y;
        this.table[2][this.size-1] = this.z;

        this.tableToBuffer();
    }

    // Translate a matrix
    public Matrix translate(Matrix matrix)
    {
        // Returns this * matrix as a new object.
        return this.leftMultiply(matrix);
    }

    // Translate a vector
    public Vector translate(Vector vector)
    {
        return this.leftMultiply(vector);
    }

    // return the translation factors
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

    // Sets the translation factor of the matrix
    public void setX(double x)
    {
        this.x = x;

        // setItem rewrites only this item and rebuilds the buffer.
        this.setItem(0, this.size-1, this.x);
    }

    public void setY(double y)
    {
        this.y = y;

        this.setItem(1, this.size-1, this.y);
    }

    public void setZ(double z)
    {
        this.z = z;

        this.setItem(2, this.size-1, this.z);
    }
}
