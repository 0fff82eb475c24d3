/*
 * Creates a Madhouse AdView from the static publisherId, the refresh rate and the test flag. It
 * centres the view and stretches it to the container's width, then adds it to the container found
 * by viewId along with a MadhouseListener that carries the fallback stack.
 */
package com.android.ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import com.madhouse.android.ads.AdView;

import java.util.Stack;

public final class MadhouseBanner {

    public static String publisherId;

    public static void showBanner(Activity activity, int viewId, boolean isTest, int refreshRate, Stack adStack)
    {
        ViewGroup container = (ViewGroup) activity.findViewById(viewId);
        AdView adView = new AdView(activity, publisherId, refreshRate, isTest);
        adView.setGravity(Gravity.CENTER);
        adView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        // The listener is set before addView, so it is in place before the view is attached.
        adView.a(new MadhouseListener(container, adView, adStack));
        container.addView(adView);
    }

}
