package com.evvinia.lib.physic.simulator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evvinia.lib.math.geometry.items2d.Circle2D;
import com.evvinia.lib.math.geometry.items2d.Item2D;
import com.evvinia.lib.math.geometry.items2d.OBB2D;
import com.evvinia.lib.math.geometry.items2d.Polygon2D;
import com.evvinia.lib.math.geometry.items2d.Segment2D;
import com.evvinia.lib.math.geometry.items2d.Vertex2D;

import org.junit.jupiter.api.Test;

/**
 * One moving item heads at 5 per step for an inert one standing at x = 100, as in the physics
 * tester: it must bounce back without going through.
 */
class SimulatorTest {

    private static final Segment2D WALL = new Segment2D(100, 0, Math.PI / 2, 200);

    private static double rightmost(Item2D item) {
        if (item instanceof Polygon2D) {
            double x = -Double.MAX_VALUE;
            for (Vertex2D v : ((Polygon2D) item).getAbsoluteVertices()) {
                x = Math.max(x, v.getCurrentX());
            }
            return x;
        }
        return item.getCurrentX() + (item instanceof Circle2D ? item.getRadius() : 0);
    }

    /** A simulator that moves the items, then runs their interactions, on each refresh. */
    private static Simulator simulator(Item2D first, Item2D second) {
        Simulator simulator = new Simulator() {
            @Override
            public void refresh() {
                moveItems();
                interactions();
            }
        };
        simulator.itemsList.add(first);
        simulator.itemsList.add(second);
        return simulator;
    }

    private static void assertBounces(Item2D mover, Item2D obstacle, double limit) {
        obstacle.setInert(true);
        mover.setStepX(5);
        Simulator simulator = simulator(obstacle, mover);
        for (int i = 0; i < 30; i++) {
            simulator.refresh();
            assertTrue(rightmost(mover) <= limit + 0.5, "went through at step " + i);
        }
        assertTrue(mover.getStepX() < 0, "did not bounce");
    }

    @Test
    void vertexAgainstSegment() {
        assertBounces(new Vertex2D(70, 0), WALL, 100);
    }

    @Test
    void segmentAgainstSegment() {
        assertBounces(new Segment2D(50, 0, 0.3, 40), WALL, 100);
    }

    @Test
    void segmentAgainstCircle() {
        assertBounces(new Circle2D(60, 0, 0, 20), WALL, 100);
    }

    @Test
    void polygonAgainstSegment() {
        assertBounces(new OBB2D(60, 0, 0.3, 20, 20), WALL, 100);
    }

    @Test
    void vertexAgainstPolygon() {
        assertBounces(new Vertex2D(70, 0), new OBB2D(110, 0, 0, 20, 200), 100);
    }

    @Test
    void polygonAgainstPolygon() {
        assertBounces(new OBB2D(60, 0, 0.3, 20, 20), new OBB2D(110, 0, 0, 20, 200), 100);
    }

    @Test
    void vertexAgainstCircle() {
        assertBounces(new Vertex2D(50, 0), new Circle2D(120, 0, 0, 20), 100);
    }

    /**
     * A segment reaching an inert circle or polygon corner off its own centre bounces back along
     * its path: its centre keeps its height instead of jumping onto the contact point.
     */
    private static void assertBouncesAtHeight(Segment2D segment, Item2D obstacle, double y) {
        obstacle.setInert(true);
        segment.setStepX(5);
        Simulator simulator = simulator(segment, obstacle);
        for (int i = 0; i < 30; i++) {
            simulator.refresh();
            assertEquals(y, segment.getCurrentY(), 1e-6, "jumped sideways at step " + i);
        }
        assertTrue(segment.getStepX() < 0, "did not bounce");
    }

    @Test
    void segmentBouncesOffCircleAtItsHeight() {
        assertBouncesAtHeight(new Segment2D(52, 10, Math.PI / 2, 40), new Circle2D(100, 0, 0, 20), 10);
    }

    @Test
    void segmentBouncesOffPolygonCornerAtItsHeight() {
        assertBouncesAtHeight(new Segment2D(52, 30, Math.PI / 2, 80), new OBB2D(110, 0, 0, 20, 40), 30);
    }

    /**
     * Runs the segment and the circle together: the segment's nearest point must stay a radius
     * off the circle's centre.
     */
    private static void assertKeepsOff(Segment2D segment, Circle2D circle) {
        Simulator simulator = simulator(segment, circle);
        for (int i = 0; i < 30; i++) {
            simulator.refresh();
            Vertex2D[] v = segment.getAbsoluteVertices();
            double x = circle.getCurrentX() - v[0].getCurrentX(), y = circle.getCurrentY() - v[0].getCurrentY();
            double dx = v[1].getCurrentX() - v[0].getCurrentX(), dy = v[1].getCurrentY() - v[0].getCurrentY();
            double k = Math.max(0, Math.min(1, (x * dx + y * dy) / (dx * dx + dy * dy)));
            assertTrue(Math.hypot(x - k * dx, y - k * dy) >= circle.getRadius() - 0.5, "went through at step " + i);
        }
    }

    /**
     * The segment of the tester's segment/circle 2 spins on its way to the inert circle, so its
     * ends move at different speeds.
     */
    @Test
    void spinningSegmentAgainstCircle() {
        Circle2D circle = new Circle2D(400, 300, 0, 25);
        circle.setInert(true);
        Segment2D segment = new Segment2D(200, 350, Math.PI / 2, 250);
        segment.setStepX(10.1);
        segment.setStepTheta(0.08);
        assertKeepsOff(segment, circle);
    }

    /**
     * The circle meets the wall's end, whose vertex/circle contact, once handled, must not be
     * found again a rounding later and undo the bounce.
     */
    @Test
    void circleAgainstSegmentEnd() {
        Circle2D circle = new Circle2D(51.13, 107.57, 0, 20);
        circle.setStepX(5);
        WALL.setInert(true);
        assertKeepsOff(WALL, circle);
    }
}
