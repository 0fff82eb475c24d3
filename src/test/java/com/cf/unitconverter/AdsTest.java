/*
 * Checks the ad fallback chain inside a started ConverterActivity. failEachNetwork repeatedly
 * takes the single banner in R.id.Ads, records its package, and makes that banner's listener
 * report a failure so the next network replaces it. The recorded package order is then compared
 * for each locale.
 */
package com.cf.unitconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** Acts as each network's SDK reporting "no ad" for the banner shown, until none is left. */
    private static List<String> failEachNetwork(ViewGroup ads) {
        List<String> chain = new ArrayList<String>();
        // The loop ends when a failure leaves no banner, which happens after the last fallback.
        // Each round expects exactly one child, so the old banner must be removed before the next
        // one is added.
        while (ads.getChildCount() > 0) {
            assertEquals(1, ads.getChildCount());
            View banner = ads.getChildAt(0);
            chain.add(banner.getClass().getPackage().getName());
            if (banner instanceof com.admob.android.ads.AdView) {
                ((com.admob.android.ads.AdView) banner).listener.a((com.admob.android.ads.AdView) banner);
            } else if (banner instanceof com.wiyun.ad.AdView) {
                ((com.wiyun.ad.AdView) banner).listener.a();
            } else if (banner instanceof com.madhouse.android.ads.AdView) {
                com.madhouse.android.ads.s listener = ((com.madhouse.android.ads.AdView) banner).listener;
                // Calls with 200 and then 3 must not switch networks, as the assert checks. Only
                // the later call with 404 is expected to trigger the fallback.
                listener.b(200);
                listener.a(3);
                assertEquals(banner, ads.getChildAt(0));
                listener.b(404);
            } else {
                ((net.youmi.android.AdView) banner).listener.a();
            }
        }
        return chain;
    }

    @Test
    public void outsideChineseLocalesAdmobComesFirstAndEachFailureShowsTheNext() {
        ConverterActivity activity = ConverterTest.start();
        // AdMob comes first. The stack was pushed as Youmi, Madhouse, Wiyun, so it pops as Wiyun,
        // Madhouse, Youmi.
        assertEquals(Arrays.asList("com.admob.android.ads", "com.wiyun.ad", "com.madhouse.android.ads", "net.youmi.android"),
                failEachNetwork((ViewGroup) activity.findViewById(R.id.Ads)));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void inChineseLocalesAChineseNetworkComesFirstAndAdmobLast() {
        ConverterActivity activity = ConverterTest.start();
        List<String> chain = failEachNetwork((ViewGroup) activity.findViewById(R.id.Ads));
        // Which Chinese network comes first is random, so the test checks only that there are four
        // distinct networks, that the first is not AdMob and that AdMob is last.
        assertEquals(4, new HashSet<String>(chain).size());
        assertTrue(chain.get(0), !chain.get(0).equals("com.admob.android.ads"));
        assertEquals("com.admob.android.ads", chain.get(3));
    }
}
