/*
 * Draws a textured cylinder around the scene as a backdrop, with fog and lighting switched off
 * while it is drawn. updateData fixes the cylinder's size and takes the texture name and
 * resolutions from the video settings. display then builds the cylinder with GLU on every frame.
 */
package com.evvinia.projects.lunchRacer.gui.game.item.item3d;

import com.evvinia.lib.graphics.gl.items.GLItem;
import com.evvinia.lib.graphics.gl.items.GLItem3D;

import java.util.ArrayList;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.glu.GLU;
import javax.media.opengl.glu.GLUquadric;

public class LunchRacerItem3DBackground extends GLItem3D {
    protected double radius; // radius of the background cylinder
    protected double height; // height of the background cylinder
    protected String textureName; // texture of the cylinder

    public void updateData() {
        super.updateData();
        height = 8000.0;
        // The radius is chosen so that the circumference 2πr equals four times the height: a
        // height of 8000 gives r ≈ 5093 and a circumference of 32000.
        radius = (4.0*height) / (2.0*Math.PI);
        textureName = "background_" + video.getTextureResolution();
        polygonalResolution = video.getPolygonalResolution();
        textureResolution = video.getTextureResolution();
    }

    public ArrayList<GLItem> selectDisplayed() {
        displayLevel = 3;
        return displayedItems;
    }

    public void display(GLAutoDrawable drawable) {
        GL2 gl = drawable.getGL().getGL2();
        GLU glu = new GLU();

        gl.glDisable(GL2.GL_FOG);
        disableLights(drawable);

        gl.glPushMatrix();

        gl.glTranslated(0.0,0.0,4000.0);
        // gluCylinder grows along +z from the origin. Lifting by 4000 and then flipping about x
        // makes it run from z=4000 down to z=-4000, centred on the origin.
        gl.glRotated(180.0, 1, 0, 0);

        if (textures != null && textures.get(textureName) != null) {
            textures.get(textureName).enable(drawable);
        }

        GLUquadric quad = glu.gluNewQuadric();

        glu.gluQuadricDrawStyle(quad, GLU.GLU_FILL);
        glu.gluQuadricDrawStyle(quad, GLU.GLU_FILL);
        glu.gluQuadricTexture(quad, true); /* Generate texture coordinates */
        glu.gluCylinder(quad, radius, radius, height, polygonalResolution, 1);

        if (textures != null && textures.get(textureName) != null) {
            textures.get(textureName).disable(drawable);
        }

        gl.glEnable(GL2.GL_FOG);
        enableLights(drawable);
        gl.glPopMatrix();
    }
}
