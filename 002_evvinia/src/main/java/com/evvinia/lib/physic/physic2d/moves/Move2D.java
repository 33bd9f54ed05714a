/*
 * Advances an item by one step: rotate and then translate, each saving the current value as the
 * offset before adding the step, and then updateMatrix refreshes the item. After move, offset
 * holds the start of the step and current holds its end.
 */
package com.evvinia.lib.physic.physic2d.moves;

import com.evvinia.lib.math.geometry.items2d.Item2D;

public abstract class Move2D {
	
	//item to move
	protected Item2D item;
	
	public Move2D(){
		
	}
	
	public Move2D(Item2D item){
		this.item = item;
	}
	
	public void move(){
		this.rotate();
		this.translate();
		item.updateMatrix();
	}
	
	protected void translate(){
		item.setOffsetX(item.getCurrentX());
		item.setOffsetY(item.getCurrentY());

		item.setCurrentX(item.getCurrentX() + item.getStepX());
		item.setCurrentY(item.getCurrentY() + item.getStepY());
	}
	
	protected  void rotate(){
		item.setOffsetTheta(item.getCurrentTheta());
		item.setCurrentTheta(item.getCurrentTheta() + item.getStepRot());	
	}
	
	public Item2D getItem(){
		return this.item;
	}
	
	public void setItem(Item2D item){
		this.item = item;
	}
	
}
