package com.android.ads;

import android.app.Activity;

import com.cf.unitconverter.R;

import java.util.Stack;

final class MadhouseStep implements AdStep {

    private final Activity activity;
    private final int viewId;
    private final boolean isTest;
    private final int refreshRate;

    MadhouseStep(Activity context)
    {
        activity = context;
        viewId = R.id.Ads;
        isTest = false;
        refreshRate = 30;
    }

    public final void advance(Stack adStack)
    {
        // The banner gets null instead of adStack, so any remaining steps are not passed to its
        // listener.
        MadhouseBanner.showBanner(activity, viewId, isTest, refreshRate, null);
    }

}
