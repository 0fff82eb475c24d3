/*
 * Watches one Youmi banner; a removes the view from its container, then pops and advances the next
 * step if one remains.
 */
package com.android.ads;

import android.view.ViewGroup;

import java.util.Stack;

import net.youmi.android.AdView;
import net.youmi.android.cp;

final class YoumiListener implements cp {

	private final ViewGroup container;
	private final AdView adView;
	private final Stack adStack;

	YoumiListener(ViewGroup container, AdView adView, Stack adStack) {
		this.container = container;
		this.adView = adView;
		this.adStack = adStack;
	}

	public final void a() {
		container.removeView(adView);
		// The same stack is passed on, so each later step can pop its successor in turn.
		if (!adStack.isEmpty()) {
			((AdStep) adStack.pop()).advance(adStack);
		}
	}

}
