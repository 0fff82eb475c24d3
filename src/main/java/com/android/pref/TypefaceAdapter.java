/*
 * List adapter for the typeface dialog that renders each label in the font it names.
 */
package com.android.pref;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * An adapter that controls the display of each typeface item
 */
final class TypefaceAdapter extends ArrayAdapter {
    private TypefacePreference preference;
    
    TypefaceAdapter(TypefacePreference preference, Context context, CharSequence[] items) {
        super(context, android.R.layout.select_dialog_singlechoice, android.R.id.text1, items);
        this.preference = preference;
    }
    
    final public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView text = (TextView)view.findViewById(android.R.id.text1);
        // Position 2 ("Monospace") is drawn with Typeface.create("monospace", NORMAL); fontValues
        // and fontLabels share indices.
        text.setTypeface(Typeface.create(TypefacePreference.fontValues[position], Typeface.NORMAL));
        return view;
    }

}
