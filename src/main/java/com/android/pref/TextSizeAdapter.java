/*
 * List adapter for the text size dialog that renders each label at the size it stands for.
 */
package com.android.pref;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * An adapter that controls the size of each text size item
 */
final class TextSizeAdapter extends ArrayAdapter {
    private TextSizePreference preference;
    
    TextSizeAdapter(TextSizePreference preference, Context context, CharSequence[] items) {
        super(context, android.R.layout.select_dialog_singlechoice, android.R.id.text1, items);
        this.preference = preference;
    }
    
    final public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView text = (TextView)view.findViewById(android.R.id.text1);
        // Labels and sizeValues share indices, so position 3 ("medium") is drawn at 20 scaled
        // pixels.
        text.setTextSize(Float.parseFloat(TextSizePreference.sizeValues[position]));
        return view;
    }

}
