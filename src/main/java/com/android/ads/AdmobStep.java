package com.android.ads;

import android.app.Activity;
import android.graphics.Color;

import com.cf.unitconverter.R;

import java.util.Stack;

final class AdmobStep implements AdStep {

    private final Activity activity;
    private final int viewId;
    private final int textColor;
    private final int bgColor;
    private final boolean isTest;
    private final int refreshRate;

    AdmobStep(Activity context)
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
        // textColor (white) fills AdmobBanner's bgColor slot, matching AdController's direct call.
        // The stack is handed on for further fallback.
        AdmobBanner.showBanner(activity, viewId, textColor, bgColor, isTest, refreshRate, adStack);
    }

}
