/*
 * Receives the RPC reply to getVersion as a map and compares its "versionCode" with the installed
 * one from Application. If the server's version is newer, it queues UpdateDialogTask to show the
 * update prompt.
 */
package com.android.ext;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.HashMap;

import app.util.Callback;

/**
 * Callback that performs the update check
 */
final class UpdateCheckCallback implements Callback {
    private final Activity activity;
    private final SharedPreferences preferences;
    
    UpdateCheckCallback(Activity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }
    
    
    /**
     * Performs a version check (to see if we need to update)
     */
    @Override
    final public void accept(Object value) {
        HashMap versionInfo = (HashMap)value;
        Application app = (Application)activity.getApplication();
        // The reply must contain an Integer "versionCode"; a missing key or another type throws
        // here.
        int latestVersionCode = ((Integer)versionInfo.get("versionCode")).intValue();
        
        // For example, installed 12 and server 13 shows the prompt, while 13 against 13 shows
        // nothing.
        if(app.versionCode < latestVersionCode) {
            // The dialog is built on the UI thread, whichever thread delivers the RPC result.
            activity.runOnUiThread(
                new UpdateDialogTask(this, activity, versionInfo, preferences)
            );
        }
    }
}
