/*
 * Square matrix of doubles kept in two forms: a 2D array used for arithmetic and a row-major
 * DoubleBuffer copy built from it. Every constructor and setter that changes the array calls
 * tableToBuffer afterwards, so the buffer matches the array only when changes go through these
 * methods. The multiply methods read this table and the argument and build a new Matrix or Vector,
 * leaving both inputs unchanged. A size mismatch yields an identity matrix or a default vector
 * instead of an error.
 */
package com.evvinia.lib.math.algebra;

import java.nio.DoubleBuffer;

/**
 * Matrix is the base class from which all others are derivated
 *
 */

public class Matrix
{
    /**
     * Dimension shared by rows and columns; stays 4 unless a constructor or setTable sets another.
     */
    protected int size = 4;

    /**
     * Indexed as table[row][column], as the multiply loops show.
     */
    protected double table[][];

    /**
     * Row-major copy of table, wrapped around a fresh array by tableToBuffer rather than a view of
     * table.
     */
    protected DoubleBuffer buffer;

    public Matrix()
    {
        setIdentity();
    }

    public Matrix(double table[][])
    {
        // A non-square input is ignored and the matrix becomes the identity at the default size 4.
        if(!isSquare(table))
        {
            setIdentity();
        }else
        {
            this.size = table.length;
            this.table = new double[this.size][this.size];

            for(int i = 0; i < this.size; i++)
            {
                for(int n = 0; n < this.size; n++)
                {
                    this.table[i][n] = table[i][n];
                } // for n
            } // for i

            tableToBuffer();
        }
    }

    public Matrix(int size)
    {
        // Zero or negative sizes are ignored, leaving the 4x4 default.
        if(size > 0)
        {
            this.size = size;
        }

        setIdentity();
    }

    // checks if table is square
    protected boolean isSquare(double table[][])
    {
        // An empty outer array passes this check, giving a 0x0 matrix; a null row throws
        // NullPointerException at table[i].length.
        boolean square = true;

        for(int i = 0; i < table.length; i++)
        {
            if(table.length != table[i].length)
            {
                square = false;
            }
        } // for i

        return square;
    }

    // sets the table as identity table
    public void setIdentity()
    {
        this.table = new double[this.size][this.size];

        for(int i = 0; i < this.size; i++)
        {
            for(int n = 0; n < this.size; n++)
            {
                if(i == n)
                {
                    this.table[i][n] = 1f;
                }else
                {
                    this.table[i][n] = 0f;
                } // if / else
            } // for n
        } // for i

        tableToBuffer();
    }

    protected void tableToBuffer()
    {
        double output[] = new double[this.size*this.size];

        for(int i = 0; i < this.size; i++)
        {
            for(int n = 0; n < this.size; n++)
            {
                // Row i fills a block of size entries: for size 4, item (1, 2) lands at index 2 +
                // 1*4 = 6.
                output[n + i * this.size] = this.table[i][n];
            } // for n
        } // for i

        this.buffer = DoubleBuffer.wrap(output);
    }

    // left multiplication of this matrix with matrix
    // returns this * matrix
    public Matrix leftMultiply(Matrix matrix)
    {
        Matrix output = new Matrix(this.size);
        double table[][] = new double[this.size][this.size];

        // If the sizes differ, the result stays the identity of this size.
        if(matrix.getSize() == this.size)
        {
            for(int i = 0; i < this.size; i++)
            {
                for(int n = 0; n < this.size; n++)
                {
                    double sum = 0;

                    for(int o = 0; o < this.size; o++)
                    {
                        // Row i of this times column n of the argument, so the result is this *
                        // matrix.
                        sum += this.table[i][o] * matrix.getItem(o, n);
                    } // for o

                    table[i][n] = sum;
                } // for n
            } // for i

            output.setTable(table);
        } // if

        return output;
    }

    // left multiplication of this matrix with vector
    // returns this * vector
    public Vector leftMultiply(Vector vector)
    {
        Vector output = new Vector(this.size);
        double table[] = new double[this.size];

        // On a size mismatch the result stays the Vector(size) default: zeros with 1 in the last
        // item.
        if(vector.getSize() == this.size)
        {
            for(int i = 0; i < this.size; i++)
            {
                double sum = 0;

                for(int n = 0; n < this.size; n++)
                {
                    sum += this.table[i][n] * vector.getItem(n);
                } // for n

                table[i] = sum;
            } // for i

            output.setTable(table);
        } // if

        return output;
    }

    // right multiplication of this matrix by matrix
    // returns matrix * this
    public Matrix rightMultiply(Matrix matrix)
    {
        Matrix output = new Matrix(this.size);
        double table[][] = new double[this.size][this.size];

        if(matrix.getSize() == this.size)
        {
            for(int i = 0; i < this.size; i++)
            {
                for(int n = 0; n < this.size; n++)
                {
                    double sum = 0;

                    for(int o = 0; o < this.size; o++)
                    {
                        // Row i of the argument times column n of this, so the result is matrix *
                        // this.
                        sum += matrix.getItem(i, o) * this.table[o][n];
                    } // for o

                    table[i][n] = sum;
                } // for n
            } // for i

            output.setTable(table);
        } // if

        return output;
    }

    // right multiplication of this matrix by vector
    // returns vector * this
    public Vector rightMultiply(Vector vector)
    {
        Vector output = new Vector(this.size);
        double table[] = new double[this.size];

        if(vector.getSize() == this.size)
        {
            for(int i = 0; i < this.size; i++)
            {
                double sum = 0;

                for(int n = 0; n < this.size; n++)
                {
                    // Treats the vector as a row: result[i] is the sum of vector[n] * table[n][i],
                    // the dot product with column i.
                    sum += vector.getItem(n) * this.table[n][i];
                } // for n

                table[i] = sum;
            } // for i

            output.setTable(table);
        } // if

        return output;
    }

    public int getSize()
    {
        return this.size;
    }

    public double[][] getTable()
    {
        // Returns the live array, not a copy; writing into it skips tableToBuffer, so the buffer
        // keeps its old values until a setter runs.
        return this.table;
    }

    public double getItem(int i, int n)
    {
        return this.table[i][n];
    }

    public DoubleBuffer getBuffer()
    {
        return this.buffer;
    }

    public void setTable(double array[][])
    {
        // Non-square arrays are ignored and the matrix keeps its size and values; a square array
        // of another size resizes it.
        if(isSquare(array))
        {
            this.size = array.length;
            this.table = new double[this.size][this.size];

            for(int i = 0; i < this.size; i++)
            {
                for(int n = 0; n < this.size; n++)
                {
                    this.table[i][n] = array[i][n];
                } // for n
            } // for i

            tableToBuffer();
        } // if
    }

    public void setItem(int i, int n, double value)
    {
        // Out-of-range indices are ignored without error; each accepted write rebuilds the whole
        // buffer.
        if(i >= 0 && n >= 0 && i < this.size && n < this.size)
        {
            this.table[i][n] = value;

            tableToBuffer();
        } // if
    }
}
