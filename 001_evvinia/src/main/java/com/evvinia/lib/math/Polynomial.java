package com.evvinia.lib.math;

/**
 * Classe des polynômes.
 * @brief Polynômes.
 */
public class Polynomial {
	/**
	 * Coefficients des polynômes de degré n de 0 à n.
	 */
	protected double[] coefficients;
	/**
	 * Racines réelles du polynôme.
	 */
	protected double[] rootsR;
	/**
	 * Racines imaginaires du polynôme.
	 */
	protected double[] rootsI;
	/**
	 * Racines complexes du polynôme.
	 */
	protected double[][] rootsC;
	
	/**
	 * Constructeur par défaut.
	 * @brief Construit le polynôme.
	 */
	public Polynomial() {
		
	}
	
	/**
	 * Constructeur des polynômes par liste de coefficients.
	 * @brief Constructeur du polynôme.
	 * @param coefficients Les coefficients du polynôme.
	 */
	public Polynomial(double[] coefficients) {
		// The array is kept as given, and coefficients[0] is the leading coefficient, so {2, -4}
		// means 2x - 4. compute3 and compute4 replace this field with a shorter array when the
		// leading coefficient is zero.
		this.coefficients = coefficients;
	}
	
	/**
	 * Calcul les racines du polynôme s'il est de degré 1, 2, 3 ou 4.
	 * @brief Résolution du polynôme.
	 * @return Les racines réelles du polynôme.
	 */
	public double[] computeRoots() {
		// Array length selects the degree, so length 2 means degree 1. Any other length leaves the
		// root fields as they were.
		if(coefficients != null) {
			switch (coefficients.length) {
				case 2:
					compute1();
					break;
				case 3:
					compute2();
					break;
				case 4:
					compute3();
					break;
				case 5:
					compute4();
					break;
			}
		}
		// Real roots are sorted ascending in place. compute4 takes the last one, the largest real
		// root of its resolvent cubic.
		if(rootsR != null) {
			for(int i = 0; i < rootsR.length; i++) {
				for(int i2 = i; i2 < rootsR.length; i2++) {
					if(rootsR[i] > rootsR[i2]) {
						double temp = rootsR[i];
						rootsR[i] = rootsR[i2];
						rootsR[i2] = temp;
					}
				}
			}
		}
		// May be null when there is no real root or every leading coefficient is zero.
		return rootsR;
	}
	
	/**
	 * Calcul les racines du polynôme s'il est de degré 1.
	 * @brief Calcul les racines du polynôme de degré 1.
	 */
	protected void compute1() {
		double a0 = coefficients[0];
		double a1 = coefficients[1];
		// A zero leading coefficient gives no root, and rootsR becomes null.
		if(a0 != 0) {
			rootsR = new double[1];
			rootsR[0] = -a1 / a0;
		} else {
			rootsR = null;
		}
	}
	
	/**
	 * Calcul les racines du polynôme s'il est de degré 2.
	 * @brief Calcul les racines du polynôme de degré 2.
	 */
	protected void compute2() {
		double a0 = coefficients[0];
		double a1 = coefficients[1];
		double a2 = coefficients[2];
		// With a0 = 0, d = a1² is never negative, so the else branch below always has a0 nonzero.
		double d = a1 * a1 - 4 * a0 * a2;
		if (d >= 0) {
			if(a0 != 0) {
				// A double root is stored once: x² - 2x + 1 gives {1}.
				if(d == 0) {
					rootsR = new double[1];
					rootsR[0] = -a1 / (2 * a0);
				} else {
					rootsR = new double[2];
					rootsR[0] = (-a1 - Math.sqrt(d)) / (2 * a0);
					rootsR[1] = (-a1 + Math.sqrt(d)) / (2 * a0);
				}
			} else {
				// Degenerate case a1·x + a2 = 0.
				if(a1 != 0) {
					rootsR = new double[1];
					rootsR[0] = -a2 / a1;
				} else {
					rootsR = null;
				}
			}
			rootsI = null;
			rootsC = null;
		} else {
			if(a1 != 0) {
				// Each row is {real part, imaginary part}, and the two rows are conjugates.
				rootsC = new double[2][2];
				rootsC[0][0] = -a1 / (2 * a0);
				rootsC[0][1] = -Math.sqrt(-d) / (2 * a0);
				rootsC[1][0] = -a1 / (2 * a0);
				rootsC[1][1] =  Math.sqrt(-d) / (2 * a0);
				rootsI = null;
			} else {
				// With a1 = 0 the roots are purely imaginary: x² + 4 gives rootsI {-2, 2}.
				rootsI = new double[2];
				rootsI[0] = -Math.sqrt(-d) / (2 * a0);
				rootsI[1] =  Math.sqrt(-d) / (2 * a0);
				rootsC = null;
			}
			rootsR = null;
		}
	}
	
