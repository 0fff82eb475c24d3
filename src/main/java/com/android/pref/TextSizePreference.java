/*
 * Text size setting that shows six localized labels mapped to the size values "8" to "28". The
 * dialog lists them through TextSizeAdapter, with each row rendered at its own size. Tapping a row
 * triggers TextSizeClickListener. That listener stores selectedIndex and reports a positive click,
 * so onDialogClosed saves the chosen value without an OK button.
 */
package com.android.pref;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

import com.android.ext.StringResources;

/**
 * Text size preference with a specialized dialog
 */
public class TextSizePreference extends ListPreference {
    // font size values
    final static String[] sizeValues = new String[] { "8", "12", "16", "20", "24", "28" };
    // font size labels
    private String[] sizeLabels = new String[sizeValues.length];
    // index of the currently selected item
    int selectedIndex;
    

    public TextSizePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Titles and labels come from the locale-specific asset strings.xml, not from XML
        // attributes.
        StringResources strings = new StringResources(context, "strings.xml");
        
        this.setDialogTitle(strings.getString("text_size"));
        this.setTitle(strings.getString("text_size"));
        this.setSummary(strings.getString("text_size_summary"));
        // Label order must match sizeValues, since setEntries and setEntryValues pair them by
        // index.
        this.sizeLabels[0] = strings.getString("extremely_small");
        this.sizeLabels[1] = strings.getString("very_small");
        this.sizeLabels[2] = strings.getString("small");
        this.sizeLabels[3] = strings.getString("medium");
        this.sizeLabels[4] = strings.getString("large");
        this.sizeLabels[5] = strings.getString("huge");
        this.setEntries(sizeLabels);
        this.setEntryValues(sizeValues);
    }
    
    
    /**
     * Handles the dialog closed event
     */
    @Override
    protected void onDialogClosed(boolean positiveResult) {
        // selectedIndex is -1 when the stored value is not one of sizeValues and no row was
        // tapped.
        if (positiveResult && selectedIndex >= 0) {
            String value = sizeValues[selectedIndex];
            // A change listener can veto the value, in which case the stored setting stays
            // unchanged.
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
        TextSizeAdapter adapter = new TextSizeAdapter(this, getContext(), sizeLabels);
        // Returns -1 if no value is stored yet, so no row starts checked.
        selectedIndex = findIndexOfValue(getValue());
        
        builder.setSingleChoiceItems(adapter, selectedIndex, new TextSizeClickListener(this));
        // The OK button is removed because a tap commits at once through TextSizeClickListener.
        builder.setPositiveButton(null, null);
    }
    
}
