package com.android.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import com.admob.android.ads.AdView;
import com.admob.android.ads.az;

import java.util.Stack;

public final class AdmobBanner {

	/**
	 * Parameter order is bgColor, then textColor. Callers here pass white, then black. All
	 * settings are applied before the view is attached.
	 */
	public static void showBanner(Activity activity, int viewId, int bgColor, int textColor, boolean isTest, int refreshRate, Stack adStack) {
		if (isTest) {
			az.a(new String[]{"emulator"});
		}
		
		ViewGroup container = (ViewGroup) activity.findViewById(viewId);
		AdView adView = new AdView(activity);

		adView.setBackgroundColor(bgColor);
		adView.b(textColor);
		adView.c(Color.LTGRAY);
		adView.a("android game application music video health shopping sport love");
		adView.a(refreshRate);
		adView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		adView.a(new AdmobListener(container, adStack));
		container.addView(adView);
	}

}
