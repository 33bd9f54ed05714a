/*
 * Draws a 90-degree road turn either as a 3D tile or as a flat 2D preview. One of displayLowPoly,
 * displayMediumPoly or displayHighPoly builds a quarter-disc road surface, two quarter-disc border
 * strips and four quarter-cylinder walls, each with a chosen number of subdivisions. display then
 * places those shapes with a translate and rotate picked from position. displayMini works
 * separately: it computes outline points from x, y and position and emits quads directly.
 */
package com.evvinia.lunchRacer.gui.game.item.composite;

import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.lunchRacer.gui.game.item.primitive.LunchRacerGuiCylinder;
import com.evvinia.lunchRacer.gui.game.item.primitive.LunchRacerGuiDisc;
import com.evvinia.lunchRacer.gui.game.item.util.LunchRacerMaterial;

import java.awt.Color;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.glu.GLU;

/**
 * @class GuiRoad90
 * This is the class used to display turn 90 road.
 * 
 */
public class LunchRacerGuiRoad90 extends LunchRacerGuiRoad {

	/**
	 * Position in the world
	 */
	protected int position = 0;
	/* Turn sizes */
	protected int subdivisions = Param.SUBDIVISIONS;
	/** Road surface */
	protected LunchRacerGuiDisc road;
	/** Borders */
	protected LunchRacerGuiDisc topBorder1;
	protected LunchRacerGuiDisc topBorder2;
	/**
	 * Four walls built by the level methods, each 2 units tall: two at the inner border strip's
	 * edges and two at the outer strip's edges.
	 */
	protected LunchRacerGuiCylinder[] borders;

	/**
	 * Creates a new GuiRoad90 and set its position into the world
	 * 
	 * @param position
	 *            a road position
	 */
	public LunchRacerGuiRoad90(int position) {
		// Only position is set here; road and the border fields stay null until one of the level
		// methods runs.
		this.position = position;
	}

	/**
	 * Display a GuiRoad90 into the GUI
	 * 
	 * @param drawable
	 *            GUI canvas
	 */
	public void display(GLAutoDrawable drawable) {
		super.display(drawable);
		if (displayLevel > 0) {
			// The shapes drawn below are assigned only in the three level methods, so one of them
			// must have run on this object before this branch draws.
			GL2 gl2 = drawable.getGL().getGL2();
			
			gl2.glPushMatrix();
			
			// Each case rotates the same quarter-turn geometry by a multiple of 90 degrees and
			// shifts it so it stays inside the tile starting at (x, y). For example, case 3
			// rotates 180 degrees and moves the origin to (x + ROAD_TAIL_SIZE, y +
			// ROAD_TAIL_SIZE), the opposite corner. Values other than 1, 2 and 3 use the default
			// rotation of 90 degrees.
			switch (position) {
				case 1:
					gl2.glTranslated(x, y, 0);
					gl2.glRotated(0, 0, 0, 1);
					break;
				case 2:
					gl2.glTranslated(x, y + Param.ROAD_TAIL_SIZE, 0);
					gl2.glRotated(-90, 0, 0, 1);
					break;
				case 3:
					gl2.glTranslated(x + Param.ROAD_TAIL_SIZE, y
							+ Param.ROAD_TAIL_SIZE, 0);
					gl2.glRotated(180, 0, 0, 1);
					break;
				default:
					gl2.glTranslated(x + Param.ROAD_TAIL_SIZE, y, 0);
					gl2.glRotated(90, 0, 0, 1);
					break;
			}
			
			gl2.glPushMatrix();
			// Each shape group has its own push/pop, so its z offset (-0.1, -2.1 or -1.1) does not
			// carry over into the next group.
			gl2.glTranslated(0, 0, -0.1);
			road.display(drawable);
			gl2.glPopMatrix();
			
			// A new material object is built on every frame and displayed between the road and the
			// border shapes.
			new LunchRacerMaterial(new Color(255, 255, 255), new Color(10, 0, 20),
					new Color(0, 0, 0), new Color(255, 255, 255, 0), new Color(
							0, 0, 0), new Color(0, 0, 0))
					.display(drawable);
			
			gl2.glPushMatrix();
			gl2.glTranslated(0, 0.0, -2.1);
			topBorder1.display(drawable);
			topBorder2.display(drawable);
			gl2.glPopMatrix();
			
			gl2.glPushMatrix();
			gl2.glTranslated(0, 0.0, -1.1);
			for (int i = 0; i < borders.length; i++)
				borders[i].display(drawable);
			gl2.glPopMatrix();
			
			// Matches the push before the switch, so the position transform does not leak into
			// items drawn after this road.
			gl2.glPopMatrix();
		}

	}

