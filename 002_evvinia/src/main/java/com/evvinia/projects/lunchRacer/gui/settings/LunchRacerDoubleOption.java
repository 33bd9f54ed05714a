package com.evvinia.projects.lunchRacer.gui.settings;

/**
 * Entry of a settings combo box: the box shows the name and the panel reads the value.
 */
public class LunchRacerDoubleOption
{
	protected String name ;
	protected double value ;
	
	public LunchRacerDoubleOption( String name , double value )
	{
		this.name = name ;
		this.value = value ;
	}
	
	public double getValue()
	{
		return this.value ;
	}
	
	public void setName( String name )
	{
		this.name = name ;
	}
	
	@Override
	public String toString()
	{
		return this.name ;
	}
}
