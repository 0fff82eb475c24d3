// Stand-in for the Wiyun SDK's banner view: the ad service is not rebuilt here. It shows nothing
// and keeps the listener it is handed, which the SDK would call when it has no ad.
package com.wiyun.ad;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
    public ah listener;

    public AdView(Activity activity) {
        super(activity);
    }

    public void a(ah listener) {
        this.listener = listener;
    }

    public void a(boolean isTest) {
    }

    public void a(int refreshRate) {
    }

    public void a(String publisherId) {
    }

    public void b(int textColor) {
    }

    public void a() {
    }
}
