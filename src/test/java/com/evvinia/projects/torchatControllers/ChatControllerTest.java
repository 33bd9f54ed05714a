/*
 * Checks that ChatController sends a message through the connexion it is given: a stub connexion
 * prints the message on out, and a server socket on port 6129 reads one line back and compares it
 * with the text sent.
 */
package com.evvinia.projects.torchatControllers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.jupiter.api.Test;

import com.evvinia.projects.torchat.network.AbstractClientConnexionManager;

class ChatControllerTest {

    @Test
    void sendsTheMessageThroughTheHandedInConnexion() throws Exception {
        try (ServerSocket server = new ServerSocket(6129)) {
            AbstractClientConnexionManager connexion = new AbstractClientConnexionManager() {
                public void setMessage(String message) { this.message = message; }
                public void send() { out.println(message); }
                public boolean receive() { return false; }
                public void run() { }
            };
            new ChatController(connexion).send("Bonjour");
            // Accept runs only after send returns, so the pending connection waits in the server's
            // backlog until then.
            try (Socket client = server.accept()) {
                assertEquals("Bonjour", new BufferedReader(new InputStreamReader(client.getInputStream())).readLine());
            }
        }
    }
}
