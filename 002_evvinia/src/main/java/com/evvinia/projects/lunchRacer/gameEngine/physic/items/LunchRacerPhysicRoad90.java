/*
 * Quarter-turn road tile. initRoad builds two arc borders as Disc2D shapes, reads each disc's
 * initial position as a local offset, and mirrors that offset inside the tile square to pick a
 * corner: position 1 unmirrored with theta 0, 2 flipped in y with -PI/2, 3 flipped in both with
 * PI, anything else flipped in x with PI/2. calculateDirection maps the incoming heading to one of
 * two off-cardinal exit values per position, and nextTail recognises exactly those values to step
 * to the next cell.
 */
package com.evvinia.projects.lunchRacer.gameEngine.physic.items;

import com.evvinia.lib.math.geometry.items2d.Disc2D;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;

public class LunchRacerPhysicRoad90 extends LunchRacerPhysicRoad{

	public LunchRacerPhysicRoad90(double currentX, double currentY,	int position, int startTile, int direction) {
		super(currentX, currentY, position, startTile, direction);
	}

	@Override
	protected void initRoad() {
		border1 = new Disc2D(LunchRacerParam.ROAD_WIDTH/2 - 2, LunchRacerParam.ROAD_WIDTH/2 , Math.PI/2);
		border1.setTransfert(0.67);
		border2 = new Disc2D(LunchRacerParam.ROAD_TAIL_SIZE * 3/4 , LunchRacerParam.ROAD_TAIL_SIZE * 3/4 + 2, Math.PI/2);
		border2.setTransfert(0.67);
		// Read before any setter runs, so these are the discs' initial coordinates, used below as
		// distances from the tile origin; for positions 2 and 3 they are subtracted from
		// ROAD_TAIL_SIZE to mirror the corner.
		double currentXDiff = border1.getCurrentX();
		double currentYDiff = border1.getCurrentY();
		
		double currentXDiffDisc2 = border2.getCurrentX();
		double currentYDiffDisc2 = border2.getCurrentY();
		
		switch(position) {
		case 1:
			border1.setOffsetX(currentX + currentXDiff);
			border1.setOffsetY(currentY + currentYDiff);
			border2.setOffsetX(currentX + currentXDiffDisc2);
			border2.setOffsetY(currentY + currentYDiffDisc2);
			border1.setOffsetTheta(0);
			border2.setOffsetTheta(0);
			border1.setCurrentX(currentX + currentXDiff);
			border1.setCurrentY(currentY + currentYDiff);
			border2.setCurrentX(currentX + currentXDiffDisc2);
			border2.setCurrentY(currentY + currentYDiffDisc2);
			border1.setCurrentTheta(0);
			border2.setCurrentTheta(0);
			break;
		case 2:
			border1.setOffsetX(currentX + currentXDiff);
			border1.setOffsetY(currentY + LunchRacerParam.ROAD_TAIL_SIZE - currentYDiff);
			border2.setOffsetX(currentX + currentXDiffDisc2);
			border2.setOffsetY(currentY + LunchRacerParam.ROAD_TAIL_SIZE - currentYDiffDisc2);
			border1.setOffsetTheta(-Math.PI / 2);
			border2.setOffsetTheta(-Math.PI / 2);
			border1.setCurrentX(currentX + currentXDiff);
			border1.setCurrentY(currentY + LunchRacerParam.ROAD_TAIL_SIZE - currentYDiff);
			border2.setCurrentX(currentX + currentXDiffDisc2);
			border2.setCurrentY(currentY + LunchRacerParam.ROAD_TAIL_SIZE - currentYDiffDisc2);
			border1.setCurrentTheta(-Math.PI / 2);
			border2.setCurrentTheta(-Math.PI / 2);
			break;
		case 3:
			border1.setOffsetX(currentX + LunchRacerParam.ROAD_TAIL_SIZE - currentXDiff);
			border1.setOffsetY(currentY + LunchRacerParam.ROAD_TAIL_SIZE -currentYDiff);
			border2.setOffsetX(currentX + LunchRacerParam.ROAD_TAIL_SIZE - currentXDiffDisc2);
			border2.setOffsetY(currentY + LunchRacerParam.ROAD_TAIL_SIZE -currentYDiffDisc2);
			border1.setOffsetTheta(Math.PI);
			border2.setOffsetTheta(Math.PI);
			border1.setCurrentX(currentX + LunchRacerParam.ROAD_TAIL_SIZE - currentXDiff);
			border1.setCurrentY(currentY + LunchRacerParam.ROAD_TAIL_SIZE -currentYDiff);
			border2.setCurrentX(currentX + LunchRacerParam.ROAD_TAIL_SIZE - currentXDiffDisc2);
			border2.setCurrentY(currentY + LunchRacerParam.ROAD_TAIL_SIZE -currentYDiffDisc2);
			border1.setCurrentTheta(Math.PI);
			border2.setCurrentTheta(Math.PI);
			break;
		default:
			border1.setOffsetX(currentX + LunchRacerParam.ROAD_TAIL_SIZE -currentXDiff);
			border1.setOffsetY(currentY +  currentYDiff);
			border2.setOffsetX(currentX + LunchRacerParam.ROAD_TAIL_SIZE - currentXDiffDisc2);
			border2.setOffsetY(currentY + currentYDiffDisc2);
			border1.setOffsetTheta(Math.PI / 2);
			border2.setOffsetTheta(Math.PI / 2);
			border1.setCurrentX(currentX + LunchRacerParam.ROAD_TAIL_SIZE -currentXDiff);
			border1.setCurrentY(currentY + currentYDiff);
			border2.setCurrentX(currentX + LunchRacerParam.ROAD_TAIL_SIZE - currentXDiffDisc2);
			border2.setCurrentY(currentY + currentYDiffDisc2);
			border1.setCurrentTheta(Math.PI / 2);
			border2.setCurrentTheta(Math.PI / 2);
			break;
		}	
		border1.setInert(true);
		border2.setInert(true);
		// The indices depend on SUBDIVISIONS, so each disc must have at least 2 * SUBDIVISIONS + 2
		// segments or these lookups throw.
		border1.getSegments()[LunchRacerParam.SUBDIVISIONS].setJoint(true);
		border1.getSegments()[2*LunchRacerParam.SUBDIVISIONS + 1].setJoint(true);
		border2.getSegments()[LunchRacerParam.SUBDIVISIONS].setJoint(true);
		border2.getSegments()[2*LunchRacerParam.SUBDIVISIONS + 1].setJoint(true);
	}

