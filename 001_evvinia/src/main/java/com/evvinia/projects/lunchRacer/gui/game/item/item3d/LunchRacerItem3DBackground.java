package com.evvinia.projects.lunchRacer.gui.game.item.item3d;

import com.evvinia.lib.graphics.gl.items.GLItem;
import com.evvinia.lib.graphics.gl.items.GLItem3D;
import com.evvinia.lib.math.geometry.items3d.Item3DTextured;

import java.util.ArrayList;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.glu.GLU;
import javax.media.opengl.glu.GLUquadric;

/**
 * This class is derived from com.evvinia.lib.graphics.gl.items.GLItem3D
 * and draws a textured glu cylinder to define background.
 */
public class LunchRacerItem3DBackground extends GLItem3D {

    /**
     * Define cylinder radius. Circumference is set to four times the height.
     */
    protected double radius;

    /**
     * Define cylinder height.
     */
    protected double height;

    /*
     * Texture name depends on resolution.
     */
    protected String textureName;

    /*
     * (non-Javadoc)
     * 
     * @see com.evvinia.lib.graphics.gl.items.GLItem3D#updateData()
     */
    @Override
    public void updateData() {
        super.updateData();

        //Huge height for rendering cylinder.
        height = 8000.;
        // Circumference 2 * PI * r is four times the height. With height 8000 that is 32000, so r
        // is about 5093.
        radius = 4 * height / (2 * Math.PI);
        // If no texture is loaded under this key, the cylinder is drawn untextured.
        textureName = "background_" + video.getTextureResolution();

        // Used as the number of slices around the cylinder.
        polygonalResolution = video.getPolygonalResolution();
        textureResolution = video.getTextureResolution();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.evvinia.lib.graphics.gl.items.GLItem#selectDisplayed()
     */
    @Override
    public ArrayList<GLItem> selectDisplayed() {

        //Cylinder is drawn into the background.
        displayLevel = 3;

        return displayedItems;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.evvinia.lib.graphics.gl.items.GLItem#display(javax.media.opengl.GLAutoDrawable
     * )
     */
    @Override
    public void display(GLAutoDrawable drawable) {
        /*
         * Retrieves an OpenGL object to call OpenGL command.
         */
        GL2 gl2 = drawable.getGL().getGL2();

        /*
         * Need to instantiate a GLU to use GLU functions.
         */
        GLU glu = new GLU();

        /*
         * Disable fog.
         */
        gl2.glDisable(GL2.GL_FOG);

        /*
         * Disable lights.
         */
        disableLights(drawable);

        /*
         * Push current OpenGL transformation matrix.
         */
        gl2.glPushMatrix();
        // gluCylinder extends from z = 0 along +Z. Moving up by half the height (4000) and then
        // flipping 180 degrees about X makes it run from z = 4000 down to z = -4000, centred on
        // the origin.
        gl2.glTranslated(0., 0., 4000);

        /*
         * Cylinder is rotated to be drawn right.
         */
        gl2.glRotated(180, 1.0, 0.0, 0.0);

        /*
         * Enable cylinder texture.
         */
        if (Item3DTextured.textures != null && Item3DTextured.textures.get(textureName) != null) {
            // Texture is enabled only when loaded; disabling below uses the same test so the calls
            // stay paired.
            Item3DTextured.textures.get(textureName).enable(drawable);
        }

        /*
         * Define a quadric to draw cylinder.
         */
        GLUquadric quadric = glu.gluNewQuadric();
        glu.gluQuadricDrawStyle(quadric, GLU.GLU_FILL);

        glu.gluQuadricDrawStyle(quadric, GLU.GLU_FILL);

        /*
         * Cylinder is drawn with textures.
         */
        glu.gluQuadricTexture(quadric, true);

        /*
         * Cylinder is drawn.
         */
        glu.gluCylinder(quadric, radius, radius, height, polygonalResolution,
                1);

        /*
         * Texture is disabled.
         */
        if (Item3DTextured.textures != null && Item3DTextured.textures.get(textureName) != null) {
            // After this, fog and lights are switched on whatever their state was before display.
            Item3DTextured.textures.get(textureName).disable(drawable);
        }

        /*
         * Enable fog.
         */
        gl2.glEnable(GL2.GL_FOG);

        /*
         * Enable lights.
         */
        enableLights(drawable);

        /*
         * Brings back current OpenGL transformations matrix to last matrix added 
         * to matrix stack (end of display method current element).
         */
        gl2.glPopMatrix();
    }
}
