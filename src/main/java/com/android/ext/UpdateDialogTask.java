/*
 * Builds and shows the update prompt on the UI thread, using localized texts loaded from
 * "strings.xml". The OK button is wired to MarketClickListener and the neutral button to
 * NeverUpdateClickListener. Cancel has no listener, so it only closes the dialog.
 */
package com.android.ext;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * A task that shows the update prompt dialog
 */
final class UpdateDialogTask implements Runnable {
    private UpdateCheckCallback owner;
    private final Activity activity;
    private final HashMap versionInfo;
    private final SharedPreferences preferences;
    
    
    UpdateDialogTask(UpdateCheckCallback owner, Activity activity, HashMap versionInfo, SharedPreferences preferences) {
        this.owner = owner;
        this.activity = activity;
        this.versionInfo = versionInfo;
        this.preferences = preferences;
    }
    
    
    /**
     * Shows the update dialog
     */
    final public void run() {
        String applicationName = (String)activity.getApplicationInfo().loadLabel(activity.getPackageManager());
        // Loaded each time the task runs, so the texts follow the locale that applyLanguage set.
        StringResources strings = new StringResources(activity, "strings.xml");
        // "prompt_update" must have two format slots, filled with the app label and the server's
        // "versionName".
        String message = strings.getFormattedString("prompt_update", applicationName, versionInfo.get("versionName"));
        
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // "prompt" and "never" come from the same asset file; if a key is missing, getString
        // returns null.
        builder.setTitle(strings.getString("prompt"))
               .setMessage(message)
               .setPositiveButton(android.R.string.ok, new MarketClickListener(this, activity, versionInfo, strings))
               .setNeutralButton(strings.getString("never"), new NeverUpdateClickListener(this, preferences))
               .setNegativeButton(android.R.string.cancel, null)
               .show();
    }

}
