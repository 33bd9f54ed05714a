/*
 * Runs one socket connection on its own thread. run keeps calling receive, which reads one
 * filtered map of named values per call and passes it to the computeData hook and then to every
 * listener. Each message is written and read through its own object stream, so the peer must also
 * use one stream per message. error decides whether a failure ends the loop, drops the message or
 * is reported to listeners.
 */
package com.evvinia.lib.network;

import java.io.EOFException;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;

public class Connexion extends Thread implements ConnexionManager
{
	protected boolean initied = false;
	protected boolean continueLoop = true;
	protected boolean closed = false;
	
	protected String ip = "";
	protected int port = 6129;

	protected InetAddress serverAddress;
	
	protected Socket socket;
	
	protected HashMap<String, Object> data;
	
	protected ObjectInputStream unserialize;
	protected ObjectOutputStream serialize;
	
	protected ArrayList<ConnexionListener> listeners;
	
	/**
	 * The classes that messages carry: maps and lists of strings, numbers, booleans, colours and
	 * the game's data. Any other class is refused before it is built.
	 */
	protected static final ObjectInputFilter MESSAGE_CLASSES = ObjectInputFilter.Config.createFilter(
			"java.util.HashMap;java.util.Map$Entry;java.util.ArrayList;java.lang.*;java.awt.Color;com.evvinia.**;!*");
	
	public Connexion()
	{
		super();
		this.setName("[Connexion]");
		this.listeners = new ArrayList<ConnexionListener>();
	}
	
	public void run()
	{	
		continueLoop = true;
		while(continueLoop)
		{
			this.receive();
		}
	}
	
	public void open()
	{
		try {
			serverAddress = InetAddress.getLocalHost();
			// An empty address means the local host looked up above.
			if(ip == ""){
				socket = new Socket(serverAddress,port);
			}else
			{
				socket = new Socket(ip,port);
			}
			initied = true;
		} catch (UnknownHostException e) {
			error(e);
		} catch (IOException e) {
			error(e);
		}
	}
	
	public void close()
	{
		try
		{
			if(socket != null){
				socket.close();
			}
			closed = true;
		}
		catch (IOException e)
		{
			error(e);
		}
	}
	
	/**
	 * Returns false, and so stops the run loop, only when there is no socket or it was closed;
	 * read failures still return true.
	 */
	public boolean receive()
	{
		boolean connection = true;
		if(socket != null && !closed)
		{
			try
			{
				// A new stream is read for each message because send opens a new output stream,
				// with its own header, for each message.
				unserialize = new ObjectInputStream(socket.getInputStream());
				// Must be set before readObject; a refused class arrives as an
				// InvalidClassException, which is an IOException.
				unserialize.setObjectInputFilter(MESSAGE_CLASSES);
				data = (HashMap<String, Object>) unserialize.readObject();
			}
			catch (ClassNotFoundException | ClassCastException e){
				error(e);
			}
			catch (IOException e){
				error(e);
				// error clears continueLoop for socket and end-of-stream failures; listeners then
				// get an empty map, which notifyListener tags with the closed socket.
				if(!continueLoop)
				{
					this.close();
					data = new HashMap<String, Object>();
					notifyListener();
					data = null;
				}
			}
			if(data != null)
			{
				computeData();
				notifyListener();
				data = null;
			}
		}else
		{
			connection = false;
		}
		if(!connection)
		{
			continueLoop = false;
		}
		return connection;
	}
	
	public synchronized void send(HashMap<String, Object> data)
	{
		// Null or empty maps and closed sockets are skipped silently; a write failure closes the
		// connection.
		if(data != null && data.size() > 0 && socket != null && !socket.isClosed())
		{
			try
			{
				serialize = new ObjectOutputStream(socket.getOutputStream());
				serialize.writeObject(data);
				serialize.flush();
				manageSocket(data);
			}
			catch (IOException e)
			{
				this.close();
			}
		}
	}
	
	public void computeData()
	{
	}

	public void manageSocket(HashMap<String, Object> data) {
		
	}
	
	public void error(Exception e)
	{
		// Checked before SocketException, which ConnectException extends, so a refused connection
		// reaches listeners as "error_connexion" set to true.
		if(e instanceof ConnectException)
		{
			data = new HashMap<String, Object>();
			data.put("error_connexion", true);
			notifyListener();
		}else if(e instanceof SocketException || e instanceof EOFException)
		{
			continueLoop = false;
		}else if(e instanceof NegativeArraySizeException || e instanceof StreamCorruptedException
				|| e instanceof InvalidClassException || e instanceof EOFException || e instanceof ClassCastException)
		{
			data = null;
		}else
		{
			data = null;
			e.printStackTrace();
		}
		System.out.println("[Error] "+e.getClass().toString()+" "+e.getMessage());
	}

	public void addListener(ConnexionListener l) {
		listeners.add(l);
	}

	public void removeListener(ConnexionListener l) {
		listeners.remove(l);
	}

	public void removeAllListener() {
		listeners.clear();
	}

	/**
	 * data must be non-null here once the connection is closed, because the socket is put into it.
	 */
	public void notifyListener() {
		if(closed){
			data.put("socket_closed", socket);
		}
		for (ConnexionListener l : listeners) {
			l.update(data);
		}
	}
	
	public Socket getSocket(){
		return socket;
	}
	
	public void setPort(int port){
		this.port = port;
	}
	
	public void setIP(String ip){
		this.ip = ip;
	}
	
	public void setSocket(Socket socket){
		this.socket = socket;
	}
}
