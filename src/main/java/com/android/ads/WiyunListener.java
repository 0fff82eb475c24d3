/*
 * Watches one Wiyun banner; a detaches the view from its container and, if steps remain, pops the
 * next one and passes it the same stack.
 */
package com.android.ads;

import android.view.ViewGroup;

import com.wiyun.ad.AdView;
import com.wiyun.ad.ah;

import java.util.Stack;

final class WiyunListener implements ah {

	private final ViewGroup container;
	private final AdView adView;
	private final Stack adStack;

	WiyunListener(ViewGroup container, AdView adView, Stack adStack) {
		this.container = container;
		this.adView = adView;
		this.adStack = adStack;
	}

	public final void a() {
		container.removeView(adView);
		// Checking for an empty stack lets the chain end quietly once every step has been used.
		if (!adStack.isEmpty()) {
			((AdStep) adStack.pop()).advance(adStack);
		}
	}

}