	/**
	 * Sets this GuiRoad90 display to a low level
	 * 
	 * @param drawable
	 *            GUI canvas
	 */
	public void displayLowPoly(GLAutoDrawable drawable) {
		super.displayLowPoly(drawable);
		drawable.getGL().getGL2();
		/* Road surface */
		this.road = new LunchRacerGuiDisc(Param.ROAD_WIDTH / 2.0,
				Param.ROAD_TAIL_SIZE * 3.0 / 4.0, 90, 8, texRoad);
		/* Borders */
		this.topBorder1 = new LunchRacerGuiDisc(Param.ROAD_WIDTH / 2.0 - 2.0,
				Param.ROAD_WIDTH / 2.0, 90, 8, texBorder);
		// The outer strip runs from the road's outer value, ROAD_TAIL_SIZE*3/4, outward by 2. It
		// mirrors topBorder1, which ends at the road's inner value ROAD_WIDTH/2.
		this.topBorder2 = new LunchRacerGuiDisc(Param.ROAD_TAIL_SIZE * 3.0 / 4.0,
				Param.ROAD_TAIL_SIZE * 3.0 / 4.0 + 2.0, 90, 8, texBorder);
		// Walls 0 and 1 bound the inner strip at ROAD_WIDTH/2-2 and ROAD_WIDTH/2. Walls 2 and 3
		// bound the outer strip at ROAD_TAIL_SIZE*3/4 and that value plus 2.
		this.borders = new LunchRacerGuiCylinder[4];
		this.borders[0] = new LunchRacerGuiCylinder(Param.ROAD_WIDTH / 2.0
				- 2.0, 2, 90, 8, texBorder);
		// Walls 0 and 2 have their normals flipped, so each strip's pair of walls faces opposite
		// ways.
		this.borders[0].reverseNorm();
		this.borders[1] = new LunchRacerGuiCylinder(Param.ROAD_WIDTH / 2.0, 2,
				90, 8, texBorder);
		this.borders[2] = new LunchRacerGuiCylinder(Param.ROAD_TAIL_SIZE * 3.0
				/ 4.0, 2, 90, 8, texBorder);
		this.borders[2].reverseNorm();
		this.borders[3] = new LunchRacerGuiCylinder(Param.ROAD_TAIL_SIZE * 3.0
				/ 4.0 + 2.0, 2, 90, 8, texBorder);
	}

	/**
	 * Sets this GuiRoad90 display to medium level
	 * 
	 * @param drawable
	 *            GUI canvas
	 */
	public void displayMediumPoly(GLAutoDrawable drawable) {
		super.displayMediumPoly(drawable);
		drawable.getGL().getGL2();
		// The medium level never exceeds 16 subdivisions. A configured resolution of 8 lowers it
		// to 8, and a null video or any other value gives 16.
		int sub;
		/* Check if confs is available */
		if (video != null && video.getPolygonalResolution() == 8)
			sub = 8;
		else
			sub = 16;
		/* Road surface */
		this.road = new LunchRacerGuiDisc(Param.ROAD_WIDTH / 2.0,
				Param.ROAD_TAIL_SIZE * 3.0 / 4.0, 90, sub, texRoad);
		/* Borders */
		this.topBorder1 = new LunchRacerGuiDisc(Param.ROAD_WIDTH / 2.0 - 2.0,
				Param.ROAD_WIDTH / 2.0, 90, sub, texBorder);
		this.topBorder2 = new LunchRacerGuiDisc(Param.ROAD_TAIL_SIZE * 3.0 / 4.0,
				Param.ROAD_TAIL_SIZE * 3.0 / 4.0 + 2.0, 90, sub, texBorder);
		this.borders = new LunchRacerGuiCylinder[4];
		this.borders[0] = new LunchRacerGuiCylinder(Param.ROAD_WIDTH / 2.0
				- 2.0, 2, 90, sub, texBorder);
		this.borders[0].reverseNorm();
		this.borders[1] = new LunchRacerGuiCylinder(Param.ROAD_WIDTH / 2.0, 2,
				90, sub, texBorder);
		this.borders[2] = new LunchRacerGuiCylinder(Param.ROAD_TAIL_SIZE * 3.0
				/ 4.0, 2, 90, sub, texBorder);
		this.borders[2].reverseNorm();
		this.borders[3] = new LunchRacerGuiCylinder(Param.ROAD_TAIL_SIZE * 3.0
				/ 4.0 + 2.0, 2, 90, sub, texBorder);
	}

