/*
 * Builds a Wiyun AdView that fills the width of the container found by viewId. It sets the view's
 * test flag, colours, refresh rate and the static publisherId. It attaches a WiyunListener holding
 * adStack, adds the view, then calls a.
 */
package com.android.ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import com.wiyun.ad.AdView;

import java.util.Stack;

public final class BannerAdHelper {

    public static String publisherId;

    public static void showBanner(Activity activity, int viewId, int bgColor, int textColor, boolean isTest, int refreshRate, Stack adStack)
    {
        ViewGroup container = (ViewGroup) activity.findViewById(viewId);
        AdView adView = new AdView(activity);
        adView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        adView.a(isTest);
        adView.setBackgroundColor(bgColor);
        adView.b(textColor);
        adView.a(refreshRate);
        // publisherId is static, so whatever value it has at call time applies to every banner
        // built here.
        adView.a(publisherId);
        adView.a(new WiyunListener(container, adView, adStack));
        container.addView(adView);
        adView.a();
    }

}
