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
        // The banner's listener gets adStack, so the remaining steps are tried if it fails.
        MadhouseBanner.showBanner(activity, viewId, isTest, refreshRate, adStack);
    }

}
