package com.evvinia.lib.math.geometry.items3d;

import com.evvinia.lib.graphics.gl.renderer.GLRenderTexture;

import java.util.HashMap;
import java.util.Iterator;

import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.GLContext;

/**
 * Classe générique pour les formes géométriques "textured", i.e. sur lesquelles est appliquée une texture.
 * 
 * Définit une collection statique de textures, avec trois versions (low, medium, high) par texture.
 * 
 * Les textures sont nommées sous la forme <nom de la texture><id><version de la texture>.<extension>, l'id étant complété à quatre chiffres (par exemple 0000 pour l'id 0).
 */
public abstract class Item3DTextured extends Item3D {
	/**
	 * Textures chargées (non-initialisées).
	 */
	public static HashMap<String, GLRenderTexture> textures = null;
	/**
	 * Nombre de textures dont le fichier a été chargé.
	 */
	public static volatile int loadedFiles = 0;
	/**
	 * Passe à true lorsque l'intégralité des textures a été chargée.
	 */
	public static volatile boolean allFilesLoaded = false;
	/**
	 * Nombre de textures initialisées.
	 */
	public static volatile int createdTextures = 0;
	/**
	 * Passe à true lorsque l'intégralité des textures a été initialisée.
	 */
	public static volatile boolean allTexturesCreated = false;
	
	/**
	 * This prefix is prepended to every texture file path built in putTexture().
	 */
	protected String commonPath = "";
	/**
	 * Id propre (numérique) de la forme.
	 */
	protected int numId = 0;
	/**
	 * Id propre (chaîne de caractère) de la forme.
	 */
	protected String id = "";
	
	/**
	 * Remet à nul la valeur des textures.
	 */
	public static void resetTextures() {
		// The next initTexturesPath() call then creates a new, empty map.
		textures = null;
	}
	
	/**
	 * Lance le chargement du fichier des textures, et l'initialisation des données.
	 * Ne crée par contre pas les textures elles-mêmes.
	 */
	public static void loadTexturesFiles() {
		// Loading runs on its own thread, and progress is read through loadedFiles and
		// allFilesLoaded. textures must not be null when the thread runs. With an empty map,
		// allFilesLoaded stays false.
		Thread t = new Thread() {
			public void run() {
				int nbTexturesFiles = textures.size();
				allFilesLoaded = false;
				loadedFiles = 0;
				GLRenderTexture tex = null;
				
				// The map must not be modified while this iterator runs, or HashMap throws
				// ConcurrentModificationException, so putTexture() should not be called during
				// loading.
				Iterator it = textures.keySet().iterator();
				while(it.hasNext()) {
					String nom = (String)it.next();
					tex = (GLRenderTexture)textures.get(nom);
					
					tex.loadFile();
					
					loadedFiles++;
					if(loadedFiles >= nbTexturesFiles) {
						allFilesLoaded = true;
					}
				}
			}
		};
		
		t.start();
	}
	
	/**
	 * Demande aux textures de se créer elles-mêmes, par accès direct à la carte graphique.
	 * @param drawable La surface d'affichage, servant à récupérer le contexte OpenGL GLContext, sous lequel doit être réalisée la création des textures.
	 */
	public static void createTextures(GLAutoDrawable drawable) {
		final GLAutoDrawable d = drawable;
		// The context is taken on the calling thread, which must hold it when this method is
		// entered.
		final GLContext glContext = d.getContext();
		
		Thread t = new Thread() {
			public void run() {
				// With an empty map, allTexturesCreated stays false.
				int nbTextures = textures.size();
				allTexturesCreated = false;
				createdTextures = 0;
				
				Iterator it = textures.keySet().iterator();
				while(it.hasNext()) {
					// Prend le contrôle exclusif du contexte
					glContext.makeCurrent();
					
					String nom = (String)it.next();
					GLRenderTexture tex = (GLRenderTexture)textures.get(nom);
					if(tex != null) {
						tex.createTexture();
					}
					
					// Null entries are counted too, so completion is still reached.
					createdTextures++;
					if(createdTextures >= nbTextures) {
						allTexturesCreated = true;
					}
					
					// Libère le contexte pour utilisation par d'autres threads
					glContext.release();
				}			
			}
		};
		
		// Libère le contexte (gestion du verrou)
		glContext.release();
		
		// An OpenGL context is current on one thread at a time. The caller releases it before
		// starting the worker, which takes and releases it for each texture. The caller's
		// makeCurrent() below then waits its turn.
		t.start();

		// Reprend le contrôle du contexte, en bloquant le thread actuel, corollairement au thread livrant
		glContext.makeCurrent();
	}
	
	/**
	 * Constructeur réduit, où seul l'identifiant est à préciser.
	 * @param id Identifiant de l'item ici présent.
	 */
	public Item3DTextured(int id) {
		this.numId = id;
		// id is built after the superclass constructor, so during Item3D's init() id is still ""
		// and numId is 0.
		initTexturesPath();
	}
	
	/**
	 * Constructeur avec définition des propriétés d'offset (offsets invariants de localisation-orientation de la forme géométrique).
	 * @param id Identifiant de l'item.
	 * @param offsetX Coordonnée X de la forme géométrique.
	 * @param offsetY Coordonnée Y de la forme géométrique.
	 * @param offsetZ Coordonnée Z de la forme géométrique.
	 * @param offsetTheta Orientation de la forme géométrique.
	 * @param offsetPhi Orientation latérale sphérique de la forme géométrique.
	 */
	public Item3DTextured(int id, double offsetX, double offsetY, double offsetZ, double offsetTheta, double offsetPhi) {
		super(offsetX, offsetY, offsetZ, offsetTheta, offsetPhi);
		
		this.numId = id;
		initTexturesPath();
	}
	
	/**
	 * Construit l'id textuel (sur quatre chiffres) de la forme, et crée la collection de textures si besoin.
	 */
	protected void initTexturesPath() {
		id = "";
		// The id is padded to four digits: 7 gives "0007", 42 gives "0042", 12345 stays "12345". A
		// negative id such as -5 gives "000-5".
		if(numId < 10) {
			id = "000" + numId;
		}
		else if(numId < 100) {
			id = "00" + numId;
		}
		else if(numId < 1000) {
			id = "0" + numId;
		}
		else {
			id = "" + numId;
		}
		
		// The map is static and shared by every instance. It is only created when none exists.
		if(textures == null) {
			textures = new HashMap<String, GLRenderTexture>();
		}
	}
	
	/**
	 * Crée les trois versions (low, medium, high) d'une texture pour l'item, et les stocke dans la collection de la classe, si elles n'y sont pas déjà.
	 * Les textures OpenGL elles-mêmes ne sont créées que lors de l'appel à createTextures().
	 */
	protected void putTexture(String textureBaseName, String extension) {		
		// The key has no path or extension. For base "wall", id "0007" and ".png", the key is
		// "wall0007low" and the file is commonPath + "wall0007low.png". Existing keys are not
		// replaced, and nothing is stored while textures is null.
		if(textures != null && textures.get(textureBaseName + id + "low") == null) {
			textures.put(textureBaseName + id + "low", new GLRenderTexture(commonPath + textureBaseName + id + "low" + extension));
		}
		if(textures != null && textures.get(textureBaseName + id + "medium") == null) {
			textures.put(textureBaseName + id + "medium", new GLRenderTexture(commonPath + textureBaseName + id + "medium" + extension));
		}
		if(textures != null && textures.get(textureBaseName + id + "high") == null) {
			textures.put(textureBaseName + id + "high", new GLRenderTexture(commonPath + textureBaseName + id + "high" + extension));
		}
	}

}
