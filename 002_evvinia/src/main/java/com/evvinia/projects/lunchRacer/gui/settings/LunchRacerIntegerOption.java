package com.evvinia.projects.lunchRacer.gui.settings;

/**
 * Entry of a settings combo box: the box shows the name and the panel reads the value.
 */
public class LunchRacerIntegerOption
{
	protected String name ;
	protected int value ;
	
	public LunchRacerIntegerOption( String name , int value )
	{
		this.name = name ;
		this.value = value ;
	}
	
	public int getValue()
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
