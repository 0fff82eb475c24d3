/*
 * Listener bound to one container and the shared step stack; a calls d on the view, removes the
 * view, then starts the next step.
 */
package com.android.ads;

import android.view.ViewGroup;

import com.admob.android.ads.AdView;
import com.admob.android.ads.cc;

import java.util.Stack;

final class AdmobListener extends cc {

	private final ViewGroup container;
	private final Stack adStack;

	AdmobListener(ViewGroup container, Stack adStack) {
		this.container = container;
		this.adStack = adStack;
	}

	public final void a(AdView adView) {
		adView.d();
		container.removeView(adView);
		// An empty stack ends the chain here instead of letting pop throw.
		if (!adStack.isEmpty()) {
			((AdStep) adStack.pop()).advance(adStack);
		}
	}

}
