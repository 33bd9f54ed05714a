package com.evvinia.lib.graphics.gl.items;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.glu.GLU;

/**
 * Chase camera: the eye at (x, y, z), heading theta degrees in the horizontal plane and tilted phi
 * degrees towards the ground. The ground lies at z = 0 and the eye above it at a negative z, so the
 * world's up is -z. angleY is the vertical field of view in degrees; angleX, the horizontal one that
 * the 3D items cull with, follows from it and the width / height of the view.
 */
public class GLCamera {
	protected double x = 0.0d;
	protected double y = 0.0d;
	protected double z = 0.0d;
	protected double theta = 0.0d;
	protected double phi = 0.0d;
	protected double angleY = 80.0d;
	protected int width = 0;
	protected int height = 0;

	/**
	 * Sets the view on the modelview matrix, which the caller has reset after setting the
	 * projection.
	 */
	public void display(GLAutoDrawable drawable) {
		GL2 gl = drawable.getGL().getGL2();
		double t = Math.toRadians(theta), p = Math.toRadians(phi);

		gl.glMatrixMode(GL2.GL_MODELVIEW);
		new GLU().gluLookAt(x, y, z,
				x + Math.cos(t) * Math.cos(p), y + Math.sin(t) * Math.cos(p), z + Math.sin(p),
				0, 0, -1);
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public double getTheta() {
		return theta;
	}

	/**
	 * The horizontal field of view in degrees; angleY itself while the size is unknown.
	 */
	public double getAngleX() {
		if (width <= 0 || height <= 0)
			return angleY;
		return 2 * Math.toDegrees(Math.atan(Math.tan(Math.toRadians(angleY / 2)) * width / height));
	}

	public void setX(double x) {
		this.x = x;
	}

	public void setY(double y) {
		this.y = y;
	}

	public void setZ(double z) {
		this.z = z;
	}

	public void setTheta(double theta) {
		this.theta = theta;
	}

	public void setPhi(double phi) {
		this.phi = phi;
	}

	public void setAngleY(double angleY) {
		this.angleY = angleY;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}
}
