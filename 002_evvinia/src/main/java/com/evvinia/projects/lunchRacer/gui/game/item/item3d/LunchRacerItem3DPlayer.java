/*
 * Draws a player's craft in 3D: a tapering body cylinder, two reactors each with a flame quad, two
 * pairs of wings and a flattened cockpit sphere. updateData sizes the parts from the player's
 * width and height and builds the body material from the player's colour. display then places,
 * yaws and rolls the whole craft and draws the parts inside nested matrix pushes. A player must be
 * set before display or renderWing is called, since both read it without a check.
 */
package com.evvinia.projects.lunchRacer.gui.game.item.item3d;

import com.evvinia.lib.graphics.gl.items.GLItem3D;
import com.evvinia.lib.graphics.gl.items.items3d.primitives.GLPrimitive3DClosedCylinder;
import com.evvinia.lib.graphics.gl.items.items3d.primitives.GLPrimitive3DRectangle;
import com.evvinia.lib.graphics.gl.renderer.GLRenderMaterial;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayerShort;

import java.awt.Color;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.glu.GLU;
import javax.media.opengl.glu.GLUquadric;

public class LunchRacerItem3DPlayer extends GLItem3D {
    protected LunchRacerDataPlayerShort player;

    protected GLRenderMaterial body_mat; protected GLRenderMaterial cockpit_mat;
    protected GLRenderMaterial reactors_mat;

    protected GLPrimitive3DClosedCylinder body;
    protected GLPrimitive3DClosedCylinder reactor1, reactor2;
    protected GLPrimitive3DRectangle fire1, fire2;

    public LunchRacerItem3DPlayer() {
        transparent = true;
        body = new GLPrimitive3DClosedCylinder();
        reactor1 = new GLPrimitive3DClosedCylinder();
        reactor2 = new GLPrimitive3DClosedCylinder();
        fire1 = new GLPrimitive3DRectangle();
        fire1.setTransparent(true);
        fire2 = new GLPrimitive3DRectangle();
        fire2.setTransparent(true);
        cockpit_mat = new GLRenderMaterial( new Color(0,255,255,255), new Color(10,0,20), new Color(0,255,255,150), new Color(255,255,255),
                                        100.0f, new Color(0,0,0));
        reactors_mat = new GLRenderMaterial( new Color(0,255,255,255), new Color(10,0,20), new Color(0,255,255), new Color(255,255,255),
                                        50.0f, new Color(0,0,0));
    }

    public void updateData() {
        super.updateData();
        if (player != null) {
            body.setColor(player.getColor());
            // The body tapers from half the width at one end to a tenth of the width at the other,
            // over the full height; a width of 6 gives radii 3 and 0.6.
            body.setRadius1((double)player.getWidth()/2.0);
            body.setRadius2((double)player.getWidth()/10.0);
            body.setLength(player.getHeight());

            // Each reactor has a radius of one eighth of the width and a length of one tenth of
            // the height; width 8 and height 20 give radius 1 and length 2.
            reactor1.setRadius1((double)player.getWidth()/8.0);
            reactor1.setRadius2((double)player.getWidth()/8.0);
            reactor1.setLength((double)player.getHeight()/10.0);
            reactor2.setRadius1((double)player.getWidth()/8.0);
            reactor2.setRadius2((double)player.getWidth()/8.0);
            reactor2.setLength((double)player.getHeight()/10.0);

            fire1.setWidth(player.getWidth() / 3.0);
            fire1.setHeight(player.getWidth() / 3.0);

            fire2.setWidth(player.getWidth() / 3.0);
            fire2.setHeight(player.getWidth() / 3.0);


            if (player.getColor() != null) {
                int red, green, blue;
                // The highlight colour is the player colour raised by 200 per channel and capped
                // at 255, because java.awt.Color rejects values above 255: (100, 30, 220) becomes
                // (255, 230, 255).
                red = player.getColor().getRed() + 200;
                green = player.getColor().getGreen() + 200;
                blue = player.getColor().getBlue() + 200;
                if (red > 255) red = 255;
                if (green > 255) green = 255;
                if (blue > 255) blue = 255;

                // body_mat stays null until a player with a colour has been seen, which is why
                // display checks it before use.
                body_mat = new GLRenderMaterial( player.getColor(), new Color(10,0,20), player.getColor(), new Color(red,green,blue),
                                            10.0f, new Color(0,0,0));
            }
        }
        // The fire texture is assigned only when one is loaded for the current resolution;
        // otherwise the flame quads keep the texture they already had.
        if (textures != null && textures.get("player_fire_" + textureResolution) != null) {
            fire1.setTexture(textures.get("player_fire_" + textureResolution)); fire2.setTexture(textures.get("player_fire_" + textureResolution));
        }
    }

