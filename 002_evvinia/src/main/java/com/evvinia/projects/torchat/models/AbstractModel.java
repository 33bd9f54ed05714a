package com.evvinia.projects.torchat.models;

import com.evvinia.projects.torchat.views.View;

import java.util.ArrayList;

public abstract class AbstractModel implements InterfaceModel{
	protected ArrayList<View> listView = new ArrayList<View>();
	protected String message;
	
	/**
	 * Affecte un message
	 */
	public abstract void setMessage(String message);

	/**
	 * Ajoute un écouteur
	 */
	@Override
	public void addView(View view) {
		listView.add(view);
	}
	
	/**
	 * Informe les écouteur qu'une valeur a été modifié
	 */
	@Override
	public void notifyView(String attributeName) {		
		for(View view : listView)
		{
			view.update(attributeName);
		}			
	}

	/**
	 * supprime les vues
	 */
	@Override
	public void removeView() {
		listView = new ArrayList<View>();		
	}
}
