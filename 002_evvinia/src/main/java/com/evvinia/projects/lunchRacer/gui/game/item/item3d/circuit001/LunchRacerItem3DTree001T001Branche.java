/*
 * Draws one flat branch as two textured quads that share the edge A-B, which runs along x from 0
 * to length. The quads reach y = +2 and y = -2 at z = -1.5, forming a shallow V. display applies
 * z, theta, scale and phi and draws in immediate mode. It moves only along z, so the caller must
 * already have moved to the tree's position, as Foliage does.
 */
package com.evvinia.projects.lunchRacer.gui.game.item.item3d.circuit001;

import com.evvinia.lib.graphics.gl.items.GLItem3D;
import com.evvinia.lib.graphics.gl.renderer.GLRenderVBO;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;

public class LunchRacerItem3DTree001T001Branche extends GLItem3D {

	/**
	 * Scales x and y only; display keeps z at 1.
	 */
	protected double   scale   = 1.0;
	protected double   length  = 10.0;
	
	/**
	 * Each vertex gets one (u, v) pair, the same for both quads: A (0,1), B (1,1), C (1,0), D
	 * (0,0).
	 */
	protected double[] textureCoord    = new double[] {
		0.0, 1.0,
		1.0, 1.0,
		1.0, 0.0,
		0.0, 0.0,
		
		0.0, 1.0,
		1.0, 1.0,
		1.0, 0.0,
		0.0, 0.0
	};
	
	protected double[] normalsDirect   = new double[] {
		0.0, -1.5,  -2.0, // norm1
		0.0, -1.5,  -2.0, // norm2
		0.0, -1.5,  -2.0, // norm3
		0.0, -1.5,  -2.0, // norm4
		
		0.0, 1.5,  -2.0, // norm5
		0.0, 1.5,  -2.0, // norm6
		0.0, 1.5,  -2.0, // norm7
		0.0, 1.5,  -2.0  // norm8
	};

	protected double[] normalsIndirect = new double[] {
		0.0, 1.5,  -2.0, // norm1
		0.0, 1.5,  -2.0, // norm2
		0.0, 1.5,  -2.0, // norm3
		0.0, 1.5,  -2.0, // norm4
		
		0.0, -1.5,  -2.0, // norm5
		0.0, -1.5,  -2.0, // norm6
		0.0, -1.5,  -2.0, // norm7
		0.0, -1.5,  -2.0  // norm8
	};

	protected double[] verticesDirect  = new double[] {
		0.0,    0.0, 0.0,      // A
		length, 0.0, 0.0,      // B
		length, 2.0, -1.5, // C
		0.0,    2.0, -1.5, // D
		
		0.0,    0.0,  0.0,     // A
		length, 0.0,  0.0,     // B
		length, -2.0, -1.5,  // C
		0.0,    -2.0, -1.5   // D
	};	

	protected double[] verticesIndirect = new double[] {
		0.0,    0.0, 0.0,      // A
		length, 0.0, 0.0,      // B
		length, -2.0, -1.5, // C
		0.0,    -2.0, -1.5, // D
		
		0.0,    0.0,  0.0,     // A
		length, 0.0,  0.0,     // B
		length, 2.0, -1.5,  // C
		0.0,    2.0, -1.5   // D
	};

	protected GLRenderVBO renderDirect;
	protected GLRenderVBO renderIndirect;

	public LunchRacerItem3DTree001T001Branche() {
		super();

		renderDirect = new GLRenderVBO();
		renderDirect.setDrawType(GL2.GL_QUADS);
		renderDirect.setTexture(textureCoord);
		renderDirect.setNormals(normalsDirect);
		renderDirect.setVertices(verticesDirect);

		renderIndirect = new GLRenderVBO();
		renderIndirect.setDrawType(GL2.GL_QUADS);
		renderIndirect.setTexture(textureCoord);
		renderIndirect.setNormals(normalsIndirect);
		renderIndirect.setVertices(verticesIndirect);
	}

