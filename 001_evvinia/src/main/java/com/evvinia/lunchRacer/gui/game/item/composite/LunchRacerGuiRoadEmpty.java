package com.evvinia.lunchRacer.gui.game.item.composite;

/**
 * @class GuiRoadEmpty
 * This is the class used to display an empty road.
 * 
 */
public class LunchRacerGuiRoadEmpty extends LunchRacerGuiRoad {
}
