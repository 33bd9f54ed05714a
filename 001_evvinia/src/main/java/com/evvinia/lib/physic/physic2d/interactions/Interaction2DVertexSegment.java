/*
 * Detects and resolves contact between a moving point and a moving, possibly rotating segment
 * during one step of length Physic.DELAY. Each position follows speed·t + offset within the step.
 * The sign of the cross product of the segment direction and the vertex's offset from the first
 * endpoint tells which side of the segment's line the vertex lies on, and a sign change between
 * offset and current positions means the line was crossed. computeDistance sets near as a coarse
 * filter, computeCollisionDate finds the crossing time and the impact point, and
 * computeAfterImpactSpeed and computeAfterImpactLocation then rewrite speeds and positions from
 * those shared fields. computeCorrection and applyCorrection push apart a vertex still found
 * across the segment, and offsetDet must already be set through updateOffsetDet or setOffsetDet
 * before either detection pass.
 */
package com.evvinia.lib.physic.physic2d.interactions;

import com.evvinia.lib.math.Polynomial;
import com.evvinia.lib.math.Trigo;
import com.evvinia.lib.math.geometry.items2d.Segment2D;
import com.evvinia.lib.math.geometry.items2d.Vertex2D;
import com.evvinia.lib.physic.Physic;

/**
 * Interaction between a vertex2D and a segment2D
 */
public class Interaction2DVertexSegment extends Interaction2D {

        /**
         * Cross product (s2 − s1) × (v − s1) at the offset positions, kept from updateOffsetDet or
         * setOffsetDet and compared in sign with currentDet.
         */
        protected double offsetDet;
        /**
         * Same cross product at the current positions, refreshed by updateCurrentDet at the start
         * of computeCollisionDate and computeCorrection.
         */
        protected double currentDet;
        /**
         * Segment endpoints at the collision date, or at current positions inside
         * computeCorrection; all four still zero is read there as "no endpoints stored yet".
         */
        protected double x1 = 0;
        protected double y1 = 0;
        protected double x2 = 0;
        protected double y2 = 0;
        /**
         * Slack added to the endpoint bounding box on an axis where the segment is nearly flat, so
         * an impact point that is collinear up to rounding is not rejected.
         */
        protected double toleranceX = 0;
        protected double toleranceY = 0;

        /**
         * The vertex must be the first item and the segment the second, because every method casts
         * item1 to Vertex2D and item2 to Segment2D.
         */
        public Interaction2DVertexSegment(Vertex2D v, Segment2D s) {
                super(v, s);
        }

