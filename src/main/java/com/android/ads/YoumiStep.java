package com.android.ads;

import android.app.Activity;
import android.graphics.Color;

import com.cf.unitconverter.R;

import java.util.Stack;

final class YoumiStep implements AdStep {

    private final Activity activity;
    private final int viewId;
    private final int textColor;
    private final int bgColor;
    private final boolean isTest;
    private final int refreshRate;

    YoumiStep(Activity context)
    {
        activity = context;
        viewId = R.id.Ads;
        textColor = Color.WHITE;
        bgColor = Color.BLACK;
        isTest = false;
        refreshRate = 30;
    }

    public final void advance(Stack adStack)
    {
        // Matches AdController's direct call: white as textColor, black as bgColor, and the same
        // stack handed on.
        YoumiBanner.showBanner(activity, viewId, textColor, bgColor, adStack);
    }

}
