/*
 * Shows the video settings form and keeps four working values in fields that sit between the combo
 * boxes and the app controller. Combo selections write the fields through item listeners, and
 * paramToTable goes the other way, selecting the combo entry whose value equals each field. update
 * loads the fields from a LunchRacerDataVideo under the "settings_video" key and refreshes every
 * caption from Param.KEYWORDS. Default restores the default values, while Save sends the fields to
 * the controller and recomputes the global Param limits. initView must have run before update or
 * paramToTable, since both use the combo boxes it creates.
 */
package com.evvinia.lunchRacer.gui.settings;

import com.evvinia.lunchRacer.controllers.LunchRacerDataAppController;
import com.evvinia.lunchRacer.controllers.LunchRacerDataRacerController;
import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.lunchRacer.gameEngine.app.LunchRacerDataVideo;
import com.evvinia.lunchRacer.gui.LunchRacerPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class LunchRacerVideoSettingsPanel extends LunchRacerPanel
{
	/**
	 * Working values edited by the form. They start at Java defaults (0, 0.0, false) until a combo
	 * change, Default or update assigns them, and Save sends whatever they hold at that moment.
	 */
	protected int polygonalResolution;
	protected int textureResolution;
	protected double range;
	protected boolean antialiasing;
	
	/**
	 * Values restored by the Default button; they equal the medium combo entries (16, 16, 200.0),
	 * which are also the entries selected at start.
	 */
	protected int defaultPolygonalResolution = 16;
	protected int defaultTextureResolution = 16;
	protected double defaultRange = 200.0;
	protected boolean defaultAntialiasing = true;
	
	protected JPanel centralPanel;
		protected JPanel settingsPanel;
		protected JPanel savePanel;
	
	protected JLabel polygonalResolutionLabel;
	protected JLabel textureResolutionLabel;
	protected JLabel rangeLabel;
	protected JLabel antialiasingLabel;
	protected JComboBox polygonalResolutionComboBox;
	protected JComboBox textureResolutionComboBox;
	protected JComboBox rangeComboBox;
	protected JComboBox antialiasingComboBox;
	
	protected JButton buttonDefault;
	protected JButton buttonSave;
	protected JButton buttonBack;
	
	public LunchRacerVideoSettingsPanel(LunchRacerDataAppController dataController, LunchRacerDataRacerController dataRacerController)
	{
		super(dataController, dataRacerController);
		initView();
	}

	@Override
	protected void initView() 
	{
		this.centralPanel = new JPanel();
		// centralPanel	50% of width
		// centralPanel	70% of height
		this.centralPanel.setPreferredSize(new Dimension(	Param.SCREEN_WIDTH / 2, 
															(Param.SCREEN_HEIGHT * 7) /10));
		
		this.settingsPanel = new JPanel();
		this.savePanel = new JPanel();
		
		this.polygonalResolutionLabel = new JLabel(Param.KEYWORDS.get("settings_polygonal_resolution"));
		this.textureResolutionLabel = new JLabel(Param.KEYWORDS.get("settings_texture_resolution"));
		this.rangeLabel = new JLabel(Param.KEYWORDS.get("settings_range"));
		this.antialiasingLabel = new JLabel(Param.KEYWORDS.get("settings_antialiasing"));
		this.polygonalResolutionComboBox = new JComboBox();
		this.textureResolutionComboBox = new JComboBox();
		this.rangeComboBox = new JComboBox();
		// The three option objects are created anew before the texture combo is filled, so each
		// combo holds its own objects and renaming one in update touches only that combo.
		LunchRacerIntegerOption lowIntOption = new LunchRacerIntegerOption(Param.KEYWORDS.get("settings_low_resolution"), 8);
		LunchRacerIntegerOption mediumIntOption = new LunchRacerIntegerOption(Param.KEYWORDS.get("settings_medium_resolution"), 16);
		LunchRacerIntegerOption highIntOption = new LunchRacerIntegerOption(Param.KEYWORDS.get("settings_high_resolution"), 32);
		this.polygonalResolutionComboBox.addItem(lowIntOption);
		this.polygonalResolutionComboBox.addItem(mediumIntOption);
		this.polygonalResolutionComboBox.addItem(highIntOption);
		// Index 1 is the medium entry. The listener is attached after this call, so this first
		// selection does not write polygonalResolution.
		this.polygonalResolutionComboBox.setSelectedIndex(1);
		// JComboBox fires one event for the item being deselected and then one for the newly
		// selected item, so the field briefly takes the old value and ends with the new one.
		this.polygonalResolutionComboBox.addItemListener(new ItemListener(){
			@Override
			public void itemStateChanged(ItemEvent event) 
			{
				polygonalResolution = ((LunchRacerIntegerOption)event.getItem()).getValue();
			}
		});
		lowIntOption = new LunchRacerIntegerOption(Param.KEYWORDS.get("settings_low_resolution"), 8);
		mediumIntOption = new LunchRacerIntegerOption(Param.KEYWORDS.get("settings_medium_resolution"), 16);
		highIntOption = new LunchRacerIntegerOption(Param.KEYWORDS.get("settings_high_resolution"), 32);
		this.textureResolutionComboBox.addItem(lowIntOption);
		this.textureResolutionComboBox.addItem(mediumIntOption);
		this.textureResolutionComboBox.addItem(highIntOption);
		this.textureResolutionComboBox.setSelectedIndex(1);
		this.textureResolutionComboBox.addItemListener(new ItemListener(){
			@Override
			public void itemStateChanged(ItemEvent event) 
			{
				textureResolution = ((LunchRacerIntegerOption)event.getItem()).getValue();
			}
		});
		LunchRacerDoubleOption lowDoubleOption = new LunchRacerDoubleOption(Param.KEYWORDS.get("settings_short_range"), 150.0);
		LunchRacerDoubleOption mediumDoubleOption = new LunchRacerDoubleOption(Param.KEYWORDS.get("settings_medium_range"), 200.0);
		LunchRacerDoubleOption highDoubleOption = new LunchRacerDoubleOption(Param.KEYWORDS.get("settings_long_range"), 250.0);
		this.rangeComboBox.addItem(lowDoubleOption);
		this.rangeComboBox.addItem(mediumDoubleOption);
		this.rangeComboBox.addItem(highDoubleOption);
		this.rangeComboBox.setSelectedIndex(1);
		this.rangeComboBox.addItemListener(new ItemListener(){
			@Override
			public void itemStateChanged(ItemEvent event) 
			{
				range = ((LunchRacerDoubleOption)event.getItem()).getValue();
			}
		});
		
		this.buttonDefault = new JButton(Param.KEYWORDS.get("settings_default"));
		this.buttonSave = new JButton(Param.KEYWORDS.get("settings_save"));
		this.buttonBack = new JButton(Param.KEYWORDS.get("settings_back"));
		
		this.buttonDefault.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent event) 
			{
				// Resets the fields, then paramToTable selects the matching entries. Nothing
				// reaches the controller until Save is pressed.
				polygonalResolution = defaultPolygonalResolution;
				textureResolution = defaultTextureResolution;
				range = defaultRange;
				antialiasing = defaultAntialiasing;
				paramToTable();
			}
			
		});
		
		this.buttonSave.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent event) 
			{
				// The values are wrapped under the same "settings_video" key that update reads, so
				// data saved here can be passed back into update.
				HashMap<String, Object> videoParams = new HashMap<String, Object>();
				LunchRacerDataVideo videoData = new LunchRacerDataVideo();
				videoData.setPolygonalResolution(polygonalResolution);
				videoData.setTextureResolution(textureResolution);
				videoData.setRange(range);
				videoData.setAntialiasing(antialiasing);
				videoParams.put("settings_video", videoData);
				dataController.save(videoParams);
				
				// reset parameters
				Param.LOW_LIMIT = range;
				// The limits scale with range in the ratios 1, 2/3 and 1/2. Range 150.0 gives LOW
				// 150.0, MEDIUM 100.0 and HIGH 75.0, while range 200.0 gives 200.0, about 133.33
				// and 100.0.
				Param.MEDIUM_LIMIT = 2.0*range/3.0;
				Param.HIGH_LIMIT = range/2.0;
			}
			
		});
		
		this.buttonBack.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent event) 
			{
				// Leaves without saving, so unsaved combo changes remain only in this panel's
				// fields.
				dataController.displayView(2);
			}
			
		});
		
		// The edge panels pad the centre: 15% of the height above and below. On a 600-pixel screen
		// they take 90 each, and the centre's 70% (420) fills the rest.
		setLayout(new BorderLayout()); 
		//Empty panels to fit the central panel on the center
		JPanel panelN = new JPanel();
		JPanel panelS = new JPanel();
		JPanel panelW = new JPanel();
		JPanel panelE = new JPanel();
		
		//empty panels set size
		panelN.setPreferredSize(new Dimension(Param.SCREEN_WIDTH,(Param.SCREEN_HEIGHT*15)/100));
		panelS.setPreferredSize(new Dimension(Param.SCREEN_WIDTH,(Param.SCREEN_HEIGHT*15)/100));
		panelW.setPreferredSize(new Dimension((Param.SCREEN_WIDTH*15)/100,Param.SCREEN_HEIGHT));
		panelE.setPreferredSize(new Dimension((Param.SCREEN_WIDTH*15)/100,Param.SCREEN_HEIGHT));
		
		//adding everything to the frame
		add(panelN, BorderLayout.NORTH);
		add(panelS, BorderLayout.SOUTH);
		add(panelW, BorderLayout.WEST);
		add(panelE, BorderLayout.EAST);
		add(this.centralPanel, BorderLayout.CENTER);
		
		// Inside the centre, the settings grid gets 65% and the button row 25% of the centre's 70%
		// height, computed in integer steps. For a 600-pixel height that is 600*70/100 = 420, then
		// 420*65/100 = 273 and 420*25/100 = 105.
		this.centralPanel.setLayout(new BorderLayout());
		//Settings proportional panel
		this.settingsPanel.setPreferredSize(new Dimension(	Param.SCREEN_WIDTH / 2,
															((Param.SCREEN_HEIGHT*70)/100*65)/100));
		//Save Panel propotional
		this.savePanel.setPreferredSize(new Dimension(	Param.SCREEN_WIDTH / 2, 
														((Param.SCREEN_HEIGHT*70)/100*25)/100));
		//add the panels to the frame according to the layout
		this.centralPanel.add(this.settingsPanel,BorderLayout.NORTH);
		this.centralPanel.add(this.savePanel,BorderLayout.SOUTH);
		
		//Set component positions on settings panel
		this.settingsPanel.setLayout(new GridLayout(4, 2));
		// Each label and its combo fill one grid row, two cells per row.
		this.settingsPanel.add(this.polygonalResolutionLabel);
		this.settingsPanel.add(this.polygonalResolutionComboBox);
		this.settingsPanel.add(this.textureResolutionLabel);
		this.settingsPanel.add(this.textureResolutionComboBox);
		this.settingsPanel.add(this.rangeLabel);
		this.settingsPanel.add(this.rangeComboBox);
		
		//Set component positions on save panel
		this.savePanel.setLayout(new GridLayout(1,3));
		// Default, Save and Back sit side by side in a single row of three equal cells.
		this.savePanel.add(this.buttonDefault);
		this.savePanel.add(this.buttonSave);
		this.savePanel.add(this.buttonBack);
	}
	
	/**
	 * In each combo, selects the entry whose stored value equals the matching field; if no entry
	 * matches, that combo keeps its current selection. When the selection changes, the item
	 * listeners fire and write the same value back to the field.
	 */
	protected void paramToTable()
	{
		for(int i=0; i<this.polygonalResolutionComboBox.getItemCount(); i++)
		{
			if(	((LunchRacerIntegerOption)this.polygonalResolutionComboBox.getItemAt(i)).getValue() 
				== this.polygonalResolution)
			{
				this.polygonalResolutionComboBox.setSelectedIndex(i);
			}
		}
		
		for(int i=0; i<this.textureResolutionComboBox.getItemCount(); i++)
		{
			if(	((LunchRacerIntegerOption)this.textureResolutionComboBox.getItemAt(i)).getValue() 
				== this.textureResolution)
			{
				this.textureResolutionComboBox.setSelectedIndex(i);
			}
		}
		
		// Doubles are compared with ==, which matches when range holds one of the literals 150.0,
		// 200.0 or 250.0, as the listener and defaultRange set it.
		for(int i=0; i<this.rangeComboBox.getItemCount(); i++)
		{
			if(	((LunchRacerDoubleOption)this.rangeComboBox.getItemAt(i)).getValue() 
				== this.range)
			{
				this.rangeComboBox.setSelectedIndex(i);
			}
		}
	}

	@Override
	public void update(HashMap<String, Object> params) 
	{
		// Null params or a missing "settings_video" entry skip loading. The fields then keep their
		// current values while the captions below are still refreshed.
		if(params != null && params.get("settings_video") != null)
		{
			LunchRacerDataVideo videoData = (LunchRacerDataVideo) params.get("settings_video");
			this.polygonalResolution = videoData.getPolygonalResolution(); 
			this.textureResolution = videoData.getTextureResolution();
			this.range = videoData.getRange();
			this.antialiasing = videoData.isAntialiasing();
			paramToTable();
		}
		
		this.polygonalResolutionLabel.setText(Param.KEYWORDS.get("settings_polygonal_resolution"));
		this.textureResolutionLabel.setText(Param.KEYWORDS.get("settings_texture_resolution"));
		this.rangeLabel.setText(Param.KEYWORDS.get("settings_range"));
		this.antialiasingLabel.setText(Param.KEYWORDS.get("settings_antialiasing"));
		
		// Options are renamed by position, so the combos must keep the low, medium, high order
		// built in initView. Entries past index 2 would keep their old names.
		for(int i=0; i<this.polygonalResolutionComboBox.getItemCount(); i++)
		{
			LunchRacerIntegerOption option = (LunchRacerIntegerOption) this.polygonalResolutionComboBox.getItemAt(i);
			switch(i)
			{
				case 0 : option.setName(Param.KEYWORDS.get("settings_low_resolution")); break;
				case 1 : option.setName(Param.KEYWORDS.get("settings_medium_resolution")); break;
				case 2 : option.setName(Param.KEYWORDS.get("settings_high_resolution")); break;
			}
		}
		
		for(int i=0; i<this.textureResolutionComboBox.getItemCount(); i++)
		{
			LunchRacerIntegerOption option = (LunchRacerIntegerOption) this.textureResolutionComboBox.getItemAt(i);
			switch(i)
			{
				case 0 : option.setName(Param.KEYWORDS.get("settings_low_resolution")); break;
				case 1 : option.setName(Param.KEYWORDS.get("settings_medium_resolution")); break;
				case 2 : option.setName(Param.KEYWORDS.get("settings_high_resolution")); break;
			}
		}
		
		for(int i=0; i<this.rangeComboBox.getItemCount(); i++)
		{
			LunchRacerDoubleOption option = (LunchRacerDoubleOption) this.rangeComboBox.getItemAt(i);
			switch(i)
			{
				case 0 : option.setName(Param.KEYWORDS.get("settings_short_range")); break;
				case 1 : option.setName(Param.KEYWORDS.get("settings_medium_range")); break;
				case 2 : option.setName(Param.KEYWORDS.get("settings_long_range")); break;
			}
		}
		
		this.buttonDefault.setText(Param.KEYWORDS.get("settings_default"));
		this.buttonSave.setText(Param.KEYWORDS.get("settings_save"));
		this.buttonBack.setText(Param.KEYWORDS.get("settings_back"));
	}
}
