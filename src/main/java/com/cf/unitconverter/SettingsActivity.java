/*
 * Preference screen loaded from the preferences XML. Its language entry is handed to
 * SettingsPreferenceListener, so a choice is saved and applied at once.
 */
package com.cf.unitconverter;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

public class SettingsActivity extends PreferenceActivity {
    
    /**
     * ConverterActivity reads this key to detect a changed language.
     */
    public static final String SELECT_LANGUAGE = "SelectLanguage";
    
    private final Preference.OnPreferenceChangeListener languageListener = new SettingsPreferenceListener(this);
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    	Preference languagePreference = findPreference(SELECT_LANGUAGE);
    	languagePreference.setOnPreferenceChangeListener(languageListener);
    }
    
}
