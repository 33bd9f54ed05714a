/*
 * Splits a polygon's vertices into triangles, keeping only triangles whose circumcircle, as tested
 * by Interaction2DVertexCircle, contains no other vertex. For each vertex, triangulation takes its
 * closest neighbour as a first edge. findNeighbours then fans around that vertex on one side,
 * asking nextNeighbour each time for the vertex that sees the current edge under the widest angle.
 * When that fan does not close, it tries the other side. Accepted triangles collect in the
 * inherited trianglesList and are then copied into the triangles array.
 */
package com.evvinia.lib.math.geometry.items2d;

import com.evvinia.lib.physic.physic2d.interactions.Interaction2DVertexCircle;

import java.util.ArrayList;

public class Vertices2D extends Polygon2D{
	
	public Vertices2D()
	{
		super();
	}
	
	public Vertices2D(double xo, double yo, double o)
	{
		super(xo,yo,o);
	}
	
	/**
	 * Only this constructor triangulates at once; the other two do not call triangulation.
	 */
	public Vertices2D(double[] x, double[] y)
	{
		super(x,y);
		this.triangulation();
	}
	
	protected void init()
	{
		super.init();
		type = 2;
	}
	
	/**
	 * With three or fewer vertices the list is reset, but the triangles array is left unchanged.
	 */
	public void triangulation()
	{
		trianglesList = new ArrayList<Triangle2D>();
		if(absoluteVertices.length > 3)
		{
			for(int i = 0;i < absoluteVertices.length;i++)
			{
				int j = closestNeighbour(i);
				if(findNeighbours(i,j,RIGHT) == -1)
				{
					findNeighbours(i,j,LEFT);
				}
			}
			triangles = new Triangle2D[trianglesList.size()];
			for(int i = 0;i < triangles.length;i++)
			{
				triangles[i] = trianglesList.get(i);
			}
		}
	}
	
	/**
	 * Returns the index of the nearest vertex by squared distance, skipping i and i-1. Example:
	 * for i = 2 at (0,0), vertex 3 at (1,1) gives 2 and vertex 0 at (3,4) gives 25, so 3 wins;
	 * vertex 1 is never considered. If no vertex is nearer than the starting bound, 0 is returned.
	 */
	protected int closestNeighbour(int i)
	{
		int indice = 0;
		Vertex2D m = absoluteVertices[i];
		Vertex2D v;
		double lMin = 9.999999999E09;
		for(int j = 0;j < absoluteVertices.length;j++)
		{
			if(j != i && j != i-1)
			{
				v = absoluteVertices[j];
				double lv = (m.getCurrentX()-v.getCurrentX())*(m.getCurrentX()-v.getCurrentX())+
							(m.getCurrentY()-v.getCurrentY())*(m.getCurrentY()-v.getCurrentY());
				if(lv < lMin)
				{
					lMin = lv;
					indice = j;
				}
			}
		}
		return indice;
	}
	
	/**
	 * Returns -1 when a equals b, or when no vertex on side aj of edge (a, b) forms a valid
	 * triangle. Example with a at (0,0) and b at (2,0): v at (1,1) has cosine 0, and v at (1,3)
	 * has cosine 8 / 10 = 0.8, so (1,1) is chosen.
	 */
	protected int nextNeighbour(int a, int b, int aj)
	{
		int indice = -1;
		Vertex2D m = absoluteVertices[a];
		Vertex2D m1 = absoluteVertices[b];
		Vertex2D v = null;
		double ang = 1.0;
		for(int i = 0;i < absoluteVertices.length;i++)
		{
			if(i!=a && i!=b && a!=b)
			{
				v = absoluteVertices[i];
				// the sign of the cross product tells on which side of (m, m1) the vertex lies
				double a1 = (m1.getCurrentX() - m.getCurrentX())*(v.getCurrentY() - m.getCurrentY()) - (m1.getCurrentY() - m.getCurrentY())*(v.getCurrentX() - m.getCurrentX());
				// Only vertices on the side chosen by the sign of aj are kept.
				if(a1*aj > 0.0)
				{
					double ab = (m.getCurrentX() - v.getCurrentX())*(m1.getCurrentX() - v.getCurrentX()) + (m.getCurrentY() - v.getCurrentY())*(m1.getCurrentY() - v.getCurrentY());
					double am = (m.getCurrentX() - v.getCurrentX())*(m.getCurrentX() - v.getCurrentX()) + (m.getCurrentY() - v.getCurrentY())*(m.getCurrentY() - v.getCurrentY());
					double am1 = (m1.getCurrentX() - v.getCurrentX())*(m1.getCurrentX() - v.getCurrentX()) + (m1.getCurrentY() - v.getCurrentY())*(m1.getCurrentY() - v.getCurrentY());
					
					// cosine of the angle seen from v; the smallest one gives the widest angle
					double a2 = ab / (Math.sqrt(am)*Math.sqrt(am1));
					if(isValidTriangle(a,b,i) && a2 < ang)
					{
						ang = a2;
						indice = i;
					}
				}
			}
		}
		return indice;
	}
	
	/**
	 * Returns j when the fan comes back to its first edge, and -1 when it stops with no further
	 * vertex; triangulation relies on this to try the other side.
	 */
	protected int findNeighbours(int i, int j, int aj)
	{
		Vertex2D m = absoluteVertices[i];
		Vertex2D m1 = absoluteVertices[j];
		Vertex2D m2 = null;
		int i2 = j;
		do
		{
			int prev = i2;
			i2 = nextNeighbour(i,prev,aj);
			if(i2 != -1 && isValidTriangle(i,prev,i2))
			{
				m1 = absoluteVertices[prev];
				m2 = absoluteVertices[i2];
				Vertex2D[] trianglesVertices = new Vertex2D[]{m,m1,m2};
				Triangle2D t = new Triangle2D();
				t.setAbsoluteVertices(trianglesVertices);
				trianglesList.add(t);
			}
		} while(i2!= j && i2 != -1);
		return i2;
	}
	
	/**
	 * A triangle with a repeated index is never valid.
	 */
	protected boolean isValidTriangle(int a, int b, int c)
	{
		if(a != b && b != c && a != c)
		{
			Vertex2D v1 = absoluteVertices[a];
			Vertex2D v2 = absoluteVertices[b];
			Vertex2D v3 = absoluteVertices[c];
			Vertex2D[] tabV = new Vertex2D[]{v1,v2,v3};
			Triangle2D t = new Triangle2D();
			t.setAbsoluteVertices(tabV);
			boolean ok = true;
			for(int i = 0;i < absoluteVertices.length;i++)
			{
				if(i!=a && i!=b && i!= c)
				{
					Interaction2DVertexCircle interactionTest = new Interaction2DVertexCircle(absoluteVertices[i],t.getCircumCircle());
					if(interactionTest.isInside())
					{
						ok = false;
					}
				}
			}
			return ok;
		}
		return false;
	}
}
