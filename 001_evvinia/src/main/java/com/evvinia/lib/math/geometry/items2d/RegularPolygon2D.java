package com.evvinia.lib.math.geometry.items2d;

/**
 * Polygone régulier.
 * Par régulier, on entend un polygone dont trois points successifs forment toujours un angle identique.
 */
public class RegularPolygon2D extends Polygon2D {
	/**
	 * Rayon du polygon.
	 * C'est la distance entre le centre de chaque sommet et le barycentre.
	 */
	protected double radius;
	/**
	 * Nombre de sommets du polygone.
	 */
	protected int nbVertices;
	
	/**
	 * Constructeur par défaut.
	 * Appelle le constructeur de la classe parent (qui appelle le constructeur de la classe grand-parent...),
	 * définit les valeurs par défaut du polygone (rayon de 1), appelle l'initialisation, et définit le type de l'item.
	 */
	public RegularPolygon2D() {
		// Both fields must be set before init(), which sizes the vertex arrays from nbVertices and
		// places them at radius. The defaults give a triangle of radius 1.
		radius = 1;
		nbVertices = 3;
		
		init();
	}
	
	/**
	 * Constructeur avec définition des propriétés du polygone.
	 * Appelle le constructeur de la classe parent (qui appelle le constructeur de la classe grand-parent...),
	 * définit les valeurs par défaut du polygone, appelle l'initialisation, et définit le type de l'item.
	 * @param offsetX Coordonnée X du centre originel de l'abstract_item.
	 * @param offsetY Coordonnée Y du centre originel de l'abstract_item.
	 * @param offsetTheta Angle d'orientation du polygone.
	 * @param radius Rayon du polygone.
	 * @param nbVertices Nombre de côtés du polygone.
	 */
	public RegularPolygon2D(double offsetX, double offsetY, double offsetTheta, double radius, int nbVertices) {
		super(offsetX, offsetY, offsetTheta);
		
		this.radius = radius;
		this.nbVertices = nbVertices;
		
		init();
	}
	
	@Override
	protected void init() {
		super.init();
		
		// Type polygone régulier
		type = 8;
		
		// Every call to init() builds new vertex arrays and new Vertex2D objects, so references
		// taken before a setNbVertices() call no longer match this polygon.
		localVertices = new Vertex2D[nbVertices];
		absoluteVertices = new Vertex2D[nbVertices];
		
		for(int i = 0;i < nbVertices;i++) {
			localVertices[i] = new Vertex2D();
			absoluteVertices[i] = new Vertex2D();
		}
		
		// With two vertices or fewer, no segment array is built here.
		if(nbVertices > 2) {
			segments = new Segment2D[nbVertices];
			for(int i = 0;i < nbVertices;i++) {
				if(i < nbVertices - 1)
				{
					// The pair handed to each segment holds the same Vertex2D objects as
					// absoluteVertices, not new ones.
					Vertex2D vertices[] = {absoluteVertices[i], absoluteVertices[i+1]};
					segments[i] = new Segment2D();
					segments[i].setAbsoluteVertices(vertices);
				}
				else
				{
					// The last segment closes the outline back to vertex 0. With 4 vertices the
					// segments are 0-1, 1-2, 2-3 and 3-0.
					Vertex2D vertices[] = {absoluteVertices[i], absoluteVertices[0]};
					segments[i] = new Segment2D();
					segments[i].setAbsoluteVertices(vertices);
				}
			}
		}
	
		updateLocalVertices();
		updateAbsoluteVertices();
	}

	@Override
	protected void updateLocalVertices() {
		// The vertices are spread evenly on a circle, starting on the local X axis. For 4 vertices
		// theta is PI/2, giving (r,0), (0,r), (-r,0), (0,-r). With zero vertices the loop does not
		// run.
		double theta = 2*(double)Math.PI/(double)nbVertices;
		
		// Génération des points du cercle (sommets du polygone)
		for(int i = 0;i < nbVertices;i++) {
			// Offset and current positions get the same value, so the local shape starts with no
			// displacement.
			localVertices[i].setOffsetX(radius*(double)Math.cos((double)i*theta));
			localVertices[i].setOffsetY(radius*(double)Math.sin((double)i*theta));
			localVertices[i].setCurrentX(radius*(double)Math.cos((double)i*theta));
			localVertices[i].setCurrentY(radius*(double)Math.sin((double)i*theta));
		}
	}
	
	@Override
	public double getRadius() {
		return radius;
	}
	
	/**
	 * Récupère le nombre de sommets du polygone.
	 * @return Le nombre de sommets du polygone.
	 */
	public int getNbVertices() {
		return nbVertices;
	}
	
	@Override
	public void setRadius(double radius) {
		this.radius = radius;
		
		// Local vertices are recomputed first, then absolute ones, in the same order as init().
		updateLocalVertices();
		updateAbsoluteVertices();
	}
	
	/**
	 * Définit le nombre de sommets du polygone.
	 * Re-initialise par la même occasion la liste des segments.
	 * @param nbVertices Le nouveau nombre de sommets.
	 */
	public void setNbVertices(int nbVertices) {
		this.nbVertices = nbVertices;
		
		// init() rebuilds the vertex arrays and the segments for the new count.
		init();
		
		updateLocalVertices();
		updateAbsoluteVertices();
	}
}
