/*
 * Checks three things about Polygon2D. Its triangulation must cover the polygon's whole area. Its
 * edges must report no turn when the polygon only moves, and the turn when it rotates. Vertices
 * set on a polygon must follow its centre.
 */
package com.evvinia.lib.math.geometry.items2d;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class Polygon2DTest {

    /**
     * Shoelace formula over the absolute vertices, wrapping from the last back to the first. The
     * absolute value makes the area independent of the winding.
     */
    private static double area(Polygon2D p) {
        Vertex2D[] v = p.getAbsoluteVertices();
        double s = 0;
        for (int i = 0; i < v.length; i++) {
            Vertex2D a = v[i], b = v[(i + 1) % v.length];
            s += a.getCurrentX() * b.getCurrentY() - b.getCurrentX() * a.getCurrentY();
        }
        return Math.abs(s) / 2;
    }

    @Test
    void triangulationRejectsAnEarHoldingAVertex() {
        // (2, 2) lies inside the first corner's triangle (0,0), (10,0), (0,10).
        Polygon2D p = new Polygon2D(new double[] {0, 10, 0, 2}, new double[] {0, 0, 10, 2});
        assertEquals(2, p.getTriangles().length);
        // The shoelace sum is 0 + 100 - 20 + 0 = 80, so the quadrilateral's area is 40. The two
        // triangles must add up to exactly that, which fails if an ear held (2, 2).
        assertEquals(area(p), area(p.getTriangles()[0]) + area(p.getTriangles()[1]), 1e-9);
    }

    @Test
    void edgesOfAPolygonThatOnlyMovesDoNotSpin() {
        OBB2D box = new OBB2D(100, 100, Math.PI, 40, 20);
        // A pure shift of (10, -5), with the angle left at π.
        box.setCurrentX(110);
        box.setCurrentY(95);
        for (Segment2D s : box.getSegments()) {
            assertEquals(0, s.getStepTheta(), 1e-9);
        }
        // A turn of 0.1 must show on every edge as a step of about 0.1.
        box.setCurrentTheta(Math.PI + 0.1);
        for (Segment2D s : box.getSegments()) {
            assertEquals(0.1, s.getStepTheta(), 1e-2);
        }
    }

    @Test
    void polygonGivenNewVerticesMovesAllOfThem() {
        Polygon2D p = new Polygon2D();
        double[][] xy = {{0, 0}, {10, 0}, {10, 10}, {0, 10}};
        Vertex2D[] v = new Vertex2D[4];
        for (int i = 0; i < 4; i++) {
            v[i] = new Vertex2D(xy[i][0], xy[i][1]);
        }
        p.setAbsoluteVertices(v);
        // Moving the centre by 1 must shift every vertex by 1 in x and leave its y alone.
        p.setCurrentX(p.getCurrentX() + 1);
        for (int i = 0; i < 4; i++) {
            assertEquals(xy[i][0] + 1, p.getAbsoluteVertices()[i].getCurrentX(), 1e-9, "vertex " + i);
            assertEquals(xy[i][1], p.getAbsoluteVertices()[i].getCurrentY(), 1e-9, "vertex " + i);
        }
    }
}
