/*
 * Straight road tile. initRoad, run from the base constructor, sets two thin inert rectangles as
 * the side borders, unrotated for position 1 and turned a quarter turn for any other position.
 * calculateDirection snaps the previous tile's heading to one of the two directions this
 * orientation allows, then builds the start line; nextTail steps one grid cell along that
 * direction, so it should follow calculateDirection.
 */
package com.evvinia.projects.lunchRacer.gameEngine.physic.items;

import com.evvinia.lib.math.geometry.items2d.OBB2D;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;

public class LunchRacerPhysicRoad0 extends LunchRacerPhysicRoad{

	public LunchRacerPhysicRoad0(double currentX, double currentY, int position, int startTile, int direction) {
		super(currentX, currentY, position, startTile, direction);
	}

	@Override
	protected void initRoad(){
		border1 = new OBB2D();
		border1.setTransfert(0.67);
		((OBB2D)border1).setWidth(LunchRacerParam.ROAD_TAIL_SIZE);
		((OBB2D)border1).setHeight(2);
		border2 = new OBB2D();
		border2.setTransfert(0.67);
		((OBB2D)border2).setWidth(LunchRacerParam.ROAD_TAIL_SIZE);
		((OBB2D)border2).setHeight(2);
		// Both branches give offset and current pose identical values; the two borders share one
		// coordinate and differ in the other, at ROAD_WIDTH / 2 - 1 and ROAD_TAIL_SIZE * 3/4 + 1
		// from the tile origin.
		switch (position) {
		case 1:
			border1.setOffsetTheta(0);
			border2.setOffsetTheta(0);
			border1.setOffsetX(currentX + LunchRacerParam.ROAD_WIDTH);
			border1.setOffsetY(currentY + LunchRacerParam.ROAD_WIDTH / 2 - 1);
			border2.setOffsetX(currentX +LunchRacerParam.ROAD_WIDTH);
			border2.setOffsetY(currentY + LunchRacerParam.ROAD_TAIL_SIZE * 3/4  + 1);
			border1.setCurrentTheta(0);
			border2.setCurrentTheta(0);
			border1.setCurrentX(currentX + LunchRacerParam.ROAD_WIDTH);
			border1.setCurrentY(currentY + LunchRacerParam.ROAD_WIDTH / 2 - 1);
			border2.setCurrentX(currentX +LunchRacerParam.ROAD_WIDTH);
			border2.setCurrentY(currentY + LunchRacerParam.ROAD_TAIL_SIZE * 3/4  + 1);
			break;
		default:
			border1.setOffsetTheta(Math.PI / 2);
			border2.setOffsetTheta(Math.PI / 2);
			border1.setOffsetX(currentX + LunchRacerParam.ROAD_WIDTH / 2 - 1);
			border1.setOffsetY(currentY + LunchRacerParam.ROAD_WIDTH);
			border2.setOffsetX(currentX + LunchRacerParam.ROAD_TAIL_SIZE * 3/4  + 1);
			border2.setOffsetY(currentY + LunchRacerParam.ROAD_WIDTH);
			border1.setCurrentTheta(Math.PI / 2);
			border2.setCurrentTheta(Math.PI / 2);
			border1.setCurrentX(currentX + LunchRacerParam.ROAD_WIDTH / 2 - 1);
			border1.setCurrentY(currentY + LunchRacerParam.ROAD_WIDTH);
			border2.setCurrentX(currentX + LunchRacerParam.ROAD_TAIL_SIZE * 3/4  + 1);
			border2.setCurrentY(currentY + LunchRacerParam.ROAD_WIDTH);
			break;
		}
		border1.setInert(true);
		border2.setInert(true);
		border1.getSegments()[1].setJoint(true);
		border1.getSegments()[3].setJoint(true);
		
		border2.getSegments()[1].setJoint(true);
		border2.getSegments()[3].setJoint(true);
	}

	@Override
	public int[] nextTail(int x, int y) {
		int[] nextPos = new int[2];
		nextPos[0] = x; 
		nextPos[1] = y;
		// Only exact direction values move the cell: for position 1, direction 0 gives (x, y+1)
		// and 180 gives (x, y-1); any other value returns (x, y) unchanged.
		switch (position) {
		case 1:
			if(direction == 0)
				nextPos[1] += 1;
			else if(direction == 180)
				nextPos[1] -= 1;
			break;
		default:
			if(direction == 90)
				nextPos[0] += 1;
			else if(direction == 270)
				nextPos[0] -= 1;
			break;
		}
		return nextPos;
	}

	@Override
	public int calculateDirection(int previousDirection) {
		switch (position) {
		case 1:
			// Bands are open, so exactly 45, 135, 225 or 315 fall to the error branch. Example:
			// previousDirection 350 gives 0; 310 from a position 1 curve falls in the default band
			// (225, 315) and becomes 270.
			if(previousDirection > 315 || previousDirection < 45 ){
				//SENS EST OUEST
				direction = 0;
			}
			else if(previousDirection > 135 && previousDirection < 225 ){
				//SENS OUEST EST
				direction = 180;
			}
			else
			{
				// On no match only the message is printed and direction keeps its earlier value.
				System.out.println("ERREUR");
			}
			break;
		default:
			if(previousDirection > 225 && previousDirection < 315 ){
				//SENS NORD SUD
				direction = 270;
			}
			else if(previousDirection > 45 && previousDirection < 135 ){
				//SENS SUD NORD
				direction = 90;
			}
			else
			{
				System.out.println("ERREUR");
			}
			break;
		}
		// Must follow the direction update, because the start line's endpoints use its sine and
		// cosine.
		initStartLine();
		return direction;
	}

	

}
