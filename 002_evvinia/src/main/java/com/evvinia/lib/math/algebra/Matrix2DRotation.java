package com.evvinia.lib.math.algebra;

/**
 * Matrix2DRotation provides a 2D rotation
 * around Z axis ONLY
 *
 */

public class Matrix2DRotation extends MatrixRotation
{
    public Matrix2DRotation()
    {
        // Size 3, so the z axis row and column act as the homogeneous last row and column.
        super(3);
    }

    public Matrix2DRotation(double angle)
    {
        super(angle, 0, 0, 1, 3);
    }

    // set the axis vector
    public void setX(double x)
    {
        // The argument is ignored, so the axis stays (0, 0, 1), a rotation in the x-y plane.
        this.x = 0;
    }

    public void setY(double y)
    {
        this.y = 0;
    }

    public void setZ(double z)
    {
        this.z = 1;
    }
}
