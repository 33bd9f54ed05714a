/*
 * Rotation matrix about an axis (x, y, z) by an angle in radians, for a 3x3 or 4x4 table. init
 * fills the upper-left 3x3 block with the axis-angle formula, then resets the last row and column
 * to homogeneous form. The constructors and every setter call it, so the table and buffer follow
 * the fields.
 */
package com.evvinia.lib.math.algebra;

/**
 * MatrixRotation is the abstract class for 2D and 3D
 * rotation classes (2D and 3D ONLY)
 *
 */

public abstract class MatrixRotation extends Matrix
{
    protected double angle = 0;

    protected double x = 0;
    protected double y = 0;
    protected double z = 1;

    /**
     * Starts from the 4x4 identity; with angle 0 and axis (0, 0, 1), init leaves it unchanged.
     */
    public MatrixRotation()
    {
        init();
    }

    public MatrixRotation(double angle, double x, double y, double z, int size)
    {
        super(size);

        this.angle = angle;

        this.x = x;
        this.y = y;
        this.z = z;

        init();
    }

    public MatrixRotation(int size)
    {
        super(size);

        init();
    }

    protected void init()
    {
        // The axis components are used as given, so the block is a pure rotation only for a
        // unit-length axis. With axis (0, 0, 1) the block reduces to cos, -sin over sin, cos in
        // the top-left 2x2, with 1 at [2][2].
        this.table[0][0]
            = this.x*this.x*(1-Math.cos(this.angle)) + Math.cos(this.angle);
        this.table[0][1]
            = this.x*this.y*(1-Math.cos(this.angle)) - this.z*Math.sin(this.angle);
        this.table[0][2]
            = this.x*this.z*(1-Math.cos(this.angle)) + this.y*Math.sin(this.angle);

        this.table[1][0]
            = this.y*this.x*(1-Math.cos(this.angle)) + this.z*Math.sin(this.angle);
        this.table[1][1]
            = this.y*this.y*(1-Math.cos(this.angle)) + Math.cos(this.angle);
        this.table[1][2]
            = this.y*this.z*(1-Math.cos(this.angle)) - this.x*Math.sin(this.angle);

        this.table[2][0]
            = this.z*this.x*(1-Math.cos(this.angle)) - this.y*Math.sin(this.angle);
        this.table[2][1]
            = this.z*this.y*(1-Math.cos(this.angle)) + this.x*Math.sin(this.angle);
        this.table[2][2]
            = this.z*this.z*(1-Math.cos(this.angle)) + Math.cos(this.angle);

        // Runs after the 3x3 block, so for size 3 it overwrites row 2 and column 2 with 0, 0, 1,
        // keeping only rotation in the x-y plane. For size 4 it clears row 3 and column 3 except
        // [3][3] = 1.
        for(int i = 0; i < this.size; i++)
        {
            if(i == this.size-1)
            {
                this.table[i][this.size-1] = 1;
                this.table[this.size-1][i] = 1;
            }else
            {
                this.table[i][this.size-1] = 0;
                this.table[this.size-1][i] = 0;
            }
        } // for i

        this.tableToBuffer();
    }

    // rotates the matrix
    public Matrix rotate(Matrix matrix)
    {
        // Returns this * matrix as a new object; a size mismatch yields an identity matrix.
        return this.leftMultiply(matrix);
    }

    // rotates the vector
    public Vector rotate(Vector vector)
    {
        return this.leftMultiply(vector);
    }

    // returns the angle
    public double getAngle()
    {
        return this.angle;
    }

    // returns the axis vector characteristics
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

    // set the axis vector
    public void setX(double x)
    {
        this.x = x;

        init();
    }

    public void setY(double y)
    {
        this.y = y;

        init();
    }

    public void setZ(double z)
    {
        this.z = z;

        init();
    }

    public void setAngle(double angle)
    {
        // Each setter recomputes every entry, so changing axis and angle one field at a time
        // rebuilds the table once per call.
        this.angle = angle;

        init();
    }
}
