package com.evvinia.lib.math.geometry.items2d;

/**
 * Object class ressource : stores a segment item element for geometrical and physical calculations
 *
 * Used to create segment items. More of a construction object than a
 * standardized item because of the lack of area and its status of exclusively
 * contour element. Provides methods for transformations.
 *
 */
public class Segment2D extends Polygon2D {
    protected double length;
    /**
     * Only stored and returned here. No geometry in this class reads it.
     */
    protected boolean joint = false;

    public Segment2D() {
        super();

        // length must be set before init(), because init() places the endpoints from it.
        length = 1.0;
        init();
    }

    public Segment2D(double offsetX, double offsetY, double offsetTheta, double l) {
        super(offsetX, offsetY, offsetTheta);
        length = l;
        init();
    }

    @Override
    protected void init() {
        super.init();
        updateLocalVertices();
        updateAbsoluteVertices();
        // The radius is the full length, not half of it.
        radius = length;
        type = 3;
    }

    @Override
    protected void updateLocalVertices() {
        // Endpoints sit symmetric on the local x axis. For length 4 they are (-2,0) and (2,0).
        localVertices[0].setOffsetX(-length / 2.0);
        localVertices[0].setOffsetY(0.0);
        localVertices[0].setCurrentX(-length / 2.0);
        localVertices[0].setCurrentY(0.0);

        localVertices[1].setOffsetX(length / 2.0);
        localVertices[1].setOffsetY(0.0);
        localVertices[1].setCurrentX(length / 2.0);
        localVertices[1].setCurrentY(0.0);
    }

    public void updateLength() {
        // Uses current coordinates only. For endpoints (0,0) and (3,4) the length is 5.
        length = Math.sqrt(
                (absoluteVertices[0].getCurrentX() - absoluteVertices[1].getCurrentX()) * (absoluteVertices[0].getCurrentX() - absoluteVertices[1].getCurrentX())
                        + (absoluteVertices[0].getCurrentY() - absoluteVertices[1].getCurrentY()) * (absoluteVertices[0].getCurrentY() - absoluteVertices[1].getCurrentY())
        );
        radius = length;
    }

    public double getLength() {
        return length;
    }

    public boolean isJoint() {
        return joint;
    }

    public void setLength(double l) {
        length = l;
        radius = length;

        updateLocalVertices();
        updateAbsoluteVertices();
    }

    public void setJoint(boolean j) {
        joint = j;
    }

    @Override
    public void setAbsoluteVertices(Vertex2D[] avs) {
        super.setAbsoluteVertices(avs);
        // Recomputes length from the new endpoints, but the local vertices keep the old length.
        updateLength();
    }
}
