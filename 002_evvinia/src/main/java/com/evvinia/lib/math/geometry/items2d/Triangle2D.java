package com.evvinia.lib.math.geometry.items2d;

/**
 * Object class ressource : stores a triangle item element for geometrical and
 * physical calculations
 *
 * Used to create triangle items. Have a circumCircle used as circular
 * bounding-volume. Has Polygon advanced actions except triangle area
 * decomposition features. Provides methods for transformations.
 *
 */
public class Triangle2D extends Polygon2D {
    /**
     * CircumCircle object.
     */
    protected Circle2D circumCircle;

    public Triangle2D() {
        super();
    }

    public Triangle2D(double offsetX, double offsetY, double offsetTheta) {
        super(offsetX, offsetY, offsetTheta);
    }

    /**
     * Only the first three points are used. With fewer than three, this constructor builds
     * nothing, and concavity is never computed, so the determinant stays 0.
     */
    public Triangle2D(double[] xs, double[] ys) {
        // Finding minimum array size (in case of inconsistent arrays).
        int nb = Math.min(xs.length, ys.length);

        // Creating a triangle is possible only if arrays are large enough.
        if (nb >= 3) {
            localVertices = new Vertex2D[3];
            absoluteVertices = new Vertex2D[3];

            // Creation and filling
            // of each vertex inside the two arrays
            // with the specified x and y world coordinates.
            for (int k = 0; k < 3; k++) {
                localVertices[k] = new Vertex2D();
                absoluteVertices[k] = new Vertex2D();

                absoluteVertices[k].setOffsetX(xs[k]);
                absoluteVertices[k].setOffsetY(ys[k]);
                absoluteVertices[k].setCurrentX(xs[k]);
                absoluteVertices[k].setCurrentY(ys[k]);
            }

            // Creation and filling of the triangle segments.
            segments = new Segment2D[3];

            // Each segment shares the triangle's vertex objects.
            Vertex2D[] avs = {absoluteVertices[0], absoluteVertices[1]};
            segments[0] = new Segment2D();
            segments[0].setAbsoluteVertices(avs);

            avs = new Vertex2D[]{absoluteVertices[1], absoluteVertices[2]};
            segments[1] = new Segment2D();
            segments[1].setAbsoluteVertices(avs);

            avs = new Vertex2D[]{absoluteVertices[2], absoluteVertices[0]};
            segments[2] = new Segment2D();
            segments[2].setAbsoluteVertices(avs);

            // Updating item BaryCentre and local vertices
            updateBaryCentre();
            updateLocalVertices();

            // Updating circumCircle of the triangle
            updateCircumCircle();
        }
    }

    @Override
    protected void init() {
        super.init();

        // Manual size-bounded (a triangle) polygon creation.
        localVertices = new Vertex2D[3];
        absoluteVertices = new Vertex2D[3];

        for (int k = 0; k < 3; k++) {
            localVertices[k] = new Vertex2D();
            absoluteVertices[k] = new Vertex2D();
        }

        segments = new Segment2D[3];

        // Creation and filling of the triangle segments.
        for (int k = 0; k < 3; k++) {
            if (k < 2) {
                // If k on any vertex but the last one, segment is created using the
                // current vertex and the following.
                Vertex2D[] avs = {absoluteVertices[k], absoluteVertices[k + 1]};
                segments[k] = new Segment2D();
                segments[k].setAbsoluteVertices(avs);
            } else {
                // If k is the last vertex, segment is created using
                // the current vertex (index 2) and the first vertex (index 0).
                Vertex2D[] avs = {absoluteVertices[k], absoluteVertices[0]};
                segments[k] = new Segment2D();
                segments[k].setAbsoluteVertices(avs);
            }
        }

        type = 4;
    }

