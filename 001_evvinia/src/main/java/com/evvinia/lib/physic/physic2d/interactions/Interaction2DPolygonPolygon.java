/*
 * Handles contact between two polygons by splitting it into one vertex-versus-polygon
 * sub-interaction per vertex of each body and combining their results. computeDistance first
 * rejects far pairs with a bounding-circle test. computeCollisionDate then keeps the earliest
 * sub-date and its sub-interaction in tmpInteraction, which computeAfterImpactSpeed and
 * computeAfterImpactLocation read, so those two must run after it. Speed and location updates
 * treat the body owning the struck segment as local item1 and the body owning the striking vertex
 * as local item2, whichever way round the pair was built. computeCorrection sums per-vertex pushes
 * per body and applyCorrection moves the bodies apart, while computeInside counts vertices inside
 * and outside to set embed and inside.
 */
package com.evvinia.lib.physic.physic2d.interactions;

import com.evvinia.lib.math.Trigo;
import com.evvinia.lib.math.geometry.items2d.Polygon2D;
import com.evvinia.lib.math.geometry.items2d.Segment2D;
import com.evvinia.lib.math.geometry.items2d.Vertex2D;
import com.evvinia.lib.physic.Physic;

/**
 * This class represent the interaction between tow polygons. Many tests will be done by its
 * somponent : interactions between vertices and sement of tow polygons. Then, here simply identify
 * the smalest time after any impact.
 * 
 */
public class Interaction2DPolygonPolygon extends Interaction2D
{

	/**
	 * Interaction between vertices of one polygon and segments of the other
	 */
	protected Interaction2DVertexPolygon[] interactions;
	/**
	 * Counter for the number of object 1's points inside object 2 (used in inside)
	 */
	protected int countTrue1 = 0;
	/**
	 * Counter for the number of object 1's points outside object 2 (used in inside)
	 */
	protected int countFalse1 = 0;
	/**
	 * Counter for the number of object 2's points inside object 1 (used in inside)
	 */
	protected int countTrue2 = 0;
	/**
	 * Counter for the number of object 2's points outside object 1 (used in inside)
	 */
	protected int countFalse2 = 0;
	/**
	 * Size of the tow correction along x axis for object 1 and object 2
	 */
	protected double correctX1 = 0, correctX2 = 0;
	/**
	 * Size of the tow correction along y axis for object 1 and object 2
	 */
	protected double correctY1 = 0, correctY2 = 0;

	/**
	 * Constructor, initialize tow main object and it interactions between itself vertices and other
	 * object segments.
	 * 
	 * @param item1
	 *            First body
	 * @param item2
	 *            Second body
	 */
	public Interaction2DPolygonPolygon(Polygon2D item1, Polygon2D item2)
	{
		super(item1, item2);
		// Vertices are read once here, in absolute coordinates, and handed to the
		// sub-interactions.
		Vertex2D[] vertices1 = item1.getAbsoluteVertices();
		Vertex2D[] vertices2 = item2.getAbsoluteVertices();
		// Indices 0 to n1-1 test item1's vertices against item2, and the rest test item2's
		// vertices against item1; a triangle against a square gives 3 + 4 = 7 entries.
		this.interactions = new Interaction2DVertexPolygon[vertices1.length + vertices2.length];
		for (int i = 0; i < this.interactions.length; i++)
		{
			if (i < vertices1.length)
			{
				this.interactions[i] = new Interaction2DVertexPolygon(vertices1[i], item2);
			}
			else
			{
				// Subtracting vertices1.length maps index n1 back to vertex 0 of item2.
				this.interactions[i] = new Interaction2DVertexPolygon(vertices2[i - vertices1.length], item1);
			}
		}
	}

