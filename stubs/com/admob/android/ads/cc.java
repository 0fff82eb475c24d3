// Stand-in for the AdMob SDK's ad listener: a(AdView) is what the SDK calls when it has no ad.
package com.admob.android.ads;

public abstract class cc {
    public abstract void a(AdView adView);
}
