package com.evvinia.lib.math.geometry.items2d;

import com.evvinia.lib.math.algebra.Vector;
import com.evvinia.lib.physic.physic2d.interactions.Interaction2DVertexPolygon;

import java.util.ArrayList;

/**
 * Polygon2D object class : stores a polygon element for geometrical and
 * physical calculations
 *
 * Used to create 2D polygon items and perform geometrical calculations on them.
 * Concave polygons are decomposed (if possible) into triangles for
 * simpler interactions detection. Provides methods for transformations.
 *
 */
public class Polygon2D extends Item2D {
    /**
     * Orientation code "to the left". Used in defining an
     * orientation for a polygon and its internal angles. Accessible by
     * Polygon2D.LEFT
     */
    public static int LEFT = 1;
    /**
     * Orientation code "to the right". Used in defining an
     * orientation for a polygon and its internal angles. Accessible by
     * Polygon2D.RIGHT
     */
    public static int RIGHT = -1;

    /**
     * Concavity status of the polygon, set to <i>false</i> by default (convex).
     */
    protected boolean concave = false;

    /**
     * Orientation of the polygon defined with vertices indices: 1 when most
     * cross-minor determinants are positive, -1 when most are negative, 0
     * otherwise or when not calculated.
     */
    protected int determinant = 0;

    /**
     * Array of local vertices. See Vertex2D.
     */
    protected Vertex2D[] localVertices;

    /**
     * Array of absolute vertices. See Vertex2D.
     */
    protected Vertex2D[] absoluteVertices;

    /**
     * Array of polygon's segments.
     */
    protected Segment2D[] segments;

    /**
     * Array of polygon's triangles.
     */
    protected Triangle2D[] triangles;

    /**
     * ArrayList of polygon's triangles, used for Triangle2D creation and
     * triangulation.
     */
    protected ArrayList<Triangle2D> trianglesList;

    /**
     * Default constructor of Polygon2D class.
     */
    public Polygon2D() {
        super();
    }

    /**
     * Constructor of Polygon2D class using initial position.
     *
     * @param offsetX Initial X offset coordinate.
     * @param offsetY Initial Y offset coordinate.
     * @param offsetTheta Initial Z offset (and/or angle) coordinate.
     */
    public Polygon2D(double offsetX, double offsetY, double offsetTheta) {
        super(offsetX, offsetY, offsetTheta);
    }

    /**
     * Constructor of Polygon2D class using an array of absolute vertices.
     *
     * Creates the polygon depending on the number of elements in the given
     * array. To fake a segment item, use an array of 2 elements. To create a
     * triangle, use an array of 3 elements or more (use a Triangle2D object
     * instead for better optimization).
     *
     * @param xs The array of x coordinates in world frame.
     * @param ys The array of y coordinates in world frame.
     */
    public Polygon2D(double[] xs, double[] ys) {
        // Finding minimum array size (in case of inconsistent arrays).
        int nb = Math.min(xs.length, ys.length);

        // Initialization of the two vertices arrays using the minimum array size.
        localVertices = new Vertex2D[nb];
        // The array has one slot per vertex. Slots are filled only when there are more than two
        // vertices, so with two or fewer every entry stays null.
        absoluteVertices = new Vertex2D[nb];
        segments = new Segment2D[nb];

        // Creation and filling of each vertex inside the two arrays
        // with the specified x and y world coordinates.
        for (int k = 0; k < nb; k++) {
            // Offset and current coordinates start equal, so the vertices start with no step. The
            // next calls must stay in this order. The barycentre comes first because local
            // vertices are absolute minus barycentre. Concavity comes next because its radius is
            // measured from that barycentre and it sets the determinant that triangulation reads.
            localVertices[k] = new Vertex2D();
            absoluteVertices[k] = new Vertex2D();
            absoluteVertices[k].setOffsetX(xs[k]);
            absoluteVertices[k].setOffsetY(ys[k]);
            absoluteVertices[k].setCurrentX(xs[k]);
            absoluteVertices[k].setCurrentY(ys[k]);
        }

        // Creation and filling of the polygon segments.
        if (nb > 2) {
            // Each segment holds the polygon's own vertex objects rather than copies, so moving a
            // polygon vertex also moves the matching segment ends. The last segment wraps round to
            // vertex 0.
            for (int k = 0; k < nb; k++) {
                if (k < nb - 1) {
                    // If k on any vertex but the last one, segment is
                    // created using the current vertex and the following.
                    Vertex2D[] avs = {absoluteVertices[k], absoluteVertices[k + 1]};

                    segments[k] = new Segment2D();
                    segments[k].setAbsoluteVertices(avs);
                } else {
                    // If k on the last vertex, segment is created using
                    // the current vertex (last) and the first vertex (index 0).
                    Vertex2D[] avs = {absoluteVertices[k], absoluteVertices[0]};

                    segments[k] = new Segment2D();
                    segments[k].setAbsoluteVertices(avs);
                }
            }
        }

        // Updating item BaryCentre
        updateBaryCentre();

        // Transfering updated absolute vertices into updated local vertices
        // (using BaryCentre as origin).
        updateLocalVertices();

        // Updating polygon's concavity status (when vertices count is superior to 2 vertices).
        if (absoluteVertices.length > 2) updateConcave();

        // Triangling the concave polygon and make a triangle array.
        if (concave) triangulation();
    }

