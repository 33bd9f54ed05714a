/*
 * Stores primitive values in a file as fixed-size little-endian byte runs and reads them back in
 * the same order. A caller sets the path, calls open(true) to write or open(false) to read, makes
 * a sequence of write or read calls, then calls close. The write flag remembers which of the two
 * streams open created, so close shuts that one, and opened blocks a second open until close.
 * write picks the byte count from the value's runtime class. read needs a type constant because
 * the file holds no type tags, so reads must follow the same type order as the writes. I/O errors
 * are printed and not rethrown.
 */
package com.evvinia.projects.lunchRacer.files;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * <b>LunchRacerFile.java :</b><br/>
 * Fichier du jeu.
 * Les différents octets sont écrits dans le fichier dans un endianness little endian.
 */
public class LunchRacerFile {
    // Constantes
    public static final int BYTE = 0;
    /**
     * Type codes for read; they are not stored in the file. BOOLEAN reads one byte and returns it
     * as a Byte, not a Boolean.
     */
    public static final int BOOLEAN = 1;
    public static final int CHARACTER = 2;
    public static final int SHORT = 3;
    public static final int INTEGER = 4;
    public static final int FLOAT = 5;
    public static final int LONG = 6;
    public static final int DOUBLE = 7;
    
    // Attributs
    protected boolean write = false;
    /**
     * Set only after a stream was created; while it is true open does nothing, and while it is
     * false close does nothing.
     */
    protected boolean opened = false;
    /**
     * Read by open each time, so a new path takes effect at the next open.
     */
    protected String path;
    protected FileOutputStream outputFile;
    protected FileInputStream inputFile;
    
    /**
     * Ouvre le fichier en lecture seule ou en écriture seule.
     * 
     * @param write true si le fichier doit être ouvert en écriture, false pour la lecture.
     */
    public void open(boolean write) {
        // A second open while a file is open is ignored, even with the other mode; close first to
        // switch between reading and writing.
        if (!this.opened) {
            this.write = write;
            
            try {
                // A FileOutputStream created this way replaces the content of an existing file.
                if (this.write)
                    // Ecriture :
                    this.outputFile = new FileOutputStream(new File(this.path));
                else
                    // Lecture :
                    this.inputFile = new FileInputStream(new File(this.path));

                // Not reached when the file cannot be opened, so opened stays false.
                this.opened = true;
            }
            catch(FileNotFoundException fnfe) {
                fnfe.printStackTrace();
            }
        }
    }
    
    /**
     * Ferme le fichier.
     */
    public void close() {
        if (this.opened) {
            try {
                if (this.write)
                    this.outputFile.close();
                else
                    this.inputFile.close();

                // Left true if close throws.
                this.opened = false;
            }
            catch(IOException ioe) {
                ioe.printStackTrace();
            }
        }
    }
    
