/*
 * 3D layout that shows one player item per entry in the player data list. Each updateData empties
 * both its own item list and the inherited items list. It then builds a new item for every player,
 * lit by the layout's lights, pairs item i with player i, and runs the parent update.
 */
package com.evvinia.projects.lunchRacer.gui.game.layout.layout3d;

import com.evvinia.lib.graphics.gl.layouts.GLLayout3D;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayerShort;
import com.evvinia.projects.lunchRacer.gameEngine.racer.data.LunchRacerDataRacerShort;
import com.evvinia.projects.lunchRacer.gui.game.item.item3d.LunchRacerItem3DPlayer;

import java.util.ArrayList;

public class LunchRacerLayout3DPlayers extends GLLayout3D {


    protected LunchRacerDataRacerShort dataRacer;
    protected ArrayList<LunchRacerDataPlayerShort> dataPlayers;
    
    /**
     * Holds the same player items that are also stored in the inherited items list, typed so that
     * setPlayer can be called on them directly.
     */
    protected ArrayList<LunchRacerItem3DPlayer> players = new ArrayList<>();
    
    public LunchRacerLayout3DPlayers() {
        super();
    }
   
    @Override
    public void updateData() {
        
        players.clear();
        items.clear();
        
        // Both lists were just cleared, so three players produce three fresh items here; a null
        // player list leaves the layout empty.
        if(dataPlayers != null && players.size() <= 0 ) {
            for(int i = 0; i < dataPlayers.size(); i++) {
                LunchRacerItem3DPlayer player = new LunchRacerItem3DPlayer();
                player.setLights(lights);
                players.add(player);
                items.add(player);
            }
        }
        
        if(dataPlayers != null && dataPlayers.size() == players.size()) {
            for(int i = 0; i < players.size(); i++) {
                players.get(i).setPlayer(dataPlayers.get(i));
            }
        }

     

        super.updateData();       
        
    }

    public ArrayList<LunchRacerDataPlayerShort> getPlayers() {
        return dataPlayers;
    }

    public LunchRacerDataRacerShort getRacer() {
        return dataRacer;
    }

    public void setPlayers(ArrayList<LunchRacerDataPlayerShort> dataPlayers) {
        this.dataPlayers = dataPlayers;
    }

    public void setRacer(LunchRacerDataRacerShort dataRacer) {
        this.dataRacer = dataRacer;
    }

}