    /**
     * Data initialization method for construction.
     */
    protected void init() {
        // Initialization of offset and current coordinates.
        super.init();

        // Manual size-bounded polygon creation (to a segment).
        localVertices = new Vertex2D[2];
        // Starts as a two-vertex segment shape. Subclasses replace these arrays after calling
        // super.init().
        localVertices[0] = new Vertex2D();
        localVertices[1] = new Vertex2D();

        absoluteVertices = new Vertex2D[2];
        absoluteVertices[0] = new Vertex2D();
        absoluteVertices[1] = new Vertex2D();

        // Type code for this class. Each subclass overwrites it after super.init().
        type = 5;
    }

    /**
     * Calculate absolute vertices coordinates using local coordinates as
     * offset. Updates old and current step values of the absolute vertices too.
     */
    public void updateAbsoluteVertices() {
        // Each local vertex is rotated first, then translated, so the rotation pivots about the
        // item's own origin. absoluteVertices must be at least as long as localVertices.
        for (int k = 0; k < localVertices.length; k++) {
            // Calculating the offset frame transformation.
            Vector av = offsetTranslationMatrix.translate(offsetRotationMatrix.rotate(
                    localVertices[k].getOffsetVector()));

            absoluteVertices[k].setOffsetX(av.getItem(0));
            absoluteVertices[k].setOffsetY(av.getItem(1));

            // Calculating the current frame transformation.
            av = currentTranslationMatrix.translate(currentRotationMatrix.rotate(
                    localVertices[k].getCurrentVector()));

            // updateStep runs only after both offset and current values are set, so the step is
            // the new current position minus the new offset.
            absoluteVertices[k].setCurrentX(av.getItem(0));
            absoluteVertices[k].setCurrentY(av.getItem(1));

            // Updating the current step.
            absoluteVertices[k].updateStep();
        }
    }

    /**
     * Method to transform absolute vertices (global) position into local
     * vertices position (using BaryCentre as origin).
     */
    protected void updateLocalVertices() {
        // Affecting to each local vertex, the delta between
        // the absolute polygon BaryCentre and the corresponding absolute vertex.
        for (int k = 0; k < absoluteVertices.length; k++) {
            // Relies on offsetX/currentX already holding the barycentre. For example, with a
            // square (0,0),(2,0),(2,2),(0,2) the centre is (1,1) and the first local vertex is
            // (-1,-1).
            localVertices[k].setOffsetX(absoluteVertices[k].getOffsetX() - offsetX);
            localVertices[k].setOffsetY(absoluteVertices[k].getOffsetY() - offsetY);

            localVertices[k].setCurrentX(absoluteVertices[k].getCurrentX() - currentX);
            localVertices[k].setCurrentY(absoluteVertices[k].getCurrentY() - currentY);
        }
    }

    /**
     * Simple calculation of the polygon's BaryCentre, updates BaryCentre
     * coordinates too.
     */
    protected void updateBaryCentre() {
        // This is the plain mean of the vertices, not the area centroid. With no vertices, 0.0/0
        // gives NaN.
        double xo = 0.0;
        double yo = 0.0;
        double xc = 0.0;
        double yc = 0.0;

        // Offset and current positions are averaged separately, so the two frames keep independent
        // centres.
        for (int k = 0; k < absoluteVertices.length; k++) {
            xo = xo + absoluteVertices[k].getOffsetX();
            yo = yo + absoluteVertices[k].getOffsetY();
            xc = xc + absoluteVertices[k].getCurrentX();
            yc = yc + absoluteVertices[k].getCurrentY();
        }

        offsetX = xo / absoluteVertices.length;
        offsetY = yo / absoluteVertices.length;
        currentX = xc / absoluteVertices.length;
        currentY = yc / absoluteVertices.length;
    }

