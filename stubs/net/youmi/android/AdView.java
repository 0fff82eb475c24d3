// Stand-in for the Youmi SDK's banner view: the ad service is not rebuilt here. It shows nothing
// and keeps the listener it is handed, which the SDK would call when it has no ad.
package net.youmi.android;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
    public cp listener;

    public AdView(Activity activity, int textColor, int bgColor) {
        super(activity);
    }

    public void a(cp listener) {
        this.listener = listener;
    }
}
