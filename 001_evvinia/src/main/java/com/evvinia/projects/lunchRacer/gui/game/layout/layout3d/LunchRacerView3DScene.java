/*
 * Chase-camera 3D scene that draws a circuit layout and a players layout under linear fog.
 * setCircuit must be called before init, because init reads the circuit number from that data to
 * build the circuit layout, then registers the circuit and players layouts. Each updateData sets
 * the field of view and places the camera behind the followed player. It also hands the player
 * list to the players layout.
 */
package com.evvinia.projects.lunchRacer.gui.game.layout.layout3d;

import com.evvinia.lib.graphics.gl.components.GLView3D;
import com.evvinia.lib.graphics.gl.renderer.GLRenderFog;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataCircuit;
import com.evvinia.projects.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayerShort;
import com.evvinia.projects.lunchRacer.gameEngine.racer.data.LunchRacerDataRacerShort;
import com.evvinia.projects.lunchRacer.gui.game.layout.layout3d.circuit001.LunchRacerLayout3DCircuit001;

import java.awt.Color;
import java.util.ArrayList;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;

public class LunchRacerView3DScene extends GLView3D {

    protected LunchRacerDataPlayerShort dataPlayer;

    protected ArrayList<LunchRacerDataPlayerShort> dataPlayers;
    protected LunchRacerDataCircuit dataCircuit;
    protected LunchRacerDataRacerShort dataRacer;

    protected LunchRacerLayout3DCircuit circuit;
    protected LunchRacerLayout3DPlayers players;


    public LunchRacerView3DScene() {
        super();
        fov = 50.0D;
        znear = 0.5D;
        zfar = 20000D;
        // Both constructors start with an empty player list, so the players layout gets a non-null
        // list unless setPlayers passes null.
        dataPlayers = new ArrayList<>();
    }

    public LunchRacerView3DScene(double fov, double znear, double zfar) {
        super(fov, znear, zfar);
        dataPlayers = new ArrayList<>();
    }

    @Override
    public void init() {
        if (!init) {

            // Circuit numbers 1, 2 and any other value all build the same circuit layout class.
            switch (dataCircuit.getNumCircuit()) {
                case 2:
                    circuit = new LunchRacerLayout3DCircuit001();
                    break;
                case 1:
                default:
                    circuit = new LunchRacerLayout3DCircuit001();
                    break;

            }
            
            circuit.setCircuit(dataCircuit);
            players = new LunchRacerLayout3DPlayers();

            this.layouts.add(circuit);
            this.layouts.add(players);

            super.init();
        }
    }

    @Override
    public void updateData() {

        // The base value is recomputed every frame, overwriting the constructor's fov: game mode 2
        // starts at 50, any other mode at 80. In mode 2 a step value of 0.5 gives 50 + 10 * 0.5 =
        // 55.
        if(LunchRacerParam.GAME_MODE == 2) {
            fov = 50.0D;
        } else {
            fov = 80.0D;
        }
        
        if(dataPlayer != null) {
            // widen the field of view with the player's speed
            fov += 10.0D * dataPlayer.getStepLong();
            camera.setAngleY(fov);
            // The camera sits 7 units behind the player along heading theta. With the player at
            // (100, 50) and theta 0, it lands at (93, 50).
            camera.setX(dataPlayer.getCurrentX()- 7.0f * Math.cos(dataPlayer.getCurrentTheta()));
            camera.setY(dataPlayer.getCurrentY()- 7.0f * Math.sin(dataPlayer.getCurrentTheta()));
            camera.setTheta(Math.toDegrees(dataPlayer.getCurrentTheta()));
        }

        if (players != null) {
            players.setPlayers(dataPlayers);
        }

        super.updateData();
    }


    @Override
    public void display(GLAutoDrawable drawable) {
        GL2 gl = drawable.getGL().getGL2();

        // A new fog object is built each frame from the fog start and end parameters. It is
        // enabled before the parent draws and disabled after, so the fog covers only this scene's
        // drawing.
        GLRenderFog fog = new GLRenderFog(new Color(64, 78, 112), GL2.GL_LINEAR, 0.1f, LunchRacerParam.FOG_START, LunchRacerParam.FOG_END);
        fog.enable(drawable);
        gl.glColor3d(1.0D, 1.0D, 1.0D);

        super.display(drawable);
        fog.disable(drawable);

    }

    public LunchRacerDataPlayerShort getPlayer() {
        return dataPlayer;
    }

    public ArrayList<LunchRacerDataPlayerShort> getPLayers() {
        return dataPlayers;
    }

    public LunchRacerDataCircuit getCircuit() {
        return dataCircuit;
    }

    public LunchRacerDataRacerShort getRacer() {
        return dataRacer;
    }

    public void setPlayer(LunchRacerDataPlayerShort dataPlayer) {
        this.dataPlayer = dataPlayer;
    }

    public void setPlayers(ArrayList<LunchRacerDataPlayerShort> dataPlayers) {
        this.dataPlayers = dataPlayers;
    }

    public void setCircuit(LunchRacerDataCircuit dataCircuit) {
        this.dataCircuit = dataCircuit;
    }

    public void setRacer(LunchRacerDataRacerShort dataRacer) {
        this.dataRacer = dataRacer;
    }

}