	@Override
	public int[] nextTail(int x, int y) {
		int[] nextPos = new int[2];
		nextPos[0] = x; 
		nextPos[1] = y;
		// Each position's two cases match the two values calculateDirection can set for it; for
		// example position 2 with direction 220 gives (x, y-1) and 50 gives (x+1, y). Any other
		// direction returns (x, y).
		switch (position) {
		case 1:
			if(direction == 310)
				nextPos[0] -= 1;
			else if(direction == 140)
				nextPos[1] -= 1;
			break;
		case 2:
			if(direction == 220)
				nextPos[1] -= 1;
			else if(direction == 50)
				nextPos[0] += 1;
			break;
		case 3:
			if(direction == 320)
				nextPos[1] += 1;
			else if(direction == 130)
				nextPos[0] += 1;
			break;
		default:
			if(direction == 230)
				nextPos[0] -= 1;
			else if(direction == 40)
				nextPos[1] += 1;
			break;
		}
		return nextPos;
	}

	@Override
	public int calculateDirection(int previousDirection) {
		// Exit values are off-cardinal yet lie inside the next tile's band for their heading.
		// Example: position 1 with previousDirection 0 sets 310, nextTail moves to (x-1, y), and a
		// straight tile there reads 310 within (225, 315), takes 270 and also steps x-1.
		switch (position) {
		case 1:
			if(previousDirection > 315 || previousDirection < 45 ){
				//SENS EST OUEST
				direction = 310;
			}
			else if(previousDirection > 45 && previousDirection < 135 ){
				//SENS SUD NORD 
				direction = 140;
			}
			else
			{
				// Out-of-band or boundary headings only print the message; direction stays as set
				// before, which nextTail may not recognise.
				System.out.println("ERREUR");
			}
			break;
		case 2:
			if(previousDirection > 225 && previousDirection < 315 ){
				//SENS NORD SUD
				direction = 220;
			}
			else if(previousDirection > 315 || previousDirection < 45 ){
				//SENS EST OUEST
				direction = 50;
			}
			else
			{
				System.out.println("ERREUR");
			}
			break;
		case 3:
			if(previousDirection > 135 && previousDirection < 225 ){
				//SENS OUEST EST
				direction = 130;
			}
			else if(previousDirection > 225 && previousDirection < 315 ){
				//SENS NORD SUD
				direction = 320;
			}
			else
			{
				System.out.println("ERREUR");
			}
			break;
		default:
			if(previousDirection > 45 && previousDirection < 135 ){
				//SENS SUD NORD
				direction = 40;
			}
			else if(previousDirection > 135 && previousDirection < 225 ){
				//SENS OUEST EST
				direction = 230;
			}
			else
			{
				System.out.println("ERREUR");
			}
			break;
		}
		// As in the straight tile, this must follow the direction update because initStartLine
		// reads direction.
		initStartLine();
		return direction;
	}

}
