/*
 * Builds the video settings screen, with combo boxes for polygonal resolution, texture resolution
 * and view range plus Default, Save and Back buttons. Four fields hold the current choice. Item
 * listeners copy a combo's value into its field, and paramToTable goes the other way by selecting
 * the entries that match the fields. update loads the fields from a saved LunchRacerDataVideo,
 * then calls paramToTable and relabels everything. Save packs the fields into a
 * LunchRacerDataVideo under "settings_video", passes it to controller.save and derives the three
 * LunchRacerParam distance limits from the range.
 */
package com.evvinia.projects.lunchRacer.gui.settings;

import com.evvinia.projects.lunchRacer.controllers.LunchRacerController;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gameEngine.app.LunchRacerDataVideo;
import com.evvinia.projects.lunchRacer.gui.LunchRacerPanel;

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

/**
 * View displaying options in video settings.
 */
public class LunchRacerVideoSettingsPanel extends LunchRacerPanel
{
	private static final long serialVersionUID = 9L;

	/** Options chosen by user for polygonal resolution. */
	protected int polygonalResolution;
	/** Options chosen by user for texture resolution. */
	protected int textureResolution;
	/** Options chosen by user for range. */
	protected double range;
	/** Option chosen by user for antialiasing. */
	protected boolean antialiasing;
	
	/** Default options for polygonal resolution. */
	protected int defaultPolygonalResolution = 16;
	/** Default options for texture resolution. */
	protected int defaultTextureResolution = 16;
	/** Default options for range. */
	protected double defaultRange = 200;
	/** Default option for antialiasing. */
	protected boolean defaultAntialiasing = true;


	/** Main panel : contain buttons to chose new parameters, save button, and a way to go back to previous panel. */
	protected JPanel centralPanel;

	/** Container panel for the settings, laid out as a table: labels in the first column, combo boxes in the second. */
	protected JPanel settingsPanel;
	/** Container panel for the save and default buttons. */
	protected JPanel savePanel;

	// Settings panel contents.
	/** Label for the polygonal resolution. */
	protected JLabel polygonalResolutionLabel;
	/** Label for the texture resolution. */
	protected JLabel textureResolutionLabel;
	/** Label for the range. */
	protected JLabel rangeLabel;	
	/** Label for antialiasing. */
	protected JLabel antialiasingLabel;

	// Combo boxes for each settings.
	protected JComboBox polygonalResolutionComboBox;
	/**
	 * Items are LunchRacerIntegerOption in the two resolution boxes and LunchRacerDoubleOption in
	 * the range box; the listeners and paramToTable cast to those types, so an item of another
	 * type would throw ClassCastException.
	 */
	protected JComboBox textureResolutionComboBox;
	protected JComboBox rangeComboBox;
	protected JComboBox antialiasingComboBox;

	// Buttons contents.
	/** Button to return to default parameters. */
	protected JButton buttonDefault;
	/** Button to save new parameters. */
	protected JButton buttonSave;
	/** Button to go back. */
	protected JButton buttonBack;


	/**
	 * Constructor.
	 * Initialize all components of the view using initView method.
	 * 
	 * @param controller The controller that will manage this panel
	 */
	public LunchRacerVideoSettingsPanel(LunchRacerController controller)
	{
		super(controller);
		initView();
	}

