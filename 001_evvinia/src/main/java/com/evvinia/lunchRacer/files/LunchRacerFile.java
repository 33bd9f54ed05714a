package com.evvinia.lunchRacer.files;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads and writes raw little-endian values with no type tags, so a file must be read back with
 * the same sequence of types it was written with. Widths are 1 byte for BYTE and BOOLEAN, 2 for
 * CHARACTER and SHORT, 4 for INTEGER and FLOAT, and 8 for LONG and DOUBLE.
 */
public class LunchRacerFile
{
	public static final int BYTE = 0;
	public static final int BOOLEAN = 1;
	public static final int CHARACTER = 2;
	public static final int SHORT = 3;
	public static final int INTEGER = 4;
	public static final int FLOAT = 5;
	public static final int LONG = 6;
	public static final int DOUBLE = 7;
	
	/**
	 * Spécifie si le fichier est en écriture
	 */
	protected boolean write = false;
	
	/**
	 * Spécifie si le fichier est ouvert
	 */
	protected boolean opened = false;
	
	/**
	 * Adresse du fichier
	 */
	protected String path;
	
	/**
	 * Fichier en écriture
	 */
	protected FileOutputStream outputFile;
	
	/**
	 * Fichier en lecture
	 */
	protected FileInputStream inputFile;
	
	/**
	 * Ouvre un fichier en particulier
	 * @param write Si le fichier doit être en écriture ou pas
	 */
	public void open( boolean write)
	{
		// A second open before close is ignored, mode included. If the file cannot be opened, the
		// trace is printed and opened stays false.
		if( !opened)
		{
			this.write = write;
			try
			{
				// Opening for writing empties an existing file.
				if( this.write)
					outputFile = new FileOutputStream( new File( path));
				else
					inputFile = new FileInputStream( new File( path));
				opened = true;
			}
			catch ( FileNotFoundException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Ferme le fichier s'il ne l'est pas déjà
	 */
	public void close()
	{
		// Only the stream of the mode chosen at open is closed; if closing throws, opened stays
		// true.
		if( opened)
		{
			try
			{
				if( write)
					outputFile.close();
				else
					inputFile.close();
				opened = false;
			}
			catch ( IOException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Lit une donnée du type donné
	 */
	public Object read( int type)
	{
		// An unknown type code leaves size at 0, so nothing is read and null is returned.
		Object value = null;
		//On récupére la taille de l'objet
		int size = 0;
		switch( type)
		{
			case BYTE:
				size = 1;
				break;
			case BOOLEAN:
				size = 1;
				break;
			case CHARACTER:
				size = 2;
				break;
			case SHORT:
				size = 2;
				break;
			case INTEGER:
				size = 4;
				break;
			case FLOAT:
				size = 4;
				break;
			case LONG:
				size = 8;
				break;
			case DOUBLE:
				size = 8;
				break;
		}
		
		//On effectue la lecture
		byte[] bytes = new byte[size];
		ByteBuffer buffer = ByteBuffer.allocate( size);
		// For example, int 1 is stored as bytes 01 00 00 00.
		buffer.order( ByteOrder.LITTLE_ENDIAN);
		try
		{
			// Bytes left unfilled, as at end of file, stay 0 and decode as 0.
			if( inputFile != null)
				inputFile.read( bytes);
		}
		catch ( IOException e)
		{
			e.printStackTrace();
		}
		//On insère les données dans le buffer
		for( int index = 0; index < size; index++)
			buffer.put( index, bytes[index]);
		//On en déduit l'objet
		switch( type)
		{
			// The absolute puts leave the position at 0, so each relative get decodes from the
			// first byte.
			case BYTE:
				value = buffer.get();
				break;
			// BOOLEAN comes back as a Byte of 0 or 1, not as a Boolean.
			case BOOLEAN:
				value = buffer.get();
				break;
			case CHARACTER:
				value = buffer.getChar();
				break;
			case SHORT:
				value = buffer.getShort();
				break;
			case INTEGER:
				value = buffer.getInt();
				break;
			case FLOAT:
				value = buffer.getFloat();
				break;
			case LONG:
				value = buffer.getLong();
				break;
			case DOUBLE:
				value = buffer.getDouble();
				break;
		}
		
		return value;
	}
	
	/**
	 * Ecrit une donnée quelconque
	 */
	public void write( Object value)
	{
		//On récupére la taille de l'objet
		int size = 0;
		// Any other type, null included, gives size 0 and nothing is written.
		if( (value instanceof Byte) || (value instanceof Boolean))
			size = 1;
		else if( (value instanceof Character) || (value instanceof Short))
			size = 2;
		else if( (value instanceof Integer) || (value instanceof Float))
			size = 4;
		else if( (value instanceof Long) || (value instanceof Double))
			size = 8;
		
		//On transforme la donnée en buffer
		byte[] bytes = new byte[size];
		ByteBuffer buffer = ByteBuffer.allocate( size);
		buffer.order( ByteOrder.LITTLE_ENDIAN);
		if( value instanceof Byte)
			buffer.put( (Byte)value);
		else if( value instanceof Boolean)
			buffer.put( (byte)(((Boolean)value) ? 1 : 0));
		else if( value instanceof Character)
			buffer.putChar( (Character)value);
		else if( value instanceof Short)
			buffer.putShort( (Short)value);
		else if( value instanceof Integer)
			buffer.putInt( (Integer)value);
		else if( value instanceof Float)
			buffer.putFloat( (Float)value);
		else if( value instanceof Long)
			buffer.putLong( (Long)value);
		else if( value instanceof Double)
			buffer.putDouble( (Double)value);
		
		//On mémorise le buffer
		for( int index = 0; index < size; index++)
			bytes[index] = buffer.get( index);
		
		//On écrit la donnée
		try
		{
			if( outputFile != null)
				outputFile.write( bytes);
		}
		catch ( IOException e)
		{
			e.printStackTrace();
		}
	}
	
	// Getters et setters
	/**
	 * Accesseur de l'adresse du fichier
	 */
	public String getPath()
	{
		return this.path;
	}
	
	/**
	 * Mutateur de l'adresse du fichier
	 * @param path Adresse du fichier
	 */
	public void setPath( String path)
	{
		this.path = path;
	}
}
