package com.evvinia.lib.physic.simulator;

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

    private static void assertBounces(Item2D mover, Item2D obstacle, double limit) {
        obstacle.setInert(true);
        mover.setStepX(5);
        Simulator simulator = new Simulator() {
            @Override
            public void refresh() {
                moveItems();
                interactions();
            }
        };
        simulator.itemsList.add(obstacle);
        simulator.itemsList.add(mover);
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
     * The segment of the tester's segment/circle 2 spins on its way to the inert circle, so its
     * ends move at different speeds: its nearest point must stay a radius off the centre.
     */
    @Test
    void spinningSegmentAgainstCircle() {
        Circle2D circle = new Circle2D(400, 300, 0, 25);
        circle.setInert(true);
        Segment2D segment = new Segment2D(200, 350, Math.PI / 2, 250);
        segment.setStepX(10.1);
        segment.setStepTheta(0.08);
        Simulator simulator = new Simulator() {
            @Override
            public void refresh() {
                moveItems();
                interactions();
            }
        };
        simulator.itemsList.add(segment);
        simulator.itemsList.add(circle);
        for (int i = 0; i < 30; i++) {
            simulator.refresh();
            Vertex2D[] v = segment.getAbsoluteVertices();
            double dx = v[1].getCurrentX() - v[0].getCurrentX(), dy = v[1].getCurrentY() - v[0].getCurrentY();
            double k = ((400 - v[0].getCurrentX()) * dx + (300 - v[0].getCurrentY()) * dy) / (dx * dx + dy * dy);
            k = Math.max(0, Math.min(1, k));
            double distance = Math.hypot(v[0].getCurrentX() + k * dx - 400, v[0].getCurrentY() + k * dy - 300);
            assertTrue(distance >= 25 - 0.5, "went through at step " + i);
        }
    }
}