	/**
	 * Initialize all components of the view.
	 */
	@Override
	protected void initView()
	{
		this.centralPanel = new JPanel();
		// Half the screen width and 70% of its height; for 1000 x 800 that is 500 x 560,
		// multiplying before dividing to keep integer precision.
		this.centralPanel.setPreferredSize(new Dimension(LunchRacerParam.SCREEN_WIDTH / 2, (LunchRacerParam.SCREEN_HEIGHT * 7) / 10));
		this.settingsPanel = new JPanel();
		this.savePanel = new JPanel();

		// Initiate labels and fill keywords.
		this.polygonalResolutionLabel = new JLabel(LunchRacerParam.KEYWORDS.get("settings_polygonal_resolution"));
		this.textureResolutionLabel = new JLabel(LunchRacerParam.KEYWORDS.get("settings_texture_resolution"));
		this.rangeLabel = new JLabel(LunchRacerParam.KEYWORDS.get("settings_range"));
		this.antialiasingLabel = new JLabel(LunchRacerParam.KEYWORDS.get("settings_antialiasing"));
		
		// Initiate combo boxes and listeners.
		this.polygonalResolutionComboBox = new JComboBox();
		this.textureResolutionComboBox = new JComboBox();
		this.rangeComboBox = new JComboBox();

		// Start from the defaults, which match the initial selections below.
		this.polygonalResolution = this.defaultPolygonalResolution;
		this.textureResolution = this.defaultTextureResolution;
		this.range = this.defaultRange;
		this.antialiasing = this.defaultAntialiasing;
		
		// For polygonal resolution and texture resolutions.
		this.polygonalResolutionComboBox.addItem(new LunchRacerIntegerOption(LunchRacerParam.KEYWORDS.get("settings_low_resolution"), 8));
		this.polygonalResolutionComboBox.addItem(new LunchRacerIntegerOption(LunchRacerParam.KEYWORDS.get("settings_medium_resolution"), 16));
		this.polygonalResolutionComboBox.addItem(new LunchRacerIntegerOption(LunchRacerParam.KEYWORDS.get("settings_high_resolution"), 32));
		// Index 1 holds 16. It is selected before the listener is attached, so no event fires and
		// the field keeps the default set above; that default must stay equal to this entry's
		// value.
		this.polygonalResolutionComboBox.setSelectedIndex(1);

		this.polygonalResolutionComboBox.addItemListener(new ItemListener() 
		{	
			@Override
			public void itemStateChanged(ItemEvent e) 
			{	
				// Swing calls this for the deselected old item and then for the selected new one,
				// and the state change is not checked, so the field briefly takes the old value
				// and ends on the new one.
				polygonalResolution = ((LunchRacerIntegerOption)(e.getItem())).getValue();			
			}
		});
		
		this.textureResolutionComboBox.addItem(new LunchRacerIntegerOption(LunchRacerParam.KEYWORDS.get("settings_low_resolution"), 8));
		this.textureResolutionComboBox.addItem(new LunchRacerIntegerOption(LunchRacerParam.KEYWORDS.get("settings_medium_resolution"), 16));
		this.textureResolutionComboBox.addItem(new LunchRacerIntegerOption(LunchRacerParam.KEYWORDS.get("settings_high_resolution"), 32));
		this.textureResolutionComboBox.setSelectedIndex(1);
		
		this.textureResolutionComboBox.addItemListener(new ItemListener() 
		{			
			@Override
			public void itemStateChanged(ItemEvent e) 
			{
				textureResolution = ((LunchRacerIntegerOption)(e.getItem())).getValue();				
			}
		});
		
		// For range.
		this.rangeComboBox.addItem(new LunchRacerDoubleOption(LunchRacerParam.KEYWORDS.get("settings_short_range"), 150));
		this.rangeComboBox.addItem(new LunchRacerDoubleOption(LunchRacerParam.KEYWORDS.get("settings_medium_range"), 200));
		this.rangeComboBox.addItem(new LunchRacerDoubleOption(LunchRacerParam.KEYWORDS.get("settings_long_range"), 250));
		// Index 1 is 200, matching defaultRange, for the same reason as the resolution boxes.
		this.rangeComboBox.setSelectedIndex(1);
		
		this.rangeComboBox.addItemListener(new ItemListener() 
		{			
			@Override
			public void itemStateChanged(ItemEvent e) 
			{
				// For example, choosing the third entry sets range to 250.
				range = ((LunchRacerDoubleOption)(e.getItem())).getValue();			
			}
		});

		// Initiate buttons and fill keywords.
		this.buttonDefault = new JButton(LunchRacerParam.KEYWORDS.get("settings_default"));
		this.buttonSave = new JButton(LunchRacerParam.KEYWORDS.get("settings_save"));
		this.buttonBack = new JButton(LunchRacerParam.KEYWORDS.get("settings_back"));

		// Set listeners to the three buttons.
		this.buttonDefault.addActionListener(new ActionListener() 
		{			
			@Override
			public void actionPerformed(ActionEvent e) 
			{
				// Resets all four fields, then paramToTable moves the selections. Each move fires
				// the item listeners, which write the same default values back.
				polygonalResolution = defaultPolygonalResolution;
				textureResolution = defaultTextureResolution;
				range = defaultRange;
				antialiasing = defaultAntialiasing;

				paramToTable();
			}
		});

		this.buttonSave.addActionListener(new ActionListener() 
		{			
			@Override
			public void actionPerformed(ActionEvent e) 
			{				
				HashMap<String, Object> saveData = new HashMap<String, Object>();
				
				// A new data object is built from the current fields. The key "settings_video" is
				// the one update reads.
				LunchRacerDataVideo data = new LunchRacerDataVideo();		
				
				data.setPolygonalResolution(polygonalResolution);
				data.setTextureResolution(textureResolution);
				data.setRange(range);
				data.setAntialiasing(antialiasing);				
				
				saveData.put("settings_video", data);

				controller.save(saveData);

				// Limits shrink with the range: 200 gives 200, about 133.33 and 100; 150 gives
				// 150, 100 and 75. They are static and change only on Save, not on Default or
				// update.
				LunchRacerParam.LOW_LIMIT = range;
				LunchRacerParam.MEDIUM_LIMIT = 2 * range / 3;
				LunchRacerParam.HIGH_LIMIT = range / 2;
			}
		});
		this.buttonBack.addActionListener(new ActionListener() 
		{			
			@Override
			public void actionPerformed(ActionEvent e) 
			{
				// Leaves without saving; unsaved choices stay only in this panel's fields.
				LunchRacerVideoSettingsPanel.this.controller.displayView(2);
			}
		});

		// Add panels to the application panel and set a border layout.
		this.setLayout(new BorderLayout());

		// Initialize intermediate panels to center the content.
		JPanel top = new JPanel();
		JPanel bottom = new JPanel();
		JPanel left = new JPanel();
		JPanel right = new JPanel();
		// Each filler is 15% of the screen; for 1000 x 800, top and bottom are 120 px high and the
		// sides 150 px wide. Multiplying first matters, since 15 / 100 alone is integer 0.
		top.setPreferredSize(new Dimension(LunchRacerParam.SCREEN_WIDTH, LunchRacerParam.SCREEN_HEIGHT * 15 / 100));
		bottom.setPreferredSize(new Dimension(LunchRacerParam.SCREEN_WIDTH, LunchRacerParam.SCREEN_HEIGHT * 15 / 100));
		left.setPreferredSize(new Dimension(LunchRacerParam.SCREEN_WIDTH * 15 / 100, LunchRacerParam.SCREEN_HEIGHT));
		right.setPreferredSize(new Dimension(LunchRacerParam.SCREEN_WIDTH * 15 / 100, LunchRacerParam.SCREEN_HEIGHT));

		this.add(top, BorderLayout.NORTH);
		this.add(bottom, BorderLayout.SOUTH);
		this.add(left, BorderLayout.WEST);
		this.add(right, BorderLayout.EAST);

		this.add(this.centralPanel, BorderLayout.CENTER);

		// Fill the central panel :
		// - Settings
		// - Save
		this.centralPanel.setLayout(new BorderLayout());
		
		// Settings take 65% and buttons 25% of the central panel's 70% height; for 800 px, 560
		// gives 364 and 140 px, leaving the rest as a gap between NORTH and SOUTH.
		this.settingsPanel.setPreferredSize(new Dimension(LunchRacerParam.SCREEN_WIDTH / 2, (LunchRacerParam.SCREEN_HEIGHT * 70 / 100) * 65 / 100));
		this.savePanel.setPreferredSize(new Dimension(LunchRacerParam.SCREEN_WIDTH / 2, (LunchRacerParam.SCREEN_HEIGHT * 70 / 100) * 25 / 100));
		
		this.centralPanel.add(this.settingsPanel, BorderLayout.NORTH);
		this.centralPanel.add(this.savePanel, BorderLayout.SOUTH);

		// Fill the settings panel as a table.
		this.settingsPanel.setLayout(new GridLayout(4,2));

		// The grid fills row by row in add order, so each label must be added just before its
		// combo box.
		this.settingsPanel.add(this.polygonalResolutionLabel);
		this.settingsPanel.add(this.polygonalResolutionComboBox);
		this.settingsPanel.add(this.textureResolutionLabel);
		this.settingsPanel.add(this.textureResolutionComboBox);
		this.settingsPanel.add(this.rangeLabel);
		this.settingsPanel.add(this.rangeComboBox);

		// One row of three equal-width buttons.
		this.savePanel.setLayout(new GridLayout(1,3));
		this.savePanel.add(this.buttonDefault);
		this.savePanel.add(this.buttonSave);
		this.savePanel.add(this.buttonBack);
	}
	
