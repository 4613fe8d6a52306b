package com.elrito.health.pedometer;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.elrito.health.R;

/**
 * Controller for user settings that allows input/display to be reconfigured
 * 
 * 
 */
public class Settings extends PreferenceActivity {
	/**
	 * The screen is built entirely from the settings XML resource.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}
}
