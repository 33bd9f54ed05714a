/*
 * Draws a string in a GLUT bitmap font at window position (x, y) in up to three passes. The main
 * colour is drawn at (x, y), the glint colour one pixel left and up, and the shadow colour one
 * pixel right and down. Any pass whose colour is null is skipped, and the passes run in that
 * order, so the shadow is drawn last. getSize measures the text with the same font, giving the
 * width of one pass.
 */
package com.evvinia.lib.graphics.gl.items.items2d.composites;

import com.jogamp.opengl.util.gl2.GLUT;
import com.evvinia.lib.graphics.gl.items.GLItem2D;

import java.awt.Color;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;

public class GLItem2DText extends GLItem2D {
    /**
     * Passed to GLUT as the bitmap font id for both drawing and measuring.
     */
    protected int police;
    protected String text = "";

    protected Color color;
    protected Color glintColor;
    protected Color shadowColor;

    @Override
    public void display(GLAutoDrawable drawable) {
        GL2 gl = drawable.getGL().getGL2();
        GLUT glut = new GLUT();

        gl.glPushMatrix();

        if (color != null) {
            // Colour components from 0 to 255 are divided by 256 into OpenGL's colour range, e.g.
            // 128 gives 0.5.
            gl.glColor3d(color.getRed() / 256.0, color.getGreen() / 256.0, color.getBlue() / 256.0);
            // glWindowPos2i takes window coordinates with the origin at the bottom left, so y + 1
            // moves up. x and y are truncated to whole pixels.
            gl.glWindowPos2i((int) x, (int) y);
            glut.glutBitmapString(police, text);
        }
        if (glintColor != null) {
            gl.glColor3d(glintColor.getRed() / 256.0, glintColor.getGreen() / 256.0, glintColor.getBlue() / 256.0);
            gl.glWindowPos2i((int) x - 1, (int) y + 1);
            glut.glutBitmapString(police, text);
        }
        if (shadowColor != null) {
            gl.glColor3d(shadowColor.getRed() / 256.0, shadowColor.getGreen() / 256.0, shadowColor.getBlue() / 256.0);
            gl.glWindowPos2i((int) x + 1, (int) y - 1);
            glut.glutBitmapString(police, text);
        }

        gl.glPopMatrix();
    }

    public int getPolice() {
        return police;
    }

    public String getText() {
        return text;
    }

    /**
     * Pixel width of text in the current font.
     */
    public int getSize() {
        // This is the width of one pass; the glint and shadow offsets can widen the drawn area by
        // one pixel on each side.
        return new GLUT().glutBitmapLength(police, text);
    }

    public Color getColor() {
        return color;
    }

    public Color getGlintColor() {
        return glintColor;
    }

    public Color getShadowColor() {
        return shadowColor;
    }

    public void setPolice(int police) {
        this.police = police;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public void setGlintColor(Color glintColor) {
        this.glintColor = glintColor;
    }

    public void setShadowColor(Color shadowColor) {
        this.shadowColor = shadowColor;
    }
}
