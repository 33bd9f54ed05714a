package com.evvinia.lib.math.geometry.items2d;

/**
 * Object class ressource : stores a vertex item element for geometrical and physical calculations
 *
 * Used to create vertex items for polygon elements. Provides methods for transformations.
 *
 */
public class Vertex2D extends Item2D {
    // Default constructor of Vertex2D class.
    public Vertex2D() {
        super();
        type = 0;
    }

    // Constructor of Vertex2D class using initial position (Z axis offset is
    // not used for a vertex since its location is perfectly defined as a point
    // with only two coordinates).
    public Vertex2D(double offsetX, double offsetY) {
        super(offsetX, offsetY, 0.0);
        type = 0;
    }

    // Updates the step from the offset and current positions
    public void updateStep() {
        // The step is current minus offset. For offset (1,1) and current (4,5) it is (3,4). It is
        // set before the norm and speed are refreshed from it.
        stepX = currentX - offsetX;
        stepY = currentY - offsetY;
        updateStepNorm();
        stepToSpeed();
    }

    // Overrides offsetTheta setter to keep it at 0
    public void setOffsetTheta(double offsetTheta) {
        // The argument is ignored, so a vertex never holds an angle.
        this.offsetTheta = 0;
    }

    // Overrides currentTheta setter to keep it at 0
    public void setCurrentTheta(double currentTheta) {
        this.currentTheta = 0;
    }

    // Overrides stepRot setter to keep it at 0
    public void setStepRot(double stepRot) {
        this.stepRot = 0;
    }

    // Overrides speedRot setter to keep it at 0
    public void setSpeedRot(double speedRot) {
        this.speedRot = 0;
    }
}
