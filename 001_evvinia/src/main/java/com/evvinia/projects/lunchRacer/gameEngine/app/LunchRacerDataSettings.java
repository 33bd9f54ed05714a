/*
 * Holds the game settings (language, view, circuit, video parameters and per-player key bindings)
 * and persists some of them to settings.lunch under DATA_DIR. readData loads the file, or falls
 * back to loadDefault when it is absent or from a higher version. saveData writes the fields in
 * exactly the sequence readData reads them, so the two methods must change together. View and
 * circuit are never stored and are reset by every readData call.
 */
package com.evvinia.projects.lunchRacer.gameEngine.app;

import com.evvinia.lib.utils.Popup;
import com.evvinia.projects.lunchRacer.files.LunchRacerFile;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;

import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Classe qui stocke les parametres du jeu
 */
public class LunchRacerDataSettings {

    /* Fichier courant */
    protected LunchRacerFile file;

    /* Language utilisé */
    protected int language;

    /* Vue utilisée */
    protected int view;

    /* Circuit utilisé */
    protected int circuit;

    /* Parametres video */
    protected LunchRacerDataVideo video;

    /* Parametres des touches */
    protected ArrayList<HashMap<String,Integer>> keyControls;

    /**
     * Charge les paramètres par défaut
     */
    public void loadDefault(){
        // Defaults cover only language, video and keys; view and circuit keep whatever readData
        // set before calling this.
        language = 1;

        // Parametres video
        video = new LunchRacerDataVideo();

        // Parametres controles
        keyControls = new ArrayList<HashMap<String,Integer>>();
        HashMap<String,Integer> hm;
        // One map is built per player up to NB_PLAYERS; only indices 0 and 1 receive bindings, so
        // any further player gets an empty map.
        for (int i=0;i<LunchRacerParam.NB_PLAYERS;i++){
            hm = new HashMap<String,Integer>();

            // Player 0 uses the arrows plus Enter; player 1 uses Z, S, Q, D plus Space.
            if (i==0){
                hm.put("thrust",new Integer(KeyEvent.VK_UP));
                hm.put("brake",new Integer(KeyEvent.VK_DOWN));
                hm.put("turn_left",new Integer(KeyEvent.VK_LEFT));
                hm.put("turn_right",new Integer(KeyEvent.VK_RIGHT));
                hm.put("center",new Integer(KeyEvent.VK_ENTER));
            }
            else if (i==1){
                hm.put("thrust",new Integer(KeyEvent.VK_Z));
                hm.put("brake",new Integer(KeyEvent.VK_S));
                hm.put("turn_left",new Integer(KeyEvent.VK_Q));
                hm.put("turn_right",new Integer(KeyEvent.VK_D));
                hm.put("center",new Integer(KeyEvent.VK_SPACE));
            }

            keyControls.add(hm);
        }
    }

    /**
     * Lit les parametres a partir du fichier
     */
    public void readData(){
        boolean exists = (new File(LunchRacerParam.DATA_DIR+"/settings.lunch")).exists();

        // These two are not in the file, so they are reset here on every read, whether the file
        // exists or not.
        view = 1;
        circuit = 0;

        if (exists){
            file = new LunchRacerFile();
            file.setPath(LunchRacerParam.DATA_DIR+"/settings.lunch");
            file.open(false);

            // Record layout: version, language, polygon resolution, texture level, range, then
            // five key codes for each of two players; the sizes passed to read must stay in step
            // with what saveData writes.
            int version = (Integer)file.read(4);
            // A file written by a higher version than this game's is rejected and replaced by
            // defaults; equal or lower versions are read normally.
            if (version<=LunchRacerParam.VERSION){
                language = (Integer)file.read(4);

                // Parametres video
                video = new LunchRacerDataVideo();
                video.setPolygonalResolution((Integer)file.read(4));
                // The stored number goes through setTextureResolution, which maps 8, 16 and 32 to
                // low, medium and high and keeps the default medium for any other value.
                video.setTextureResolution((Integer)file.read(4));
                video.setRange((Double)file.read(7));

                // Parametres controles
                keyControls = new ArrayList<HashMap<String,Integer>>();
                // Exactly two players are read here, whatever NB_PLAYERS is, matching the two that
                // saveData writes.
                for (int i=0;i<2;i++){
                    HashMap<String,Integer> hm = new HashMap<String,Integer>();
                    hm.put("thrust",(Integer)file.read(4));
                    hm.put("brake",(Integer)file.read(4));
                    hm.put("turn_left",(Integer)file.read(4));
                    hm.put("turn_right",(Integer)file.read(4));
                    hm.put("center",(Integer)file.read(4));
                    keyControls.add(hm);
                }
            }
            else{
                Popup.warning(LunchRacerParam.KEYWORDS.get("settings_warning"),LunchRacerParam.KEYWORDS.get("settings_old_version"));
                loadDefault();
            }

            // Reached in both branches, including after defaults, since the file was opened once
            // the existence check passed.
            file.close();
        }
        else{
            loadDefault();
        }
    }

    /**
     * Sauvegarde les parametres dans le fichier
     */
    public void saveData(){
        String dir = LunchRacerParam.DATA_DIR;
        File directory = new File(dir);
        // mkdir creates only the last directory level; a failure is only printed and the write
        // below is still attempted.
        if (!directory.exists()){
            if (directory.mkdir()) System.out.println("Création du répertoire : " + directory.getAbsolutePath());
            else System.out.println("Echec lors de la création du répertoire : " + directory.getAbsolutePath());
        }

        file = new LunchRacerFile();
        file.setPath(LunchRacerParam.DATA_DIR+"/settings.lunch");
        // Opened with true here and with false in readData, matching the write and read passes.
        file.open(true);

        file.write(LunchRacerParam.VERSION);
        file.write(language);

        // Parametres video
        file.write(video.getPolygonalResolution());
        // The texture level is written as its number (8, 16 or 32, 16 for an unknown name) so
        // readData can feed it back to setTextureResolution.
        file.write(video.getNumTextureResolution());
        file.write(video.getRange());

        // Parametres controles
        for (int i=0;i<2;i++){
            // Keys go out in the same five-name order readData uses, and only players 0 and 1 are
            // saved.
            file.write(keyControls.get(i).get("thrust"));
            file.write(keyControls.get(i).get("brake"));
            file.write(keyControls.get(i).get("turn_left"));
            file.write(keyControls.get(i).get("turn_right"));
            file.write(keyControls.get(i).get("center"));
        }

        file.close();
    }

    //**
    /// ACCESSEURS
    ///**

    public int getLanguage() {
        return language;
    }

    public int getView() {
        return view;
    }

    public int getCircuit() {
        return circuit;
    }

    public LunchRacerDataVideo getVideo() {
        return video;
    }

    public ArrayList<HashMap<String, Integer>> getKeyControls() {
        // Returns the live list rather than a copy, so edits to its maps are what saveData writes
        // next.
        return keyControls;
    }


    //**
    /// MUTATEURS
    ///**

    public void setLanguage(int language) {
        this.language = language;
    }

    public void setView(int view) {
        this.view = view;
    }

    public void setCircuit(int circuit) {
        this.circuit = circuit;
    }

    public void setVideo(LunchRacerDataVideo video) {
        this.video = video;
    }

    public void setKeyControls(ArrayList<HashMap<String, Integer>> keyControls) {
        this.keyControls = keyControls;
    }

}
