/*
 * Shows one ad network's banner in the activity's R.id.Ads view and hands that banner a stack of
 * the other three networks to fall back on. Outside the zh language AdMob is shown. In zh a random
 * draw picks one of the three Chinese networks, and AdMob is pushed first so it sits at the bottom
 * of the stack and is tried last.
 */
package com.android.ads;

import android.app.Activity;
import android.graphics.Color;

import com.cf.unitconverter.R;
import com.android.ext.RandomUtil;

import java.util.Stack;

public final class AdController {

	public static void showAds(Activity activity) {
		AdStep admob = new AdmobStep(activity);
		AdStep youmi = new YoumiStep(activity);
		AdStep wiyun = new WiyunStep(activity);
		AdStep madhouse = new MadhouseStep(activity);

		// The last step pushed is tried first. Each branch queues the three networks not shown
		// now, and the first one pushed is tried last.
		Stack adStack = new Stack();

		// One network is shown now; the others are queued as fallbacks if it fails
		String language = activity.getResources().getConfiguration().locale
				.getLanguage();
		// Only the language code is compared, so every zh region, such as zh-CN or zh-TW, takes
		// this branch.
		if (language.equals("zh")) {
			// Above 40 shows Wiyun first, 21 to 40 shows Madhouse, and anything lower shows Youmi.
			// The shares depend on RandomUtil's range.
			int i = RandomUtil.randomInt(100);
			if (i > 40) {
				adStack.push(admob);
				adStack.push(youmi);
				adStack.push(madhouse);
				BannerAdHelper.showBanner(activity, R.id.Ads, Color.WHITE, Color.BLACK, false, 30, adStack);
			}
			else if (i > 20) {
				adStack.push(admob);
				adStack.push(youmi);
				adStack.push(wiyun);
				MadhouseBanner.showBanner(activity, R.id.Ads, false, 30, adStack);
			}
			else {
				adStack.push(admob);
				adStack.push(madhouse);
				adStack.push(wiyun);
				YoumiBanner.showBanner(activity, R.id.Ads, Color.WHITE, Color.BLACK, adStack);
			}
		}
		else {
			adStack.push(youmi);
			adStack.push(madhouse);
			adStack.push(wiyun);
			// The stack pops in reverse of the pushes, so after AdMob fails the order is Wiyun,
			// then Madhouse, then Youmi.
			AdmobBanner.showBanner(activity, R.id.Ads, Color.WHITE, Color.BLACK, false, 30, adStack);
		}
	}

}
