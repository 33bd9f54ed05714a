/*
 * package com.evvinia.lib.graphics.gl.layouts; Keeps the layer's GL items matched by ID to a list
 * of geometry data. Each updateData drops items whose ID has left the data and creates a tree item
 * for each new DataTree. It then gives every item the camera before running the inherited update.
 * Until setDataItems is called, only the inherited update runs.
 */
package com.evvinia.lib.graphics.gl.layouts;

import com.evvinia.lib.graphics.gl.items.GLItem;
import com.evvinia.lib.math.geometry.Item;
import com.evvinia.lib.math.geometry.library.items3D.DataTree;
import com.evvinia.projects.lunchRacer.gui.game.item.item3d.circuit001.LunchRacerItem3DTree001T001;

import java.util.ArrayList;
import java.util.HashMap;

public class GLLayout3DProcedural extends GLLayout3D {
	
	protected ArrayList<Item> dataItems;
	protected ArrayList<Long> IDs;
	private HashMap<Long, GLItem> itemsByID;
	
	public GLLayout3DProcedural() {
		super();
		
		items = new ArrayList<GLItem>();
		IDs = new ArrayList<Long>();
		itemsByID = new HashMap<Long, GLItem>();
		
	}
	
	@Override
	public void updateData() {
		
		if (dataItems != null) {
			
			// Forget IDs no longer present in the data
			for (int i=0; i<IDs.size(); i++) {
				boolean isInData = false;
				for (int j=0; j<dataItems.size(); j++) {
					if (dataItems.get(j).getID() == IDs.get(i)) {
						isInData = true;
						j = dataItems.size();
					}
				}
				
				if (!isInData) {
					// remove(int) drops the ID at index i and returns it, and i-- rechecks the
					// slot the next ID has shifted into. Data that is not a tree has no GLItem,
					// hence the null check.
					GLItem removedItem = itemsByID.remove(IDs.remove(i));
					if (removedItem != null) {
						items.remove(removedItem);
					}
					i--;
				}
			}
			
			// Check if some items must be added
			for (int i=0; i<dataItems.size(); i++) {
				
				Item dataItem = dataItems.get(i);
				if (!IDs.contains(dataItem.getID())) {
					
					if (dataItem instanceof DataTree) {
						DataTree treeItem = (DataTree) dataItem; 
						GLItem treeGLItem = new LunchRacerItem3DTree001T001(treeItem.getCurrentX(), treeItem.getCurrentY(), treeItem.getHeight());
						items.add(treeGLItem);
						itemsByID.put(dataItem.getID(), treeGLItem);
					}
					
					// Every new ID is recorded, tree or not, so each data item is looked at only
					// once.
					IDs.add(dataItem.getID());
				}
				
			}
			
			// Set camera
			for (int i=0; i<items.size(); i++) {
				items.get(i).setCamera(camera);
			}
			
		}
		
		super.updateData();
	}

	public void setDataItems(ArrayList<Item> dataItems) {
		this.dataItems = dataItems;
	}

}
