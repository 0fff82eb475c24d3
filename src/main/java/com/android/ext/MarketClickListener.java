/*
 * Handles the update dialog's OK button by sending the user to an app store page for this package.
 * If no activity can open the market URI, it opens the "downloadUrl" from the server's version
 * info instead. If that also fails, it shows the localized "update_failed" toast.
 */
package com.android.ext;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.util.HashMap;

/**
 * A click listener that opens the android market to update this application
 */
final class MarketClickListener implements DialogInterface.OnClickListener {
    private UpdateDialogTask task;
    private final Activity activity;
    private final HashMap versionInfo;
    private final StringResources strings;
    
    MarketClickListener(UpdateDialogTask task, Activity activity, HashMap versionInfo, StringResources strings) {
        this.task = task;
        this.activity = activity;
        this.versionInfo = versionInfo;
        this.strings = strings;
    }
    
    final public void onClick(DialogInterface dialog, int which) {
        Uri uri;
        Intent intent;
                
        try {
            uri = Uri.parse("market://details?id=" + activity.getPackageName());
            intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                // Runs only when no installed app handles market URIs; "downloadUrl" must be
                // present in versionInfo.
                uri = Uri.parse(versionInfo.get("downloadUrl").toString());
                intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(activity, strings.getString("update_failed"), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
