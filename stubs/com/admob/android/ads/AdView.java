// Stand-in for the AdMob SDK's banner view: the ad service is not rebuilt here. It shows nothing
// and keeps the listener it is handed, which the SDK would call when it has no ad.
package com.admob.android.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
    public cc listener;

    public AdView(Activity activity) {
        super(activity);
    }

    public void a(cc listener) {
        this.listener = listener;
    }

    public void a(String keywords) {
    }

    public void a(int refreshRate) {
    }

    public void b(int textColor) {
    }

    public void c(int primaryTextColor) {
    }

    public void d() {
    }
}