	/**
	 * Sets this GuiRoad90 display to a high level
	 * 
	 * @param drawable
	 *            GUI canvas
	 */
	public void displayHighPoly(GLAutoDrawable drawable) {
		super.displayHighPoly(drawable);
		drawable.getGL().getGL2();
		// A resolution of 8 or 16 caps the high level at that value. A null video or any other
		// value, such as 32, gives 32.
		int sub;
		/* Check if confs is available */
		if (video != null && video.getPolygonalResolution() == 8)
			sub = 8;
		else if (video != null && video.getPolygonalResolution() == 16)
			sub = 16;
		else
			sub = 32;
		/* Road surface */
		this.road = new LunchRacerGuiDisc(Param.ROAD_WIDTH / 2.0,
				Param.ROAD_TAIL_SIZE * 3.0 / 4.0, 90, sub, texRoad);
		/* Borders */
		this.topBorder1 = new LunchRacerGuiDisc(Param.ROAD_WIDTH / 2.0 - 2.0,
				Param.ROAD_WIDTH / 2.0, 90, sub, texBorder);
		this.topBorder2 = new LunchRacerGuiDisc(Param.ROAD_TAIL_SIZE * 3.0 / 4.0,
				Param.ROAD_TAIL_SIZE * 3.0 / 4.0 + 2.0, 90, sub, texBorder);
		this.borders = new LunchRacerGuiCylinder[4];
		this.borders[0] = new LunchRacerGuiCylinder(Param.ROAD_WIDTH / 2.0
				- 2.0, 2, 90, sub, texBorder);
		this.borders[0].reverseNorm();
		this.borders[1] = new LunchRacerGuiCylinder(Param.ROAD_WIDTH / 2.0, 2,
				90, sub, texBorder);
		this.borders[2] = new LunchRacerGuiCylinder(Param.ROAD_TAIL_SIZE * 3.0
				/ 4.0, 2, 90, sub, texBorder);
		this.borders[2].reverseNorm();
		this.borders[3] = new LunchRacerGuiCylinder(Param.ROAD_TAIL_SIZE * 3.0
				/ 4.0 + 2.0, 2, 90, sub, texBorder);
	}