    /**
     * Lit une valeur dans le fichier.
     * 
     * @param type Le type de la valeur à lire. Utilisez les constantes.
     * @return Un objet du bon type (un Byte pour BOOLEAN).
     */
    public Object read(int type) {
        Object value = null;
        byte[] bytes;
        ByteBuffer byteBuffer;
        int size = 0, i;
        
        // Taille des buffers :
        switch(type) {
            case BYTE :
                // Sizes in bytes: 1 for BYTE and BOOLEAN, 2 for CHARACTER and SHORT, 4 for INTEGER
                // and FLOAT, 8 for LONG and DOUBLE. An unknown constant leaves size 0, and read
                // then returns null.
                size = Byte.SIZE / 8;
            break;
            
            case BOOLEAN :
                size = Byte.SIZE / 8;
            break;
            
            case CHARACTER :
                size = Character.SIZE / 8;
            break;
            
            case SHORT :
                size = Short.SIZE / 8;
            break;
            
            case INTEGER :
                size = Integer.SIZE / 8;
            break;
            
            case FLOAT :
                size = Float.SIZE / 8;
            break;
            
            case LONG :
                size = Long.SIZE / 8;
            break;
            
            case DOUBLE :
                size = Double.SIZE / 8;
            break;
        }

        bytes = new byte[size];
        byteBuffer = ByteBuffer.allocate(size);
        // Must be set before the typed getters below; for example the bytes 01 00 00 00 read as
        // INTEGER give 1, not 16777216.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        
        try {
            // Without an input stream nothing is read, and the zero-filled array gives a zero
            // value. The count returned by read is not checked, so unfilled bytes stay 0.
            if(this.inputFile != null)
                this.inputFile.read(bytes);
        }
        catch(IOException ioe) {
            ioe.printStackTrace();
        }
        
        // Absolute puts leave the buffer position at 0, so the relative get calls below start from
        // the first byte.
        for(i = 0; i < size; i++)
            byteBuffer.put(i, bytes[i]);
        
        switch(type) {
            case BYTE :
                value = new Byte(byteBuffer.get());
            break;
            
            case BOOLEAN :
                // Returns the raw byte, which is 1 or 0 when it was written from a Boolean.
                value = new Byte(byteBuffer.get());
            break;
            
            case CHARACTER :
                value = new Character(byteBuffer.getChar());
            break;
            
            case SHORT :
                value = new Short(byteBuffer.getShort());
            break;
            
            case INTEGER :
                value = new Integer(byteBuffer.getInt());
            break;
            
            case FLOAT :
                value = new Float(byteBuffer.getFloat());
            break;
            
            case LONG :
                value = new Long(byteBuffer.getLong());
            break;
            
            case DOUBLE :
                value = new Double(byteBuffer.getDouble());
            break;
        }
        
        
        return value;
    }
    
    /**
     * Ecrit une valeur dans le fichier.
     * 
     * @param value L'objet à écrire. Le type de l'objet dépend du type de la valeur dans le fichier.
     */
    public void write(Object value) {
        byte[] bytes;
        ByteBuffer byteBuffer;
        // Character and Short share 2 bytes, Integer and Float 4, Long and Double 8. Any other
        // class, or null, leaves size 0, and nothing is written.
        int size = 0, i;
        
        // Taille des buffers :
        if ((value instanceof Byte) || (value instanceof Boolean))
            size = Byte.SIZE / 8;
        else if ((value instanceof Character) || (value instanceof Short))
            size = Short.SIZE / 8;
        else if ((value instanceof Integer) || (value instanceof Float))
            size = Integer.SIZE / 8;
        else if ((value instanceof Long) || (value instanceof Double))
            size = Long.SIZE / 8;
        
        bytes = new byte[size];
        byteBuffer = ByteBuffer.allocate(size);
        // Same byte order as read; a Short of 258 is written as 02 01.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        // Données :
        if (value instanceof Byte)
            byteBuffer.put(((Byte)value).byteValue());
        
        else if (value instanceof Boolean)
            byteBuffer.put((byte)(((Boolean)value).booleanValue() ? 1 : 0));
        
        else if (value instanceof Character)
            byteBuffer.putChar(((Character)value).charValue());
        
        else if (value instanceof Short)
            byteBuffer.putShort(((Short)value).shortValue());
        
        else if (value instanceof Integer)
            byteBuffer.putInt(((Integer)value).intValue());
        
        else if (value instanceof Float)
            byteBuffer.putFloat(((Float)value).floatValue());
        
        else if (value instanceof Long)
            byteBuffer.putLong(((Long)value).longValue());
        
        else if (value instanceof Double)
            byteBuffer.putDouble(((Double)value).doubleValue());
        
        // Ecriture :
        for(i = 0; i < size; i++)
            bytes[i] = byteBuffer.get(i);
        
        // Without an output stream the value is dropped with no message.
        try {
            if(this.outputFile != null)
                this.outputFile.write(bytes);
        }
        catch(IOException ioe) {
            ioe.printStackTrace();
        }
    }
    
    public String getPath() {
        return this.path;
    }
    
    /**
     * Has no effect on a file that is already open; the new path is used at the next open.
     */
    public void setPath(String path) {
        this.path = path;
    }
}
