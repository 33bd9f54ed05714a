package com.evvinia.lib.math.geometry.items2d;

import com.evvinia.lib.math.Trigo;

/**
 * Segment d'une forme polygonale (pour être la plus générale possible, un segment est un cas de forme géométrique polygone, mais à deux sommets).
 */
public class Segment2D extends Polygon2D {
	/**
	 * Longueur du segment.
	 */
	protected double length;
	/**
	 * Propriété booléenne permettant de dire si le segment est une liaison rigide.
	 */
	protected boolean joint;
	
	/**
	 * Constructeur par défaut.
	 * Ne définit pas toutes les propriétés du segment, hormis sa longueur, qui est définie à 1.
	 * Définit par la même occasion les types de l'objet Segment2D.
	 */
	public Segment2D() {
		// length must be set before init(), which places the vertices from it and copies it into
		// radius.
		joint = false;
		length = 1;
		
		init();
	}
	
	/**
	 * Constructeur avec spécification des propriétés du segment.
	 * @param offsetX Coordonnée X du premier sommet du segment.
	 * @param offsetY Coordonnée Y du premier sommet du segment.
	 * @param offsetTheta Angle d'orientation (offset) du segment.
	 * @param length Longueur du segment.
	 */
	public Segment2D(double offsetX, double offsetY, double offsetTheta, double length) {
		super(offsetX, offsetY, offsetTheta);
		
		joint = false;
		this.length = length;
		
		init();
	}
	
	@Override
	protected void init() {
		super.init();
		
		// Type segment
		type = 3;
		
		// This relies on localVertices already holding at least two entries.
		updateLocalVertices();
		updateAbsoluteVertices();
		
		// radius is the full length of the segment, not half of it.
		radius = length;
	}
	
	@Override
	protected void updateLocalVertices() {
		// The two vertices sit on the local X axis, centred on the origin. A length of 4 gives
		// (-2,0) and (2,0).
		localVertices[0].setOffsetX(-length/2);
		localVertices[0].setOffsetY(0);
		localVertices[0].setCurrentX(-length/2);
		localVertices[0].setCurrentY(0);
		
		localVertices[1].setOffsetX(length/2);
		localVertices[1].setOffsetY(0);
		localVertices[1].setCurrentX(length/2);
		localVertices[1].setCurrentY(0);
	}
	
	/**
	 * Calcule la longueur du segment en fonction des coordonnées des deux sommets.
	 */
	public void updateLength() {
		// This is the Euclidean distance between the current positions. Vertices at (0,0) and
		// (3,4) give 5.
		length = Math.sqrt((absoluteVertices[0].getCurrentX() - absoluteVertices[1].getCurrentX())*(absoluteVertices[0].getCurrentX() - absoluteVertices[1].getCurrentX()) + (absoluteVertices[0].getCurrentY() - absoluteVertices[1].getCurrentY())*(absoluteVertices[0].getCurrentY() - absoluteVertices[1].getCurrentY()));
		radius = length;
	}
	
	/**
	 * Calcule l'angle créé par le second sommet, par rapport au premier sommet servant d'origine (trigonométrique).
	 */
	public void updateTheta() {
		// offsetTheta comes from the original positions and currentTheta from the current ones.
		// Trigo.atan receives dx first, then dy.
		offsetTheta = Trigo.atan(absoluteVertices[1].getOffsetX() - absoluteVertices[0].getOffsetX(), absoluteVertices[1].getOffsetY() -  absoluteVertices[0].getOffsetY());
		currentTheta = Trigo.atan(absoluteVertices[1].getCurrentX() -  absoluteVertices[0].getCurrentX(), absoluteVertices[1].getCurrentY() -  absoluteVertices[0].getCurrentY());
	}
	
	/**
	 * Calcule le pas du centre du segment en fonction de ses position courante et originelle.
	 * Prend en compte la mise à jour de la vitesse du segment.
	 */
	public void updateStep() {
		// The step is the displacement of the centre from its original position.
		stepX = currentX - offsetX;
		stepY = currentY - offsetY;
		
		// What the first vertex moved beyond the centre's step, negated: the part due to the turn.
		// The first vertex sits at centre - length/2·(cos, sin), so a pure translation gives 0.
		double deltaX = absoluteVertices[0].getOffsetX() - absoluteVertices[0].getCurrentX() + stepX;
		double deltaY = absoluteVertices[0].getOffsetY() - absoluteVertices[0].getCurrentY() + stepY;
		
		// The branch with the larger of sine and cosine is used, so the division never blows up
		// rounding errors (sin(π) is not exactly 0). A zero length makes stepTheta infinite or NaN.
		if(Math.abs(Math.sin(currentTheta)) > Math.abs(Math.cos(currentTheta))) {
			stepTheta = -2/length*deltaX/Math.sin(currentTheta);
		}
		else {
			stepTheta = 2/length*deltaY/Math.cos(currentTheta);
		}
		
		// The step norm is refreshed before the step is turned into a speed.
		updateStepNorm();
		stepToSpeed();
	}
	
	/**
	 * Accesseur à la propriété "length" (longueur du segment).
	 * @return Une réplique scalaire de la propriété "length".
	 */
	public double getLength() {
		return length;
	}
	
	/**
	 * Accesseur à la propriété "joint" (visant à déterminer si le segment est une liaison rigide ou non).
	 * @return Une réplique booléenne de la propriété "joint".
	 */
	public boolean isJoint() {
		return joint;
	}
	
	/**
	 * Mutateur de la propriété "length" (longueur de la liaison).
	 * @param length Nouvelle longueur de la liaison.
	 */
	public void setLength(double length) {
		this.length = length;
		// radius is kept equal to length, as in init() and updateLength().
		radius = this.length;

		updateLocalVertices();
		updateAbsoluteVertices();
	}
	
	/**
	 * Mutateur de la proprité "joint" (liaison rigide).
	 * @param joint true si l'on veut que ce segment soit une liaison rigide, false sinon.
	 */
	public void setJoint(boolean joint) {
		this.joint = joint;
	}
	
	/**
	 * Met à jour les sommets absolus, et recalcule leur barycentre, ainsi que la longueur et l'angle.
	 * @param vertices Liste des sommets absolus du segment.
	 */
	@Override
	public void setAbsoluteVertices(Vertex2D[] vertices) {
		super.setAbsoluteVertices(vertices);
		
		// updateStep() reads length and currentTheta, so both must be recomputed from the new
		// vertices before it runs.
		updateLength();
		updateTheta();
		updateBaryCentre();
		
		// Comme le repère lié est à chaque fois modifié, il faut remettre à jour les coordonnées relatives aux sommets
		updateStep();
		// The vertices' own steps are refreshed after the segment's.
		for(int i = 0;i < absoluteVertices.length;i++) {
			absoluteVertices[i].updateStep();
		}
	}
}
