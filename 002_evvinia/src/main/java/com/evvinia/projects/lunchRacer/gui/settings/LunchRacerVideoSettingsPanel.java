/*
 * Builds a Swing screen for video settings and keeps three combo-box selections in step with plain
 * fields. Each combo box's item listener copies the chosen option's value into its field, and the
 * Default button copies the default fields back and calls paramToTable to move the selections to
 * match. Save packs the fields into a LunchRacerDataVideo under the key "settings_video", passes
 * the map to the controller, and then rewrites the static limits in LunchRacerParam from the
 * chosen range. update goes the other way: it loads values stored under the same key, reselects
 * them, and re-reads every caption from LunchRacerParam.KEYWORDS. initView must run before update
 * or paramToTable, since both use the components it creates.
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

public class LunchRacerVideoSettingsPanel extends LunchRacerPanel
{
	private static final long serialVersionUID = 9L;
	
	/*
	 * ATTRIBUTES
	 */
	/* Params */
	protected int polygonalResolution ;
	/**
	 * These fields hold the values the combo boxes currently show: the item listeners write them,
	 * Save reads them, and update and Default overwrite them before calling paramToTable.
	 */
	protected int textureResolution ;
	protected double range ;
	protected boolean antialiasing ;

	/* DefaultParams*/
	protected int defaultPolygonalResolution = 16 ;
	/**
	 * Each default must equal the value of some item in its combo box, or paramToTable finds no
	 * item to select after Default is pressed and leaves the old selection showing.
	 */
	protected int defaultTextureResolution = 16 ;
	protected double defaultRange = 200 ;
	protected boolean defaultAntialiasing = true ;
	
	/* View */
	// Panels
	protected JPanel centralPanel , settingsPanel , savePanel ;
	
	// Labels
	protected JLabel polygonalResolutionLabel , textureResolutionLabel , rangeLabel , antialiasingLabel ;
	
	// Inputs
	protected JComboBox polygonalResolutionComboBox , textureResolutionComboBox , rangeComboBox , antialiasingComboBox ;
		
	// Buttons
	protected JButton buttonDefault , buttonSave , buttonBack ;
	
	/*
	 * CONSTRUCTORS
	 */
	public LunchRacerVideoSettingsPanel( LunchRacerController c )
	{
		super( c ) ;
		
		/* Build up panel */
		initView() ;
	}
	
	/*
	 * OVERRIDDEN METHODS
	 */
	/*
	 * INIT VIEW
	 */
	protected void initView()
	{
		/* Init layout elements */
		this.centralPanel = new JPanel() ;
		
		// Half the screen width and 70% of its height, which the settingsPanel and savePanel sizes
		// below are computed from.
		this.centralPanel.setPreferredSize( new Dimension( LunchRacerParam.SCREEN_WIDTH / 2 , LunchRacerParam.SCREEN_HEIGHT * 7 / 10 ) ) ;
		
		this.settingsPanel = new JPanel() ;
		this.savePanel = new JPanel() ;
		
		/* Init fields */
		// Labels
		this.polygonalResolutionLabel = new JLabel( LunchRacerParam.KEYWORDS.get( "settings_polygonal_resolution" ) ) ;
		this.textureResolutionLabel = new JLabel( LunchRacerParam.KEYWORDS.get( "settings_texture_resolution" ) ) ;
		this.rangeLabel = new JLabel( LunchRacerParam.KEYWORDS.get( "settings_range" ) ) ;
		this.antialiasingLabel = new JLabel( LunchRacerParam.KEYWORDS.get( "settings_antialiasing" ) ) ;
		
		// Inputs
		this.polygonalResolutionComboBox = new JComboBox() ;
		this.textureResolutionComboBox = new JComboBox() ;
		this.rangeComboBox = new JComboBox() ;
		
		// Start from the defaults, which match the initial selections below.
		this.polygonalResolution = this.defaultPolygonalResolution ;
		this.textureResolution = this.defaultTextureResolution ;
		this.range = this.defaultRange ;
		this.antialiasing = this.defaultAntialiasing ;
		
		//    resolution
		this.polygonalResolutionComboBox.addItem( new LunchRacerIntegerOption( LunchRacerParam.KEYWORDS.get( "settings_low_resolution" ) , 8 ) ) ;
		this.polygonalResolutionComboBox.addItem( new LunchRacerIntegerOption( LunchRacerParam.KEYWORDS.get( "settings_medium_resolution" ) , 16 ) ) ;
		this.polygonalResolutionComboBox.addItem( new LunchRacerIntegerOption( LunchRacerParam.KEYWORDS.get( "settings_high_resolution" ) , 32 ) ) ;
		// Index 1 is the medium item, whose value 16 matches the default set above. The listener
		// is attached only after this call, so neither this selection nor the automatic selection
		// made by the first addItem writes to the field.
		this.polygonalResolutionComboBox.setSelectedIndex( 1 ) ;
		this.polygonalResolutionComboBox.addItemListener
			(
					new ItemListener()
					{
						public void itemStateChanged( ItemEvent e )
						{
							// Swing fires DESELECTED for the old item and then SELECTED for the
							// new one, and the state is not checked here. The field briefly takes
							// the old value and ends on the new one, so the order of those events
							// is what leaves it correct.
							polygonalResolution = ((LunchRacerIntegerOption)e.getItem()).getValue() ;
						}
					}
			) ;
		
		//    resolution
		this.textureResolutionComboBox.addItem( new LunchRacerIntegerOption( LunchRacerParam.KEYWORDS.get( "settings_low_resolution" ) , 8 ) ) ;
		this.textureResolutionComboBox.addItem( new LunchRacerIntegerOption( LunchRacerParam.KEYWORDS.get( "settings_medium_resolution" ) , 16 ) ) ;
		this.textureResolutionComboBox.addItem( new LunchRacerIntegerOption( LunchRacerParam.KEYWORDS.get( "settings_high_resolution" ) , 32 ) ) ;
		this.textureResolutionComboBox.setSelectedIndex( 1 ) ;
		this.textureResolutionComboBox.addItemListener
			(
					new ItemListener()
					{
						public void itemStateChanged( ItemEvent e )
						{
							textureResolution = ((LunchRacerIntegerOption)e.getItem()).getValue() ;
						}
					}
			) ;
		
		// range
		this.rangeComboBox.addItem( new LunchRacerDoubleOption( LunchRacerParam.KEYWORDS.get( "settings_short_range" ) , 150 ) ) ;
		this.rangeComboBox.addItem( new LunchRacerDoubleOption( LunchRacerParam.KEYWORDS.get( "settings_medium_range" ) , 200 ) ) ;
		this.rangeComboBox.addItem( new LunchRacerDoubleOption( LunchRacerParam.KEYWORDS.get( "settings_long_range" ) , 250 ) ) ;
		this.rangeComboBox.setSelectedIndex( 1 ) ;
		this.rangeComboBox.addItemListener
			(
					new ItemListener()
					{
						public void itemStateChanged( ItemEvent e )
						{
							// The cast must match the option type added to this box. Range items
							// are LunchRacerDoubleOption while the two resolution boxes hold
							// LunchRacerIntegerOption.
							range = ((LunchRacerDoubleOption)e.getItem()).getValue() ;
						}
					}
			) ;
		
		// Buttons
		this.buttonDefault = new JButton( LunchRacerParam.KEYWORDS.get( "settings_default" ) ) ;
		this.buttonSave = new JButton( LunchRacerParam.KEYWORDS.get( "settings_save" ) ) ;
		this.buttonBack = new JButton( LunchRacerParam.KEYWORDS.get( "settings_back" ) ) ;
		
		this.buttonDefault.addActionListener
			(
					new ActionListener()
					{
						public void actionPerformed( ActionEvent e )
						{
							// Only the fields are reset here. The combo boxes change through
							// paramToTable, whose setSelectedIndex calls fire the listeners, which
							// write back the same values.
							polygonalResolution = defaultPolygonalResolution ;
							textureResolution = defaultTextureResolution ;
							range = defaultRange ;
							antialiasing = defaultAntialiasing ;
							
							paramToTable() ;
						}
					}
			) ;
		
		this.buttonSave.addActionListener
			(
					new ActionListener()
					{
						public void actionPerformed( ActionEvent e )
						{
							/* Prepare map */
							HashMap m = new HashMap() ;
							
							/* Store data */
							LunchRacerDataVideo d = new LunchRacerDataVideo() ;
							
							d.setPolygonalResolution( polygonalResolution ) ;
							d.setTextureResolution( textureResolution ) ;
							d.setRange( range ) ;
							d.setAntialiasing( antialiasing ) ;
							
							// The key must match the one update looks for, so that data saved here
							// can be loaded back into this panel.
							m.put( "settings_video" ,d ) ;
							
							// Save data
							controller.save( m ) ;
							
							/* Update static param */
							LunchRacerParam.LOW_LIMIT = range ;
							// All three limits come from the chosen range. For example, 200 gives
							// LOW_LIMIT 200, MEDIUM_LIMIT 133.33 and HIGH_LIMIT 100, and 150 gives
							// 150, 100 and 75. The arithmetic is in double because range is a
							// double. Any code reading these statics sees the new values only
							// after Save is pressed.
							LunchRacerParam.MEDIUM_LIMIT = range * 2 / 3 ;
							LunchRacerParam.HIGH_LIMIT = range / 2 ;
						}
					}
			) ;
		
		this.buttonBack.addActionListener
			(
					new ActionListener()
					{
						public void actionPerformed( ActionEvent e )
						{
							// Back only switches views and saves nothing, so changes made since
							// the last Save stay in the fields but are not passed to the
							// controller.
							controller.displayView( 2 ) ;
						}
					}
			) ;
		
		/* Place layout elements */
		this.setLayout( new BorderLayout() ) ;
		
		// The four empty panels act as margins around the centre: 15% of the screen height above
		// and below, and 15% of the width on each side.
		JPanel upperPanel = new JPanel() ;
		JPanel lowerPanel = new JPanel() ;
		JPanel leftPanel = new JPanel() ;
		JPanel rightPanel = new JPanel() ;
		
		upperPanel.setPreferredSize( new Dimension( LunchRacerParam.SCREEN_WIDTH , LunchRacerParam.SCREEN_HEIGHT * 15 / 100 ) ) ;
		lowerPanel.setPreferredSize( new Dimension( LunchRacerParam.SCREEN_WIDTH , LunchRacerParam.SCREEN_HEIGHT * 15 / 100 ) ) ;
		leftPanel.setPreferredSize( new Dimension( LunchRacerParam.SCREEN_WIDTH * 15 / 100 , LunchRacerParam.SCREEN_HEIGHT ) ) ;
		rightPanel.setPreferredSize( new Dimension( LunchRacerParam.SCREEN_WIDTH * 15 / 100 , LunchRacerParam.SCREEN_HEIGHT ) ) ;
		
		this.add( upperPanel , BorderLayout.NORTH ) ;
		this.add( lowerPanel , BorderLayout.SOUTH ) ;
		this.add( leftPanel , BorderLayout.WEST ) ;
		this.add( rightPanel , BorderLayout.EAST ) ;
		this.add( this.centralPanel , BorderLayout.CENTER ) ;
		
		/* Place fields */
		// Central panel
		this.centralPanel.setLayout( new BorderLayout() ) ;
		
		// Integer arithmetic runs left to right. For a screen height of 600 this gives 600*70/100
		// = 420, then 420*65/100 = 273. The savePanel gets 420*25/100 = 105.
		this.settingsPanel.setPreferredSize( new Dimension( LunchRacerParam.SCREEN_WIDTH / 2 , LunchRacerParam.SCREEN_HEIGHT * 70 / 100 * 65 / 100 ) ) ;
		this.savePanel.setPreferredSize( new Dimension( LunchRacerParam.SCREEN_WIDTH / 2 , LunchRacerParam.SCREEN_HEIGHT * 70 / 100 * 25 / 100 ) ) ;
				
		this.centralPanel.add( this.settingsPanel , BorderLayout.NORTH ) ;
		this.centralPanel.add( this.savePanel , BorderLayout.SOUTH ) ;
		
		// Settings Panel
		this.settingsPanel.setLayout( new GridLayout( 4 , 2 ) ) ;
		// With two columns, components fill row by row, so each label is placed directly left of
		// its own combo box.
		this.settingsPanel.add( this.polygonalResolutionLabel ) ;
		this.settingsPanel.add( this.polygonalResolutionComboBox ) ;
		this.settingsPanel.add( this.textureResolutionLabel ) ;
		this.settingsPanel.add( this.textureResolutionComboBox ) ;
		this.settingsPanel.add( this.rangeLabel ) ;
		this.settingsPanel.add( this.rangeComboBox ) ;
		
		// Save Panel
		this.savePanel.setLayout( new GridLayout( 1 , 3 ) ) ;
		this.savePanel.add( this.buttonDefault ) ;
		this.savePanel.add( this.buttonSave ) ;
		this.savePanel.add( this.buttonBack ) ;
	}
	
	/*
	 * PARAM TO TABLE
	 */
	protected void paramToTable()
	{
		/* Resolution */
		for( int i = 0 ; i < this.polygonalResolutionComboBox.getItemCount() ; i++ )
		{
			// Compares option values, not captions, so it still finds the right item after update
			// has renamed them. If no item matches, the selection stays unchanged while the field
			// keeps its own value.
			if ( ((LunchRacerIntegerOption)this.polygonalResolutionComboBox.getItemAt( i )).getValue() == this.polygonalResolution )
			{
				this.polygonalResolutionComboBox.setSelectedIndex( i ) ;
			}
		}

		/* Texture Resolution */
		for( int i = 0 ; i < this.textureResolutionComboBox.getItemCount() ; i++ )
		{
			if ( ((LunchRacerIntegerOption)this.textureResolutionComboBox.getItemAt( i )).getValue() == this.textureResolution )
			{
				this.textureResolutionComboBox.setSelectedIndex( i ) ;
			}
		}

		/* Range */
		for( int i = 0 ; i < this.rangeComboBox.getItemCount() ; i++ )
		{
			// Exact double equality works here because the stored values (150, 200, 250) are whole
			// numbers and are copied, not computed.
			if ( ((LunchRacerDoubleOption)this.rangeComboBox.getItemAt( i )).getValue() == this.range )
			{
				this.rangeComboBox.setSelectedIndex( i ) ;
			}
		}
	}
	
	/*
	 * UPDATE
	 */
	public void update( HashMap m )
	{
		/* Load data */
		if ( m != null )
		{
			// With a null map or no "settings_video" entry, the fields and selections are left as
			// they are and only the captions below are refreshed.
			if ( m.get( "settings_video" ) != null )
			{
				LunchRacerDataVideo d = ((LunchRacerDataVideo)m.get( "settings_video" )) ;
				
				this.polygonalResolution = d.getPolygonalResolution() ;
				this.textureResolution = d.getTextureResolution() ;
				this.range = d.getRange() ;
				this.antialiasing = d.isAntialiasing() ;
				
				// Param to table
				this.paramToTable() ;
			}
		}
		
		/* Labels */
		this.polygonalResolutionLabel.setText( LunchRacerParam.KEYWORDS.get( "settings_polygonal_resolution" ) ) ;
		// Captions are looked up again on every update, so text follows any change to
		// LunchRacerParam.KEYWORDS made since initView.
		this.textureResolutionLabel.setText( LunchRacerParam.KEYWORDS.get( "settings_texture_resolution" ) ) ;
		this.rangeLabel.setText( LunchRacerParam.KEYWORDS.get( "settings_range" ) ) ;
		this.antialiasingLabel.setText(LunchRacerParam.KEYWORDS.get( "settings_antialiasing" ) ) ;
		
		// Inputs
		LunchRacerIntegerOption i ;
		
		// The index cases rely on the order in which initView added the items (low, medium, high).
		// Reordering those items means changing these cases to match. The option objects are
		// renamed in place, so their values and the current selection are kept.
		for( int j = 0 ; j < this.polygonalResolutionComboBox.getItemCount() ; j++ )
		{
			i = ((LunchRacerIntegerOption)this.polygonalResolutionComboBox.getItemAt( j )) ;
			
			switch( j )
			{
				case 0 : i.setName( LunchRacerParam.KEYWORDS.get( "settings_low_resolution" ) );break;
				case 1 : i.setName( LunchRacerParam.KEYWORDS.get( "settings_medium_resolution" ) );break;
				case 2 : i.setName( LunchRacerParam.KEYWORDS.get( "settings_high_resolution" ) );break;
			}
		}
		
		for( int j = 0 ; j < this.textureResolutionComboBox.getItemCount() ; j++ )
		{
			i = ((LunchRacerIntegerOption)this.textureResolutionComboBox.getItemAt( j )) ;
			
			switch( j )
			{
				case 0 : i.setName( LunchRacerParam.KEYWORDS.get( "settings_low_resolution" ) );break;
				case 1 : i.setName( LunchRacerParam.KEYWORDS.get( "settings_medium_resolution" ) );break;
				case 2 : i.setName( LunchRacerParam.KEYWORDS.get( "settings_high_resolution" ) );break;
			}
		}
		
		LunchRacerDoubleOption ld ;
		
		// The range box follows the same index-to-caption rule, with short, medium and long at
		// indexes 0, 1 and 2.
		for( int j = 0 ; j < this.rangeComboBox.getItemCount() ; j++ )
		{
			ld = ((LunchRacerDoubleOption)this.rangeComboBox.getItemAt( j )) ;
			
			switch( j )
			{
				case 0 : ld.setName( LunchRacerParam.KEYWORDS.get( "settings_short_range" ) );break;
				case 1 : ld.setName( LunchRacerParam.KEYWORDS.get( "settings_medium_range" ) );break;
				case 2 : ld.setName( LunchRacerParam.KEYWORDS.get( "settings_long_range" ) );break;
			}
		}
		
		// Buttons
		this.buttonDefault.setText( LunchRacerParam.KEYWORDS.get( "settings_default" ) ) ;
		// The button labels are refreshed as well, because the constructor set them only once from
		// KEYWORDS.
		this.buttonSave.setText( LunchRacerParam.KEYWORDS.get( "settings_save" ) ) ;
		this.buttonBack.setText( LunchRacerParam.KEYWORDS.get( "settings_back" ) ) ;
	}
}
