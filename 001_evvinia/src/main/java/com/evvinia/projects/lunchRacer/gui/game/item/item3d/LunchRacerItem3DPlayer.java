package com.evvinia.projects.lunchRacer.gui.game.item.item3d;

import com.evvinia.lib.graphics.gl.items.GLItem3D;
import com.evvinia.lib.graphics.gl.items.items3d.primitives.GLPrimitive3DClosedCylinder;
import com.evvinia.lib.graphics.gl.items.items3d.primitives.GLPrimitive3DRectangle;
import com.evvinia.lib.graphics.gl.renderer.GLRenderMaterial;
import com.evvinia.lib.math.geometry.items3d.Item3DTextured;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayerShort;

import java.awt.Color;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.glu.GLU;
import javax.media.opengl.glu.GLUquadric;

/**
 * This class is derived from com.evvinia.lib.graphics.gl.items.GLItem3D
 * and draws the player in a 3D universe.
 */
public class LunchRacerItem3DPlayer extends GLItem3D {
    /**
     * Must be set before display. display, renderWing and setPlayer read it without a null check.
     */
    protected LunchRacerDataPlayerShort player;

    /**
     * Material used to draw body and wings.
     */
    protected GLRenderMaterial body_mat;

    /**
     * Material used to draw cockpit.
     */
    protected GLRenderMaterial cockpit_mat;

    /**
     * Material used to draw reactors' engines.
     */
    protected GLRenderMaterial reactors_mat;

    /**
     * Main body cylinder.
     */
    protected GLPrimitive3DClosedCylinder body;

    /**
     * Opposite reactor right.
     */
    protected GLPrimitive3DClosedCylinder reactor1;

    /**
     * Opposite reactor left.
     */
    protected GLPrimitive3DClosedCylinder reactor2;

    /**
     * Right fire behind engine (texture used for getting transparency on edges).
     */
    protected GLPrimitive3DRectangle fire1;

    /**
     * Left fire behind engine (texture used for getting transparency on edges).
     */
    protected GLPrimitive3DRectangle fire2;

