/*
 * Manages app-wide setup: on creation it records the installed version and applies the saved
 * language to the app's resources, and it applies that language again whenever the configuration
 * changes. checkForUpdates is a separate entry point that an activity calls. If the saved
 * "AutoUpdate" preference allows it, that method asks an update server for the latest version over
 * RPC. The answer goes to UpdateCheckCallback, which compares it against the versionCode stored
 * here.
 */
package com.android.ext;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

import rpc.client.CloudRpcClient;

/**
 * Global application utility methods
 */
public class Application extends android.app.Application {
    /**
     * Stays 0 if the package lookup in onCreate fails, so any server versionCode above 0 then
     * counts as newer.
     */
    public int versionCode;
    public String versionName;
    
    /**
     * Checks for application updates via cloud rpc
     */
    public static void checkForUpdates(Activity activity) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
    
        // Defaults to true, so checks run until NeverUpdateClickListener stores false.
        if (preferences.getBoolean("AutoUpdate", true)) {
            // the server number is picked at random from [1, subdomains]
            int subdomains = 29;
            
            // randomInt(29) yields 1..29, so each call may reach a different numbered update
            // server.
            String url = String.format("https://update-%d.example/", RandomUtil.randomInt(subdomains));
            CloudRpcClient client = new CloudRpcClient(url);
            // The package name is the only RPC argument, and the reply is handled by
            // UpdateCheckCallback.
            client.invoke("getVersion", new Object[] { activity.getPackageName() }, 
                new UpdateCheckCallback(activity, preferences));
        }
    }

    
    /**
     * Set the language of app resource strings
     */
    public static void applyLanguage(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String language = preferences.getString("SelectLanguage", "");
        
        // A saved value such as "pt-BR" splits into ["pt","BR"] and gives Locale("pt","BR"), while
        // "fr" gives Locale("fr"); a value with three or more parts matches no case and leaves the
        // locale as it was.
        String[] parts = language.split("-");
        if(language.equals("")) {
            // An empty preference means no choice was made, so the device default locale is used.
            configuration.locale = Locale.getDefault();
        } else {
            switch (parts.length) {
                case 1:
                    configuration.locale = new Locale(parts[0]);
                    break;
                case 2:
                    configuration.locale = new Locale(parts[0], parts[1]);
                    break;
            }
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
    
    
    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // Applies the saved language again after a system configuration change.
        applyLanguage(this);
    }
    
    
    @Override
    public void onCreate() {
        super.onCreate();
        PackageManager manager = this.getPackageManager();
        
        try {
            // Supplies versionCode for the update comparison and versionName; a
            // NameNotFoundException is ignored and leaves both unset.
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), PackageManager.GET_META_DATA);

            this.versionCode = info.versionCode;
            this.versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) { }
        applyLanguage(this);
    }

}
