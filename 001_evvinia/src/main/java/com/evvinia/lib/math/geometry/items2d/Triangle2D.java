package com.evvinia.lib.math.geometry.items2d;

/**
 * Forme polygonale à trois côtés.
 */
public class Triangle2D extends Polygon2D {
	/**
	 * Cercle circonscrit au triangle.
	 */
	protected Circle2D circumCircle;
	
	/**
	 * Constructeur par défaut.
	 */
	public Triangle2D() {
		
	}

	/**
	 * Constructeur prenant en compte l'offset du polygone.
	 * @param offsetX Coordonnée X du barycentre originel du polygone.
	 * @param offsetY Coordonnée Y du barycentre originel du polygone.
	 * @param offsetTheta Angle d'orientation du polygone.
	 */
	public Triangle2D(double offsetX, double offsetY, double offsetTheta) {
		super(offsetX, offsetY, offsetTheta);
	}
	
	/**
	 * Constructeur définissant la liste des sommets du polygone.
	 * @param offsetX Tableau d'abscisse comportant les coordonnées X des 3 sommets du triangle.
	 * @param offsetY Tableau d'ordonnée comportant les coordonnées Y des 3 sommets du triangle.
	 */
	public Triangle2D(double offsetX[], double offsetY[]) {
		// If either array has fewer than 3 entries, no vertices are set. Entries beyond the third
		// are ignored.
		if(Math.min(offsetX.length, offsetY.length) >= 3) {
			localVertices = new Vertex2D[3];
			absoluteVertices = new Vertex2D[3];
			
			for(int i = 0;i < 3;i++) {
				localVertices[i] = new Vertex2D();
				absoluteVertices[i] = new Vertex2D();
				// The given coordinates are taken as absolute positions, with offset equal to
				// current.
				absoluteVertices[i].setOffsetX(offsetX[i]);
				absoluteVertices[i].setOffsetY(offsetY[i]);
				absoluteVertices[i].setCurrentX(offsetX[i]);
				absoluteVertices[i].setCurrentY(offsetY[i]);
			}
			
			segments = new Segment2D[3];
			// The segments run 0-1, 1-2 and 2-0 and share the triangle's vertex objects.
			Vertex2D vertices[] = {absoluteVertices[0], absoluteVertices[1]};
			segments[0] = new Segment2D();
			segments[0].setAbsoluteVertices(vertices);
			Vertex2D vertices2[] = {absoluteVertices[1], absoluteVertices[2]};
			segments[1] = new Segment2D();
			segments[1].setAbsoluteVertices(vertices2);
			Vertex2D vertices3[] = {absoluteVertices[2], absoluteVertices[0]};
			segments[2] = new Segment2D();
			segments[2].setAbsoluteVertices(vertices3);
			
			// The barycentre is computed before the local vertices, and the circle is computed
			// last.
			updateBaryCentre();
			updateLocalVertices();
			updateCircumCircle();
		}
	}
	
	@Override
	protected void init() {
		super.init();
		
		// Type triangle
		type = 4;
		
		// init() replaces the vertices with fresh default ones and rebuilds the three segments on
		// them.
		localVertices = new Vertex2D[3];
		absoluteVertices = new Vertex2D[3];
		
		for(int i = 0;i < 3;i++) {
			localVertices[i] = new Vertex2D();
			absoluteVertices[i] = new Vertex2D();
		}
		
		segments = new Segment2D[3];
		for(int i = 0;i < 3;i++) {
			if(i < 2)
			{
				Vertex2D vertices[] = {absoluteVertices[i], absoluteVertices[i+1]};
				segments[i] = new Segment2D();
				segments[i].setAbsoluteVertices(vertices);
			}
			else
			{
				Vertex2D vertices[] = {absoluteVertices[i], absoluteVertices[0]};
				segments[i] = new Segment2D();
				segments[i].setAbsoluteVertices(vertices);
			}
		}
	}

