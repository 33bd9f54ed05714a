/*
 * Tile with only ground and start line; road and borders stay null.
 */
package com.evvinia.lunchRacer.gui.game.item.item3d.composite;

public class LunchRacerItem3DRoadEmpty extends LunchRacerItem3DRoad
{
}
