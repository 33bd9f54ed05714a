package com.evvinia.lib.graphics.gl.items.items2d.primitives;

import com.evvinia.lib.graphics.gl.items.GLItem2D;

import java.awt.Color;

/**
 * Base for 2D primitives that carries a color.
 */
public class GLPrimitive2D extends GLItem2D {

    protected Color color;

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }
}
