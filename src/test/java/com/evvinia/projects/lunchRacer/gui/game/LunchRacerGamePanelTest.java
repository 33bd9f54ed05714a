package com.evvinia.projects.lunchRacer.gui.game;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.evvinia.projects.lunchRacer.controllers.LunchRacerControllerDefault;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerKeywords;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The race view's swap between the pause panel and the players' views (needs a display).
 */
class LunchRacerGamePanelTest {

    @Test
    void aViewDrawnBeforeThePausePanelIsShownLoadsItsTexturesAgain() throws Exception {
        LunchRacerParam.KEYWORDS = LunchRacerKeywords.ENGLISH;
        LunchRacerGamePanel game = new LunchRacerGamePanel(new LunchRacerControllerDefault());
        LunchRacerPlayerPanel view = game.playerPanels.get(0);
        CountDownLatch updated = new CountDownLatch(1);
        // The event thread draws the view, and loads its textures in its canvas's context, before
        // it runs the swap that the update queues.
        SwingUtilities.invokeLater(() -> {
            try {
                updated.await();
            } catch (InterruptedException e) {
                return;
            }
            view.initGraphics = true;
        });
        game.update(new HashMap<String, Object>());
        updated.countDown();
        SwingUtilities.invokeAndWait(() -> {});

        assertSame(game.pausePanel, game.getComponent(0));
        // The canvas left with the pause panel, and its context with it.
        assertFalse(view.initGraphics);
        game.stopThreads();
    }
}
