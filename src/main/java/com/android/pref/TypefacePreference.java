/*
 * Typeface setting offering three font families, with fixed labels and localized title and
 * summary. The dialog lists them through TypefaceAdapter, with each row drawn in its font. Tapping
 * a row triggers TypefaceClickListener. That listener sets selectedIndex and reports a positive
 * click, so onDialogClosed stores the matching font name.
 */
package com.android.pref;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

import com.android.ext.StringResources;

/**
 * Typeface preference with a specialized dialog
 */
public class TypefacePreference extends ListPreference {
    // typeface values (typeface names)
    final static String[] fontValues = { "sans-serif", "serif", "monospace" };
    // font labels
    private static final String[] fontLabels = { "Sans Serif", "Serif", "Monospace" };
    // index of the currently selected item
    int selectedIndex;
    

    public TypefacePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the title and summary are localized; the font labels stay in English.
        StringResources strings = new StringResources(context, "strings.xml");
        
        this.setDialogTitle(strings.getString("text_font"));
        this.setTitle(strings.getString("text_font"));
        this.setSummary(strings.getString("text_font_summary"));
        // Entries and values are paired by index, so "Serif" stores "serif".
        this.setEntries(fontLabels);
        this.setEntryValues(fontValues);
    }
    
    
    /**
     * Handles the dialog closed event
     */
    @Override
    protected void onDialogClosed(boolean positiveResult) {
        // A negative index, from an unmatched stored value with no tap, saves nothing.
        if (positiveResult && selectedIndex >= 0) {
            String value = fontValues[selectedIndex];
            // A change listener returning false keeps the previous font.
            if (callChangeListener(value)) {
                setValue(value);
            }
        }
    }
    
    
    /**
     * Handles preparing the dialog
     */
    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        TypefaceAdapter adapter = new TypefaceAdapter(this, getContext(), fontLabels);
        // Returns -1 when nothing is stored or the value is unknown, so no row starts checked.
        selectedIndex = findIndexOfValue(getValue());
        
        builder.setSingleChoiceItems(adapter, selectedIndex, new TypefaceClickListener(this));
        // The OK button is removed because selecting a row commits at once through
        // TypefaceClickListener.
        builder.setPositiveButton(null, null);
    }
    
}