	/**
	 * Calcul les racines du polynôme s'il est de degré 3.
	 * @brief Calcul les racines du polynôme de degré 3.
	 */
	protected void compute3() {
		double a0 = coefficients[0];
		double a1 = coefficients[1];
		double a2 = coefficients[2];
		double a3 = coefficients[3];
		if(a0 != 0) {
			// Substituting x = t + mu gives the depressed cubic t³ + p·t + q, and d is its
			// discriminant.
			double mu = -a1 / (3 * a0);
			double p  = a2 / a0 - a1 * a1 / (3 * a0 * a0);
			double q  = a1  / (27 * a0 * a0) * (2 * (a1 * a1) / a0 - 9 * a2) + a3 / a0;
			double d  = -4 * p * p * p - 27 * q * q;
			// d > 0 forces p < 0. m reduces to sqrt(-p³/27), so 2·sqrt3(m) equals 2·sqrt(-p/3),
			// the amplitude of the trigonometric form.
			if (d > 0) {
				double m = Math.sqrt(q * q + d / 27) / 2;
				double theta = Trigo.atan(-q, Math.sqrt(d / 27));
				double t1 = 2 * Math2.sqrt3(m) * Math.cos(theta / 3);
				double t2 = 2 * Math2.sqrt3(m) * Math.cos(theta / 3 + 2 * Math.PI / 3);
				double t3 = 2 * Math2.sqrt3(m) * Math.cos(theta / 3 + 4 * Math.PI / 3);
				rootsR = new double[3];
				rootsR[0] = t1 + mu;
				rootsR[1] = t2 + mu;
				rootsR[2] = t3 + mu;
			} else if (d < 0) {
				// sqrt3(a)/sqrt3(2) is the cube root of a/2, which gives cbrt(-q/2 ± sqrt(q²/4 +
				// p³/27)).
				double yr = Math2.sqrt3(-q + Math.sqrt(-d / 27)) / Math2.sqrt3(2) +
			    		    Math2.sqrt3(-q - Math.sqrt(-d / 27)) / Math2.sqrt3(2);
				rootsR = new double[1];
				rootsR[0] = yr + mu;
			} else {
				// Repeated root: x³ - 3x + 2 gives p = -3, q = 2, d = 0 and roots -2 and 1, with
				// the double root 1 listed once.
				double yr1 =  3 * q / p;
				double yr2 = -3 * q / (2 * p);
				if(p == 0) {
					// Triple root: p = q = 0 and t = 0 is the only root.
					rootsR = new double[] { mu };
				} else {
					rootsR = new double[2];
					rootsR[0] = yr1 + mu;
					rootsR[1] = yr2 + mu;
				}
			}
		} else {
			// The leading zero is dropped and the quadratic solved, and the field keeps the
			// shortened array.
			coefficients = new double[] { a1, a2, a3 };
			compute2();
		}
	}
	