	@Override
	public void computeDistance()
	{
		Polygon2D item1 = (Polygon2D) this.item1;
		Polygon2D item2 = (Polygon2D) this.item2;

		// Squared centre distance, compared with the squared reach so no square root is needed.
		double dist = (item2.getCurrentX() - item1.getCurrentX()) * (item2.getCurrentX() - item1.getCurrentX())
			+ (item2.getCurrentY() - item1.getCurrentY()) * (item2.getCurrentY() - item1.getCurrentY());
		// Reach is both radii plus both step norms, so bodies that could meet within this step
		// count as near. Example: centres (0,0) and (3,4) give dist 25; radii 1 and 1 with steps
		// 0.5 and 0.5 give reach 3, and 25 > 9 marks them far.
		double radius = (item1.getRadius() + item2.getRadius() + item1.getStepNorm() + item2.getStepNorm());
		if (dist > radius * radius)
		{
			this.near = false;
			this.embed = false;
			this.inside = false;
			// 2 * DELAY lies past the end of the step, so when dates are compared it reads as no
			// collision in this step.
			this.collisionDate = 2 * Physic.DELAY;
		}
		else
		{
			this.near = true;
			// Objects are close enough, check real distance between them
			for (int i = 0; i < this.interactions.length; i++)
			{
				// Only near pairs pay for the per-vertex checks.
				this.interactions[i].computeDistance();
			}
		}
	}

	@Override
	public double computeCollisionDate(double date)
	{
		// Starting from the past-the-step value lets any sub-date inside the step win.
		this.collisionDate = 2 * Physic.DELAY;
		// Get the smallest date in all sub-interaction
		for (int i = 0; i < this.interactions.length; i++)
		{
			this.interactions[i].computeCollisionDate(date);
			// Strict comparison: on equal dates the lowest index is kept, so item1's vertices win
			// ties.
			if (this.interactions[i].getCollisionDate() < this.collisionDate)
			{
				this.collisionDate = this.interactions[i].getCollisionDate();
				this.tmpInteraction = this.interactions[i];
			}
		}
		// The winning sub-interaction's collision flag and impact point become this pair's.
		if (this.tmpInteraction != null)
		{
			this.collision = this.tmpInteraction.isCollision();
			this.impactX = this.tmpInteraction.getImpactX();
			this.impactY = this.tmpInteraction.getImpactY();
		}

		return this.collisionDate;
	}

