/*
 * Builds a Youmi AdView from the text and background colours, stretches it to the container's
 * width, attaches a YoumiListener holding adStack, and adds it to the view found by viewId.
 */
package com.android.ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import java.util.Stack;

import net.youmi.android.AdView;

public final class YoumiBanner {

    public static void showBanner(Activity activity, int viewId, int textColor, int bgColor, Stack adStack)
    {
        ViewGroup container = (ViewGroup) activity.findViewById(viewId);
        // Unlike AdmobBanner and BannerAdHelper, textColor comes before bgColor here.
        AdView adView = new AdView(activity, textColor, bgColor);
        adView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        adView.a(new YoumiListener(container, adView, adStack));
        container.addView(adView);
    }

}