    public LunchRacerItem3DPlayer() {

        /*
         * Player item is a transparent item.
         */
        transparent = true;

        body = new GLPrimitive3DClosedCylinder();
        reactor1 = new GLPrimitive3DClosedCylinder();
        reactor2 = new GLPrimitive3DClosedCylinder();
        fire1 = new GLPrimitive3DRectangle();
        /*
         * Rectangle fires are transparent because of texture used.
         */
        fire1.setTransparent(true);
        fire2 = new GLPrimitive3DRectangle();
        /*
         * Rectangle fires are transparent because of texture used.
         */
        fire2.setTransparent(true);

        /*
         * Creates cockpit material (semi-transparent cyan).
         */
        cockpit_mat =
                new GLRenderMaterial(new Color(0, 255, 255, 255), new Color(10, 0, 20), new Color(0, 255,
                        255, 150), new Color(255, 255, 255), 100, new Color(0, 0, 0));

        /*
         * Reactors material color is cyan.
         */
        reactors_mat =
                new GLRenderMaterial(new Color(0, 255, 255, 255), new Color(10, 0, 20), new Color(0, 255,
                        255), new Color(255, 255, 255), 50, new Color(0, 0, 0));
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.evvinia.lib.graphics.gl.items.GLItem3D#updateData()
     */
    @Override
    public void updateData() {
        // Parent data is updated first.
        super.updateData();

        // With no player, shapes and materials keep their previous values.
        if (player != null) {
            /*
             * Defines player shape.
             */
            body.setColor(player.getColor());
            // Body tapers from half the width to a tenth of it over a length equal to the player
            // height. For example, width 10 gives radii 5 and 1.
            body.setRadius1(player.getWidth() / 2.);
            body.setRadius2(player.getWidth() / 10.);
            body.setLength(player.getHeight());

            /*
             * Defines reactors shape.
             */
            reactor1.setRadius1(player.getWidth() / 8.);
            reactor1.setRadius2(player.getWidth() / 8.);
            reactor1.setLength(player.getHeight() / 10.);

            reactor2.setRadius1(player.getWidth() / 8.);
            reactor2.setRadius2(player.getWidth() / 8.);
            reactor2.setLength(player.getHeight() / 10.);

            /*
             * Defines fires edges length.
             */
            fire1.setWidth(player.getWidth() / 3.);
            fire1.setHeight(player.getWidth() / 3.);
            fire2.setWidth(player.getWidth() / 3.);
            fire2.setHeight(player.getWidth() / 3.);

            /*
             * Defines materials color.
             */
            if (player.getColor() != null) {
                // Specular colour is the player colour brightened by 200 per channel, capped at
                // 255. For example, (100, 30, 250) becomes (255, 230, 255).
                int red = player.getColor().getRed() + 200;
                int green = player.getColor().getGreen() + 200;
                int blue = player.getColor().getBlue() + 200;
                /*
                 * Clamps colors to 255.
                 */
                if (red > 255) {
                    red = 255;
                }
                if (green > 255) {
                    green = 255;
                }
                if (blue > 255) {
                    blue = 255;
                }
                // Rebuilt only when the player has a colour. Until then body_mat stays null and
                // display skips enabling it.
                body_mat =
                        new GLRenderMaterial(player.getColor(), new Color(10, 0, 20), player.getColor(),
                                new Color(red, green, blue), 20, new Color(0, 0, 0));
            }
        }
        /*
         * Builds fire textures.
         */
        if (Item3DTextured.textures != null && Item3DTextured.textures.get("player_fire_" + textureResolution) != null) {
            // If the fire texture is not loaded, the fires keep whatever texture they already had.
            fire1.setTexture(Item3DTextured.textures.get("player_fire_" + textureResolution));
            fire2.setTexture(Item3DTextured.textures.get("player_fire_" + textureResolution));
        }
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
         * Normalizes normals, as scaled shapes are rendered.
         */
        gl2.glEnable(GL2.GL_NORMALIZE);

        /*
         * Enabling GLU quadric shapes.
         */
        GLUquadric quadric = glu.gluNewQuadric();
        // This quadric is used only for the cockpit sphere.
        glu.gluQuadricDrawStyle(quadric, GLU.GLU_FILL);

        /*
         * Defining coordinates to render player.
         */
        gl2.glPushMatrix();
        // x and y come from setPlayer; z comes from the item itself.
        gl2.glTranslated(x, y, z);

        /*
         * Player goes 3.1 under bottom of road.
         */
        gl2.glTranslated(0., 0., -3.1);
        // Heading about Z, then a roll about X of deg(stepRot) * (3 * stepLong + 1). For example,
        // stepRot 0.1 rad (5.73 degrees) with stepLong 2 gives about 40.1 degrees.
        gl2.glRotated(Math.toDegrees(player.getCurrentTheta()), 0.0, 0.0, 1.0);

        /*
         * Rotation around x axis depending on player step rotation and step length.
         */
        gl2.glRotated((3 * Math.toDegrees(player.getStepRot()) * player.getStepLong()) + Math.toDegrees(player.getStepRot()), 1.0, 0.0, 0.0);

        /*
         * First is drawn body. To do that lights are enabled.
         */
        enableLights(drawable);

        /*
         * First material is enabled to render body.
         */
        if (body_mat != null) {
            // Null until a player colour has been seen in updateData.
            body_mat.enable(drawable);
        }

        // This matrix, turned 90 degrees about Y, also holds for the reactors and fires. It is
        // popped before the wings, so the wings use the unrotated frame.
        gl2.glPushMatrix();
        gl2.glRotated(90., 0., 1., 0.);

        gl2.glPushMatrix();
        // The 1/width scale and the -0.5 shift apply to the body only, because this matrix is
        // popped right after it.
        gl2.glScaled(1.0 / player.getWidth(), 1., 1.);

        /*
         * Center cylinder to z axis.
         */
        gl2.glTranslated(-0.5, 0., 0.);

        /*
         * Render body.
         */
        body.display(drawable);
        gl2.glPopMatrix();

        /*
         * Disable lights.
         */
        disableLights(drawable);

        /*
         * Now lights are enabled again for reactors rendering.
         */
        enableLights(drawable);

        /*
         * Reactors material is activated and reactors are drawn.
         */
        reactors_mat.enable(drawable);

        // Reactors sit at -width / 4 and +width / 4 sideways and half the height back.
        gl2.glPushMatrix();
        gl2.glTranslated(-0.3, -player.getWidth() / 4., -player.getHeight() / 2.);
        reactor1.display(drawable);

        /*
         * Draws right back reactor fire after lights disable.
         */
        gl2.glTranslated(0., 0., -player.getHeight() / 20. - 0.01);
        // The fire is moved back by half the reactor length (height / 10) plus 0.01. For example,
        // height 20 gives 1.01. It is drawn unlit, so its texture is not shaded.
        disableLights(drawable);
        fire1.display(drawable);
        gl2.glPopMatrix();

        // Needed because the first fire left lighting disabled.
        enableLights(drawable);
        gl2.glPushMatrix();
        gl2.glTranslated(-0.3, player.getWidth() / 4., -player.getHeight() / 2.);
        reactor2.display(drawable);

        /*
         * Draws left back reactor fire after lights disable.
         */
        gl2.glTranslated(0., 0., -player.getHeight() / 20. - 0.01);
        disableLights(drawable);
        fire2.display(drawable);
        gl2.glPopMatrix();

        /*
         * Go back in matrix stack to reach first element in player rendering and go up to render
         * each wing.
         */
        gl2.glPopMatrix();

        /*
         * Lights are reenabled to render wings.
         */
        enableLights(drawable);

        /*
         * Enables body material.
         */
        if (body_mat != null) {
            body_mat.enable(drawable);
        }

        gl2.glPushMatrix();
        // Four wings share one triangle. Pairs are tilted by +20 and -20 degrees and by -60 and
        // +60 degrees, and a negative Y scale mirrors the left-hand copies.
        gl2.glTranslated(0., player.getWidth() / 4., 0.2);
        gl2.glRotated(20, 1., 0., 0.);
        renderWing(drawable);
        gl2.glPopMatrix();

        gl2.glPushMatrix();
        gl2.glTranslated(0., -player.getWidth() / 4., 0.2);
        gl2.glRotated(-20, 1., 0., 0.);
        gl2.glScaled(1.0, -1.0, 1.0);
        renderWing(drawable);
        gl2.glPopMatrix();

        gl2.glPushMatrix();
        gl2.glTranslated(0., player.getWidth() / 4., 0.2);
        gl2.glRotated(-60, 1., 0., 0.);
        // The steeper pair is 30 percent shorter across.
        gl2.glScaled(1.0, 0.7, 1.0);
        renderWing(drawable);
        gl2.glPopMatrix();

        gl2.glPushMatrix();
        gl2.glTranslated(0., -player.getWidth() / 4., 0.2);
        gl2.glRotated(60, 1., 0., 0.);
        gl2.glScaled(1.0, -0.7, 1.0);
        renderWing(drawable);
        gl2.glPopMatrix();

        /*
         * Lights are reenabled to render cockpit.
         */
        enableLights(drawable);

        /*
         * Cockpit renders.
         */
        cockpit_mat.enable(drawable);
        gl2.glPushMatrix();
        gl2.glTranslated(-0.3, 0., 0.);
        // Sphere of radius width / 3, flattened to 0.7 sideways and scaled by 1/width along Z. For
        // example, width 6 gives radius 2 and a Z extent of about 0.33. Its 32 x 32 tessellation
        // does not follow polygonalResolution.
        gl2.glScaled(1.0, 0.7, 1.0 / player.getWidth());
        glu.gluSphere(quadric, player.getWidth() / 3., 32, 32);
        glu.gluDeleteQuadric(quadric);
        gl2.glPopMatrix();

        // Turned off so later items are drawn without forced normal renormalisation.
        gl2.glDisable(GL2.GL_NORMALIZE);

        /*
         * Brings back current OpenGL transformations matrix to last matrix added 
         * to matrix stack (end of display method current element).
         */
        gl2.glPopMatrix();

    }

    /**
     * Renders a wing with a triangle. Top matrix (material and transformations) are applied.
     * 
     * @param drawable
     */
    public void renderWing(GLAutoDrawable drawable) {
        /*
         * Retrieves an OpenGL object to call OpenGL command.
         */
        GL2 gl2 = drawable.getGL().getGL2();
        /*
         * A triangle is rendered. Its normal is defined to have a simple lighting.
         */
        gl2.glBegin(GL2.GL_TRIANGLES);
        // Triangle in the z = 0 plane with corners (-height / 2, 0), (0, 0) and (-height / 2,
        // width). All three vertices share the -Z normal, giving flat lighting.
        gl2.glNormal3d(0., 0., -1.);
        gl2.glVertex3d(-player.getHeight() / 2., 0., 0.);
        gl2.glNormal3d(0., 0., -1.);
        gl2.glVertex3d(0., 0., 0.);
        gl2.glNormal3d(0., 0., -1.);
        gl2.glVertex3d(-player.getHeight() / 2., player.getWidth(), 0.);
        gl2.glEnd();
    }

    public LunchRacerDataPlayerShort getPlayer() {
        return player;
    }

    public void setPlayer(LunchRacerDataPlayerShort player) {
        this.player = player;

        // Position is read only here, so setPlayer must be called again for the item to follow the
        // player. A null player throws here.
        x = this.player.getCurrentX();
        y = this.player.getCurrentY();
    }
}
