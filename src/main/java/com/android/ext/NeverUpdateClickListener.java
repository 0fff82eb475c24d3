/*
 * Handles the update dialog's "never" button by storing "AutoUpdate" as false in the shared
 * preferences. Application.checkForUpdates reads that flag, so later checks stop contacting the
 * update server.
 */
package com.android.ext;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * A click listener that disables automatic update reminders
 */
final class NeverUpdateClickListener implements DialogInterface.OnClickListener {
    private UpdateDialogTask task;
    private final SharedPreferences preferences;
    
    NeverUpdateClickListener(UpdateDialogTask task, SharedPreferences preferences) {
        this.task = task;
        this.preferences = preferences;
    }
    
    final public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("AutoUpdate", false);
        // commit writes synchronously, so the flag is stored before the dialog closes.
        editor.commit();
    }
}