	/**
	 * Select the combo box entries matching the current settings.
	 */
	protected void paramToTable()
	{		
		// Linear scan that selects any entry whose value equals the field. If none matches, for
		// example a resolution of 12, the selection stays where it was. Range values are compared
		// exactly with ==, which matches the whole numbers 150, 200 and 250.
		for(int i = 0; i < this.polygonalResolutionComboBox.getItemCount(); i++)
			if(((LunchRacerIntegerOption)this.polygonalResolutionComboBox.getItemAt(i)).getValue() == this.polygonalResolution)
				this.polygonalResolutionComboBox.setSelectedIndex(i);

		for(int i = 0; i < this.textureResolutionComboBox.getItemCount(); i++)
			if(((LunchRacerIntegerOption)this.textureResolutionComboBox.getItemAt(i)).getValue() == this.textureResolution)
				this.textureResolutionComboBox.setSelectedIndex(i);

		for(int i = 0; i < this.rangeComboBox.getItemCount(); i++)
			if(((LunchRacerDoubleOption)this.rangeComboBox.getItemAt(i)).getValue() == this.range)
				this.rangeComboBox.setSelectedIndex(i);
	}

	/**
	 * Loads saved video settings when present, then always relabels every component from KEYWORDS.
	 * A null map skips only the loading part.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void update(HashMap saveData) 
	{	
		if(saveData != null)
		{	
			if(saveData.get("settings_video") != null)
			{
				// A value under this key that is not a LunchRacerDataVideo throws
				// ClassCastException here.
				LunchRacerDataVideo data = (LunchRacerDataVideo)saveData.get("settings_video");
				
				this.polygonalResolution = data.getPolygonalResolution();
				this.range = data.getRange();
				this.antialiasing = data.isAntialiasing();
				
				// The texture setting is matched against the strings "low", "medium" and "high"
				// and mapped to 8, 16 and 32. Any other result leaves textureResolution as it was.
				if("low".equals(data.getTextureResolution()))
					this.textureResolution = 8;
				else if("medium".equals(data.getTextureResolution()))
					this.textureResolution = 16;
				else if("high".equals(data.getTextureResolution()))	
					this.textureResolution = 32;
				
				// Selection changes made here fire the item listeners, which write the same values
				// back into the fields.
				paramToTable();
			}
		}
		
		// Runs whether or not data was loaded, so a language change reaches this screen's texts.
		this.polygonalResolutionLabel.setText(LunchRacerParam.KEYWORDS.get("settings_polygonal_resolution"));
		this.textureResolutionLabel.setText(LunchRacerParam.KEYWORDS.get("settings_texture_resolution"));
		this.rangeLabel.setText(LunchRacerParam.KEYWORDS.get("settings_range"));
		this.antialiasingLabel.setText(LunchRacerParam.KEYWORDS.get("settings_antialiasing"));
		
		for(int i = 0; i < this.polygonalResolutionComboBox.getItemCount(); i++)
		{
			// Items are renamed in place by position: index 0 low, 1 medium, 2 high, matching the
			// addItem order in initView. Reordering the items there means changing these cases,
			// and any extra item falls to default and keeps its name.
			LunchRacerIntegerOption opt = ((LunchRacerIntegerOption)this.polygonalResolutionComboBox.getItemAt(i));
			
			switch(i)
			{
			case 0:
				opt.setName(LunchRacerParam.KEYWORDS.get("settings_low_resolution"));
				
				break;
			case 1:
				opt.setName(LunchRacerParam.KEYWORDS.get("settings_medium_resolution"));
				
				break;
			case 2:
				opt.setName(LunchRacerParam.KEYWORDS.get("settings_high_resolution"));
				
				break;
			default:
				break;					
			}
		}		
		
		for(int i = 0; i < this.textureResolutionComboBox.getItemCount(); i++)
		{
			LunchRacerIntegerOption opt = ((LunchRacerIntegerOption)this.textureResolutionComboBox.getItemAt(i));
			
			switch(i)
			{
			case 0:
				opt.setName(LunchRacerParam.KEYWORDS.get("settings_low_resolution"));
				
				break;
			case 1:
				opt.setName(LunchRacerParam.KEYWORDS.get("settings_medium_resolution"));
				
				break;
			case 2:
				opt.setName(LunchRacerParam.KEYWORDS.get("settings_high_resolution"));
				
				break;
			default:
				break;					
			}
		}		
		
		for(int i = 0; i < this.rangeComboBox.getItemCount(); i++)
		{
			// The range box uses the short, medium and long keys in the same positional way.
			LunchRacerDoubleOption opt = ((LunchRacerDoubleOption)this.rangeComboBox.getItemAt(i));
			
			switch(i)
			{
			case 0:
				opt.setName(LunchRacerParam.KEYWORDS.get("settings_short_range"));
				
				break;
			case 1:
				opt.setName(LunchRacerParam.KEYWORDS.get("settings_medium_range"));
				
				break;
			case 2:
				opt.setName(LunchRacerParam.KEYWORDS.get("settings_long_range"));
				
				break;
			default:
				break;					
			}
		}
		
		// The buttons are relabeled last, from the same current KEYWORDS table.
		this.buttonDefault.setText(LunchRacerParam.KEYWORDS.get("settings_default"));
		this.buttonSave.setText(LunchRacerParam.KEYWORDS.get("settings_save"));
		this.buttonBack.setText(LunchRacerParam.KEYWORDS.get("settings_back"));		
	}
}