	@Override
	public void computeAfterImpactSpeed()
	{
		if (this.tmpInteraction != null)
		{
			Polygon2D item2;
			Polygon2D item1;
			Vertex2D vertex;
			Segment2D segment;

			// tmpInteraction's item2 is the polygon its vertex was tested against, that is the
			// body owning the segment; in both branches that body becomes local item1 and the
			// vertex's body local item2.
			if (this.tmpInteraction.getItem2().equals(this.item1))
			{
				item1 = (Polygon2D) this.item1;
				item2 = (Polygon2D) this.item2;
			}
			else
			{
				item1 = (Polygon2D) this.item2;
				item2 = (Polygon2D) this.item1;
			}

			// The nested sub-interaction holds the vertex-segment pair that produced the earliest
			// date.
			vertex = (Vertex2D) this.tmpInteraction.tmpInteraction.getItem1();
			segment = (Segment2D) this.tmpInteraction.tmpInteraction.getItem2();

			// Save speeds before impact
			double speedX1 = item1.getSpeedX();
			double speedY1 = item1.getSpeedY();
			double speedT1 = item1.getSpeedTheta();
			double pSpeed1 = item1.getSpeedNorm();

			// The exchange formulas below read these saved values, so writing one body's new speed
			// does not leak into the other's.
			double speedX2 = item2.getSpeedX();
			double speedY2 = item2.getSpeedY();
			double speedT2 = item2.getSpeedTheta();
			double pSpeed2 = item2.getSpeedNorm();

			double segSpeedX = segment.getSpeedX();
			double segSpeedY = segment.getSpeedY();
			double segSpeedT = segment.getSpeedTheta();
			double segPSpeed = segment.getSpeedNorm();

			// Compute impact speeds
			this.tmpInteraction.computeAfterImpactSpeed();
			// refAngle comes from the vertex-segment contact and is the reference direction for
			// all angle work below.
			this.refAngle = this.tmpInteraction.getRefAngle();

			// These headings are read after the sub-interaction has run, so they reflect any speed
			// it set.
			double angle1 = Trigo.atan(item1.getSpeedX(), item1.getSpeedY());
			double angle2 = Trigo.atan(item2.getSpeedX(), item2.getSpeedY());
			// Each body's pose at the collision date is offset + speed before the impact *
			// collisionDate. impact1 is taken from the local item2 and impact2 from the local item1.
			this.impact1X = item2.getSpeedX() * this.collisionDate + item2.getOffsetX();
			this.impact1Y = item2.getSpeedY() * this.collisionDate + item2.getOffsetY();
			this.impact1Theta = item2.getSpeedTheta() * this.collisionDate + item2.getOffsetTheta();
			// impact2 uses item1's saved pre-impact speeds.
			this.impact2X = speedX1 * this.collisionDate + item1.getOffsetX();
			this.impact2Y = speedY1 * this.collisionDate + item1.getOffsetY();
			this.impact2Theta = speedT1 * this.collisionDate + item1.getOffsetTheta();

			// Compute speed using a more physical model of shock between two rigid bodies
			// Or "simple" shock. We need to check for body's status (active or inert)
			if (item1.isInert() && !item2.isInert())
			{
				// Here only the vertex's body moves and it bounces off the still segment body;
				// impactAngle is wrapped once into [0, 2π]. When this branch is skipped, the
				// else-if below runs when both bodies are inert or both move; with only local
				// item2 inert, neither branch runs.
				double impactAngle = angle2 - this.refAngle;

				if (impactAngle < 0)
				{
					impactAngle += 2 * Math.PI;
				}
				else if (impactAngle > 2 * Math.PI)
				{
					impactAngle -= 2 * Math.PI;
				}

				double speed2 = item2.getSpeedNorm();
				// Expanded, the new velocity is speed2 * transfer * (-cos(a - r), sin(a - r)) with
				// a = impactAngle and r = refAngle; for r = 0 it is speed2 * transfer * (-cos a,
				// sin a).
				item2.setSpeedX(speed2 * (-Math.sin(impactAngle) * Math.sin(this.refAngle) - Math.cos(impactAngle)
					* Math.cos(this.refAngle))
					* item1.getTransfer());
				item2.setSpeedY(speed2 * (Math.sin(impactAngle) * Math.cos(this.refAngle) - Math.cos(impactAngle)
					* Math.sin(this.refAngle))
					* item1.getTransfer());

				// product1 is the dot product of the vectors from each body's impact pose to the
				// impact point, positive when they make an angle below 90 degrees.
				double product1 = (this.impactX - this.impact1X) * (this.impactX - this.impact2X)
					+ (this.impactY - this.impact1Y) * (this.impactY - this.impact2Y);
				// (product2, product3) is (-sin, cos) of impact2Theta scaled by the distance from
				// item1's impact pose to the impact point and by item1's saved spin.
				double product2 = -Math.sqrt((this.impactX - this.impact2X) * (this.impactX - this.impact2X)
					+ (this.impactY - this.impact2Y) * (this.impactY - this.impact2Y))
					* Math.sin(this.impact2Theta)
					* speedT1;
				double product3 = Math.sqrt((this.impactX - this.impact2X) * (this.impactX - this.impact2X)
					+ (this.impactY - this.impact2Y) * (this.impactY - this.impact2Y))
					* Math.cos(this.impact2Theta)
					* speedT1;
				// product4 projects that vector on the direction from item2's impact pose to the
				// impact point.
				double product4 = product2 * (this.impactX - this.impact1X) + product3 * (this.impactY - this.impact1Y);

				// Two mirrored cases, one for product1 >= 0 and one for product1 < 0, combine the
				// spin signs, product4's sign and the spin magnitudes to decide when item2's spin
				// is reversed and scaled by item1's transfer; in every other case item2 keeps its
				// spin.
				if ((product1 >= 0 && item2.getSpeedTheta() * item1.getSpeedTheta() <= 0 && product4 >= 0)
					|| (product1 >= 0
						&& item2.getSpeedTheta() * item1.getSpeedTheta() > 0
						&& ((product4 >= 0 && Math.abs(item2.getSpeedTheta()) <= Math.abs(item1.getSpeedTheta())) || (product4 < 0 && Math
							.abs(item1.getSpeedTheta()) <= Math.abs(item2.getSpeedTheta())))))
				{
					item2.setSpeedTheta(-item1.getTransfer() * item2.getSpeedTheta());
				}
				else if ((product1 < 0 && item2.getSpeedTheta() * item1.getSpeedTheta() >= 0 && product4 <= 0)
					|| (product1 < 0
						&& item2.getSpeedTheta() * item1.getSpeedTheta() < 0
						&& ((product4 >= 0 && Math.abs(item2.getSpeedTheta()) <= Math.abs(item1.getSpeedTheta())) || (product4 < 0 && Math
							.abs(item1.getSpeedTheta()) <= Math.abs(item2.getSpeedTheta())))))
				{
					item2.setSpeedTheta(-item1.getTransfer() * item2.getSpeedTheta());
				}
			}
			else if (!item2.isInert() || item1.isInert())
			{
				// First compute final straight lines speed transfer after impact
				double impactAngle = angle1 - this.refAngle;
				// Wrapped once into [-π, π] so the ±π/2 tests below split it into a front and a
				// back half.
				if (impactAngle > Math.PI)
				{
					impactAngle -= 2 * Math.PI;
				}
				else if (impactAngle < -Math.PI)
				{
					impactAngle += 2 * Math.PI;
				}
				// scalarProduct <= 0, meaning saved velocities that are opposed or at right
				// angles, always leads to an exchange. For same-direction motion the exchange also
				// needs matching signs of item1's determinant, of perpendicularSpeedEnd (item2's
				// saved velocity projected on the refAngle direction) and of impactAngle's half,
				// plus the right ordering of the current speed norms.
				double scalarProduct = speedX1 * speedX2 + speedY1 * speedY2;
				double perpendicularSpeedEnd = speedX2 * Math.cos(this.refAngle) + speedY2 * Math.sin(this.refAngle);
				if ((scalarProduct > 0
					&& item1.getDeterminant() > 0 && ((impactAngle < Math.PI / 2 && impactAngle > -Math.PI / 2 && perpendicularSpeedEnd > 0) || ((impactAngle > Math.PI / 2 || impactAngle < -Math.PI / 2) && perpendicularSpeedEnd < 0)) && item2
					.getSpeedNorm() <= item1.getSpeedNorm())
					|| (scalarProduct > 0
						&& item1.getDeterminant() > 0
						&& ((impactAngle < Math.PI / 2 && impactAngle > -Math.PI / 2 && perpendicularSpeedEnd < 0) || ((impactAngle > Math.PI / 2 || impactAngle < -Math.PI / 2) && perpendicularSpeedEnd > 0)) && item1
						.getSpeedNorm() <= item2.getSpeedNorm())
					|| (scalarProduct > 0
						&& item1.getDeterminant() < 0
						&& ((impactAngle < Math.PI / 2 && impactAngle > -Math.PI / 2 && perpendicularSpeedEnd < 0) || ((impactAngle > Math.PI / 2 || impactAngle < -Math.PI / 2) && perpendicularSpeedEnd > 0)) && item2
						.getSpeedNorm() <= item1.getSpeedNorm())
					|| (scalarProduct > 0
						&& item1.getDeterminant() < 0
						&& ((impactAngle < Math.PI / 2 && impactAngle > -Math.PI / 2 && perpendicularSpeedEnd > 0) || ((impactAngle > Math.PI / 2 || impactAngle < -Math.PI / 2) && perpendicularSpeedEnd < 0)) && item1
						.getSpeedNorm() <= item2.getSpeedNorm())
					|| (scalarProduct <= 0))
				{
					// Weighted exchange from saved speeds: with both transfers 1, v1 = (2, 0) and
					// v2 = (-1, 0) (scalarProduct -2) swap to v1 = (-1, 0) and v2 = (2, 0); with
					// both transfers 0.5, each becomes the average (0.5, 0).
					item2.setSpeedX(item1.getTransfer() * speedX1 + (1 - item2.getTransfer()) * speedX2);
					item2.setSpeedY(item1.getTransfer() * speedY1 + (1 - item2.getTransfer()) * speedY2);
					item1.setSpeedX(item2.getTransfer() * speedX2 + (1 - item1.getTransfer()) * speedX1);
					item1.setSpeedY(item2.getTransfer() * speedY2 + (1 - item1.getTransfer()) * speedY1);
				}

				// Now manage speed's rotation
				double product1 = (this.impactX - this.impact1X) * (this.impactX - this.impact2X)
					+ (this.impactY - this.impact1Y) * (this.impactY - this.impact2Y);
				double product2 = -Math.sqrt((this.impactX - this.impact2X) * (this.impactX - this.impact2X)
					+ (this.impactY - this.impact2Y) * (this.impactY - this.impact2Y))
					* Math.sin(this.impact2Theta)
					* speedT1;
				double product3 = Math.sqrt((this.impactX - this.impact2X) * (this.impactX - this.impact2X)
					+ (this.impactY - this.impact2Y) * (this.impactY - this.impact2Y))
					* Math.cos(this.impact2Theta)
					* speedT1;
				double product4 = product2 * (this.impactX - this.impact1X) + product3 * (this.impactY - this.impact1Y);

				// product5 projects the rotational vector on the refAngle direction and plays the
				// role of perpendicularSpeedEnd in the spin tests.
				double product5 = product2 * Math.cos(this.refAngle) + product3 * Math.sin(this.refAngle);
				// The spin exchange mirrors the linear test, split by product1's sign; the second
				// case takes the other body's spin with a minus sign. When neither case holds,
				// both spins are left unchanged.
				if ((product1 >= 0 && item2.getSpeedTheta() * item1.getSpeedTheta() <= 0 && product4 >= 0)
					|| (product1 >= 0
						&& item2.getSpeedTheta() * item1.getSpeedTheta() > 0
						&& ((item1.getDeterminant() > 0 && ((impactAngle < Math.PI / 2 && impactAngle > -Math.PI / 2 && product5 > 0) || ((impactAngle > Math.PI / 2 || impactAngle < -Math.PI / 2) && perpendicularSpeedEnd < 0)) && Math
							.abs(item2.getSpeedTheta()) <= Math.abs(item1.getSpeedTheta()))
							|| (item1.getDeterminant() > 0 && ((impactAngle < Math.PI / 2 && impactAngle > -Math.PI / 2 && product5 < 0) || ((impactAngle > Math.PI / 2 || impactAngle < -Math.PI / 2) && perpendicularSpeedEnd > 0)) && Math
								.abs(item1.getSpeedTheta()) <= Math.abs(item2.getSpeedTheta()))
							|| (item1.getDeterminant() < 0 && ((impactAngle < Math.PI / 2 && impactAngle > -Math.PI / 2 && product5 < 0) || ((impactAngle > Math.PI / 2 || impactAngle < -Math.PI / 2) && perpendicularSpeedEnd > 0)) && Math
								.abs(item2.getSpeedTheta()) <= Math.abs(item1.getSpeedTheta()))
							|| (item1.getDeterminant() < 0 && ((impactAngle < Math.PI / 2 && impactAngle > -Math.PI / 2 && product5 > 0) || ((impactAngle > Math.PI / 2 || impactAngle < -Math.PI / 2) && perpendicularSpeedEnd < 0)) && Math
								.abs(item1.getSpeedTheta()) <= Math.abs(item2.getSpeedTheta())))))
				{
					// item1's new spin reads the saved speedT2, so overwriting item2 first does
					// not affect item1.
					item2.setSpeedTheta(item1.getTransfer() * item1.getSpeedTheta() + (1 - item2.getTransfer())
						* item2.getSpeedTheta());
					item1.setSpeedTheta(item2.getTransfer() * speedT2 + (1 - item1.getTransfer())
						* item1.getSpeedTheta());
				}
				else if ((product1 < 0 && item2.getSpeedTheta() * item1.getSpeedTheta() >= 0 && product4 <= 0)
					|| (product1 < 0
						&& item2.getSpeedTheta() * item1.getSpeedTheta() < 0
						&& ((item1.getDeterminant() > 0 && ((impactAngle < Math.PI / 2 && impactAngle > -Math.PI / 2 && product5 > 0) || ((impactAngle > Math.PI / 2 || impactAngle < -Math.PI / 2) && perpendicularSpeedEnd < 0)) && Math
							.abs(item2.getSpeedTheta()) <= Math.abs(item1.getSpeedTheta()))
							|| (item1.getDeterminant() > 0 && ((impactAngle < Math.PI / 2 && impactAngle > -Math.PI / 2 && product5 < 0) || ((impactAngle > Math.PI / 2 || impactAngle < -Math.PI / 2) && perpendicularSpeedEnd > 0)) && Math
								.abs(item1.getSpeedTheta()) <= Math.abs(item2.getSpeedTheta()))
							|| (item1.getDeterminant() < 0 && ((impactAngle < Math.PI / 2 && impactAngle > -Math.PI / 2 && product5 < 0) || ((impactAngle > Math.PI / 2 || impactAngle < -Math.PI / 2) && perpendicularSpeedEnd > 0)) && Math
								.abs(item2.getSpeedTheta()) <= Math.abs(item1.getSpeedTheta()))
							|| (item1.getDeterminant() < 0 && ((impactAngle < Math.PI / 2 && impactAngle > -Math.PI / 2 && product5 > 0) || ((impactAngle > Math.PI / 2 || impactAngle < -Math.PI / 2) && perpendicularSpeedEnd < 0)) && Math
								.abs(item1.getSpeedTheta()) <= Math.abs(item2.getSpeedTheta())))))
				{
					// Same as above, but the spin taken from the other body is negated, and again
					// item1 reads the saved speedT2.
					item2.setSpeedTheta(-item1.getTransfer() * item1.getSpeedTheta() + (1 - item2.getTransfer())
						* item2.getSpeedTheta());
					item1.setSpeedTheta(-item2.getTransfer() * speedT2 + (1 - item1.getTransfer())
						* item1.getSpeedTheta());
				}
			}
		}
	}