	/**
	 * The normals have length 2.5 and are also scaled by the matrix, so the caller must enable
	 * GL_NORMALIZE for correct lighting, as Foliage does.
	 */
	@Override
	public void display(GLAutoDrawable drawable) {
		// Get GL 2 : compatibility profile
		GL2 gl2 = drawable.getGL().getGL2();

		// Start draw shape
		gl2.glPushMatrix();

		// The matrix applies to vertices in reverse order: phi tilts the branch about y first,
		// then it is scaled, turned by theta about z and lifted to z.
		gl2.glTranslated(0, 0, z);
		gl2.glRotated(theta, 0, 0, 1);
		gl2.glScaled(scale, scale, 1);
		// At low resolution each branch is drawn wider. At 16 or less y doubles, and at 8 or less
		// z doubles too, so at resolution 8 the scale is (scale, 2·scale, 2). Foliage draws fewer
		// branches at these same thresholds.
		if (polygonalResolution <= 16) {
			gl2.glScaled(1, 2, 1);
		}
		if (polygonalResolution <= 8) {
			gl2.glScaled(1, 1, 2);
		}
		gl2.glRotated(phi, 0, 1, 0);

		// Both cases draw the same two quads; only the half drawn first changes with the sign of
		// delta - theta. For example, theta 40 with delta 50 draws the +y half first.
		if(delta-theta >= 0) {
			gl2.glBegin(GL2.GL_QUADS);
			gl2.glTexCoord2d(0.0, 1.0); gl2.glNormal3d(0, -1.5,  -2.0); gl2.glVertex3d(0,      0, 0); // A
			gl2.glTexCoord2d(1.0, 1.0); gl2.glNormal3d(0, -1.5,  -2.0); gl2.glVertex3d(length, 0, 0); // B
			gl2.glTexCoord2d(1.0, 0.0); gl2.glNormal3d(0, -1.5,  -2.0); gl2.glVertex3d(length, 2, -1.5); // C
			gl2.glTexCoord2d(0.0, 0.0); gl2.glNormal3d(0, -1.5,  -2.0); gl2.glVertex3d(0,      2, -1.5); // D
			gl2.glEnd();
	
			gl2.glBegin(GL2.GL_QUADS);
			gl2.glTexCoord2d(0.0, 1.0); gl2.glNormal3d(0, 1.5,  -2.0); gl2.glVertex3d(0,      0,  0);  // A
			gl2.glTexCoord2d(1.0, 1.0); gl2.glNormal3d(0, 1.5,  -2.0); gl2.glVertex3d(length, 0,  0);  // B
			gl2.glTexCoord2d(1.0, 0.0); gl2.glNormal3d(0, 1.5,  -2.0); gl2.glVertex3d(length, -2, -1.5);  // C
			gl2.glTexCoord2d(0.0, 0.0); gl2.glNormal3d(0, 1.5,  -2.0); gl2.glVertex3d(0,      -2, -1.5);  // D
			gl2.glEnd();
		} else {
			gl2.glBegin(GL2.GL_QUADS);
			gl2.glTexCoord2d(0.0, 1.0); gl2.glNormal3d(0, 1.5,  -2.0); gl2.glVertex3d(0,      0,  0);  // A
			gl2.glTexCoord2d(1.0, 1.0); gl2.glNormal3d(0, 1.5,  -2.0); gl2.glVertex3d(length, 0,  0);  // B
			gl2.glTexCoord2d(1.0, 0.0); gl2.glNormal3d(0, 1.5,  -2.0); gl2.glVertex3d(length, -2, -1.5);  // C
			gl2.glTexCoord2d(0.0, 0.0); gl2.glNormal3d(0, 1.5,  -2.0); gl2.glVertex3d(0,      -2, -1.5);  // D
			gl2.glEnd();
			
			gl2.glBegin(GL2.GL_QUADS);
			gl2.glTexCoord2d(0.0, 1.0); gl2.glNormal3d(0, -1.5,  -2.0); gl2.glVertex3d(0,      0, 0); // A
			gl2.glTexCoord2d(1.0, 1.0); gl2.glNormal3d(0, -1.5,  -2.0); gl2.glVertex3d(length, 0, 0); // B
			gl2.glTexCoord2d(1.0, 0.0); gl2.glNormal3d(0, -1.5,  -2.0); gl2.glVertex3d(length, 2, -1.5); // C
			gl2.glTexCoord2d(0.0, 0.0); gl2.glNormal3d(0, -1.5,  -2.0); gl2.glVertex3d(0,      2, -1.5); // D
			gl2.glEnd();
		}

		// End draw shape
		gl2.glPopMatrix();
	}

	public double getScale() {
		return scale;
	}

	public double getLength() {
		return length;
	}

	public void setScale(double scale) {
		this.scale = scale;
	}

	/**
	 * Also sets radius to half the length, so length 10.5 gives radius 5.25.
	 */
	public void setLength(double length) {
		this.length = length;
		this.radius = this.length/2;
	}
}