        @Override
        public void computeDistance() {
                Vertex2D v = (Vertex2D) item1;
                Segment2D s = (Segment2D) item2;
                // Squared distance from the segment's current position to the vertex; it is
                // compared with d squared below, so no square root is needed.
                double normeD = (s.getCurrentX()- v.getCurrentX())*(s.getCurrentX()- v.getCurrentX())+
		(s.getCurrentY()- v.getCurrentY())*(s.getCurrentY()- v.getCurrentY());

                // Reach within this step: half the segment length plus how far each item moves
                // during the step. For example, length 4 and step norms 0.5 and 1 give d = 3.5.
                double d = s.getLength() / 2f + s.getStepNorm() + v.getStepNorm();

                if ( normeD > d * d ) {

                        near = false;
                        embed = false;
                        inside = false;
                        // 2 · DELAY lies beyond the step and serves as the "no collision" date
                        // that later tests compare against Physic.DELAY.
                        collisionDate = 2 * Physic.DELAY;
                } else {
                        near = true;
                }
        }
        @Override
        public double computeCollisionDate ( final double date ) {

                Vertex2D v = (Vertex2D) item1;
                Segment2D s = (Segment2D) item2;

                if ( s != null ) {

                        Vertex2D s1 = s.getAbsoluteVertices()[0];
                        Vertex2D s2 = s.getAbsoluteVertices()[1];
                        boolean collideTrouve = false;

                        double ax, bx, cx;

                        updateCurrentDet(); // Pour déterminer si les objets sont déjà en collision à la date courante
                        // Skips the solve when the pair is not near, when both determinants are
                        // zero, or when both have the same sign (the vertex stayed on one side of
                        // the line), and also for joint segments. A product of zero with only one
                        // determinant at zero still goes on to the solve.
                        if (! near || ( offsetDet == 0 && currentDet == 0 )
                        ||  offsetDet * currentDet > 0 || s.isJoint() )
                        {

                                collideTrouve = false;
                                collisionDate = 2 * Physic.DELAY;

                        } else {
                                // On cherche a résoudre un problème de degré 2

                                if ( s.getSpeedTheta() == 0) {

                                        // With no rotation, both endpoints share one speed, so the
                                        // t² term of (s2 − s1) × (v − s1) cancels exactly; it is
                                        // set to zero rather than left to rounding.
                                        ax = 0;

                                } else {

                                        if ( v.getSpeedX() == 0 && v.getSpeedY() == 0 ) {
                                                // The t² coefficient of the cross product with the
                                                // vertex speed at zero reduces to s1' × s2', where a
                                                // prime marks an endpoint speed.
                                                ax = s2.getSpeedY()*s1.getSpeedX() - s2.getSpeedX()*s1.getSpeedY();
                                        } else {
                                                // Full t² coefficient: (s2' − s1') × (v' − s1')
                                                // expanded, with primes marking speeds.
                                                ax = s2.getSpeedX()*v.getSpeedY() - s2.getSpeedX()*s1.getSpeedY()
                                                - s1.getSpeedX()*v.getSpeedY() - s2.getSpeedY()*v.getSpeedX()
                                                + s2.getSpeedY()*s1.getSpeedX() + s1.getSpeedY()*v.getSpeedX();
                                        }
                                }

                                // Each branch of bx is the same t-coefficient of the cross
                                // product, with the terms whose speeds are zero in that case
                                // dropped.
                                if ( s.getSpeedX() == 0 && s.getSpeedY() == 0 && s.getSpeedTheta() == 0)  {

                                        bx = s2.getOffsetX()*v.getSpeedY() - s1.getOffsetX()*v.getSpeedY()
                                        - s2.getOffsetY()*v.getSpeedX() + s1.getOffsetY()*v.getSpeedX();

                                } else if ( v.getSpeedX() == 0 && v.getSpeedY() == 0 && s.getSpeedTheta() == 0 ) {

                                        bx = - s2.getOffsetX()*s1.getSpeedY() + s1.getOffsetX()*s1.getSpeedY()
                                        + s2.getOffsetY()*s1.getSpeedX() - s1.getOffsetY()*s1.getSpeedX();

                                } else {
                                        if ( s.getSpeedTheta() == 0 ) {

                                                bx = s2.getOffsetX()*v.getSpeedY() - s2.getOffsetX()*s1.getSpeedY()
                                                - s1.getOffsetX()*v.getSpeedY() + s1.getOffsetX()*s1.getSpeedY()
                                                - s2.getOffsetY()*v.getSpeedX() + s2.getOffsetY()*s1.getSpeedX()
                                                + s1.getOffsetY()*v.getSpeedX() - s1.getOffsetY()*s1.getSpeedX();

                                        } else {

                                                if ( v.getSpeedX() == 0 && v.getSpeedY() == 0 )
                                                {
                                                        bx = s2.getSpeedX()*v.getOffsetY() - s2.getSpeedX()*s1.getOffsetY()
                                                        - s2.getOffsetX()*s1.getSpeedY() - s1.getSpeedX()*v.getOffsetY()
                                                        - s2.getSpeedY()*v.getOffsetX() + s2.getSpeedY()*s1.getOffsetX()
                                                        + s2.getOffsetY()*s1.getSpeedX() + s1.getSpeedY()*v.getOffsetX();
                                                } else {

                                                        bx = s2.getSpeedX()*v.getOffsetY() + s2.getOffsetX()*v.getSpeedY()
                                                        - s2.getSpeedX()*s1.getOffsetY() - s2.getOffsetX()*s1.getSpeedY()
                                                        - s1.getSpeedX()*v.getOffsetY() - s1.getOffsetX()*v.getSpeedY()
                                                        - s2.getSpeedY()*v.getOffsetX() - s2.getOffsetY()*v.getSpeedX()
                                                        + s2.getSpeedY()*s1.getOffsetX() + s2.getOffsetY()*s1.getSpeedX()
                                                        + s1.getSpeedY()*v.getOffsetX() + s1.getOffsetY()*v.getSpeedX();
                                                }
                                        }
                                }

                                // Constant term, the cross product at t = 0. It uses the same
                                // formula over the offsets as updateOffsetDet.
                                cx = s2.getOffsetX()*v.getOffsetY() - s2.getOffsetX()*s1.getOffsetY() - s1.getOffsetX()*v.getOffsetY()
                                - s2.getOffsetY()*v.getOffsetX() + s2.getOffsetY()*s1.getOffsetX() + s1.getOffsetY()*v.getOffsetX();

                                // On calcule les racines de nos équations
                                double x[] = {ax,bx,cx};
                                // The array holds the t², t and constant coefficients of the
                                // crossing equation, in that order.
                                Polynomial pol = new Polynomial ( x );
                                // sol may be null, which the next test handles by leaving the
                                // no-collision date in place.
                                double sol[] = pol.computeRoots();

                                collisionDate = 2*Physic.DELAY;

                                if( sol != null) {

                                        // With one root, the impact point and endpoints are filled
                                        // in before that root is checked against the step; a later
                                        // hit overwrites them.
                                        if ( sol.length == 1) {

                                                impactX  = v.getSpeedX()*sol[0]+v.getOffsetX();
                                                impactY  = v.getSpeedY()*sol[0]+v.getOffsetY();
                                                x1 = s1.getSpeedX()*sol[0]+ s1.getOffsetX();
                                                y1 = s1.getSpeedY()*sol[0]+s1.getOffsetY();
                                                x2 = s2.getSpeedX()*sol[0]+ s2.getOffsetX();
                                                y2 = s2.getSpeedY()*sol[0]+s2.getOffsetY();
                                        }

                                        // Takes the first root, in the order the array holds them,
                                        // that lies after date and no later than DELAY; a root
                                        // equal to date is not accepted. Setting i to sol.length
                                        // ends the loop.
                                        for( int i = 0; i < sol.length; i++) {
                                                if ( sol[i] > date && sol[i] <= Physic.DELAY ) {

                                                        collisionDate = sol[i];
                                                        collideTrouve = true;
                                                        i = sol.length;
                                                }
                                        }
                                }

                                if ( collisionDate > Physic.DELAY ) {
                                        collideTrouve = false;
                                }

                                if ( collideTrouve ) {

                                        impactX  = v.getSpeedX()*collisionDate+v.getOffsetX();
                                        impactY  = v.getSpeedY()*collisionDate+v.getOffsetY();
                                        x1 = s1.getSpeedX()*collisionDate+ s1.getOffsetX();
                                        y1 = s1.getSpeedY()*collisionDate+s1.getOffsetY();
                                        x2 = s2.getSpeedX()*collisionDate+ s2.getOffsetX();
                                        y2 = s2.getSpeedY()*collisionDate+s2.getOffsetY();
                                        toleranceX = 0;
                                        toleranceY = 0;
                                        // Example: for a vertical segment with x1 = x2 = 3, an
                                        // impactX of 3.0000001 would fall outside the zero-width
                                        // box without this slack.
                                        if ( Math.abs( x2 - x1 ) < Physic.TOLERANCE) {
                                                toleranceX = Physic.TOLERANCE;
                                        }
                                        if ( Math.abs( y2 - y1 ) < Physic.TOLERANCE) {
                                                toleranceY = Physic.TOLERANCE;
                                        }

                                        // The impact point is on the segment's line at this date,
                                        // so lying inside the endpoint box means lying between the
                                        // endpoints.
                                        if ( impactX < ( Math.min( x1, x2 ) - toleranceX )
                                        || impactX > ( Math.max( x1, x2 ) + toleranceX )
                                        || impactY < ( Math.min( y1, y2 ) - toleranceY )
                                        || impactY > ( Math.max( y1, y2 ) + toleranceY ) )
                                        {
                                                collideTrouve = false;
                                                collisionDate = 2 * Physic.DELAY;
                                        } else {
                                                // Si il y a bien colision :
                                                collideTrouve = true;
                                                impact1X = impactX;
                                                impact1Y = impactY;
                                                // The segment's pose at impact, including its angle,
                                                // from which computeAfterImpactLocation restarts its
                                                // path.
                                                impact2X = s.getSpeedX() *collisionDate+s.getOffsetX();
                                                impact2Y = s.getSpeedY() *collisionDate+s.getOffsetY();
                                                impact2Theta = s.getSpeedTheta() *collisionDate+s.getOffsetTheta();
                                        }
                                }
                        }
                        // Published for computeAfterImpactSpeed and computeAfterImpactLocation,
                        // which act only when it is true.
                        collision = collideTrouve;
                } else {
                        System.out.println("C'est quoi ce bug chelou ??? ");
                }
                // Returns a date within the step on a hit, otherwise 2 · DELAY (or the earlier
                // value when the segment is null).
                return collisionDate;
        }
        @Override
        public void computeAfterImpactSpeed() {

                Vertex2D v = (Vertex2D) item1;
                Segment2D s = (Segment2D) item2;
                Vertex2D s1 = s.getAbsoluteVertices()[0];
                Vertex2D s2 = s.getAbsoluteVertices()[1];

                // Relies on collisionDate and impactX/impactY left by computeCollisionDate, so it
                // must run after that method.
                if ( collision && !s.isJoint() ) {

                        // Position des extrémités du segment à la date de collision
                        double p1X = s1.getSpeedX() * collisionDate + s1.getOffsetX();
                        double p1Y = s1.getSpeedY() * collisionDate + s1.getOffsetY();
                        double p2X = s2.getSpeedX() * collisionDate + s2.getOffsetX();
                        double p2Y = s2.getSpeedY() * collisionDate + s2.getOffsetY();

                        // Normale au segment
                        double normalX = p1Y - p2Y;
                        // The segment direction turned a quarter turn: for the segment from (0,0)
                        // to (1,0), the normal is (0,1).
                        double normalY = p2X - p1X;

                        refAngle = Math.PI / 4;
                        double angle1 = Math.PI / 4;
                        double angle2 = Math.PI / 4;
                        // Overwrites the value set two lines above; only this value is used below.
                        refAngle = Trigo.atan ( normalX, normalY );
                        double vertexAngle = Trigo.atan ( v.getSpeedX(), v.getSpeedY() );
                        double segmentAngle = Trigo.atan ( s.getSpeedX(), s.getSpeedY() );

                        // Both components below reduce to −cos(vertexAngle − 2·refAngle) and
                        // sin(vertexAngle − 2·refAngle), a unit pair. The new speed therefore has
                        // length getSpeedNorm() scaled by the segment's transfer.
                        if ( ! v.isInert() && s.isInert() ) { // Seul le segment est inerte : la vertex rebondit

                                double relativeAngle = vertexAngle - refAngle;
                                double speedNorm = v.getSpeedNorm();
                                v.setSpeedX( speedNorm * ( - Math.sin( relativeAngle ) * Math.sin( refAngle ) - Math.cos( relativeAngle ) * Math.cos( refAngle ) )
                                * s.getTransfer() );
                                v.setSpeedY( speedNorm * ( Math.sin( relativeAngle ) * Math.cos( refAngle ) - Math.cos( relativeAngle ) * Math.sin( refAngle ) )
                                * s.getTransfer() );

                        } else if ( v.isInert() && ! s.isInert() ) { // Seule la vertex est inerte : le segment rebondit

                                double relativeAngle = segmentAngle - refAngle;
                                // A single shift of 2π brings the angle into [0, 2π]. The
                                // trigonometry does not change, but the spin test below compares
                                // against π/2 and 3π/2.
                                if ( relativeAngle < 0 ) {
                                        relativeAngle += 2 * Math.PI;
                                } else if ( relativeAngle > 2 * Math.PI ) {
                                        relativeAngle -= 2 * Math.PI;
                                }
                                // Same reflection formula as the vertex case, applied to the
                                // segment's speed and scaled by the vertex's transfer.
                                double speedNorm = s.getSpeedNorm();
                                s.setSpeedX( speedNorm * ( - Math.sin( relativeAngle ) * Math.sin( refAngle ) - Math.cos( relativeAngle ) * Math.cos( refAngle ) )
                                * v.getTransfer() );
                                s.setSpeedY( speedNorm * ( Math.sin( relativeAngle ) * Math.cos( refAngle ) - Math.cos( relativeAngle ) * Math.sin( refAngle ) )
                                * v.getTransfer() );

                                // Sens de rotation de l'extrémité la plus proche du point d'impact
                                double spin = 0;
                                // Squared distances from each endpoint to the impact point choose
                                // which endpoint's rotational motion decides the spin.
                                double dist1 = ( p1X - impactX ) * ( p1X - impactX ) + ( p1Y - impactY ) * ( p1Y - impactY );
                                double dist2 = ( p2X - impactX ) * ( p2X - impactX ) + ( p2Y - impactY ) * ( p2Y - impactY );
                                if ( dist1 < dist2 ) {
                                        // The endpoint's speed minus the segment's speed,
                                        // projected on the normal, gives the sign of the rotation
                                        // at that end.
                                        spin = normalX * ( s1.getSpeedX() - s.getSpeedX() ) + normalY * ( s1.getSpeedY() - s.getSpeedY() );
                                } else if ( dist1 > dist2 ) {
                                        spin = normalX * ( s2.getSpeedX() - s.getSpeedX() ) + normalY * ( s2.getSpeedY() - s.getSpeedY() );
                                }
                                // 4.71238898038469 = 3 * PI / 2
                                if ( dist1 != dist2 && ( ( relativeAngle < Math.PI / 2 || relativeAngle > 4.71238898038469 ) && spin > 0
                                || relativeAngle > Math.PI / 2 && relativeAngle < 4.71238898038469 && spin < 0 ) ) {
                                        // The rotation is reversed and scaled only when the spin
                                        // sign matches the side of the relative angle. Equal
                                        // distances, or an angle of exactly π/2 or 3π/2, leave it
                                        // unchanged.
                                        s.setSpeedTheta( - s.getSpeedTheta() * v.getTransfer() );
                                }

                        } else {

                                // The vertex speed is saved because the vertex is updated first,
                                // and the segment's new speed must use the old vertex speed.
                                double speedX = v.getSpeedX();
                                double speedY = v.getSpeedY();
                                // Wrapped into [−π, π], so the tests below use ±π/2.
                                double relativeAngle = segmentAngle - refAngle;
                                if ( relativeAngle > Math.PI ) {
                                        relativeAngle -= 2 * Math.PI;
                                } else if ( relativeAngle < - Math.PI ) {
                                        relativeAngle += 2 * Math.PI;
                                }
                                // speedDot below zero means the two velocities point in opposite
                                // directions, and the exchange then always happens. normalDot is
                                // the vertex velocity along the normal.
                                double speedDot = v.getSpeedX() * s.getSpeedX() + v.getSpeedY() * s.getSpeedY();
                                double normalDot = v.getSpeedX() * normalX + v.getSpeedY() * normalY;

                                // Echange des vitesses si les objets se rapprochent
                                if ( speedDot >= 0 && ( relativeAngle < Math.PI / 2 && relativeAngle > - Math.PI / 2 && normalDot > 0
                                || ( relativeAngle > Math.PI / 2 || relativeAngle < - Math.PI / 2 ) && normalDot < 0 )
                                && v.getSpeedNorm() <= s.getSpeedNorm()
                                || speedDot >= 0 && ( relativeAngle < Math.PI / 2 && relativeAngle > - Math.PI / 2 && normalDot < 0
                                || ( relativeAngle > Math.PI / 2 || relativeAngle < - Math.PI / 2 ) && normalDot > 0 )
                                && s.getSpeedNorm() <= v.getSpeedNorm()
                                || speedDot < 0 ) {
                                        // v' = Ts·s + (1 − Tv)·v and s' = Tv·v + (1 − Ts)·s. With
                                        // both transfers at 1 the speeds swap. With both at 0.5, v
                                        // = (2,0) and s = (0,0), both become (1,0).
                                        v.setSpeedX( s.getTransfer() * s.getSpeedX() + ( 1 - v.getTransfer() ) * v.getSpeedX() );
                                        v.setSpeedY( s.getTransfer() * s.getSpeedY() + ( 1 - v.getTransfer() ) * v.getSpeedY() );
                                        s.setSpeedX( v.getTransfer() * speedX + ( 1 - s.getTransfer() ) * s.getSpeedX() );
                                        s.setSpeedY( v.getTransfer() * speedY + ( 1 - s.getTransfer() ) * s.getSpeedY() );
                                }

                                // Sens de rotation de l'extrémité la plus proche du point d'impact
                                double spin = 0;
                                double dist1 = ( p1X - impactX ) * ( p1X - impactX ) + ( p1Y - impactY ) * ( p1Y - impactY );
                                double dist2 = ( p2X - impactX ) * ( p2X - impactX ) + ( p2Y - impactY ) * ( p2Y - impactY );
                                if ( dist1 < dist2 ) {
                                        // Uses the segment's speed as just updated by the exchange
                                        // above.
                                        spin = normalX * ( s1.getSpeedX() - s.getSpeedX() ) + normalY * ( s1.getSpeedY() - s.getSpeedY() );
                                } else if ( dist1 > dist2 ) {
                                        spin = normalX * ( s2.getSpeedX() - s.getSpeedX() ) + normalY * ( s2.getSpeedY() - s.getSpeedY() );
                                }
                                // Same spin test as the single-mover case, with the angle in [−π,
                                // π], so the two sides split at ±π/2.
                                if ( dist1 != dist2 && ( relativeAngle < Math.PI / 2 && relativeAngle > - Math.PI / 2 && spin > 0
                                || ( relativeAngle > Math.PI / 2 || relativeAngle < - Math.PI / 2 ) && spin < 0 ) ) {
                                        s.setSpeedTheta( - s.getSpeedTheta() * v.getTransfer() );
                                }
                        }
                }
}
@Override
public void computeAfterImpactLocation() {
        Vertex2D v = (Vertex2D) item1;
        Segment2D s = (Segment2D) item2;

        if ( collision && ! s.isJoint() ) {

                // Example: DELAY 1, collisionDate 0.4, impact (2,0), new speed (−1,0) gives a
                // current x of 1.4 and an offset of 2.4. Offset + speed·t then passes through 2 at
                // t = 0.4 and 1.4 at t = 1.
                double timeToFly = Physic.DELAY - collisionDate;

                if ( ! v.isInert() ) {

                        // impactX and impact1X are equal after a hit in computeCollisionDate. The
                        // offset is rebuilt so that the straight path with the new speed goes
                        // through the impact point at the collision date.
                        v.setCurrentX ( v.getSpeedX() * timeToFly + impactX  );
                        v.setCurrentY ( v.getSpeedY() * timeToFly + impactY );

                        // Et on met à jour les offset
                        v.setOffsetX( impact1X - v.getSpeedX() * collisionDate );
                        v.setOffsetY( impact1Y - v.getSpeedY() * collisionDate );
                }

                if ( ! s.isInert() ) {

                        s.setCurrentX ( s.getSpeedX() * timeToFly + impact2X  );
                        s.setCurrentY ( s.getSpeedY() * timeToFly + impact2Y );
                        // The angle is advanced and re-anchored at impact2Theta the same way as
                        // the position.
                        s.setCurrentTheta ( s.getSpeedTheta() * timeToFly + impact2Theta  );

                        // Et on met à jour les offset
                        s.setOffsetX( impact2X - s.getSpeedX() * collisionDate );
                        s.setOffsetY( impact2Y - s.getSpeedY() * collisionDate );
                        s.setOffsetTheta( impact2Theta - s.getSpeedTheta() * collisionDate );
                }
        }
}

@Override
public boolean computeCorrection() {

        boolean result = true;

        Vertex2D v = (Vertex2D) item1;
        Segment2D s = (Segment2D) item2;
        Vertex2D s1 = s.getAbsoluteVertices()[0];
        Vertex2D s2 = s.getAbsoluteVertices()[1];

        // Cleared on every call, so a pass that finds nothing leaves no stale push for
        // applyCorrection.
        correctX = 0;
        correctY = 0;
        updateCurrentDet();

        // A strictly negative product means the vertex is on opposite sides of the line at the
        // offset and current positions.
        if ( near && offsetDet * currentDet < 0 && ! s.isJoint() ) {

                toleranceX = 0;
                toleranceY = 0;
                if ( ( x1 == 0 && x2 == 0 && y1 == 0 && y2 == 0 ) || ! v.isInert() ) { // Au cas où il n'y a pas eu de collisionDate avant...
                        // A moving vertex may have left, through later impacts of this step, the
                        // path that gave the impact point: the segment as it stands and the
                        // vertex's foot on its line tell whether it went through.
                        x1 = s1.getCurrentX();
                        x2 = s2.getCurrentX();
                        y1 = s1.getCurrentY();
                        y2 = s2.getCurrentY();
                        // Projection parameter of the vertex on the segment's line. Example:
                        // endpoints (0,0) and (4,0) with the vertex at (1,3) give k = 4/16 = 0.25
                        // and a foot at (1,0).
                        double k = ( ( v.getCurrentX() - x1 ) * ( x2 - x1 ) + ( v.getCurrentY() - y1 ) * ( y2 - y1 ) )
                        / ( ( x2 - x1 ) * ( x2 - x1 ) + ( y2 - y1 ) * ( y2 - y1 ) );
                        impactX = x1 + k * ( x2 - x1 );
                        impactY = y1 + k * ( y2 - y1 );
                }
                if ( Math.abs( x2 - x1 ) < Physic.TOLERANCE ) {
                        toleranceX = Physic.TOLERANCE;
                }
                if ( Math.abs( y2 - y1 ) < Physic.TOLERANCE ) {
                        toleranceY = Physic.TOLERANCE;
                }

                // The same endpoint-box test as in computeCollisionDate, so a crossing of the line
                // outside the segment's extent asks for no correction.
                if ( impactX < ( Math.min( x1, x2 ) - toleranceX )
                || impactX > ( Math.max( x1, x2 ) + toleranceX )
                || impactY < ( Math.min( y1, y2 ) - toleranceY )
                || impactY > ( Math.max( y1, y2 ) + toleranceY ) ) {
                        correction = false;
                } else {
                        // Si il y a bien colision :
                        correction = true;
                }
        } else {
                correction = false;
        }

        // Cas correction
        if ( correction ) {

                // false tells the caller that a correction is pending for applyCorrection.
                result = false;

                double a = 1, b = 1, c = 1; // Les coefficients de la droite issue du segment
                // Line in the form a·x + b·y + c = 0. A segment from (0,0) to (4,0) gives a = 0, b
                // = 1 and c = 0. Equal x values give a = 1, b = 0 and c = −x1, that is x = x1.
                if ( s1.getCurrentX() != s2.getCurrentX() ) { // Si le segment n'est pas vertical


                        a = ( s1.getCurrentY() - s2.getCurrentY() ) / ( s2.getCurrentX() - s1.getCurrentX() );
                        b = 1;
                        c = - a * s1.getCurrentX() - s1.getCurrentY();

                } else if ( s1.getCurrentY() != s2.getCurrentY() ) {

                        a = 1;
                        b = ( s1.getCurrentX() - s2.getCurrentX() ) / ( s2.getCurrentY() - s1.getCurrentY() );
                        c = - s1.getCurrentX() - b * s1.getCurrentY();

                }

                // La distance entre le vertex et la droite passant par le segment :
                double d = Math.sqrt( ( a * v.getCurrentX() + b * v.getCurrentY() + c ) * ( a * v.getCurrentX() + b * v.getCurrentY() + c )
                / ( a*a + b*b ) );

                // The determinants have opposite signs here, so this branch means offsetDet was
                // negative. The push (y2 − y1, x1 − x2) points to that starting side. Example:
                // segment (0,0)–(4,0) of length 4, vertex now at (1, 0.5) and d = 0.5 give a
                // correctY of −(1 + TOLERANCE).
                if ( offsetDet < 0 || currentDet > 0 ) {
                        // On repousse dans le sens du de S1->S2 => on décentre S1->S2 en Y2-Y1;X1-X2 et 0,0
                        correctX = ( 2 * d + Physic.TOLERANCE ) * ( s2.getCurrentY() - s1.getCurrentY() ) / s.getLength();
                        // A push of 2·d plus TOLERANCE moves the vertex from d past the line back
                        // to about d on the starting side.
                        correctY = ( 2 * d + Physic.TOLERANCE ) * ( s1.getCurrentX() - s2.getCurrentX() ) / s.getLength();
                } else if ( offsetDet > 0 || currentDet < 0 ) {
                        // Si on est pas dans le sens trigo, c'est l'inverse :
                        correctX = ( 2 * d + Physic.TOLERANCE ) * ( s1.getCurrentY() - s2.getCurrentY() ) / s.getLength();
                        correctY = ( 2 * d + Physic.TOLERANCE ) * ( s2.getCurrentX() - s1.getCurrentX() ) / s.getLength();
                }

                correctNorm = 2 * d + Physic.TOLERANCE; // Cette instruction indique qu'il y avait une correction

        }

        // true when no correction is needed.
        return result;
}
@Override
public boolean applyCorrection() {

        boolean result = true;

        if ( correction ) {

                result = false;

                Vertex2D v = (Vertex2D) item1;
                Segment2D s = (Segment2D) item2;
                // When both items can move, each takes half of the push in opposite directions, so
                // their relative shift is still the full 2·d + TOLERANCE. Otherwise the movable
                // one takes all of it.
                double share = ( ! v.isInert() && ! s.isInert() ) ? 0.5d : 1.0d;

                if ( ! v.isInert() ) {
                        v.setCurrentX( v.getCurrentX() + share * correctX );
                        v.setCurrentY( v.getCurrentY() + share * correctY );
                }
                if ( ! s.isInert() ) {
                        // The segment moves opposite to the vertex; its angle is not touched.
                        s.setCurrentX( s.getCurrentX() - share * correctX );
                        s.setCurrentY( s.getCurrentY() - share * correctY );
                }

                // Cleared so a computed push is applied at most once per computeCorrection.
                correction = false;
        }

        // false when a push was applied, true when there was nothing to apply.
        return result;
}
@Override
public boolean computeInside() {

        // A vertex against a segment has no inside case, so both flags are cleared and false is
        // always returned.
        inside = false;
        embed = false;

        return false;
}
@Override
public void updateOffsetDet() {
        Vertex2D v = (Vertex2D) item1;
        Segment2D s = (Segment2D) item2;
        if ( v != null && s != null ) {

                Vertex2D s1 = s.getAbsoluteVertices()[0];
                Vertex2D s2 = s.getAbsoluteVertices()[1];

                // Positive when the vertex lies on the counterclockwise side of s1→s2. For s1 =
                // (0,0), s2 = (1,0) and v = (0,1) the value is 1. A missing item gives zero.
                offsetDet = ( s2.getOffsetX() - s1.getOffsetX() ) * ( v.getOffsetY() - s1.getOffsetY() ) - ( s2.getOffsetY() - s1.getOffsetY() ) * ( v.getOffsetX() - s1.getOffsetX() );
        } else {
                offsetDet = 0;
        }
}
@Override
public void updateCurrentDet() {

        Vertex2D v = (Vertex2D) item1;
        Segment2D s = (Segment2D) item2;

        if ( v != null && s != null ) {

                Vertex2D s1 = s.getAbsoluteVertices()[0];
                Vertex2D s2 = s.getAbsoluteVertices()[1];

                // Same cross product as offsetDet over the current positions; only the sign
                // relative to offsetDet is used.
                currentDet = ( s2.getCurrentX() - s1.getCurrentX() ) * ( v.getCurrentY() - s1.getCurrentY() ) - ( s2.getCurrentY() - s1.getCurrentY() ) * ( v.getCurrentX() - s1.getCurrentX() );
        } else {
                currentDet = 0;
        }
}

/**
 * Retoune le determinant courrant dont le signe informe du fait que la colision sera repérée ou non
 * @return double
 */
public double getCurrentDet () {
        return currentDet;
}

/**
 * Overrides the value updateOffsetDet would compute. computeCollisionDate and computeCorrection
 * read it as the start-of-step side.
 */
public void setOffsetDet ( double newDet ) {
        offsetDet = newDet;
}
}