	@Override
	public void computeAfterImpactLocation()
	{
		// Poses change only when the earliest contact was a collision.
		if (this.collision)
		{
			Polygon2D item2;
			Polygon2D item1;
			// Same orientation as in computeAfterImpactSpeed, so impact1 belongs to local item2
			// and impact2 to local item1.
			if (this.tmpInteraction.getItem2().equals(this.item1))
			{
				item1 = (Polygon2D) this.item1;
				item2 = (Polygon2D) this.item2;
			}
			else
			{
				item1 = (Polygon2D) this.item2;
				item2 = (Polygon2D) this.item1;
			}

			// Time left in the step after the impact.
			double delay = Physic.DELAY - this.collisionDate;
			if (!item2.isInert())
			{
				// Worked case: DELAY 1, collisionDate 0.4, impact1X 5 and new speedX -2 give
				// currentX = -2 * 0.6 + 5 = 3.8.
				item2.setCurrentX(item2.getSpeedX() * delay + this.impact1X);
				item2.setCurrentY(item2.getSpeedY() * delay + this.impact1Y);
				item2.setCurrentTheta(item2.getSpeedTheta() * delay + this.impact1Theta);
				// The offset is rebased so that offset + speed * t passes through the impact pose
				// at collisionDate: offsetX = 5 - (-2 * 0.4) = 5.8, and 5.8 - 2 * 1 = 3.8 matches
				// currentX at the end of the step.
				item2.setOffsetX(this.impact1X - item2.getSpeedX() * this.collisionDate);
				item2.setOffsetY(this.impact1Y - item2.getSpeedY() * this.collisionDate);
				item2.setOffsetTheta(this.impact1Theta - item2.getSpeedTheta() * this.collisionDate);
			}
			// Inert bodies keep their pose.
			if (!item1.isInert())
			{
				item1.setCurrentX(item1.getSpeedX() * delay + this.impact2X);
				item1.setCurrentY(item1.getSpeedY() * delay + this.impact2Y);
				item1.setCurrentTheta(item1.getSpeedTheta() * delay + this.impact2Theta);
				item1.setOffsetX(this.impact2X - item1.getSpeedX() * this.collisionDate);
				item1.setOffsetY(this.impact2Y - item1.getSpeedY() * this.collisionDate);
				item1.setOffsetTheta(this.impact2Theta - item1.getSpeedTheta() * this.collisionDate);
			}
		}
	}