	/**
	 * Calcule les coordonnées du cercle circonscrit au triangle.
	 */
	protected void updateCircumCircle() {
		// Calcul des médiatrices
		// Utilisation des coordonnées absolues
		
		// Calcul de deux médiatrices
		// Médiatrice du premier côté
		Vertex2D midPoint1 = new Vertex2D((absoluteVertices[0].getCurrentX() + absoluteVertices[1].getCurrentX())/2, (absoluteVertices[0].getCurrentY() + absoluteVertices[1].getCurrentY())/2);
		// Second point de la médiatrice (côté tourné d'un quart de tour à partir du milieu)
		Vertex2D leftPoint1 = new Vertex2D(midPoint1.getCurrentX() - (absoluteVertices[1].getCurrentY() - absoluteVertices[0].getCurrentY()), midPoint1.getCurrentY() + (absoluteVertices[1].getCurrentX() - absoluteVertices[0].getCurrentX()));
		
		// Médiatrice du deuxième côté
		Vertex2D midPoint2 = new Vertex2D((absoluteVertices[1].getCurrentX() + absoluteVertices[2].getCurrentX())/2, (absoluteVertices[1].getCurrentY() + absoluteVertices[2].getCurrentY())/2);
		// Second point de la médiatrice (côté tourné d'un quart de tour à partir du milieu)
		Vertex2D leftPoint2 = new Vertex2D(midPoint2.getCurrentX() - (absoluteVertices[2].getCurrentY() - absoluteVertices[1].getCurrentY()), midPoint2.getCurrentY() + (absoluteVertices[2].getCurrentX() - absoluteVertices[1].getCurrentX()));
		
		// Each leftPoint is its midpoint moved by the side vector (dx,dy) turned a quarter turn to
		// (-dy,dx), so the line through both points is the perpendicular bisector. For the side
		// (0,0)-(2,0) this is the vertical line x=1.
		double a1 = 0, b1 = 0, a2 = 0, b2 = 0, a3 = 0, b3 = 0, x = 0, y = 0;
		
		// Calcul des équations des deux médiatrices
		if(midPoint1.getCurrentX() != leftPoint1.getCurrentX()) {
			// Each bisector is written as y = a*x + b. A vertical bisector keeps a=0 and b=0.
			a1 = (leftPoint1.getCurrentY() - midPoint1.getCurrentY())/(leftPoint1.getCurrentX() - midPoint1.getCurrentX());
			b1 = midPoint1.getCurrentY() - (leftPoint1.getCurrentY() - midPoint1.getCurrentY())/(leftPoint1.getCurrentX() - midPoint1.getCurrentX())*midPoint1.getCurrentX();
		}
		if(midPoint2.getCurrentX() != leftPoint2.getCurrentX()) {
			a2 = (leftPoint2.getCurrentY() - midPoint2.getCurrentY())/(leftPoint2.getCurrentX() - midPoint2.getCurrentX());
			b2 = midPoint2.getCurrentY() - (leftPoint2.getCurrentY() - midPoint2.getCurrentY())/(leftPoint2.getCurrentX() - midPoint2.getCurrentX())*midPoint2.getCurrentX();
		}

		// Point de rencontre facile à calculer si aucune des deux droites n'est verticale
		if(midPoint1.getCurrentX() != leftPoint1.getCurrentX() && midPoint2.getCurrentX() != leftPoint2.getCurrentX()) {
			// Les droites ne se croisent que si leurs pentes diffèrent
			if(a1 != a2) {
				// Equal slopes mean parallel bisectors, which happens when the three points are
				// collinear. In that case, or when both bisectors are vertical, the centre stays
				// at (0,0).
				x = (b2 - b1)/(a1 - a2);
				y = a1*x + b1;
			}
		}
		// Si l'une des droites est verticale, son abscisse donne directement x
		else if(midPoint1.getCurrentX() != leftPoint1.getCurrentX()) {
			// Only the second bisector is vertical, so x is taken from its midpoint.
			x = midPoint2.getCurrentX();
			y = a1*x + b1;
		}
		else if(midPoint2.getCurrentX() != leftPoint2.getCurrentX()) {
			// Only the first bisector is vertical. For (0,0), (2,0), (0,2): x=1 comes from the
			// first bisector, the second is y=x, so the centre is (1,1) with radius sqrt(2).
			x = midPoint1.getCurrentX();
			y = a2*x + b2;
		}
		
		// Calcul du rayon...
		double radius = Math.sqrt((absoluteVertices[0].getCurrentX() - x)*(absoluteVertices[0].getCurrentX() - x) + (absoluteVertices[0].getCurrentY() - y)*(absoluteVertices[0].getCurrentY() - y));

		// On instancie le cercle avec les données précédemment calculées
		circumCircle = new Circle2D(x, y, 0, radius);
	}
	
	/**
	 * Accesseur au cercle circonscrit du triangle.
	 * @return Le cercle circonscrit lié au triangle.
	 */
	public Circle2D getCircumCircle() {
		// This field is only assigned by updateCircumCircle().
		return circumCircle;
	}
	
	/**
	 * Assigne les sommets au triangle.
	 * Met à jour le cercle circonscrit, par la même occasion.
	 */
	@Override
	public void setAbsoluteVertices(Vertex2D vertices[]) {
		super.setAbsoluteVertices(vertices);
		// The circle is recomputed after the parent has stored the new vertices.
		updateCircumCircle();
	}
}
