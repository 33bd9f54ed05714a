/*
 * Top-level 3D scene: on first init it picks a circuit layout from the circuit number and nests
 * it; each updateData binds the player and opponent data to their items; display sets up
 * projection, camera, lights and fog, then draws every child. The circuit must be set before init,
 * and the width, height and player before display.
 */
package com.evvinia.lunchRacer.gui.game.layout.layout3d;

import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.lunchRacer.gameEngine.physic.data.LunchRacerDataCircuit;
import com.evvinia.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;
import com.evvinia.lunchRacer.gameEngine.racer.data.LunchRacerDataRacer;
import com.evvinia.lunchRacer.gui.game.item.item3d.composite.LunchRacerItem3DPlayer;
import com.evvinia.lunchRacer.gui.game.layout.LunchRacerLayout3D;
import com.evvinia.lunchRacer.gui.game.layout.layout3d.circuit001.LunchRacerLayout3DCircuit001;
import com.evvinia.lunchRacer.gui.game.renderer.LunchRacerRenderFog;
import com.evvinia.math.Matrix;

import java.awt.Color;
import java.nio.DoubleBuffer;
import java.util.ArrayList;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;

public class LunchRacerLayout3DScene extends LunchRacerLayout3D {

    protected int width;
    protected int height;

    protected LunchRacerDataPlayer player;
    protected ArrayList<LunchRacerDataPlayer> opponents;

    protected LunchRacerDataCircuit circuit;
    protected LunchRacerDataRacer racer;

    protected LunchRacerLayout3DCircuit viewCircuit;

    /**
     * The player's item exists from construction, while opponent items are made later in
     * updateData, once opponent data is present.
     */
    protected LunchRacerItem3DPlayer viewPlayer = new LunchRacerItem3DPlayer();
    protected ArrayList<LunchRacerItem3DPlayer> viewOpponents;

    public LunchRacerLayout3DScene() {
        items.add(viewPlayer);
        viewOpponents = new ArrayList<LunchRacerItem3DPlayer>();
    }

    public void init() {
        // The init flag comes from the parent and keeps a second call from building and adding
        // another circuit layout.
        if (!init) {
            // Case 2 and default build the same layout, so the circuit number does not yet change
            // the result.
            switch (circuit.getNumCircuit()) {
                case 2:
                    viewCircuit = new LunchRacerLayout3DCircuit001();
                    break;
                default:
                    // Every other circuit number uses the circuit001 layout too.
                    viewCircuit = new LunchRacerLayout3DCircuit001();
                    break;
            }

            // The circuit goes to the child before it is added and before the parent init, so that
            // the child's road gets a non-null circuit.
            viewCircuit.setCircuit(circuit);
            layouts.add(viewCircuit);

            super.init();
        }
    }

    @Override
    public void updateData() {
        super.updateData();

        // Rebinds the player every update, so a replaced player object is picked up.
        viewPlayer.setPlayer(player);

        //init
        if (opponents != null && viewOpponents.size() <= 0) {
            for (int t = 0; t < opponents.size(); t++) {
                LunchRacerItem3DPlayer opponent = new LunchRacerItem3DPlayer();
                opponent.setPlayer(opponents.get(t));
                opponent.setTextures(textures);
                opponent.setLights(lights);

                viewOpponents.add(opponent);
                items.add(opponent);
            }
        }

        //follow
        if (opponents != null && opponents.size() == viewOpponents.size()) {
            for (int t = 0; t < viewOpponents.size(); t++) {
                viewOpponents.get(t).setPlayer(opponents.get(t));
            }
        }
    }


    public void display(GLAutoDrawable drawable) {
        GL2 gl = drawable.getGL().getGL2();

        // Light blue sky colour used when the frame is cleared.
        gl.glClearColor(0.68f, 0.84f, 0.96f, 1.0f);

        gl.glMatrixMode(GL2.GL_PROJECTION);
        gl.glLoadIdentity();

        // field of view widens with the player's step
        gl.glLoadMatrixd(DoubleBuffer.wrap(Matrix.buildPersProjMat(
                50.0 + 10.0 * player.getStep(),
                (double)getWidth() / (double)getHeight(),
                0.5,
                20000.0
        )));

        // The modelview matrix is reset so that the camera's transform starts from identity each
        // frame.
        gl.glMatrixMode(GL2.GL_MODELVIEW);
        gl.glLoadIdentity();

        if (camera != null) {
            camera.display(drawable);
        }

        initLights(drawable);
        enableLights(drawable);

        // render fog
        LunchRacerRenderFog fog = new LunchRacerRenderFog(
                new Color(0x52, 0x61, 0x92, 0),
                gl.GL_LINEAR,
                0.1f,
                Param.FOG_START,
                Param.FOG_END
        );

        fog.enable(drawable);

        // White colour so that the drawn items are not tinted by an earlier colour.
        gl.glColor3d(1,1,1);

        super.display(drawable);

        // Fog and lights are switched off after the children are drawn, so later drawing is not
        // affected by them.
        fog.disable(drawable);

        disableLights(drawable);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public LunchRacerDataPlayer getPlayer() {
        return player;
    }

    public ArrayList<LunchRacerDataPlayer> getOpponents() {
        return opponents;
    }

    public LunchRacerDataCircuit getCircuit() {
        return circuit;
    }

    public LunchRacerDataRacer getRacer() {
        return racer;
    }

    /**
     * Width and height set only the aspect ratio used by display.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPlayer(LunchRacerDataPlayer player) {
        this.player = player;
    }

    public void setOpponents(ArrayList<LunchRacerDataPlayer> opponents) {
        this.opponents = opponents;
    }

    public void setCircuit(LunchRacerDataCircuit circuit) {
        this.circuit = circuit;
    }

    public void setRacer(LunchRacerDataRacer racer) {
        this.racer = racer;
    }
}