    /**
     * Algorithm to check polygon's concavity and determinant calculation using
     * cross-minor determinant principle.
     *
     * @return True if polygon is concave, false else.
     */
    public boolean updateConcave() {
        ArrayList<Double> ls = new ArrayList();
        int count1 = 0;
        int count2 = 0;
        int i1 = 0;
        int i2 = 0;
        int i3 = 0;
        Vertex2D v1;
        Vertex2D v2;
        Vertex2D v3;
        double z = 0.0;

        // Radius will be updated during the same loop, so setRadius to 0.
        radius = 0.0;

        // Vertices loop, one vertex by one vertex.
        for (int k = 0; k < absoluteVertices.length; k++) {
            // Find the three elements scheme involved to check concavity
            // regarding the current vertex index and the vertices count.
            if (k == absoluteVertices.length - 1) {
                // Indices wrap around the end of the array. For four vertices the triples are
                // (0,1,2), (1,2,3), (2,3,0) and (3,0,1).
                i1 = k;
                i2 = 0;
                i3 = 1;
            } else if (k == absoluteVertices.length - 2) {
                i1 = k;
                i2 = k + 1;
                i3 = 0;
            } else {
                i1 = k;
                i2 = k + 1;
                i3 = k + 2;
            }

            // Getting the three vertices of the scheme.
            v1 = absoluteVertices[i1];
            v2 = absoluteVertices[i2];
            v3 = absoluteVertices[i3];

            // Cross-minor determinant calculation.
            // About concavity checking: the sign of the cross product gives
            // the turning direction at the vertex. Turns in both directions
            // indicate that the polygon is concave.
            z = ((v2.getCurrentX() - v1.getCurrentX()) * (v3.getCurrentY() - v1.getCurrentY())
                    - (v2.getCurrentY() - v1.getCurrentY()) * (v3.getCurrentX() - v1.getCurrentX()));
            // z is the cross product (v2-v1)×(v3-v1). For v1=(0,0), v2=(1,0), v3=(1,1) it is 1, a
            // left turn. Collinear points give 0 and count in neither tally.
            if (z > 0.0) {
                count1++;
            } else if (z < 0.0) {
                count2++;
            }
            ls.add(z);

            // Updating the radius by elements if the element radius is greater than the current radius.
            z = Math.sqrt((absoluteVertices[k].getCurrentX() - currentX) * (absoluteVertices[k].getCurrentX() - currentX)
                    + (absoluteVertices[k].getCurrentY() - currentY) * (absoluteVertices[k].getCurrentY() - currentY));

            // The radius is the largest distance from the current barycentre to a vertex, so
            // updateBaryCentre must run before this method.
            if (z > radius) {
                radius = z;
            }
        }

        // Updating concavity
        if (count1 > 0 && count2 > 0) {
            // The polygon is concave only when turns in both directions occur. Collinear corners
            // alone never make it concave.
            concave = true;
        } else {
            concave = false;
        }

        // Updating determinant
        if (count1 > count2) {
            // The determinant is the majority turn sign. Equal counts, including all-collinear
            // input, give 0, which disables the corner-sign test in triangulation.
            determinant = 1;
        } else if (count1 < count2) {
            determinant = -1;
        } else {
            determinant = 0;
        }

        return concave;
    }

