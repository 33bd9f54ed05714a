package com.evvinia.lib.math.geometry.items2d;

/**
 * Object class ressource : stores a regular polygon element for geometrical and physical calculations
 *
 * Used to create regular polygon items. Provides methods for transformations.
 *
 */
public class RegularPolygon2D extends Polygon2D {
    /**
     * Item 2D radius.
     */
    protected double radius;

    /**
     * Polygon items vertices count.
     */
    protected int nbVertices;

    /**
     * Default constructor of RegularPolygon2D class.
     */
    public RegularPolygon2D() {
        super();

        // These fields must be set before init(), because init() sizes the arrays from nbVertices
        // and places vertices using radius.
        radius = 1.0;
        nbVertices = 3;

        init();
    }

    /**
     * Constructor of RegularPolygon2D class using initial position, radius and
     * vertices count.
     *
     * @param offsetX Initial X offset coordinate.
     * @param offsetY Initial Y offset coordinate.
     * @param offsetTheta Initial Z offset (and/or angle) coordinate.
     * @param r The radius of the polygon.
     * @param nb The number of vertices of the regular polygon item.
     */
    public RegularPolygon2D(double offsetX, double offsetY, double offsetTheta, double r, int nb) {
        super(offsetX, offsetY, offsetTheta);

        radius = r;
        nbVertices = nb;

        init();
    }

    /**
     * Data initialization method for construction.
     */
    @Override
    protected void init() {
        // The two-vertex arrays built by super.init() are discarded right below.
        super.init();

        // Initialization of localVertices and absoluteVertices arrays of vertices.
        localVertices = new Vertex2D[nbVertices];
        absoluteVertices = new Vertex2D[nbVertices];

        for (int k = 0; k < nbVertices; k++) {
            localVertices[k] = new Vertex2D();
            absoluteVertices[k] = new Vertex2D();
        }

        // Creation of the polygon segments if vertices count is superior to 2.
        if (nbVertices > 2) {
            segments = new Segment2D[nbVertices];

            for (int k = 0; k < nbVertices; k++) {
                if (k < nbVertices - 1) {
                    // If k on any vertex but the last one, segment is created using the current
                    // vertex and the following.
                    Vertex2D[] avs = {absoluteVertices[k], absoluteVertices[k + 1]};
                    segments[k] = new Segment2D();
                    segments[k].setAbsoluteVertices(avs);
                } else {
                    // If k on the last vertex, segment is created using the current vertex (last)
                    // and the first vertex (index 0).
                    Vertex2D[] avs = {absoluteVertices[k], absoluteVertices[0]};
                    segments[k] = new Segment2D();
                    segments[k].setAbsoluteVertices(avs);
                }
            }
        }
        // Local vertices must be placed before absolute ones, which are computed from them.
        updateLocalVertices();
        updateAbsoluteVertices();

        type = 8;
    }

    /**
     * Overload updateLocalVertices to have independent local and absolute
     * vertices.
     */
    @Override
    protected void updateLocalVertices() {
        // Determining angle step in a full circle per number of vertices.
        double delta = 2 * Math.PI / nbVertices;

        // Local vertices coordinates on a full circle.
        for (int k = 0; k < nbVertices; k++) {
            // delta is 2π/nbVertices. For nbVertices=4 and radius r, the vertices are (r,0),
            // (0,r), (-r,0), (0,-r), counter-clockwise starting on the local x axis.
            localVertices[k].setOffsetX(radius * Math.cos(k * delta));
            localVertices[k].setOffsetY(radius * Math.sin(k * delta));

            localVertices[k].setCurrentX(radius * Math.cos(k * delta));
            localVertices[k].setCurrentY(radius * Math.sin(k * delta));
        }
    }

    /**
     * Returns the RegularPolygon2D radius attribute.
     *
     * @return The radius of the polygon.
     */
    @Override
    public double getRadius() {
        return radius;
    }

    /**
     * Returns the RegularPolygon2D number of vertices.
     *
     * @return The number of vertices of the regular polygon.
     */
    public int getNbVertices() {
        return nbVertices;
    }

    /**
     * Allows to set the radius attribute.
     */
    @Override
    public void setRadius(double r) {
        radius = r;
        // Keeps the vertex count and only rescales the positions.
        updateLocalVertices();
        updateAbsoluteVertices();
    }

    /**
     * Allows to set the new number of vertices for the polygon.
     *
     * @param nb The new number of vertices of the regular polygon item.
     */
    public void setNbVertices(int nb) {
        nbVertices = nb;
        // init() creates new vertex and segment objects, so arrays obtained earlier from the
        // getters no longer belong to this polygon.
        init();
        updateLocalVertices();
        updateAbsoluteVertices();
    }
}
