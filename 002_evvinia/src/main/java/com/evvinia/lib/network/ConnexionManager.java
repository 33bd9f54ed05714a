/*
 * Operations of one connection: opening and closing its socket, receiving and sending maps of
 * named values, hooks after each exchange, error handling, listener registration and address
 * settings.
 */
package com.evvinia.lib.network;

import java.net.Socket;
import java.util.HashMap;

public interface ConnexionManager 
{

	public void open();

	public void close();
	
	public boolean receive();

	public void send(HashMap<String, Object> data);

	public void computeData();

	public void manageSocket(HashMap<String, Object> data);
	
	public void error(Exception e);

	public void addListener(ConnexionListener l);

	public void removeListener(ConnexionListener l);

	public void removeAllListener();

	public void notifyListener();

	public Socket getSocket();

	public void setPort(int port);

	public void setIP(String IP);

	public void setSocket(Socket socket);
}
