/*
 * Builds a 4x4 perspective projection from a field of view in degrees, an aspect ratio and near
 * and far depths. The four values are stored as fields, and every setter reruns init, which
 * overwrites all sixteen entries of the inherited table and then refreshes the buffer.
 */
package com.evvinia.lib.math.algebra;

/**
 * Matrix3DPerspective provides a simple way to add a 
 * projection matrix to a world matrix
 *
 */
public class Matrix3DPerspective extends Matrix
{
    /**
     * Field of view in degrees; init halves it and converts it to radians through fov*PI/360, so
     * 70 becomes 35 degrees.
     */
    protected double fov    = 70;
    protected double aspect = 1;
    protected double znear  = 0;
    protected double zfar   = 100;

    public Matrix3DPerspective()
    {
        init();
    }

    public Matrix3DPerspective(double fov, double aspect, double znear,
            double zfar)
    {
        this.fov    = fov;
        this.aspect = aspect;
        this.znear  = znear;
        this.zfar   = zfar;

        init();
    }

    protected void init()
    {
        double fH, fW;

        double depth    = 0;
        double offset   = 0;

        fH = this.znear * Math.tan(this.fov*Math.PI/360);
        fW = fH * this.aspect;

        // With the defaults znear 0 and zfar 100 this gives depth -1 and offset 0; znear 1 and
        // zfar 100 give about -1.0202 and -2.0202. Equal znear and zfar divide by zero in doubles,
        // giving infinite or NaN entries rather than an exception.
        depth = -1*(this.zfar + this.znear) / (this.zfar - this.znear);
        offset = -2*this.zfar*this.znear / (this.zfar - this.znear);

        // Equals znear/fW, that is cot(fov/2)/aspect, computed without znear. With fov 90 and
        // aspect 1 both scales come to 1.
        fW = 1 / (Math.tan(this.fov*Math.PI/360) * this.aspect);
        fH = 1 / Math.tan(this.fov*Math.PI/360);

        // The writes assume a 4x4 table, which holds because both constructors start from the
        // no-argument Matrix constructor.
        table[0][0] = fW;
        table[0][1] = 0;
        table[0][2] = 0;
        table[0][3] = 0;

        table[1][0] = 0;
        table[1][1] = fH;
        table[1][2] = 0;
        table[1][3] = 0;

        table[2][0] = 0;
        table[2][1] = 0;
        table[2][2] = depth;
        table[2][3] = -1;

        table[3][0] = 0;
        table[3][1] = 0;
        table[3][2] = offset;
        table[3][3] = 0;

        this.tableToBuffer();
    }

    public double getFOV()
    {
        return this.fov;
    }

    public double getAspect()
    {
        return this.aspect;
    }

    public double getZNear()
    {
        return this.znear;
    }

    public double getZFar()
    {
        return this.zfar;
    }

    public void setFOV(double fov)
    {
        this.fov = fov;

        init();
    }

    public void setAspect(double aspect)
    {
        this.aspect = aspect;

        init();
    }

    public void setZNear(double znear)
    {
        this.znear = znear;

        init();
    }

    public void setZFar(double zfar)
    {
        this.zfar = zfar;

        init();
    }
}
