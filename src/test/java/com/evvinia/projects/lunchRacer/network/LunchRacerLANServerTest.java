/*
 * Runs a LAN server on the loopback with clients whose controllers each carry a
 * LunchRacerRacerEngineClient. Every update a client gets is recorded in a list. The tests poll
 * those lists through await until the expected update shows. The server must admit players, refuse
 * a taken nickname, drop a silent leaver, start the race, wait for every player's circuit, and
 * skip a message that is not a map.
 */
package com.evvinia.projects.lunchRacer.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evvinia.projects.lunchRacer.controllers.LunchRacerController;
import com.evvinia.projects.lunchRacer.controllers.LunchRacerControllerDefault;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gameEngine.racer.engine.LunchRacerRacerEngineClient;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Predicate;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A game's LAN server and clients on the loopback, joined through the controller as the Create and
 * Join screens join them.
 */
class LunchRacerLANServerTest {

    @Test
    void playersJoinUnderDistinctNicknamesHearTheStartAndLoadTogether(@TempDir Path home) throws Exception {
        // DATA_DIR is static; pointing it at the temporary folder keeps what the game writes
        // there.
        LunchRacerParam.DATA_DIR = home.toString();
        int port = freePort();
        LunchRacerController host = new LunchRacerControllerDefault();
        List<HashMap<String, Object>> hostSeen = startAndJoinAsAdmin(host, port);

        LunchRacerController guest = new LunchRacerControllerDefault();
        List<HashMap<String, Object>> guestSeen = join(guest);
        guest.manageClient(LunchRacerController.CLIENT_CONNECT_TO_SERVER, parameters(port, "guest"));
        // Both clients must see two players, the host and the guest.
        await(guestSeen, d -> d.get("players_list") != null && ((List<?>) d.get("players_list")).size() == 2);
        await(hostSeen, d -> d.get("players_list") != null && ((List<?>) d.get("players_list")).size() == 2);

        LunchRacerController twin = new LunchRacerControllerDefault();
        List<HashMap<String, Object>> twinSeen = join(twin);
        // "host" is already the admin's nickname, so the twin's client must get error_nickname
        // naming it.
        twin.manageClient(LunchRacerController.CLIENT_CONNECT_TO_SERVER, parameters(port, "host"));
        await(twinSeen, d -> "host".equals(d.get("error_nickname")));

        // A player whose game closes without a word leaves the waiting room too.
        LunchRacerController leaverController = new LunchRacerControllerDefault();
        LunchRacerRacerEngineClient leaver = new LunchRacerRacerEngineClient();
        leaverController.addSimulator(leaver);
        leaverController.manageClient(LunchRacerController.CLIENT_CONNECT_TO_SERVER, parameters(port, "leaver"));
        await(hostSeen, d -> d.get("players_list") != null && ((List<?>) d.get("players_list")).size() == 3);
        // Clearing the host's record means the earlier two-player lists cannot satisfy the await
        // below before the leaver has gone.
        synchronized (hostSeen) {
            hostSeen.clear();
        }
        // The leaver's engine is stopped, joined and quit with no CLIENT_DISCONNECT sent.
        leaver.stopLoop();
        leaver.join();
        leaver.quit();
        await(hostSeen, d -> d.get("players_list") != null && ((List<?>) d.get("players_list")).size() == 2);

        host.manageServer(LunchRacerController.SERVER_START_RACE, null);
        await(guestSeen, d -> Boolean.TRUE.equals(d.get("start_race")));
        await(hostSeen, d -> Boolean.TRUE.equals(d.get("start_race")));
        // The leaver is no longer counted, so the race starts with 2 players.
        assertEquals(2, LunchRacerParam.NB_PLAYERS);

        // The server counts the players that loaded the circuit, not their messages.
        guest.manageClient(LunchRacerController.CLIENT_MAP_LOADED, null);
        // A second message from the same guest.
        guest.manageClient(LunchRacerController.CLIENT_MAP_LOADED, null);
        // Gives the server half a second to act on both messages; all_loaded must not have come.
        Thread.sleep(500);
        synchronized (guestSeen) {
            assertTrue(guestSeen.stream().noneMatch(d -> Boolean.TRUE.equals(d.get("all_loaded"))));
        }
        host.manageClient(LunchRacerController.CLIENT_MAP_LOADED, null);
        // With the host loaded too, both players have the circuit.
        await(guestSeen, d -> Boolean.TRUE.equals(d.get("all_loaded")));

        // The clients leave before the server stops.
        guest.manageClient(LunchRacerController.CLIENT_DISCONNECT, null);
        host.manageClient(LunchRacerController.CLIENT_DISCONNECT, null);
        host.manageServer(LunchRacerController.SERVER_STOP, null);
    }

