package com.evvinia.lib.physic.physic2d.interactions;

import com.evvinia.lib.math.Trigo;
import com.evvinia.lib.math.geometry.items2d.Segment2D;
import com.evvinia.lib.math.geometry.items2d.Vertex2D;
import com.evvinia.lib.physic.Physic;

/**
 *    Aggregate of every possible interaction between two 2D segments
 *    <br><br>
 *    It handles the minimum distance between two 2D segments and calculates
 *    their predicted collision date.<br>
 *    It also calculates the speed vectors and the offsets for both 2D segments items should they
 *    collide having speeds at the next time.<br>
 *    It also handles overlapping 2D segments items correction.
 *
 */

public class Interaction2DSegmentSegment
        extends    Interaction2D {

  /**
   *    The 4 Vertex2DSegment2D interactions
   */

  protected Interaction2DVertexSegment[] interactions;


  /**
   *    Creates an instance of an interaction between a two Segment2D
   *
   *    @param  segment1  - the first segment
   *    @param  segment2  - the second segment
   */

  public Interaction2DSegmentSegment(Segment2D segment1, Segment2D segment2) {

    super(segment1, segment2);

    Vertex2D[] vertices1 = segment1.getAbsoluteVertices();
    Vertex2D[] vertices2 = segment2.getAbsoluteVertices();

    interactions = new Interaction2DVertexSegment[4];

    // Slots 0 and 1 test segment1's ends against segment2, and slots 2 and 3 test segment2's ends
    // against segment1. Whichever slot becomes tmpInteraction decides which segment plays rect1
    // later.
    interactions[0] = new Interaction2DVertexSegment(vertices1[0], segment2);
    interactions[1] = new Interaction2DVertexSegment(vertices1[1], segment2);
    interactions[2] = new Interaction2DVertexSegment(vertices2[0], segment1);
    interactions[3] = new Interaction2DVertexSegment(vertices2[1], segment1);
  }


  /**
   *    Computes the proxy indicator between the two 2D segments items.<br>
   *    This method compares the distance between the two 2D segments items to the sum of their half lengths
   *    and step norms.<br>
   *    If the distance is higher, it sets near, embed and inside booleans to false
   *    and the collision date to twice the DELAY in the Physic class.<br>
   *    If the distance is lower, it sets near to true and let the other methods fill the remaining fields.
   *
   */

  @Override
  public void computeDistance() {

    Segment2D rect1 = (Segment2D) item1;
    Segment2D rect2 = (Segment2D) item2;

    double squareDistance =
      (rect2.getCurrentX() - rect1.getCurrentX()) * (rect2.getCurrentX() - rect1.getCurrentX()) +
      (rect2.getCurrentY() - rect1.getCurrentY()) * (rect2.getCurrentY() - rect1.getCurrentY());

    // Each segment fits in a circle of half its length around its current position, widened by its
    // step norm. Lengths 4 and 2 with step norms 0.5 each give 4. Centres 3 apart give 9 <= 16, so
    // the pair is near. Squares are compared to avoid a square root.
    double dist = rect1.getLength() / 2. + rect2.getLength() / 2. + rect1.getStepNorm() + rect2.getStepNorm();

    if (squareDistance > dist * dist) {

      near          = false;
      embed         = false;
      inside        = false;

      // 2 * DELAY is later than any date inside the step, so it stands for no collision.
      collisionDate = (2 * Physic.DELAY);
    } else {
      near = true;

      // Vertex interactions are refreshed only when near; when far they keep their previous state.
      for (int i = 0 ; i < interactions.length ; i++)
        interactions[i].computeDistance();
    }
  }


  /**
   *    Computes the collision date between the two 2D segments items.<br>
   *    <br>
   *    This method calls the same method for each one of the vertices of both 2D segments items converted in segments
   *    and returns the minimum of the calculated collision dates.
   *
   *    @param  minDate - the minimum date of collision which will be used to filter false collisions
   *    @return         - the collision date between the two elements
   */

  @Override
  public double computeCollisionDate(double minDate) {

    // The date is reset to the 2 * DELAY no-collision value. An interaction is taken only when
    // strictly earlier, so on a tie the lowest index wins.
    collisionDate = (2 * Physic.DELAY);

    for (int i = 0, l = interactions.length ; i < l ; i++) {

      interactions[i].computeCollisionDate(minDate);

      if (interactions[i].getCollisionDate() < collisionDate) {
        collisionDate = interactions[i].getCollisionDate();
        tmpInteraction = interactions[i];
      }
    }

    // collision and the impact point are copied from the chosen vertex interaction; tmpInteraction
    // is not reset in this method.
    if (tmpInteraction != null) {

      collision = tmpInteraction.isCollision();

      impactX = tmpInteraction.getImpactX();
      impactY = tmpInteraction.getImpactY();
    }

    return collisionDate;
  }


  /**
   *    Computes the after collision speed vectors of the two 2D segments items.<br>
   *    <br>
   *    This method uses the computed collision date and the last used interaction to manage all the possible
   *    collision cases.
   *
   */

  @Override
  public void computeAfterImpactSpeed() {

    if (collision && tmpInteraction != null) {

      Segment2D rect1, rect2;

      //  Variables initialization

      if (tmpInteraction.getItem2().equals(item1)) {
        // The vertex interaction's item2 is the struck segment, so when that is item1 the vertex
        // belongs to item2. rect1 is always the segment owning the vertex and rect2 the segment it
        // hits. computeAfterImpactLocation and applyCorrection use the same rule, so impact1* and
        // correctX refer to the same segment.
        rect1 = (Segment2D) item2;
        rect2 = (Segment2D) item1;
      }
      else {
        rect1 = (Segment2D) item1;
        rect2 = (Segment2D) item2;
      }

      // The vertex speed is read before tmpInteraction.computeAfterImpactSpeed() runs, so it holds
      // the value from before that call.
      Vertex2D vertex = (Vertex2D) tmpInteraction.getItem1();

      double alpha1 = vertex.getSpeedX();
      double beta1  = vertex.getSpeedY();

      // rect2's speeds are captured before any setter, so every formula below keeps using
      // pre-collision values after rect2 is updated.
      double vxi2   = rect2.getSpeedX();
      double vyi2   = rect2.getSpeedY();
      double wi2    = rect2.getSpeedTheta();
      double vi2    = rect2.getSpeedNorm();

      //  Computes the refAngle and the impact location and rotation for each item

      tmpInteraction.computeAfterImpactSpeed();

      refAngle = tmpInteraction.getRefAngle();

      // Impact poses use the pre-collision speeds and offsets, where pose at time t is speed * t +
      // offset. They must be taken before any speed setter below runs.
      impact1X = rect1.getSpeedX() * collisionDate + rect1.getOffsetX();
      impact1Y = rect1.getSpeedY() * collisionDate + rect1.getOffsetY();

      impact1Theta = rect1.getSpeedTheta() * collisionDate + rect1.getOffsetTheta();

      impact2X = rect2.getSpeedX() * collisionDate + rect2.getOffsetX();
      impact2Y = rect2.getSpeedY() * collisionDate + rect2.getOffsetY();

      impact2Theta = rect2.getSpeedTheta() * collisionDate + rect2.getOffsetTheta();

      // rect2 is inert, only rect1 moves

      if (rect2.isInert() && rect1.isInert() == false) {

        double collisionAngle = Math.PI / 4.;

        double alpha2 =
          Trigo.atan(rect1.getSpeedX(), rect1.getSpeedY()) - refAngle;

        // Only one 2 * PI wrap is applied, so the result lands in [0, 2 * PI] only when the raw
        // difference lies between -2 * PI and 4 * PI.
        if (alpha2 < 0)
          alpha2 += 2 * Math.PI;
        else if (alpha2 > 2 * Math.PI)
          alpha2 -= 2 * Math.PI;

        double diffSpeed = (alpha1 - rect1.getSpeedX()) * rect1.getSpeedX() + (beta1 - rect1.getSpeedY()) * rect1.getSpeedY();
        double absAfterSpeed = rect1.getSpeedNorm();

        double beta2 = rect1.getSpeedX();
        double beta3 = rect1.getSpeedY();
        double beta4 = rect1.getSpeedTheta();
        double beta5 = rect1.getSpeedNorm();

        double speedProduct = beta2 * vxi2 + beta3 * vyi2;

        double overlap1 =
          beta2 * (impactX - impact1X) +
          beta3 * (impactY - impact1Y);

        double overlap2 =
          vxi2 * (impactX - impact2X) +
          vyi2 * (impactY - impact2Y);

        // Algebraically the new speed is absAfterSpeed * transfer * (-cos(alpha2 - refAngle),
        // sin(alpha2 - refAngle)). That direction has unit length, so for a non-negative transfer
        // the new norm is the old norm times rect2's transfer: norm 5 with transfer 0.8 gives 4.
        rect1.setSpeedX(absAfterSpeed * ( -Math.sin(alpha2) * Math.sin(refAngle) - Math.cos(alpha2) * Math.cos(refAngle)) * rect2.getTransfer());
        rect1.setSpeedY(absAfterSpeed * (  Math.sin(alpha2) * Math.cos(refAngle) - Math.cos(alpha2) * Math.sin(refAngle)) * rect2.getTransfer());

        // Make the calculation for the contact point:

        double overlap = (impactX - impact1X) * (impactX - impact2X) + (impactY - impact1Y) * (impactY - impact2Y);

        // overlap is the dot product of the vectors from each segment's impact position to the
        // impact point; it is non-negative when they are at most 90 degrees apart. relativeSpeed
        // has length r * |wi2|, with r the distance from rect2's impact position to the impact
        // point. It points at angle impact2Theta rotated by +90 degrees when wi2 > 0. signum is
        // its dot product with the vector from rect1's impact position to the impact point.
        double relativeSpeedX =
          - Math.sqrt(
              (impactX - impact2X) * (impactX - impact2X) +
              (impactY - impact2Y) * (impactY - impact2Y)
              ) *
          Math.sin(impact2Theta) * wi2;

        double relativeSpeedY =
          Math.sqrt(
            (impactX - impact2X) * (impactX - impact2X) +
            (impactY - impact2Y) * (impactY - impact2Y)
          ) *
          Math.cos(impact2Theta) * wi2;

        double signum =
          relativeSpeedX * (impactX - impact1X) +
          relativeSpeedY * (impactY - impact1Y);

          // Only rect1's spin is reversed, scaled by rect2's transfer, because rect2 is inert. The
          // second test covers overlap < 0 with the spin-product and signum tests reversed, while
          // the magnitude comparison is the same. When neither test holds, rect1's spin is kept.
          if ((overlap >= 0 && rect1.getSpeedTheta() * rect2.getSpeedTheta() <= 0 && signum >= 0) ||

              (overlap >= 0 && rect1.getSpeedTheta() * rect2.getSpeedTheta() > 0 &&

               ( ( signum >= 0 && Math.abs(rect1.getSpeedTheta()) <= Math.abs(rect2.getSpeedTheta())) ||

                 (signum < 0 && Math.abs(rect2.getSpeedTheta()) <= Math.abs(rect1.getSpeedTheta()))
               )
              )
             ) {

            rect1.setSpeedTheta(-rect2.getTransfer() * rect1.getSpeedTheta());

          } else if ((overlap < 0 && rect1.getSpeedTheta() * rect2.getSpeedTheta() >= 0 && signum <= 0) ||

                       (overlap < 0 && rect1.getSpeedTheta() * rect2.getSpeedTheta() < 0 &&

                        ( (signum >= 0 && Math.abs(rect1.getSpeedTheta()) <= Math.abs(rect2.getSpeedTheta())) ||

                          (signum < 0 && Math.abs(rect2.getSpeedTheta()) <= Math.abs(rect1.getSpeedTheta()))
                        )
                       )
                    ) {

            rect1.setSpeedTheta(-rect2.getTransfer() * rect1.getSpeedTheta());
          }

      // rect1 is inert, only rect2 moves

      } else if (rect1.isInert() && rect2.isInert() == false) {

        // Make the calculation for the contact point:

        double overlap = (impactX - impact1X) * (impactX - impact2X) + (impactY - impact1Y) * (impactY - impact2Y);

        double relativeSpeedX =
          - Math.sqrt(
            (impactX - impact2X) * (impactX - impact2X) +
            (impactY - impact2Y) * (impactY - impact2Y)
          ) *
          Math.sin(impact2Theta) * wi2;

        double relativeSpeedY =
          Math.sqrt(
              (impactX - impact2X) * (impactX - impact2X) +
              (impactY - impact2Y) * (impactY - impact2Y)
            ) *
            Math.cos(impact2Theta) * wi2;

        double signum =
          relativeSpeedX * (impactX - impact1X) +
          relativeSpeedY * (impactY - impact1Y);

          // Roles are swapped here: rect2's spin is reversed, scaled by rect1's transfer, under
          // the same tests as the branch above.
          if ((overlap >= 0 && rect1.getSpeedTheta() * rect2.getSpeedTheta() <= 0 && signum >= 0) ||

              (overlap >= 0 && rect1.getSpeedTheta() * rect2.getSpeedTheta() > 0 &&

               ( ( signum >= 0 && Math.abs(rect1.getSpeedTheta()) <= Math.abs(rect2.getSpeedTheta())) ||

                 (signum < 0 && Math.abs(rect2.getSpeedTheta()) <= Math.abs(rect1.getSpeedTheta()))
               )
              )
             ) {

            rect2.setSpeedTheta(-rect1.getTransfer() * rect2.getSpeedTheta());

          } else if ((overlap < 0 && rect1.getSpeedTheta() * rect2.getSpeedTheta() >= 0 && signum <= 0) ||

                       (overlap < 0 && rect1.getSpeedTheta() * rect2.getSpeedTheta() < 0 &&

                        ( (signum >= 0 && Math.abs(rect1.getSpeedTheta()) <= Math.abs(rect2.getSpeedTheta())) ||

                          (signum < 0 && Math.abs(rect2.getSpeedTheta()) <= Math.abs(rect1.getSpeedTheta()))
                        )
                       )
                    ) {

            rect2.setSpeedTheta(-rect1.getTransfer() * rect2.getSpeedTheta());
          }

      // Both items move, or both are inert

      } else {

        // This branch is also reached when both segments are inert. rect1's speeds are captured
        // before its setters run, because rect2's new speed is built from them.
        double alpha2 = rect1.getSpeedX();
        double beta2 = rect1.getSpeedY();
        double wi1 = rect1.getSpeedTheta();
        double vi1 = rect1.getSpeedNorm();

        double collisionAngle = Math.PI / 4.;

        double alpha2InContactFrame =
          Trigo.atan(alpha2, beta2) - refAngle;

        double rect2InContactFrame =
          Trigo.atan(vxi2, vyi2) - refAngle;

        double speedProduct =
          alpha2 * vxi2 + beta2 * vyi2;

        double overlap1 =
          alpha2 * (impactX - impact1X) +
          beta2  * (impactY - impact1Y);

        double overlap2 =
          vxi2 * (impactX - impact2X) +
          vyi2 * (impactY - impact2Y);

        // Case when the speed vectors are exchanged

        if ((speedProduct > 0 && overlap1 * overlap2 < 0 && ((overlap1 < 0 && vi1 <= vi2) || (overlap2 < 0 && vi2 <= vi1))) ||

             (speedProduct > 0 && overlap1 * overlap2 >= 0 && vi1 >= vi2) ||

             (speedProduct <= 0)) {

          // Each new speed is the other's old speed weighted by the other's transfer, plus its own
          // old speed weighted by 1 - its own transfer. With both transfers at 1 the speeds swap.
          // With both at 0.5, x speeds of 2 and -2 both become 0.
          rect1.setSpeedX(
            rect2.getTransfer()   * vxi2
            + ( 1 - rect1.getTransfer() ) * alpha2);

          rect1.setSpeedY(
            rect2.getTransfer()   * vyi2
            + ( 1 - rect1.getTransfer() ) * beta2);

          rect2.setSpeedX(
            rect1.getTransfer()   * alpha2
            + ( 1 - rect2.getTransfer() ) * vxi2);

          rect2.setSpeedY(
            rect1.getTransfer()   * beta2
            + ( 1 - rect2.getTransfer() ) * vyi2);
        }

        // Make the calculation for the contact point:

        double overlap = (impactX - impact1X) * (impactX - impact2X) + (impactY - impact1Y) * (impactY - impact2Y);

        double relativeSpeedX =
          - Math.sqrt(
             (impactX - impact2X) * (impactX - impact2X) +
             (impactY - impact2Y) * (impactY - impact2Y)
            ) *
          Math.sin(impact2Theta) * wi2;

        double relativeSpeedY =
          Math.sqrt(
             (impactX - impact2X) * (impactX - impact2X) +
             (impactY - impact2Y) * (impactY - impact2Y)
            ) *
          Math.cos(impact2Theta) * wi2;

        double signum =
             relativeSpeedX * (impactX - impact1X) +
             relativeSpeedY * (impactY - impact1Y);

        // When overlap >= 0 and the tests hold, spins are blended like the linear speeds. Under
        // the overlap < 0 tests, the other's spin enters negated. Otherwise spins stay as they
        // are.
        if ((overlap >= 0 && rect1.getSpeedTheta() * rect2.getSpeedTheta() <= 0 && signum >= 0) ||

            (overlap >= 0 && rect1.getSpeedTheta() * rect2.getSpeedTheta() > 0 &&

             ( (signum >= 0 && Math.abs(rect1.getSpeedTheta()) <= Math.abs(rect2.getSpeedTheta())) ||

               (signum < 0 && Math.abs(rect2.getSpeedTheta()) <= Math.abs(rect1.getSpeedTheta()))
             )
            )
           ) {

          rect1.setSpeedTheta(
            rect2.getTransfer()       * rect2.getSpeedTheta()
            + (1 - rect1.getTransfer()) * rect1.getSpeedTheta()
          );

          rect2.setSpeedTheta(
            rect1.getTransfer()       * wi1
            + (1 - rect2.getTransfer()) * rect2.getSpeedTheta()
          );

        } else if ((overlap < 0 && rect1.getSpeedTheta() * rect2.getSpeedTheta() >= 0 && signum <= 0) ||

                   (overlap < 0 && rect1.getSpeedTheta() * rect2.getSpeedTheta() < 0 &&

                    ( (signum >= 0 && Math.abs(rect1.getSpeedTheta()) <= Math.abs(rect2.getSpeedTheta())) ||

                      (signum < 0 && Math.abs(rect2.getSpeedTheta()) <= Math.abs(rect1.getSpeedTheta()))
                    )
                   )
                  ) {

          rect1.setSpeedTheta(
             - rect2.getTransfer()       * rect2.getSpeedTheta()
             + ( 1 - rect1.getTransfer() ) * rect1.getSpeedTheta()
          );

          rect2.setSpeedTheta(
             - rect1.getTransfer()       * wi1
             + ( 1 - rect2.getTransfer() ) * rect2.getSpeedTheta()
          );

        }
      }
    }
  }


  /**
   *    Computes the after collision locations of the two 2D segments items.<br>
   *    <br>
   *    This method uses the after collision speeds, the impact locations and the collision date to compute
   *    the new offsets along with the after collision new locations of the non-inert items.
   *
   */

  @Override
  public void computeAfterImpactLocation() {

    if (collision) {

      //  Variables initialization

      Segment2D rect1, rect2;

      // tmpInteraction must be set whenever collision is true, since it is read here without a
      // null check.
      if (tmpInteraction.getItem2().equals(item1)) {
        rect1 = (Segment2D) item2;
        rect2 = (Segment2D) item1;
      }
      else {
        rect1 = (Segment2D) item1;
        rect2 = (Segment2D) item2;
      }

      // dt is the time left in the step after the impact.
      double dt =
        Physic.DELAY - collisionDate;

      if (! rect1.isInert()) {
        // A moving segment continues from its impact pose with its new speed for dt. The offset is
        // rebuilt so that speed * collisionDate + offset still equals the impact pose. Example:
        // impact 10, new speed -2, collisionDate 0.3 and DELAY 1 give offset 10.6 and current -2 *
        // 1 + 10.6 = 8.6.
        rect1.setCurrentX(rect1.getSpeedX() * dt + impact1X);
        rect1.setCurrentY(rect1.getSpeedY() * dt + impact1Y);
        rect1.setCurrentTheta(rect1.getSpeedTheta() * dt + impact1Theta);
        rect1.setOffsetX(impact1X - rect1.getSpeedX() * collisionDate);
        rect1.setOffsetY(impact1Y - rect1.getSpeedY() * collisionDate);
        rect1.setOffsetTheta(impact1Theta - rect1.getSpeedTheta() * collisionDate);
      }

      if (! rect2.isInert()) {
        rect2.setCurrentX(rect2.getSpeedX() * dt + impact2X);
        rect2.setCurrentY(rect2.getSpeedY() * dt + impact2Y);
        rect2.setCurrentTheta(rect2.getSpeedTheta() * dt + impact2Theta);
        rect2.setOffsetX(impact2X - rect2.getSpeedX() * collisionDate);
        rect2.setOffsetY(impact2Y - rect2.getSpeedY() * collisionDate);
        rect2.setOffsetTheta(impact2Theta - rect2.getSpeedTheta() * collisionDate);
      }
    }
  }


  /**
   *    Computes the correction needed to separate the two non-inert items from each other.<br>
   *    The corrections of every vertex interaction are summed.
   *
   *
   *    @return - a boolean set to true if a correction is needed to remove overlapping between the items,
   *              set to false otherwise
   */

  @Override
  public boolean computeCorrection() {

    // Only the sums are reset. correction is set in this method but cleared only by
    // applyCorrection, so a flag raised earlier stays until applied.
    correctX   = 0;
    correctY   = 0;

    // All four vertex corrections are summed as moves of segment1: a correction pushes the
    // vertex's owner, so those of segment2's ends (slots 2 and 3) count against segment1.
    // tmpInteraction ends as the highest-index interaction that asked for a correction.
    for (int i = 0 ; i < interactions.length ; i++) {

      interactions[i].computeCorrection();

      if (interactions[i].correction)
        correction = true;

      correctX += (i < 2 ? 1 : -1) * interactions[i].correctX;
      correctY += (i < 2 ? 1 : -1) * interactions[i].correctY;

      if (interactions[i].correction) {
        correction     = true;
        tmpInteraction = interactions[i];
      }
    }
    return correction;
  }


  /**
   *    Apply the computed correction to the two overlapping non-inert items.<br>
   *    If there is no correction to apply, then this method has no effect.
   *
   *
   *    @return - false if a correction was applied, true otherwise.
   */

  @Override
  public boolean applyCorrection() {

    // The return value is inverted: false means a correction was applied, true means nothing was
    // done.
    boolean ret = true;

    if (correction && tmpInteraction != null) {

      ret = false;

      //  Variables initialization

      Segment2D rect1, rect2;

      rect1 = (Segment2D) item1;
      rect2 = (Segment2D) item2;
      double share = (!rect1.isInert() && !rect2.isInert()) ? 0.5d : 1.0d;

      //  Apply correction to non-inert items

      if (rect1.isInert() == false) {

        // The sum is segment1's move, so segment1 moves by +correct and segment2 by -correct.
        // When both move, each gets half of it.
        rect1.setCurrentX(rect1.getCurrentX() + share * correctX);
        rect1.setCurrentY(rect1.getCurrentY() + share * correctY);
      }
      if (rect2.isInert() == false) {
        rect2.setCurrentX(rect2.getCurrentX() - share * correctX);
        rect2.setCurrentY(rect2.getCurrentY() - share * correctY);
      }

      // The flag is cleared so the next computeCorrection starts with no correction unless a
      // vertex interaction flags one again.
      correction = false;
    }
    return ret;
  }


  /**
   *    Computes whether the two segments intersect and stores the result in embed.<br>
   *    The inside flag is reset to false.
   *
   *    @return - the inside flag.
   */

  @Override
  public boolean computeInside() {

    //  Variables initialization

    inside     = false;
    // The intersection result goes to embed; this method always returns inside as false.
    embed      = false;

    Segment2D rect1 = (Segment2D) item1;
    Segment2D rect2 = (Segment2D) item2;

    Vertex2D segment1Start = rect1.getAbsoluteVertices()[0];
    Vertex2D segment1End   = rect1.getAbsoluteVertices()[1];
    Vertex2D segment2Start = rect2.getAbsoluteVertices()[0];
    Vertex2D segment2End   = rect2.getAbsoluteVertices()[1];

    //  Line equation parameters (y = a * x + b) of both segments

    double a1 = 0, b1 = 0, a2 = 0, b2 = 0;


    // Segment 1 is vertical

    if (segment1Start.getCurrentX() == segment1End.getCurrentX()) {

      // A segment counts as vertical only when its ends share x exactly. Only then is its slope
      // skipped, since computing it would divide by zero.
      if (segment1Start.getCurrentX() < Math.min(segment2Start.getCurrentX(), segment2End.getCurrentX()) ||
          segment1Start.getCurrentX() > Math.max(segment2Start.getCurrentX(), segment2End.getCurrentX())) {
        embed = false; // Segment 2 does not reach the abscissa of segment 1
      }

      else {
        if (segment2Start.getCurrentX() == segment2End.getCurrentX()) { // Segment 2 is vertical too

          if (segment2Start.getCurrentX() == segment1Start.getCurrentX()) {

            // Collinear vertical case: embed only when the y ranges of both segments overlap.
            if (Math.max(segment2Start.getCurrentY(), segment2End.getCurrentY()) >=
                Math.min(segment1Start.getCurrentY(), segment1End.getCurrentY()) &&
                Math.min(segment2Start.getCurrentY(), segment2End.getCurrentY()) <=
                Math.max(segment1Start.getCurrentY(), segment1End.getCurrentY())   ) {
              embed = true;
            }

            else {
              embed = false;
            }
          }

          else {
            embed = false; // The 2 segments are parallel
          }
        }

        else { // segment2Start.getCurrentX() != segment2End.getCurrentX()
          a2 = (segment2End.getCurrentY() - segment2Start.getCurrentY()) /
              (segment2End.getCurrentX() - segment2Start.getCurrentX());
          b2 = segment2Start.getCurrentY() - a2 * segment2Start.getCurrentX();

          // segment1's x already lies within segment2's x span, so checking that segment2's line
          // at that x falls inside segment1's y range is enough.
          if (a2 * segment1Start.getCurrentX() + b2 < Math.min(segment1Start.getCurrentY(), segment1End.getCurrentY()) ||
              a2 * segment1Start.getCurrentX() + b2 > Math.max(segment1Start.getCurrentY(), segment1End.getCurrentY()) ) {
            embed = false;
          }

          else { // Segment 1 and segment 2 are crossing for sure
            embed = true;
          }
        }
      }
    }

    else if (segment2Start.getCurrentX() == segment2End.getCurrentX()) { // segment1Start.getCurrentX() != segment1End.getCurrentX()

      // Segment 2 is vertical, segment 1 is not

      if (segment2Start.getCurrentX() < Math.min(segment1Start.getCurrentX(), segment1End.getCurrentX()) ||
          segment2Start.getCurrentX() > Math.max(segment1Start.getCurrentX(), segment1End.getCurrentX())) {
        embed = false; // Segment 1 does not reach the abscissa of segment 2
      }

      else {
        a1 = (segment1End.getCurrentY() - segment1Start.getCurrentY()) /
            (segment1End.getCurrentX() - segment1Start.getCurrentX());
        b1 = segment1Start.getCurrentY() - a1 * segment1Start.getCurrentX();

        if (a1 * segment2Start.getCurrentX() + b1 < Math.min(segment2Start.getCurrentY(), segment2End.getCurrentY()) ||
            a1 * segment2Start.getCurrentX() + b1 > Math.max(segment2Start.getCurrentY(), segment2End.getCurrentY()) ) {
         embed = false;
        }

        else { // Segment 1 and segment 2 are crossing for sure
          embed = true;
        }
      }
    }

    else { // segment2Start.getCurrentX() != segment2End.getCurrentX() && segment1Start.getCurrentX() != segment1End.getCurrentX()

      // Neither segment is vertical

      a1 = (segment1End.getCurrentY() - segment1Start.getCurrentY()) /
           (segment1End.getCurrentX() - segment1Start.getCurrentX());
      b1 = segment1Start.getCurrentY() - a1 * segment1Start.getCurrentX();

      a2 = (segment2End.getCurrentY() - segment2Start.getCurrentY()) /
           (segment2End.getCurrentX() - segment2Start.getCurrentX());
      b2 = segment2Start.getCurrentY() - a2 * segment2Start.getCurrentX();

      if (a1 != a2) { // The 2 segments are not parallels
        // Example: (0,0)-(2,2) gives a1 = 1, b1 = 0 and (0,2)-(2,0) gives a2 = -1, b2 = 2. That
        // makes x = 2 / 2 = 1 and y = 1, inside both boxes, so embed is set. Both boxes are
        // checked because the line crossing can fall outside either segment.
        double x = (b2 - b1) / (a1 - a2);
        double y = a1 * x + b1;

        // Tests whether the intersection point lies within both segments

        if (x >= Math.min(segment1Start.getCurrentX(), segment1End.getCurrentX())   &&
            x >= Math.min(segment2Start.getCurrentX(), segment2End.getCurrentX())   &&
            x <= Math.max(segment1Start.getCurrentX(), segment1End.getCurrentX())   &&
            x <= Math.max(segment2Start.getCurrentX(), segment2End.getCurrentX())   &&
            y >= Math.min(segment1Start.getCurrentY(), segment1End.getCurrentY())   &&
            y >= Math.min(segment2Start.getCurrentY(), segment2End.getCurrentY())   &&
            y <= Math.max(segment1Start.getCurrentY(), segment1End.getCurrentY())   &&
            y <= Math.max(segment2Start.getCurrentY(), segment2End.getCurrentY()) ) {

          embed = true;
        }

        else {
          embed = false;
        }
      }

      else {

        // The two segments are parallel

        if (b1 == b2) { // The 2 segments are on the same line

          // Collinear case: embed only when the x ranges of both segments overlap.
          if (Math.max(segment2Start.getCurrentX(), segment2End.getCurrentX()) >=
              Math.min(segment1Start.getCurrentX(), segment1End.getCurrentX()) &&
              Math.min(segment2Start.getCurrentX(), segment2End.getCurrentX()) <=
              Math.max(segment1Start.getCurrentX(), segment1End.getCurrentX())   ) {
            embed = true;
          }

          else {
              embed = false;
          }
        }

        else { // b1 != b2 so the 2 segments can't intersect

          embed = false;
        }
      }
    }

    return inside;
  }


  /**
   *    Calls updateOffsetDet on every vertex interaction
   */

  @Override
  public void updateOffsetDet() {
    for (int i = 0 ; i < interactions.length ; i++)
      interactions[i].updateOffsetDet();
  }


  /**
   *    Calls updateCurrentDet on every vertex interaction
   */

  @Override
  public void updateCurrentDet() {
    for (int i = 0 ; i < interactions.length ; i++)
      interactions[i].updateCurrentDet();
  }
}
