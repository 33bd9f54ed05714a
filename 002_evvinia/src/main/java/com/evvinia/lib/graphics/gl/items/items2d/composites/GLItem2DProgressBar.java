package com.evvinia.lib.graphics.gl.items.items2d.composites;

import com.evvinia.lib.graphics.gl.items.GLItem2D;
import com.evvinia.lib.graphics.gl.items.items2d.primitives.GLPrimitive2DRectangle;

import java.awt.Color;

import javax.media.opengl.GLAutoDrawable;

/**
 * Progress bar centred on (x, y): the outline of the whole bar, filled from its left edge over
 * percent/100 of its width.
 */
public class GLItem2DProgressBar extends GLItem2D {

    protected int width, height;
    protected double percent;
    protected Color color;

    @Override
    public void display(GLAutoDrawable drawable) {
        GLPrimitive2DRectangle border = new GLPrimitive2DRectangle(width, height);
        border.setX(x);
        border.setY(y);
        border.setColor(color);
        border.setFill(false);
        border.display(drawable);

        // The filled part starts at the left edge, so its centre moves right as it grows.
        double filled = width * percent / 100.0;
        GLPrimitive2DRectangle bar = new GLPrimitive2DRectangle(filled, height);
        bar.setX(x - width / 2.0 + filled / 2.0);
        bar.setY(y);
        bar.setColor(color);
        bar.display(drawable);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public void setColor(Color color) {
        this.color = color;
    }
}
