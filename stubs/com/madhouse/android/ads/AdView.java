// Stand-in for the Madhouse SDK's banner view: the ad service is not rebuilt here. It shows
// nothing and keeps the listener it is handed, which the SDK would call when it has no ad.
package com.madhouse.android.ads;

import android.app.Activity;
import android.widget.LinearLayout;

public class AdView extends LinearLayout {
    public s listener;

    public AdView(Activity activity, String publisherId, int refreshRate, boolean isTest) {
        super(activity);
    }

    public void a(s listener) {
        this.listener = listener;
    }
}