	@Override
	public boolean computeCorrection()
	{
		Polygon2D item1 = (Polygon2D) this.item1;
		Polygon2D item2 = (Polygon2D) this.item2;
		// The totals restart on each call, but this.correction is only raised here;
		// applyCorrection is what lowers it.
		this.correctX1 = 0;
		this.correctY1 = 0;
		this.correctX2 = 0;
		this.correctY2 = 0;

		for (int i = 0; i < this.interactions.length; i++)
		{
			this.interactions[i].computeCorrection();
			if (this.interactions[i].correction)
			{
				this.correction = true;
			}
			// Pushes are grouped by the polygon the vertex was tested against: vertices tested
			// against item1, which are item2's vertices, add to correctX1 and correctY1.
			if (this.interactions[i].item2.equals(item1))
			{
				this.correctX1 += this.interactions[i].correctX;
				this.correctY1 += this.interactions[i].correctY;
			}
			else if (this.interactions[i].item2.equals(item2))
			{
				this.correctX2 += this.interactions[i].correctX;
				this.correctY2 += this.interactions[i].correctY;
			}
		}
		return this.correction;
	}

	@Override
	public boolean applyCorrection()
	{
		// Returns true when nothing needed moving and false after a move.
		boolean result = true;
		if (this.correction)
		{
			result = false;
			Polygon2D item1 = (Polygon2D) this.item1;
			Polygon2D item2 = (Polygon2D) this.item2;

			// When both bodies move, each takes half the push, so that together they move apart by
			// the push and not twice it.
			double share = (item1.isInert() || item2.isInert()) ? 1 : 0.5;
			// Only for non inert objects, remove it
			if (!item1.isInert())
			{
				// item1 moves by share * (correct2 - correct1) and item2 by the opposite amount.
				// Example: correctX1 = 0 and correctX2 = 0.4 with both moving shift item1 by +0.2
				// and item2 by -0.2, a gap of 0.4; with item2 inert, item1 moves +0.4.
				item1.setCurrentX(item1.getCurrentX() + share * (- this.correctX1 + this.correctX2));
				item1.setCurrentY(item1.getCurrentY() + share * (- this.correctY1 + this.correctY2));
			}
			// Same for the second object
			if (!item2.isInert())
			{
				item2.setCurrentX(item2.getCurrentX() + share * (- this.correctX2 + this.correctX1));
				item2.setCurrentY(item2.getCurrentY() + share * (- this.correctY2 + this.correctY1));
			}
			// Lowered here, so a second call without a new computeCorrection moves nothing and
			// returns true.
			this.correction = false;
		}
		return result;
	}