	/**
	 * Display a GuiRoad90 into the GUI game panel preview
	 * 
	 * @param drawable
	 *            GUI canvas
	 */
	public void displayMini(GLAutoDrawable drawable) {
		super.displayMini(drawable);
		GL2 gl2 = drawable.getGL().getGL2();
		new GLU();
		double radiant_unit;
		int i;
		double[] outX, outY;
		Color roadColor = new Color(200, 200, 200);
		// The field is reset on every call, so the preview always uses Param.SUBDIVISIONS,
		// whatever was stored before.
		subdivisions = Param.SUBDIVISIONS;
		radiant_unit = (Math.PI / 2) / subdivisions;
		// Indices 0 to subdivisions hold the inner arc (radius PREVIEW_ROAD_WIDTH/2), and indices
		// 2*subdivisions+1 down to subdivisions+1 hold the outer arc (radius PREVIEW_TILE_SIZE -
		// PREVIEW_ROAD_WIDTH/2). With 4 subdivisions, the step is PI/8 and each array has 10
		// entries: i=0 fills 0 and 9, and i=4 fills 4 and 5.
		outX = new double[2 * subdivisions + 2];
		outY = new double[2 * subdivisions + 2];
		/* Create the contours of different quadruplets */
		switch (position) {
			// The arc centre is (x, y), and the arcs sweep from the +x direction toward -y.
			case 1:
				for (i = 0; i <= subdivisions; i++) {
					outX[i] = (double) x + Param.PREVIEW_ROAD_WIDTH / 2.0
							* Math.cos(i * radiant_unit);
					outX[(2 * subdivisions) + 1 - i] = (double) x
							+ (Param.PREVIEW_TILE_SIZE - Param.PREVIEW_ROAD_WIDTH / 2.0)
							* Math.cos(i * radiant_unit);
					outY[i] = (double) y - Param.PREVIEW_ROAD_WIDTH / 2.0
							* Math.sin(i * radiant_unit);
					outY[(2 * subdivisions) + 1 - i] = (double) y
							- (Param.PREVIEW_TILE_SIZE - Param.PREVIEW_ROAD_WIDTH / 2.0)
							* Math.sin(i * radiant_unit);
				}
				break;
			// The arc centre is (x, y - PREVIEW_TILE_SIZE), and the arcs sweep from +x toward +y.
			case 2:
				for (i = 0; i <= subdivisions; i++) {
					outX[i] = (double) x + Param.PREVIEW_ROAD_WIDTH / 2.0
							* Math.cos(i * radiant_unit);
					outX[(2 * subdivisions) + 1 - i] = (double) x
							+ (Param.PREVIEW_TILE_SIZE - Param.PREVIEW_ROAD_WIDTH / 2.0)
							* Math.cos(i * radiant_unit);
					outY[i] = (double) y - Param.PREVIEW_TILE_SIZE
							+ Param.PREVIEW_ROAD_WIDTH / 2.0
							* Math.sin(i * radiant_unit);
					outY[(2 * subdivisions) + 1 - i] = (double) y
							- Param.PREVIEW_TILE_SIZE
							+ (Param.PREVIEW_TILE_SIZE - Param.PREVIEW_ROAD_WIDTH / 2.0)
							* Math.sin(i * radiant_unit);
				}
				break;
			// The arc centre is (x + PREVIEW_TILE_SIZE, y - PREVIEW_TILE_SIZE), and the arcs sweep
			// from -x toward +y.
			case 3:
				for (i = 0; i <= subdivisions; i++) {
					outX[i] = (double) x + Param.PREVIEW_TILE_SIZE - Param.PREVIEW_ROAD_WIDTH / 2.0
							* Math.cos(i * radiant_unit);
					outX[(2 * subdivisions) + 1 - i] = (double) x
							+ Param.PREVIEW_TILE_SIZE
							- (Param.PREVIEW_TILE_SIZE - Param.PREVIEW_ROAD_WIDTH / 2.0)
							* Math.cos(i * radiant_unit);
					outY[i] = (double) y - Param.PREVIEW_TILE_SIZE
							+ Param.PREVIEW_ROAD_WIDTH / 2.0
							* Math.sin(i * radiant_unit);
					outY[(2 * subdivisions) + 1 - i] = (double) y - Param.PREVIEW_TILE_SIZE
							+ (Param.PREVIEW_TILE_SIZE - Param.PREVIEW_ROAD_WIDTH / 2.0)
							* Math.sin(i * radiant_unit);
				}
				break;
			// The arc centre is (x + PREVIEW_TILE_SIZE, y), and the arcs sweep from -x toward -y.
			// Any position not 1, 2 or 3 lands here.
			default:
				for (i = 0; i <= subdivisions; i++) {
					outX[i] = (double) x + Param.PREVIEW_TILE_SIZE
							- Param.PREVIEW_ROAD_WIDTH / 2.0
							* Math.cos(i * radiant_unit);
					outX[(2 * subdivisions) + 1 - i] = (double) x
							+ Param.PREVIEW_TILE_SIZE
							- (Param.PREVIEW_TILE_SIZE - Param.PREVIEW_ROAD_WIDTH / 2.0)
							* Math.cos(i * radiant_unit);
					outY[i] = (double) y - Param.PREVIEW_ROAD_WIDTH / 2.0
							* Math.sin(i * radiant_unit);
					outY[(2 * subdivisions) + 1 - i] = (double) y
							- (Param.PREVIEW_TILE_SIZE - Param.PREVIEW_ROAD_WIDTH / 2.0)
							* Math.sin(i * radiant_unit);
				}
				break;
		}
		/* Fill the GUI with quadruplets */
		for (i = 0; i <= subdivisions; i++) {
			/* Surface */
			gl2.glColor3d(roadColor.getRed() / 256.0,
					roadColor.getGreen() / 256.0, roadColor.getBlue() / 256.0);
			// Each quad joins inner points i and i+1 to the outer points facing them. When i
			// equals subdivisions, the indices become sub, sub+1, sub, sub+1, so that quad has no
			// area and every index stays within the arrays.
			gl2.glBegin(GL2.GL_QUADS);
			gl2.glVertex3d(outX[i], outY[i], 0.2);
			gl2.glVertex3d(outX[i + 1], outY[i + 1], 0.2);
			gl2.glVertex3d(outX[(2 * subdivisions) + 1 - i - 1],
					outY[(2 * subdivisions) + 1 - i - 1], 0.2);
			gl2.glVertex3d(outX[(2 * subdivisions) + 1 - i],
					outY[(2 * subdivisions) + 1 - i], 0.2);
			gl2.glEnd();
			/* Bottom */
			gl2.glColor3d(0, 0, 0);
			// The black copy is shifted by +1 in x and -1 in y, and drawn at z 0.1 below the
			// surface at 0.2, so it shows as an offset edge next to the grey road.
			gl2.glBegin(GL2.GL_QUADS);
			gl2.glVertex3d(outX[i] + 1, outY[i] - 1, 0.1);
			gl2.glVertex3d(outX[i + 1] + 1, outY[i + 1] - 1, 0.1);
			gl2.glVertex3d(outX[(2 * subdivisions) + 1 - i - 1] + 1,
					outY[(2 * subdivisions) + 1 - i - 1] - 1, 0.1);
			gl2.glVertex3d(outX[(2 * subdivisions) + 1 - i] + 1,
					outY[(2 * subdivisions) + 1 - i] - 1, 0.1);
			gl2.glEnd();
		}
	}

	/**
	 * Set the position of this road on the world game
	 * 
	 * @param position
	 *            a road position
	 */
	public void setPosition(int position) {
		// Takes effect at the next display or displayMini call, and values outside 1 to 3 fall to
		// the default orientation in both.
		this.position = position;
	}
}
