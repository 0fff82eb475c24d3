package com.android.pref;

import android.content.DialogInterface;

/**
 * A click listener for the typeface dialog which acts as a single-choice selection
 */
final class TypefaceClickListener implements DialogInterface.OnClickListener {
    private TypefacePreference preference;
    
    TypefaceClickListener(TypefacePreference preference) {
        this.preference = preference;
    }
    
    final public void onClick(DialogInterface dialog, int which) {
        // Records the row, then reports a positive click before dismissing. That way the close
        // passes positiveResult true and the value is saved.
        preference.selectedIndex = which;
        preference.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        dialog.dismiss();
    }
}