	@Override
	public boolean computeInside()
	{
		// All flags and counters restart, so results never carry over between calls.
		this.inside = false;
		this.embed = false;
		this.countTrue1 = 0;
		this.countFalse1 = 0;
		this.countTrue2 = 0;
		this.countFalse2 = 0;
		for (int i = 0; i < this.interactions.length; i++)
		{
			// Check if vertices on one object is "inside" the other, then bodies are inter-locked.
			if (this.interactions[i].computeInside())
			{
				// countTrue1 and countFalse1 count vertices tested against item1, which are
				// item2's vertices; countTrue2 and countFalse2 count item1's vertices tested
				// against item2.
				if (this.interactions[i].getItem2().equals(this.item1))
					this.countTrue1++;
				else if (this.interactions[i].getItem2().equals(this.item2))
					this.countTrue2++;
			}
			else
			{
				if (this.interactions[i].getItem2().equals(this.item1))
					this.countFalse1++;
				else if (this.interactions[i].getItem2().equals(this.item2))
					this.countFalse2++;
			}
		}

		// If one vertex is in, and an other is out, it's true
		if (((this.countTrue1 > 0) && (this.countFalse1 > 0)) || ((this.countTrue2 > 0) && (this.countFalse2 > 0)))
		{
			// A body with vertices both in and out is partly through the other: embed is set and
			// inside stays false.
			this.embed = true;
		}
		else
		{
			this.embed = false;
			// With no mixed side, inside means one body has every tested vertex in the other.
			// Example with two quadrilaterals: 2 of item2's vertices in item1 and 2 out give
			// embed; all 4 in, with all of item1's out, give inside.
			this.inside = ((this.countTrue1 > 0) || (this.countTrue2 > 0));
		}

		return this.inside;
	}

	@Override
	public void updateOffsetDet()
	{
		// Forwards to every sub-interaction, since the pair keeps no value of its own for this.
		for (int i = 0; i < this.interactions.length; i++)
		{
			this.interactions[i].updateOffsetDet();
		}
	}

	@Override
	public void updateCurrentDet()
	{
		// Forwards to every sub-interaction in the same order as updateOffsetDet.
		for (int i = 0; i < this.interactions.length; i++)
		{
			this.interactions[i].updateCurrentDet();
		}
	}
}
