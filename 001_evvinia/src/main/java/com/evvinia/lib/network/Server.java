/*
 * Accepts TCP clients on a port from its own thread and wraps each socket in a Connexion with a
 * started controller. The controllers are kept in a list that accept, send and update share under
 * this object's lock. run opens the listener through startServer. stopServer closes the listener
 * and every controller. Connexions report closed sockets back through update, which drops the
 * matching controller.
 */
package com.evvinia.lib.network;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class Server extends Thread implements ServerManager, ConnexionListener {
	/**
	 * When running is cleared, the accept loop ends. While locked is set, each accepted socket is
	 * closed at once. Both are reset by startServer.
	 */
	protected boolean running = false, locked = true;
	/**
	 * max caps the number of controllers and is also the listener's backlog. nbConnexions mirrors
	 * the list size.
	 */
	protected int max = 8, port = 6129, nbConnexions = 0;
	protected String password = "";
	
	protected ServerSocket connexionsListener;
	protected ArrayList<ConnexionController> connexions;
	
	public Server()
	{
		this.setName("[Server]");
		connexions = new ArrayList<ConnexionController>();
	}
	
	static public String getPublicIP()
	{
		String ip = "";
		
		try {
			URL url = new URL("http://ip-lookup.example/Downloads/Games/LunchRacer3D/yourPublicIP.php");
			URLConnection urlConnec = url.openConnection();

			BufferedReader urlBuff = new BufferedReader(new InputStreamReader(urlConnec.getInputStream()));

			String inputLine;

			while ((inputLine = urlBuff.readLine()) != null)
			{
				ip += inputLine;
			}
			urlBuff.close();
			
		} catch (IOException ioExcep)
		{
			System.out.println("[Error] "+ioExcep.getClass().toString()+" "+ioExcep.getMessage());
			ip = "00.00.00.00";
		}
		
		return ip;
	}
	
	public void run()
	{
		startServer();
		
		// Accepting runs until the server stops; while it is locked or full, a client is closed
		while(running)
		{
			try {
				
				// This call blocks. Once stopServer closes the listener, it throws
				// SocketException, and error then clears running.
				Socket s = connexionsListener.accept();
				if(locked || nbConnexions >= max)
				{
					s.close();
					continue;
				}
				ConnexionManager cm = new Connexion();
				// The server is registered as a listener here, so this connexion's closed-socket
				// reports reach update.
				cm.addListener(this);
				cm.setSocket(s);
				ConnexionController ctrl = new ConnexionControllerDefault(cm);
				ctrl.start();
				
				// Under the lock that update and send hold, and kept equal to the list size so
				// the accept loop's limit test stays current.
				synchronized(this)
				{
					connexions.add(ctrl);
					nbConnexions = connexions.size();
				}
				
			} catch (IOException e) {
				error(e);
			}
		}
	}
	
	public void startServer()
	{
		running = true;
		locked = false;
		
		try {
			connexionsListener = new ServerSocket(port, max);
			
		} catch (IOException e) {
			error(e);
		}
	}
	
	public void stopServer()
	{
		// running is cleared before the close, so the accept loop does not take another turn after
		// accept throws.
		running = false;
		locked = true;
		
		try {
			if(connexionsListener != null)
				connexionsListener.close();
			
			for(int s = 0; s < connexions.size(); s++) 
				connexions.get(s).close();
			
		} catch (IOException e) {
			error(e);
		}
	}
	
	public void lockConnexions()
	{
		locked = true;
	}
	
	public void unlockConnexions()
	{
		locked = false;
	}

	/**
	 * A null map is ignored. Otherwise each controller receives the same map, in list order.
	 */
	public synchronized void send(HashMap<String,Object> data)
	{
		if(data != null)
		{
			for(int i = 0; i < connexions.size(); i++)
				connexions.get(i).send(data);
		}
	}
	
	public void error(Exception e)
	{
		// A socket or end-of-stream failure stops the server loop. Any other failure prints a
		// stack trace and the loop keeps accepting.
		if(e instanceof SocketException || e instanceof EOFException)
		{
			running = false;
		}
		else
		{
			e.printStackTrace();
		}
		
		System.out.println("[Error] "+e.getClass().toString()+" "+e.getMessage());
	}
	
	public synchronized void update(HashMap<String,Object> data)
	{
		// Drop the controller whose socket was reported closed
		if(data.get("socket_closed") != null)
		{
			for(int i = 0; i < connexions.size(); i++)
			{
				// Controllers are matched by equality between their socket and the reported one.
				if( ((Socket)data.get("socket_closed")).equals(connexions.get(i).getSocket()) )
				{
					connexions.remove(i);
					nbConnexions = connexions.size();
				}
			}
			
			// The key is left in place with a null value, so a later update with the same map
			// removes nothing.
			data.put("socket_closed", null);
		}
	}
	
	public void setPort(int port)
	{
		// The port is read only by startServer, so it must be set before the thread runs.
		this.port = port;
	}
	
	public void setPassword(String password)
	{
		this.password = password;
	}
}