	/**
	 * Calcul les racines du polynôme s'il est de degré 4.
	 * @brief Calcul les racines du polynôme de degré 4.
	 */
	protected void compute4() {
		double a0 = coefficients[0];
		double a1 = coefficients[1];
		double a2 = coefficients[2];
		double a3 = coefficients[3];
		double a4 = coefficients[4];
		if(a0 != 0) {
			// Substituting x = y + mu gives the depressed quartic y⁴ + p·y² + q·y + r.
			double mu = -a1 / (4 * a0);
			double p  =  a2 / a0 - 3 * a1 * a1   / (8 * a0 * a0);
			double q  =  (a1 * a1 * a1)   / (8 * a0 * a0 * a0)
								 - (a1 * a2)        / (2 * a0 * a0)
								 + a3 / a0;
			double r  =  -3 * a1 * a1 * a1 * a1        / (256 * a0 * a0 * a0 * a0)
								 +  (a1 * a1 * a2)                 / (16 * a0 * a0 * a0)
								 -  (a1 * a3)  / (4 * a0 * a0)
								 +  a4 / a0;
			double[] coefficients3;
			// Resolvent cubic 8m³ - 4p·m² - 8r·m + (4pr - q²). It equals -q² at m = p/2, so its
			// largest real root, the last after sorting, gives 2m - p >= 0, and with q = 0 also
			// m² - r >= 0.
			coefficients3 = new double[] { 8, -4 * p, -8 * r, 4 * p * r - q * q };
			double[] roots3 = new Polynomial(coefficients3).computeRoots();
			if(roots3 != null) {
				double m = roots3[roots3.length - 1];
				double u  =  Math.sqrt(Math.max(0, 2 * m - p));
				// (y² + m)² = (u·y - q/(2u))², so v, which stands for -q/(2u), takes the sign of -q.
				double v  =  Math.sqrt(Math.max(0, m * m - r));
				if(q > 0) {
					v = -v;
				}
				double[] coefficients2;
				// The real roots of y² + u·y + (m + v) and y² - u·y + (m - v), shifted by mu, form
				// the result. Complex roots of these quadratics are dropped.
				coefficients2 = new double[] { 1, u, m + v };
				double[] quadraticRoots = new Polynomial(coefficients2).computeRoots();
				coefficients2 = new double[] { 1, -u, m - v };
				double[] quadraticRoots2 = new Polynomial(coefficients2).computeRoots();
				// A null list means that quadratic has no real root, so only the other one
				// contributes.
				if(quadraticRoots != null && quadraticRoots2 != null) {
					this.rootsR = new double[quadraticRoots.length + quadraticRoots2.length];
					for(int i = 0; i < this.rootsR.length; i++) {
						if(i < quadraticRoots.length) {
							this.rootsR[i] = quadraticRoots[i] + mu;		
						} else {
							this.rootsR[i] = quadraticRoots2[i - quadraticRoots.length] + mu;
						}
					}
				} else {
					if(quadraticRoots != null) {
						this.rootsR = new double[quadraticRoots.length];
						for(int i = 0; i < this.rootsR.length; i++) {
							this.rootsR[i] = quadraticRoots[i] + mu;
						}
					} else if(quadraticRoots2 != null) {
						this.rootsR = new double[quadraticRoots2.length];
						for(int i = 0; i < this.rootsR.length; i++) {
							this.rootsR[i] = quadraticRoots2[i] + mu;
						}
					} else {
						this.rootsR = null;
					}
				}
			}
		} else {
			// The leading zero is dropped and the rest solved as a cubic, which may in turn drop
			// to a quadratic.
			coefficients = new double[] { a1, a2, a3, a4 };
			compute3();
		}
	}
	
	/**
	 * Coefficients du polynômes (de 0 à n).
	 * @brief Les coefficients du polynôme.
	 * @return Liste des coefficients.
	 */
	public double[]     getCoefficients() {
		return coefficients;
	}
	/**
	 * Racines réelles du polynôme obtenues après l'appel de la fonction computeRoots.
	 * @brief Les racines du polynôme.
	 * @return Liste des racines réelles.
	 * @see Polynomial.computeRoots()
	 */
	public double[]     getRootsR() {
		return rootsR;
	}
	/**
	 * Racines complexes du polynôme obtenues après l'appel de la fonction computeRoots.
	 * @brief Les racines du polynôme.
	 * @return Liste des racines complexes.
	 * @see Polynomial.computeRoots()
	 */
	public double[][]   getRootsC() {
		return rootsC;
	}
	/**
	 * Racines imaginaires du polynôme obtenues après l'appel de la fonction computeRoots.
	 * @brief Les racines du polynôme.
	 * @return Liste des racines imaginaires.
	 * @see Polynomial.computeRoots()
	 */
	public double[]     getRootsI() {
		return rootsI;
	}
	public void setCoefficients(double[] coefficients) {
		this.coefficients = coefficients;
	}
}
