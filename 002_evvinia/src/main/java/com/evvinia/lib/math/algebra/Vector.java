package com.evvinia.lib.math.algebra;

import java.nio.DoubleBuffer;

/**
 * The Vector class is composed of a table of double
 * representing all the values of that vector
 *
 * According to size (dimension), table will contain
 * the right amount of values
 * 
 * The weight of the vector is represented by the last item
 * of the vector (ie, size - 1).
 * Default vectors weight equals 1.0
 */

public class Vector
{
    /**
     * Used whenever no valid size is given.
     */
    protected int size = 4;

    /**
     * The last item is the weight. The constructors that set it choose 1.
     */
    protected double table[];

    protected DoubleBuffer buffer;

    /**
     * Constructor that construct a 3D vector
     * All values of it are set to zero
     * > Except weight that is set to 1.0
     */
    public Vector()
    {
        this.table = new double[this.size];

        for(int i = 0; i < this.size; i++)
        {
            if(i == this.size - 1)
            {
                this.table[i] = 1;
            }else
            {
                this.table[i] = 0;
            } // if / else
        } // for i

        this.tableToBuffer();
    }

    /**
     * Constructor of Vector that inits value of vector
     *
     * @param table contains all the values for the vector
     */
    public Vector(double table[])
    {
        // Copies the array. An empty array gives a vector of size 0.
        this.size = table.length;
        this.table = new double[this.size];

        for(int i = 0; i < this.size; i++)
        {
            this.table[i] = table[i];
        } // for i

        this.tableToBuffer();
    }

    /**
     * Constructor that constructs a vector with dimension (size = dimension)
     *
     * @param size is the size of the vector to construct
     */
    public Vector(int size)
    {
        // A size of zero or less keeps the default 4.
        if(size > 0)
        {
            this.size = size;
        }

        this.table = new double[this.size];

        for(int i = 0; i < this.size; i++)
        {
            if(i == this.size - 1)
            {
                this.table[i] = 1;
            }else
            {
                this.table[i] = 0;
            } // if / else
        } // for i

        this.tableToBuffer();
    }

    /**
     * Method that wraps the double array table
     * into the DoubleBuffer
     */
    protected void tableToBuffer()
    {
        // Unlike Matrix, the buffer wraps the array itself, so writes through getTable show up in
        // it.
        this.buffer = DoubleBuffer.wrap(this.table);
    }

    /**
     * Returns the size of the vector (its dimension)
     */
    public int getSize()
    {
        return this.size;
    }

    /**
     * Returns the array that composes the vector
     */
    public double[] getTable()
    {
        // This is the live array, shared with the buffer.
        return this.table;
    }

    /**
     * Returns the value of the vector at index
     *
     * @param index is the index position of which you want to
     * retrieve the value from
     * @return to the caller the value of the vector at index
     */
    public double getItem(int index)
    {
        // There is no range check, so a bad index throws ArrayIndexOutOfBoundsException.
        return this.table[index];
    }

    /**
     * Returns the buffer of the vector
     *
     * @return the buffer of the vector
     */
    public DoubleBuffer getBuffer()
    {
        return this.buffer;
    }

    /**
     * Set all the values of the vector with the values
     * passed as the array
     *
     * @param array is the array full of values you want to
     * place in the vector
     */
    public void setTable(double array[])
    {
        // The size follows the new array and can change the dimension. The weight is not reset to
        // 1.
        this.size = array.length;
        // A new array is used, so a buffer obtained earlier no longer tracks this vector.
        this.table = new double[this.size];

        for(int i = 0; i < this.size; i++)
        {
            this.table[i] = array[i];
        } // for i

        this.tableToBuffer();
    }

    /**
     * Sets the value of the vector at index with value
     *
     * @param index is the index of this position in the vector
     */
    public void setItem(int index, double value)
    {
        // Indices out of range are ignored.
        if(index >= 0 && index < this.size)
        {
            this.table[index] = value;

            this.tableToBuffer();
        } // if
    }
}
