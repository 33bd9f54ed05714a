/*
 * Base for chat clients that opens a socket to port 6129 on the local host when built, and tells
 * registered views about text updates and errors. The constructor sets connected only if the
 * socket, the line reader and the auto-flushing writer were all created. Subclasses supply
 * setMessage, send and receive over in and out.
 */
package com.evvinia.projects.torchat.network;

import com.evvinia.projects.torchat.views.View;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;

public abstract class AbstractClientConnexionManager implements InterfaceConnexionManager, Runnable{
	protected ArrayList<View> listView = new ArrayList<View>();
	protected InetAddress server_address;
	protected int port = 6129;
	protected Socket socket;
	protected BufferedReader in;
	protected PrintWriter out;
	protected boolean connected = false;
	protected String message;
	
	public AbstractClientConnexionManager()
	{
		//Connexion a l'addresse InetAdress de localhost
        try {
			server_address = InetAddress.getLocalHost();
			
			socket = new Socket(server_address, port);
			in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
			out = new PrintWriter(socket.getOutputStream(), true);
				
			// Reached only after the socket and both streams exist, so connected being true means
			// in and out are usable.
			connected = true;
		} catch (UnknownHostException e) {
			e.printStackTrace();
			notifyError(e);
		} catch (IOException e) {
			e.printStackTrace();
			notifyError(e);
		}
        
        if (connected)
        	System.out.println(server_address);
	}
	
	public abstract void setMessage(String message);
	
	public abstract void send();
	
	public abstract boolean receive();
	
	public void notifyError(Exception e)
	{
		// The error text is an "Erreur" header followed by one stack frame per line; the
		// exception's own message is not included.
		StackTraceElement[] ste = e.getStackTrace();
		String erreur = new String("");
		for (int i = 0; i < ste.length; i++)
			erreur+=ste[i]+"\n";
		
		notifyView("Erreur : \n"+erreur);
	}
	

	/**
	 * Ajoute un écouteur
	 */
	@Override
	public void addView(View view) {
		listView.add(view);
	}
	
	/**
	 * Informe les écouteur qu'une valeur a été modifié
	 */
	@Override
	public void notifyView(String attributeName) {		
		for(View view : listView)
		{
			view.update(attributeName);
		}			
	}

	/**
	 * supprime les vues
	 */
	@Override
	public void removeView() {
		listView = new ArrayList<View>();		
	}

}