    /**
     * Works on current coordinates only and must run after the vertices are set.
     */
    protected void updateCircumCircle() {
        // Creation of midpoints of segments 0-1 and 1-2, and of a second point
        // on each perpendicular bisector
        Vertex2D m01 = new Vertex2D(
                (absoluteVertices[0].getCurrentX() + absoluteVertices[1].getCurrentX()) / 2.0,
                (absoluteVertices[0].getCurrentY() + absoluteVertices[1].getCurrentY()) / 2.0
        );
        // h01 is m01 plus edge 0→1 turned by 90°, so m01–h01 lies on the perpendicular bisector.
        // The bisector is vertical when that edge is horizontal.
        Vertex2D h01 = new Vertex2D(
                m01.getCurrentX() - absoluteVertices[1].getCurrentY() + absoluteVertices[0].getCurrentY(),
                m01.getCurrentY() + absoluteVertices[1].getCurrentX() - absoluteVertices[0].getCurrentX()
        );
        Vertex2D m12 = new Vertex2D(
                (absoluteVertices[1].getCurrentX() + absoluteVertices[2].getCurrentX()) / 2.0,
                (absoluteVertices[1].getCurrentY() + absoluteVertices[2].getCurrentY()) / 2.0
        );
        Vertex2D h12 = new Vertex2D(
                m12.getCurrentX() - absoluteVertices[2].getCurrentY() + absoluteVertices[1].getCurrentY(),
                m12.getCurrentY() + absoluteVertices[2].getCurrentX() - absoluteVertices[1].getCurrentX()
        );

        // Cartesian equations of normal segments.
        double a01 = 0.0;
        double b01 = 0.0;
        double a12 = 0.0;
        double b12 = 0.0;

        // Center coordinates of circumCircle.
        double xc = 0.0;
        double yc = 0.0;

        // If and only if these segments have slopes (a & b values if they exist) different, if they are not
        // vertical & horizontal in possible equations, calculate the center of the circle with P01 & P12 normal segments.
        if (m01.getCurrentX() != h01.getCurrentX()) {
            // Line y = a·x + b through the midpoint. It exists only for a non-vertical bisector.
            a01 = (h01.getCurrentY() - m01.getCurrentY()) / (h01.getCurrentX() - m01.getCurrentX());
            b01 = (m01.getCurrentY())
                    - ((h01.getCurrentY() - m01.getCurrentY()) / (h01.getCurrentX() - m01.getCurrentX()) * m01.getCurrentX());
        }
        if (m12.getCurrentX() != h12.getCurrentX()) {
            a12 = (h12.getCurrentY() - m12.getCurrentY()) / (h12.getCurrentX() - m12.getCurrentX());
            b12 = (m12.getCurrentY())
                    - ((h12.getCurrentY() - m12.getCurrentY()) / (h12.getCurrentX() - m12.getCurrentX()) * m12.getCurrentX());
        }

        // For (0,0),(2,0),(0,2), bisector 01 is the vertical x=1 and bisector 12 is y=x, giving
        // centre (1,1) and r=√2. When both bisectors are vertical or parallel, as with collinear
        // points, the centre stays at (0,0).
        if (m01.getCurrentX() != h01.getCurrentX() && m12.getCurrentX() != h12.getCurrentX()) {
            if (a01 != a12) {
                xc = (b12 - b01) / (a01 - a12);
                yc = a01 * xc + b01;
            }
        } else if (m01.getCurrentX() != h01.getCurrentX()) {
            xc = m12.getCurrentX();
            yc = a01 * xc + b01;
        } else if (m12.getCurrentX() != h12.getCurrentX()) {
            xc = m01.getCurrentX();
            yc = a12 * xc + b12;
        }

        // Using vertex absoluteVertices[0] to calculate the radius of the circle
        double r = Math.sqrt(
                (absoluteVertices[0].getCurrentX() - xc) * (absoluteVertices[0].getCurrentX() - xc)
                        + (absoluteVertices[0].getCurrentY() - yc) * (absoluteVertices[0].getCurrentY() - yc)
        );

        // Finally create the circumCircle with found center and radius. Position angle of this circle is useless.
        circumCircle = new Circle2D(xc, yc, 0.0, r);
    }

    public Circle2D getCircumCircle() {
        return circumCircle;
    }

    @Override
    public void setAbsoluteVertices(Vertex2D[] avs) {
        super.setAbsoluteVertices(avs);
        // Runs after super so the circle is built from the new vertices.
        updateCircumCircle();
    }
}
