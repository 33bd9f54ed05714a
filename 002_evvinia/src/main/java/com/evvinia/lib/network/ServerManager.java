/*
 * Operations to start and stop a server, lock or unlock new connections, broadcast a map, handle
 * errors, and set the port and password.
 */
package com.evvinia.lib.network;

import java.util.HashMap;

public interface ServerManager
{
	public void startServer();

	public void stopServer();

	public void lockConnexions();

	public void unlockConnexions();

	public void send(HashMap<String, Object> data);

	public void error(Exception e);

	public void setPort(int port);

	public void setPassword(String password);
	
}