    public void display(GLAutoDrawable drawable) {
        GL2 gl = drawable.getGL().getGL2();
        GLU glu = new GLU();

        // GL_NORMALIZE keeps lighting normals at unit length under the non-uniform glScaled calls
        // below; it is turned off again before the last pop.
        gl.glEnable(GL2.GL_NORMALIZE);
        GLUquadric quad = glu.gluNewQuadric();
        glu.gluQuadricDrawStyle(quad, GLU.GLU_FILL );



        gl.glPushMatrix();
        gl.glTranslated(x,y,z);
        gl.glTranslated(0.0,0.0,-3.1);
        gl.glRotated(Math.toDegrees(player.getCurrentTheta()),0.0,0.0,1.0);
        // The roll about x is the step rotation in degrees times (3 × stepLong + 1); a stepRot of
        // 0.1 rad (about 5.73°) with a stepLong of 2 gives about 40.1°.
        gl.glRotated((3.0*Math.toDegrees(player.getStepRot()) * player.getStepLong()) + Math.toDegrees(player.getStepRot()),1.0,0.0,0.0);

        enableLights(drawable);

        if (body_mat != null) body_mat.enable(drawable);

        gl.glPushMatrix();
            // This push, closed by the pop just before the wings, turns the frame 90° about y for
            // the body and both reactors only.
            gl.glRotated(90.0, 0.0, 1.0, 0.0);

            gl.glPushMatrix();
                gl.glScaled(1.0/player.getWidth(), 1.0, 1.0);
                gl.glTranslated(-0.5, 0.0, 0.0);
                body.display(drawable);
            gl.glPopMatrix();

            disableLights(drawable);
            enableLights(drawable);
            reactors_mat.enable(drawable);
            gl.glPushMatrix();
                gl.glTranslated(-0.3, -((double)player.getWidth()/4.0), -(double)player.getHeight()/2.0);
                reactor1.display(drawable);

                // Moves on by half the reactor length (height/20) plus 0.01 before drawing the
                // flame; a height of 20 gives 1.01. Lights are off for each flame and are switched
                // back on before the next lit part.
                gl.glTranslated(0.0, 0.0, -((double)player.getHeight()/20.0) - 0.01);
                disableLights(drawable);
                fire1.display(drawable);
            gl.glPopMatrix();

            enableLights(drawable);
            gl.glPushMatrix();
                gl.glTranslated(-0.3, ((double)player.getWidth()/4), -(double)player.getHeight()/2.0);

                reactor2.display(drawable);
                gl.glTranslated(0.0, 0.0, -((double)player.getHeight()/20.0) - 0.01);
                disableLights(drawable);
                fire2.display(drawable);

            gl.glPopMatrix();

            gl.glPopMatrix();

            enableLights(drawable);

            if (body_mat != null) body_mat.enable(drawable);

            gl.glPushMatrix();
                gl.glTranslated(0.0, (double)player.getWidth()/4, 0.2);
                gl.glRotated(20.0, 1.0, 0.0, 0.0);
                renderWing(drawable);
            gl.glPopMatrix();
            gl.glPushMatrix();
                gl.glTranslated(0.0, -(double)player.getWidth()/4, 0.2);
                gl.glRotated(-20.0, 1.0, 0.0, 0.0);
                // The y mirror places the second wing of each pair on the other side. The wings
                // tilt ±20° here, and ±60° with a 0.7 y-scale in the second group.
                gl.glScaled(1.0, -1.0, 1.0);
                renderWing(drawable);
            gl.glPopMatrix();

            // second wing group
            gl.glPushMatrix();
                gl.glTranslated(0.0, (double)player.getWidth()/4, 0.2);
                gl.glRotated(-60.0, 1.0, 0.0, 0.0);
                gl.glScaled(1.0, 0.7, 1.0);
                renderWing(drawable);
            gl.glPopMatrix();
            gl.glPushMatrix();
                gl.glTranslated(0.0, -(double)player.getWidth()/4, 0.2);
                gl.glRotated(60.0, 1.0, 0.0, 0.0);
                gl.glScaled(1.0, -0.7, 1.0);
                renderWing(drawable);
            gl.glPopMatrix();
            enableLights(drawable);

            cockpit_mat.enable(drawable);
            gl.glPushMatrix();
                gl.glTranslated(-0.3, 0.0, 0.0);
                // The sphere has radius width/3 and is squeezed to 0.7 in y and 1/width in z, so
                // its z half-extent is always 1/3; a width of 6 gives 2 by 1.4 by 1/3.
                gl.glScaled(1.0, 0.7, 1.0/player.getWidth());
                glu.gluSphere(quad,(double)player.getWidth()/3.0,32,32);
            gl.glPopMatrix();

        gl.glDisable(GL2.GL_NORMALIZE);

        gl.glPopMatrix();
    }

    /**
     * Emits one right triangle in the z=0 plane with normal -z. Its corner is at the origin, one
     * leg runs back along -x by half the height, and the other runs out along +y by the full
     * width.
     */
    public void renderWing(GLAutoDrawable drawable) {
        GL2 gl = drawable.getGL().getGL2();
        gl.glBegin(GL2.GL_TRIANGLES);
            gl.glNormal3d(0.0,0.0,-1.0); gl.glVertex3d(-(double)player.getHeight()/2.0,0.0,0.0);
            gl.glNormal3d(0.0,0.0,-1.0); gl.glVertex3d(0.0,0.0,0.0);
            gl.glNormal3d(0.0,0.0,-1.0); gl.glVertex3d(-(double)player.getHeight()/2.0,player.getWidth(),0.0);
        gl.glEnd();
    }

    public LunchRacerDataPlayerShort getPlayer() { return player; }
    /**
     * Copies the player's current x and y into the item straight away, so passing null throws a
     * NullPointerException here.
     */
    public void setPlayer(LunchRacerDataPlayerShort player) { this.player = player; x = this.player.getCurrentX(); y = this.player.getCurrentY(); }
}