    @Test
    void aMessageThatIsNotAMapIsSkippedAndTheNextOneIsRead(@TempDir Path home) throws Exception {
        LunchRacerParam.DATA_DIR = home.toString();
        int port = freePort();
        LunchRacerController host = new LunchRacerControllerDefault();
        List<HashMap<String, Object>> hostSeen = startAndJoinAsAdmin(host, port);

        // A bare socket, not a game client.
        try (Socket peer = new Socket("127.0.0.1", port)) {
            for (Object message : new Object[] {"hello", parameters(port, "peer")}) {
                // A new ObjectOutputStream per message writes a fresh stream header before each
                // object.
                ObjectOutputStream out = new ObjectOutputStream(peer.getOutputStream());
                out.writeObject(message);
                out.flush();
            }
            // The map after "hello" must still register "peer", making two players with the host.
            await(hostSeen, d -> d.get("players_list") != null && ((List<?>) d.get("players_list")).size() == 2);
        }

        host.manageClient(LunchRacerController.CLIENT_DISCONNECT, null);
        host.manageServer(LunchRacerController.SERVER_STOP, null);
    }

    /**
     * Lets the system pick a free port and releases it for the server.
     */
    static int freePort() throws IOException {
        try (ServerSocket free = new ServerSocket(0)) {
            return free.getLocalPort();
        }
    }

    /** Starts this controller's server and joins it as "host", its admin; returns what the host sees. */
    static List<HashMap<String, Object>> startAndJoinAsAdmin(LunchRacerController host, int port) throws InterruptedException {
        // The engine is attached before the server starts, so no update is missed.
        List<HashMap<String, Object>> hostSeen = join(host);
        host.manageServer(LunchRacerController.SERVER_START, parameters(port, "host"));
        host.manageClient(LunchRacerController.CLIENT_CONNECT_TO_SERVER, parameters(port, "host"));
        // The host has joined once an update names it admin.
        await(hostSeen, d -> Boolean.TRUE.equals(d.get("admin")));
        return hostSeen;
    }

    /** A client engine on this controller, whose updates are kept. */
    static List<HashMap<String, Object>> join(LunchRacerController controller) {
        List<HashMap<String, Object>> seen = new ArrayList<>();
        LunchRacerRacerEngineClient client = new LunchRacerRacerEngineClient();
        // Updates may come from another thread, so every access to the list locks on it. Each
        // update is copied so the record keeps the values it had on arrival.
        client.addMonitor(data -> {
            synchronized (seen) {
                seen.add(new HashMap<>(data));
            }
        });
        controller.addSimulator(client);
        return seen;
    }

    /**
     * Loopback address and an empty password.
     */
    static HashMap<String, Object> parameters(int port, String nickname) {
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("ip", "127.0.0.1");
        parameters.put("port", port);
        parameters.put("nickname", nickname);
        parameters.put("password", "");
        return parameters;
    }

    /**
     * Checks the record up to 400 times, 50 ms apart, about 20 seconds in all, and releases the
     * lock while it sleeps. The final check fails with the whole record in its message.
     */
    static void await(List<HashMap<String, Object>> seen, Predicate<HashMap<String, Object>> what) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            synchronized (seen) {
                if (seen.stream().anyMatch(what))
                    return;
            }
            Thread.sleep(50);
        }
        synchronized (seen) {
            assertTrue(seen.stream().anyMatch(what), "not seen in " + seen);
        }
    }
}
