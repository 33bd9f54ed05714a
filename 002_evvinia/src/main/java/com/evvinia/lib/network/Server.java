/*
 * Accepts socket connections on a port and keeps one controller per admitted client. run opens the
 * listening socket, then wraps each accepted socket in a Connexion and a
 * ConnexionControllerDefault, starts its thread and adds it to the list. The server listens to
 * every connection, and update drops the controller whose socket a closed connection reports.
 * Sockets that arrive while the server is locked or holds max clients are closed at once. send
 * broadcasts one map to every controller.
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

public abstract class Server extends Thread implements ServerManager, ConnexionListener
{	
	protected boolean running = false;
	protected boolean locked = true;
	
	protected int max = 8;
	protected int port = 6129;
	protected int nbConnexions = 0;

	protected String password = "";
	
	protected ServerSocket connexionsListener;
	
	protected ArrayList<ConnexionController> connexions;
	
	public Server(){
		super();
		this.setName("[Server]");
		connexions = new ArrayList<ConnexionController>();
	}
	
	/**
	 * Reads the whole text reply from a web address and joins its lines without separators; on a
	 * read failure, a fixed dotted string is returned instead.
	 */
	public static String getPublicIP(){
		
	    String res = "";
	    String ligne;
	    try {
            URL url = new URL("http://games.example/Downloads/Games/LunchRacer3D/yourPublicIP.php");
            URLConnection co = url.openConnection();
            BufferedReader buff = new BufferedReader(new InputStreamReader(co.getInputStream()));

            while((ligne = buff.readLine()) != null)
            {
                    res += ligne;
            }
            buff.close();
	    } catch (IOException e) {
	    	System.out.println("[Error] "+e.getClass().toString()+" "+e.getMessage());
			res = "00.00.00.00";
	    }
	    return res;
	}
	
	public void run()
	{
		startServer();
		// Also ends when error sees a SocketException, which accept throws once stopServer closes
		// the listening socket.
		while(running)
		{
			try {
				Socket socket = connexionsListener.accept();
				if(locked || nbConnexions >= max){
					socket.close();
					continue;
				}
				ConnexionManager c = new Connexion();
				c.addListener(this);
				c.setSocket(socket);
				ConnexionController connexion = new ConnexionControllerDefault(c);
				connexion.start();
				// Synchronised with update, which removes controllers from the connection threads.
				synchronized(this){
					connexions.add(connexion);
					nbConnexions = connexions.size();
				}
			} catch (IOException e) {
				error(e);
			}
		}
	}
	
	public void startServer() {
		running = true;
		locked = false;
		try {
			// The second argument is the backlog of pending connections, which is also max here.
			connexionsListener = new ServerSocket(port,max);
		} catch (IOException e) {
			error(e);
		}
	}

	public void stopServer() {
		running = false;
		locked = true;
		try {
			if(connexionsListener != null){
				connexionsListener.close();
			}
			for(int i = 0;i < connexions.size();i++){
				connexions.get(i).close();
			}
		} catch (IOException e) {
			error(e);
		}
	}
	
	public void lockConnexions() {
		locked = true;
	}
	
	public void unlockConnexions() {
		locked = false;
	}
	
	public synchronized void send(HashMap<String, Object> data) {
		for(int i = 0;i < connexions.size();i++){
			connexions.get(i).send(data);
		}
	}

	public void error(Exception e) {
		if(e instanceof SocketException || e instanceof EOFException)
		{
			running = false;
		}else
		{
			e.printStackTrace();
		}
		System.out.println("[Error] "+e.getClass().toString()+" "+e.getMessage());
	}

	public synchronized void update(HashMap<String, Object> data) {
		// A connection's notifyListener sets this key once the connection is closed; it is cleared
		// afterwards in the shared map.
		if(data.get("socket_closed") != null)
		{
			for(int i = 0;i < connexions.size();i++){
				if(((Socket)data.get("socket_closed")).equals(connexions.get(i).getSocket()))
				{
					connexions.remove(i);
					nbConnexions = connexions.size();
				}
			}
			data.put("socket_closed", null);
		}
	}
	
	public void setPort(int port){
		this.port = port;
	}
	
	public void setPassword(String password){
		this.password = password;
	}
}
