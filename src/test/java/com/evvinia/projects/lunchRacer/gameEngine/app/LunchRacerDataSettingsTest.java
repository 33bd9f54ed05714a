/*
 * Saves LunchRacerDataSettings under a temporary DATA_DIR and reads them back. It also checks the
 * defaults read when no file exists. DATA_DIR and NB_PLAYERS are static fields shared by all
 * tests, so each test sets what it needs.
 */
package com.evvinia.projects.lunchRacer.gameEngine.app;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;

import java.awt.event.KeyEvent;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LunchRacerDataSettingsTest {

    @Test
    void savedSettingsAreReadBackWhereTheDocumentsFolderIsMissing(@TempDir Path home) {
        // The Documents folder does not exist under the fresh temporary home, so saving has to
        // create the path.
        LunchRacerParam.DATA_DIR = home.resolve("Documents/LunchRacer3D").toString();
        LunchRacerDataSettings saved = new LunchRacerDataSettings();
        // With no file yet, this reads the defaults that the changes below are made on.
        saved.readData();
        saved.setLanguage(LunchRacerParam.LANGUAGE_FR);
        saved.getVideo().setPolygonalResolution(32);
        saved.getVideo().setTextureResolution(8);
        saved.getVideo().setRange(150);
        // Index 1 is the second player's key set.
        saved.getKeyControls().get(1).put("center", KeyEvent.VK_I);
        saved.saveData();

        LunchRacerDataSettings read = new LunchRacerDataSettings();
        read.readData();
        assertEquals(LunchRacerParam.LANGUAGE_FR, read.getLanguage());
        assertEquals(32, read.getVideo().getPolygonalResolution());
        assertEquals(8, read.getVideo().getTextureResolution());
        assertEquals(150, read.getVideo().getRange());
        assertEquals(KeyEvent.VK_I, read.getKeyControls().get(1).get("center"));
        // A key left untouched comes back with its default, VK_Z for the first player's thrust.
        assertEquals(KeyEvent.VK_Z, read.getKeyControls().get(0).get("thrust"));
    }

    @Test
    void withNoSavedSettingsBothKeySetsAreThereWhateverTheNumberOfPlayers(@TempDir Path home) {
        LunchRacerParam.DATA_DIR = home.toString();
        // NB_PLAYERS is static and seen by other tests, hence the reset to 2 in finally.
        LunchRacerParam.NB_PLAYERS = 1;
        try {
            LunchRacerDataSettings settings = new LunchRacerDataSettings();
            settings.readData();
            // Two key sets are read even though only one player is set.
            assertEquals(2, settings.getKeyControls().size());
            assertEquals(KeyEvent.VK_UP, settings.getKeyControls().get(1).get("thrust"));
        } finally {
            LunchRacerParam.NB_PLAYERS = 2;
        }
    }
}
