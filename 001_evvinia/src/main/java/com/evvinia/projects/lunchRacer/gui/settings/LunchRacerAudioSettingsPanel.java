/*
 * Builds an audio settings panel with two volume sliders. The constructor calls initView after the
 * base panel is set up, and initView creates both sliders and adds them to the panel. The slider
 * listeners and update are empty, so a moved slider value goes nowhere.
 */
package com.evvinia.projects.lunchRacer.gui.settings;

import com.evvinia.projects.lunchRacer.controllers.LunchRacerController;
import com.evvinia.projects.lunchRacer.gui.LunchRacerPanel;

import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

@SuppressWarnings("serial")
public class LunchRacerAudioSettingsPanel extends LunchRacerPanel
{
	JSlider sliderSoundEffectsLevel;
	JSlider sliderMusicLevel;
	
	JLabel labelSoundEffectsLevel;
	JLabel labelMusicLevel;
	
	JButton buttonDefault;
	JButton buttonSave;
	JButton buttonBack;
	
	public LunchRacerAudioSettingsPanel(LunchRacerController controller)
	{
		super(controller);
		initView();
	}

	@Override
	protected void initView()
	{
		sliderSoundEffectsLevel = new JSlider();
		sliderMusicLevel = new JSlider();
		
		// Range 0 to 100, starting at 80, with labelled major ticks every 20 (0, 20, ... 100) and
		// minor ticks every 10; the music slider below uses the same settings.
		sliderSoundEffectsLevel.setMinimum(0);
		sliderSoundEffectsLevel.setMaximum(100);
		sliderSoundEffectsLevel.setValue(80);
		
		sliderSoundEffectsLevel.setPaintTicks(true);
		sliderSoundEffectsLevel.setPaintLabels(true);
		
		sliderSoundEffectsLevel.setMinorTickSpacing(10);
		sliderSoundEffectsLevel.setMajorTickSpacing(20);
		
		sliderSoundEffectsLevel.addChangeListener(new ChangeListener()
		{
			@Override
			public void stateChanged(ChangeEvent e)
			{
				
			}
		});

		sliderMusicLevel.setMinimum(0);
		sliderMusicLevel.setMaximum(100);
		sliderMusicLevel.setValue(80);
		
		sliderMusicLevel.setPaintTicks(true);
		sliderMusicLevel.setPaintLabels(true);
		
		sliderMusicLevel.setMinorTickSpacing(10);
		sliderMusicLevel.setMajorTickSpacing(20);
		
		sliderMusicLevel.addChangeListener(new ChangeListener()
		{
			@Override
			public void stateChanged(ChangeEvent e)
			{
				
			}
		});
		
		add(sliderSoundEffectsLevel);
		add(sliderMusicLevel);
	}

	@Override
	public void update(HashMap map)
	{
		
	}
}
