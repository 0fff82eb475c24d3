package com.android.ads;

import android.app.Activity;
import android.graphics.Color;

import com.cf.unitconverter.R;

import java.util.Stack;

final class WiyunStep implements AdStep {

    private final Activity activity;
    private final int viewId;
    private final int textColor;
    private final int bgColor;
    private final boolean isTest;
    private final int refreshRate;

    WiyunStep(Activity context)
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
        // Arguments go by position, so textColor (white) fills the bgColor slot. This matches
        // AdController's direct call, and adStack is handed on for further fallback.
        BannerAdHelper.showBanner(activity, viewId, textColor, bgColor, isTest, refreshRate, adStack);
    }

}
