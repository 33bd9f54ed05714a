/*
 * Starts the game once through LunchRacer3D.main and drives its single frame by clicking buttons
 * found by their text. Every test starts from the main menu. All tests share the temporary home
 * where settings are saved, so a test that saves keys puts the defaults back. A second thread
 * answers the keyboard test's modal dialog, and the LAN test polls the server panel until the host
 * shows up.
 */
package com.evvinia.projects.lunchRacer.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evvinia.projects.LunchRacer3D;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gameEngine.app.LunchRacerDataSettings;
import com.evvinia.projects.lunchRacer.gui.lan.LunchRacerCreateServerPanel;
import com.evvinia.projects.lunchRacer.gui.lan.LunchRacerJoinServerPanel;
import com.evvinia.projects.lunchRacer.gui.lan.LunchRacerLANMenuPanel;
import com.evvinia.projects.lunchRacer.gui.settings.LunchRacerKeyboardSettingsPanel;
import com.evvinia.projects.lunchRacer.gui.settings.LunchRacerLanguageSettingsPanel;
import com.evvinia.projects.lunchRacer.gui.settings.LunchRacerSettingsPanel;
import com.evvinia.projects.lunchRacer.gui.settings.LunchRacerVideoSettingsPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the game's frame, started as LunchRacer3D starts it, through its buttons (needs a display).
 */
class LunchRacerMainFrameTest {

    @TempDir
    static Path home;

    static LunchRacerMainFrame frame;

    @BeforeAll
    static void start() {
        // Set before main runs, so that anything the game derives from user.home points into the
        // temporary folder.
        System.setProperty("user.home", home.toString());
        LunchRacer3D.main(new String[0]);
        frame = LunchRacer3D.mainFrame;
    }

    @BeforeEach
    void backToTheMainMenu() {
        // Clears whatever view the previous test left.
        frame.controller.displayView(LunchRacerParam.VIEW_MAIN_MENU);
        assertInstanceOf(LunchRacerMainMenuPanel.class, frame.getContentPane());
    }

    @Test
    void eachMenuButtonShowsItsView() {
        // Each click reads the content pane anew, so it acts on the view the previous click
        // showed.
        click("Settings");
        assertInstanceOf(LunchRacerSettingsPanel.class, frame.getContentPane());
        click("Video settings");
        assertInstanceOf(LunchRacerVideoSettingsPanel.class, frame.getContentPane());
        click("Back to the settings menu");
        click("Language");
        assertInstanceOf(LunchRacerLanguageSettingsPanel.class, frame.getContentPane());
        click("Back to the settings menu");
        click("Back to the main menu");
        click("LAN game");
        assertInstanceOf(LunchRacerLANMenuPanel.class, frame.getContentPane());
        click("Create a game");
        assertInstanceOf(LunchRacerCreateServerPanel.class, frame.getContentPane());
        click("Back to the LAN menu");
        click("Join a game");
        assertInstanceOf(LunchRacerJoinServerPanel.class, frame.getContentPane());
        click("Back to the LAN menu");
        click("Back to the main menu");
        assertInstanceOf(LunchRacerMainMenuPanel.class, frame.getContentPane());
    }

    @Test
    void aKeyInUseIsRefusedAndAFreeOneIsSaved() throws Exception {
        click("Settings");
        click("Keyboard settings");
        LunchRacerKeyboardSettingsPanel panel = (LunchRacerKeyboardSettingsPanel) frame.getContentPane();
        // Player 2's thrust is the second Thrust button; its key label reads "Up".
        buttons(panel, "Thrust").get(1).doClick();
        String[] message = new String[1];
        // Clicking the button makes the panel wait for a key. The closer starts before the press
        // because a refused key opens a modal dialog, which press() waits on.
        Thread closer = dismissTheNextDialog(message);
        // S is already the first player's brake, as the check after saving shows.
        press(panel, KeyEvent.VK_S);
        closer.join(5000);
        assertEquals("This key is already used.", message[0]);
        // The refused key leaves the label "Up" in place.
        assertEquals(1, labels(panel, "Up").size());

        buttons(panel, "Thrust").get(1).doClick();
        press(panel, KeyEvent.VK_I);
        assertEquals(0, labels(panel, "Up").size());
        click("Save");

        LunchRacerDataSettings settings = new LunchRacerDataSettings();
        settings.readData();
        // A fresh settings object reads the saved file, so this checks what was written, not the
        // panel's state.
        assertEquals(KeyEvent.VK_I, settings.getKeyControls().get(1).get("thrust"));
        assertEquals(KeyEvent.VK_S, settings.getKeyControls().get(0).get("brake"));
        // Puts the default keys back in the shared home for the other tests.
        click("Default values");
        click("Save");
    }

