/*
 * Builds a fixed grid of randomly jittered branches: nbBranches layers of ten each, stacked about
 * 2 units apart and shrinking layer by layer. Sorting orders each layer by angle difference from
 * the item's delta and passes delta on to the branches for their face order. Drawing enables the
 * texture and material once, sets each branch's resolutions, and thins out layers and branches at
 * low polygonal resolution.
 */
package com.evvinia.lunchRacer.gui.game.item.item3d.composite.circuit001;

import com.evvinia.lunchRacer.gui.game.item.LunchRacerItem3D;
import com.evvinia.lunchRacer.gui.game.renderer.LunchRacerRenderMaterial;

import java.awt.Color;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;

public class LunchRacerItem3DTree001T001Foliage extends LunchRacerItem3D {
	protected int                           nbBranches;
	protected LunchRacerItem3DTree001T001Branche branches[][];
	protected LunchRacerRenderMaterial          material;
	
	public LunchRacerItem3DTree001T001Foliage(int nbBranches) {
		this.transparent=true;
		this.nbBranches=nbBranches;
		this.material=new LunchRacerRenderMaterial(new Color(255,255,255), new Color(10,0,20), new Color(255,255,255), new Color(255,255,255,0), new Color(0,0,0,0), new Color(0,0,0));
		// Ten branches per layer is fixed here and in every loop below.
		this.branches=new LunchRacerItem3DTree001T001Branche[this.nbBranches][10];
		for(int i=0;i<this.nbBranches;i++) {
			for(int i2=0;i2<10;i2++) {
				this.branches[i][i2]=new LunchRacerItem3DTree001T001Branche();
				// Scale falls linearly per layer and never reaches zero: with 6 layers, layer 0
				// keeps 1 and layer 5 gets 1-5/8 = 0.625.
				this.branches[i][i2].setScale(1-((double)i/(this.nbBranches+2)));
				this.branches[i][i2].setLength(10+Math.random()*2-1);
				this.branches[i][i2].setZ(i*2+Math.random()*0.5-0.25);
				// Branches sit 36 degrees apart within a layer, each layer is turned 18 degrees
				// further, and each angle gets ±5 jitter. A single wrap handles small overruns;
				// for example, layer 2, branch 9 at 363 becomes 3.
				double theta=i*18+i2*36+Math.random()*10-5;
				if(theta<0)
					theta+=360;
				else if(theta>360)
					theta-=360;
				this.branches[i][i2].setTheta(theta);
				this.branches[i][i2].setPhi(20+Math.random()*10-5);
			}
		}
	}
	
	public void sortDisplayed(){
		super.sortDisplayed();
		for(int i=0;i<this.nbBranches;i++) {
			for(int i2=0;i2<10;i2++) {
				this.branches[i][i2].setDelta(this.delta);
				for(int i3=i2;i3<10;i3++) {
					// Swaps whenever the branch at i2 is nearer to delta than a later one, so each
					// layer ends up ordered farthest first and nearest last. The distance is a
					// plain angle difference with no wrap at 360.
					if(Math.abs(this.delta-this.branches[i][i2].getTheta())<Math.abs(this.delta-this.branches[i][i3].getTheta())) {
						LunchRacerItem3DTree001T001Branche temp=this.branches[i][i2];
						this.branches[i][i2]=this.branches[i][i3];
						this.branches[i][i3]=temp;
					}
				}
			}
		}
	}
	
	public void display(GLAutoDrawable drawable) {
		super.display(drawable);
		if(this.displayLevel>0) {
			GL2 gl=drawable.getGL().getGL2();
			gl.glEnable(GL2.GL_NORMALIZE);
			if(this.texture!=null)
				this.texture.enable(drawable);
			this.material.enable(drawable);
	        gl.glPushMatrix();
				gl.glTranslated(this.x, this.y, this.z);
				// Flips 180 degrees about x, so +z runs the other way, then shifts 6 units along
				// it. Layer i therefore lands near 6+2i in this frame.
				gl.glRotated(180, 1, 0, 0);
				gl.glTranslated(0, 0, 6); 
				// At resolution 9 to 16 every second branch is drawn (0, 2, 4, 6, 8). At 8 or less
				// every fourth branch (0, 4, 8) and every second layer are drawn.
				for(int i=0;i<this.nbBranches;i++){
					for(int i2=0;i2<10;i2++){
						this.branches[i][i2].setPolygonalResolution(this.polygonalResolution);
						this.branches[i][i2].setTextureResolution(this.textureResolution);
						this.branches[i][i2].display(drawable);
						if(polygonalResolution<=16)
							i2+=1;
						if(polygonalResolution<=8)
							i2+=2;
					}
					if(polygonalResolution<=8)
						i+=1;
				}
	        gl.glPopMatrix();
	        if(this.texture!=null)
				this.texture.disable(drawable);
			gl.glDisable(GL2.GL_NORMALIZE);
		}
	}
	public int getNbBranches(){
		return this.nbBranches;
	}
	
	/**
	 * The value must not exceed the layer count allocated in the constructor, since the loops
	 * index branches with it.
	 */
	public void setNbBranches(int nbBranches){
		this.nbBranches=nbBranches;
	}
}