    /**
     * Concave polygon convex decomposition using iterative ears clipping
     * algorithm.
     */
    public void triangulation() {
        // Creation of the trianglesList ArrayList.
        trianglesList = new ArrayList();

        // Concave Polygon Decomposition (only for more than 3 vertices).
        if (absoluteVertices.length > 3) {
            // Works on a copy of the array of references, so removing ears never shrinks
            // absoluteVertices. With three or fewer vertices, triangles is left as it was.
            Vertex2D[] avs = new Vertex2D[absoluteVertices.length];

            for (int k = 0; k < absoluteVertices.length; k++) {
                avs[k] = absoluteVertices[k];
            }

            // Looking out for "ear triangles" until the new polygon has less than 3 edges.
            int i1, i2, i3;
            Vertex2D v1, v2, v3;
            boolean validTriangle;

            // Each pass removes exactly one vertex. A full decomposition of n vertices therefore
            // yields n-2 triangles, for example 3 triangles for a pentagon.
            do {
                Vertex2D[] newavs = new Vertex2D[0];

                // Updating indexes loop
                for (int k = 0; k < avs.length; k++) {
                    if (k == avs.length - 1) {
                        i1 = k;
                        i2 = 0;
                        i3 = 1;
                    } else if (k == avs.length - 2) {
                        i1 = k;
                        i2 = k + 1;
                        i3 = 0;
                    } else {
                        i1 = k;
                        i2 = k + 1;
                        i3 = k + 2;
                    }

                    // Updating vertices
                    v1 = avs[i1];
                    v2 = avs[i2];
                    v3 = avs[i3];

                    // Testing triangle validity (vectorial product and determinant parity)
                    validTriangle = true;

                    double tv = ((v2.getCurrentX() - v1.getCurrentX()) * (v3.getCurrentY() - v1.getCurrentY())
                            - (v2.getCurrentY() - v1.getCurrentY()) * (v3.getCurrentX() - v1.getCurrentX()));

                    // A corner that turns against the polygon's majority direction cannot be an
                    // ear. A zero tv or a zero determinant passes this test.
                    if ((tv * determinant) < 0.0) validTriangle = false;

                    // Testing triangle ear area validity (no vertice in the triangle) if and only if ...
                    Triangle2D t = null;

                    if (validTriangle) {
                        // ... triangle is created ...
                        Vertex2D[] vertices = {v1, v2, v3};

                        // The ear triangle shares the polygon's vertex objects.
                        t = new Triangle2D();
                        t.setAbsoluteVertices(vertices);

                        // ... and if no vertex is inside the triangle.
                        for (int kk = 0; kk < avs.length; kk++) {
                            // The three corners of the candidate are skipped, because they would
                            // always touch it.
                            if (kk != i1 && kk != i2 && kk != i3) {
                                Interaction2DVertexPolygon inter = new Interaction2DVertexPolygon(avs[kk], t);

                                if (inter.isInside()) {
                                    validTriangle = false;
                                    // Forces the inner loop to end at the first vertex found
                                    // inside.
                                    kk = avs.length;
                                }
                            }
                        }
                    } // Else skip the triangle area checking to avoid over-calculations.

                    // Once the ear triangle has been found, re-update the
                    // polygon array removing triangle as an ear (removing the
                    // i2 point from the polygon) and adding the ear triangle to
                    // the triangle list.
                    if (validTriangle) {
                        trianglesList.add(t);

                        // The middle vertex is removed, because the ear's outer edge v1–v3
                        // replaces it in the shrinking polygon.
                        int ii = i2;
                        ArrayList<Vertex2D> tempAvs = new ArrayList();

                        // The new array is sized one less than the current one, which matches the
                        // single vertex skipped below.
                        newavs = new Vertex2D[avs.length - 1];

                        for (int kk = 0; kk < avs.length; kk++) {
                            if (kk != ii) tempAvs.add(avs[kk]);
                        }

                        for (int kk = 0; kk < tempAvs.size(); kk++) {
                            newavs[kk] = tempAvs.get(kk);
                        }

                        // Fast way to exit the indexes loop and start again a triangle searching.
                        k = avs.length;
                    }
                }

                // Replacing the working vertices array with the decreased polygon vertices array
                // (empty when no ear was found, which ends the loop).
                avs = newavs;

                // Loop while we have at least 3 points.
            } while (avs.length > 2);

            // Transfering triangleList content to the triangles array.
            triangles = new Triangle2D[trianglesList.size()];

            // trianglesList is rebuilt on every call, so triangles holds only this decomposition,
            // even if it stopped early.
            for (int k = 0; k < triangles.length; k++) {
                triangles[k] = trianglesList.get(k);
            }
        }
    }

    /**
     * Checks if the triangle to be created from the vertices set is valid.
     * Currently accepts every triangle.
     */
    protected boolean isValidTriangle(int i1, int i2, int i3) {
        // Always returns true whatever the indices.
        return true;
    }

