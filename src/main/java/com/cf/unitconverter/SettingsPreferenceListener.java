/*
 * Saves a changed language choice itself, applies it through the base application and restarts the
 * settings screen. Returning false stops the framework from storing the value again, and an
 * unchanged choice does nothing.
 */
package com.cf.unitconverter;

import android.preference.ListPreference;
import android.preference.Preference;

final class SettingsPreferenceListener implements Preference.OnPreferenceChangeListener {

	private SettingsActivity settingsActivity;
	
	SettingsPreferenceListener(SettingsActivity settingsActivity) {
		this.settingsActivity = settingsActivity;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object objValue) {
		ListPreference lp = (ListPreference)preference;
		if (!lp.getValue().equals(objValue)) {
			lp.setValue((String)objValue);
			com.android.ext.Application.applyLanguage(settingsActivity);
			settingsActivity.finish();
			settingsActivity.startActivity(settingsActivity.getIntent());
		}
		return false;
	}
}
