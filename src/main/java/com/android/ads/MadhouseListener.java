/*
 * Watches one Madhouse banner. Each of two callbacks can remove the view and pop the next step
 * from the shared stack, so both firing advances twice.
 */
package com.android.ads;

import android.view.ViewGroup;

import com.madhouse.android.ads.AdView;
import com.madhouse.android.ads.s;

import java.util.Stack;

final class MadhouseListener implements s {

	private final ViewGroup container;
	private final AdView adView;
	private final Stack adStack;

	MadhouseListener(ViewGroup container, AdView adView, Stack adStack) {
		this.container = container;
		this.adView = adView;
		this.adStack = adStack;
	}

	public final void a(int count) {
		// Only a count of exactly 4 switches provider; for example, 3 or 5 leave the banner in
		// place.
		if (count == 4) {
			container.removeView(adView);
			if (!adStack.isEmpty()) {
				((AdStep) adStack.pop()).advance(adStack);
			}
		}
	}

	public final void b(int rspCode) {
		// Any code other than 200 switches provider; for example, 404 removes the view and
		// advances.
		if (rspCode != 200) {
			container.removeView(adView);
			if (!adStack.isEmpty()) {
				((AdStep) adStack.pop()).advance(adStack);
			}
		}
	}

}