    /**
     * Returns the Polygon2D internal concave status.
     *
     * @return <i>true</i> if polygon is concave.
     */
    public boolean isConcave() {
        return concave;
    }

    /**
     * Returns the Polygon2D internal determinant.
     *
     * @return See Polygon2D for determinant code details.
     */
    public int getDeterminant() {
        return determinant;
    }

    /**
     * Returns the Polygon2D internal absolute vertices.
     *
     * @return See Vertex2D.
     */
    public Vertex2D[] getAbsoluteVertices() {
        // Returns the live array, not a copy. Changes made through it alter this polygon.
        return absoluteVertices;
    }

    /**
     * Returns the Polygon2D internal segments array.
     *
     * @return An array of Segment2D.
     */
    public Segment2D[] getSegments() {
        return segments;
    }

    /**
     * Returns the Polygon2D internal triangles array.
     *
     * @return An array of Triangle2D.
     */
    public Triangle2D[] getTriangles() {
        return triangles;
    }

    /**
     * Allows to set the absoluteVertices array to build the Polygon2D (at an
     * upper level, eventually for a Triangle2D, only three vertices are
     * allowed). Performs BaryCentre update, convexity algorithm and item
     * triangulation.
     *
     * <p><b>Warning:</b> Due to convexity and triangulation algorithms, this
     * method is not really optimized. It may be recommended not to use this
     * method and prefer constructor or moving using offset or current axis and
     * coordinates.</p>
     *
     * @param avs An array of absolute vertices to be added in the item.
     */
    public void setAbsoluteVertices(Vertex2D[] avs) {
        // Keeps the caller's array itself. Local vertices are rebuilt here, segments are not. With
        // two or fewer vertices, concave and determinant keep their previous values.
        absoluteVertices = avs;

        // Updating item BaryCentre
        updateBaryCentre();
        localVertices = new Vertex2D[absoluteVertices.length];
        for (int k = 0; k < localVertices.length; k++) {
            localVertices[k] = new Vertex2D();
        }
        updateLocalVertices();

        // Updating polygon's concavity status (when vertices count is superior
        // to 2 vertices).
        if (absoluteVertices.length > 2) updateConcave();

        // Triangling the concave polygon and make a triangle array.
        if (concave) triangulation();
    }

    /**
     * Overrides offsetX setter to update coordinates of absolute vertices.
     *
     * @param offsetX The X offset coordinate.
     */
    @Override
    public void setOffsetX(double offsetX) {
        // An inert item ignores the call completely, leaving both the pose and the vertices
        // unchanged.
        if (!inert) {
            super.setOffsetX(offsetX);
            // Absolute vertices are recomputed from the local ones after every pose change.
            updateAbsoluteVertices();
        }
    }

    /**
     * Overrides offsetY setter to update coordinates of absolute vertices.
     *
     * @param offsetY The Y offset coordinate.
     */
    @Override
    public void setOffsetY(double offsetY) {
        if (!inert) {
            super.setOffsetY(offsetY);
            updateAbsoluteVertices();
        }
    }

    /**
     * Overrides currentX setter to update coordinates of absolute vertices.
     *
     * @param currentX The X current coordinate.
     */
    @Override
    public void setCurrentX(double currentX) {
        if (!inert) {
            super.setCurrentX(currentX);
            updateAbsoluteVertices();
        }
    }

    /**
     * Overrides currentY setter to update coordinates of absolute vertices.
     *
     * @param currentY The Y current coordinate.
     */
    @Override
    public void setCurrentY(double currentY) {
        if (!inert) {
            super.setCurrentY(currentY);
            updateAbsoluteVertices();
        }
    }

    /**
     * Overrides offsetAngle setter to rotate the item and its absolute
     * vertices.
     *
     * @param offsetTheta The Z offset coordinate.
     */
    @Override
    public void setOffsetTheta(double offsetTheta) {
        if (!inert) {
            // Rotation goes through the rotation matrices in updateAbsoluteVertices, so local
            // vertices never change here.
            super.setOffsetTheta(offsetTheta);
            updateAbsoluteVertices();
        }
    }

    /**
     * Overrides currentAngle setter to rotate the item and its absolute
     * vertices.
     *
     * @param currentTheta The Z current coordinate.
     */
    @Override
    public void setCurrentTheta(double currentTheta) {
        if (!inert) {
            super.setCurrentTheta(currentTheta);
            updateAbsoluteVertices();
        }
    }
}
