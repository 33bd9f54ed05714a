package com.evvinia.lib.math.algebra;

/**
 * Matrix3DRotation is a 3D rotation around an axis (x, y, z)
 * 4*4 matrix
 */

public class Matrix3DRotation extends MatrixRotation
{
    /**
     * Constructor that contructs a basic 3D rotation matrix
     * (angle equal to 0.0)
     */
    public Matrix3DRotation()
    {
        // Angle 0 around the default z axis, so an identity.
        super(4);
    }

    /**
     * Constructor that constructs a custom 3D rotation matrix
     *
     * @param angle is the angle with which the matrix is constructed
     * @param x is the x component of the rotation axis
     * @param y is the y component of the rotation axis
     * @param z is the z component of the rotation axis
     */
    public Matrix3DRotation(double angle, double x, double y, double z)
    {
        // The angle is in radians. The result is a pure rotation only when the axis has unit
        // length.
        super(angle, x, y, z, 4);
    }
}
