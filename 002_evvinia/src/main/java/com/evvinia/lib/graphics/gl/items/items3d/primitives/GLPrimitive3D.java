/*
 * Base for 3D shapes that holds an optional colour and render material. Its display only enables
 * the material, so subclasses call it first. Some subclasses then apply the colour themselves.
 */
package com.evvinia.lib.graphics.gl.items.items3d.primitives;

import com.evvinia.lib.graphics.gl.items.GLItem3D;
import com.evvinia.lib.graphics.gl.renderer.GLRenderMaterial;

import java.awt.Color;

import javax.media.opengl.GLAutoDrawable;

public class GLPrimitive3D extends GLItem3D {

    protected Color color;
    protected GLRenderMaterial material;

    @Override
    public void display(GLAutoDrawable drawable) {
        // A null material leaves the current GL material state untouched.
        if (material != null) {
            material.enable(drawable);
        }
    }

    public Color getColor() {
        return color;
    }
    
    public GLRenderMaterial getMaterial() {
        return material;
    }
    
    public void setColor(Color color) {
        this.color = color;
    }

    public void setMaterial(GLRenderMaterial material) {
        this.material = material;
    }
}
