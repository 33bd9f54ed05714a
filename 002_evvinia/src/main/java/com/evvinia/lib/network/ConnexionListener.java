/*
 * Receives each map of named values that a connection passes on.
 */
package com.evvinia.lib.network;

import java.util.HashMap;

public interface ConnexionListener {

	public void update(HashMap<String, Object> data);
}