    @Test
    void aGameCreatedAgainAfterBackListsItsHostWhoMayStartTheRace() throws Exception {
        int port;
        // Binding port 0 lets the system pick a free port, which is closed again so the game's
        // server can bind it.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        click("LAN game");
        // The second round checks that creating a game again after going back still lists the host
        // and shows the start button.
        for (int round = 0; round < 2; round++) {
            click("Create a game");
            List<JTextField> fields = find(frame.getContentPane(), JTextField.class);
            // The first field takes the port and the second the nickname.
            fields.get(0).setText(String.valueOf(port));
            fields.get(1).setText("alpha");
            click("Start the server");
            JList<?> players = find(frame.getContentPane(), JList.class).get(0);
            AbstractButton start = buttons(frame.getContentPane(), "Start the race").get(0);
            // Polls every 50 ms, up to 100 times or about 5 seconds, until the list holds just the
            // host and the start button shows.
            for (int i = 0; i < 100 && !(players.getModel().getSize() == 1 && start.isVisible()); i++)
                Thread.sleep(50);
            assertEquals("alpha", players.getModel().getElementAt(0), "round " + round);
            assertTrue(start.isVisible(), "round " + round);
            click("Back to the LAN menu");
        }
    }

    /**
     * Clicks the first button with this exact text in the current view. It fails with an index
     * error if there is none.
     */
    static void click(String text) {
        buttons(frame.getContentPane(), text).get(0).doClick();
    }

    static void press(Component panel, int keyCode) {
        KeyEvent event = new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED);
        // Calls the panel's first key listener directly on the calling thread, not through the
        // event queue.
        panel.getKeyListeners()[0].keyPressed(event);
    }

    /** Closes the next dialog that shows and keeps its message. */
    static Thread dismissTheNextDialog(String[] message) {
        // Polls every 50 ms for a showing JDialog and keeps its JOptionPane's message. It disposes
        // of the dialog on the event thread and stops once a message is kept or when interrupted.
        Thread closer = new Thread(() -> {
            // press() waits on the modal dialog, so the closer waits for it however late it shows.
            while (message[0] == null) {
                for (Window window : Window.getWindows())
                    if (window instanceof JDialog && window.isShowing()) {
                        message[0] = (String) find(window, JOptionPane.class).get(0).getMessage();
                        SwingUtilities.invokeLater(window::dispose);
                    }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        // As a daemon, the closer cannot keep the JVM running if no dialog ever shows.
        closer.setDaemon(true);
        closer.start();
        return closer;
    }

    /**
     * Exact, case-sensitive match, in the depth-first order of find.
     */
    static List<AbstractButton> buttons(Container root, String text) {
        List<AbstractButton> found = new ArrayList<>();
        for (AbstractButton b : find(root, AbstractButton.class))
            if (text.equals(b.getText()))
                found.add(b);
        return found;
    }

    static List<JLabel> labels(Container root, String text) {
        List<JLabel> found = new ArrayList<>();
        for (JLabel l : find(root, JLabel.class))
            if (text.equals(l.getText()))
                found.add(l);
        return found;
    }

    /**
     * Walks the component tree depth first, each parent before its children. The root itself is
     * not tested against the type.
     */
    static <T> List<T> find(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c))
                found.add(type.cast(c));
            if (c instanceof Container)
                found.addAll(find((Container) c, type));
        }
        return found;
    }
}
