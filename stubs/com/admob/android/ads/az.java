// Stand-in for the AdMob SDK's static setup calls (test devices, publisher id): they do nothing.
package com.admob.android.ads;

public class az {
    public static void a(String[] testDevices) {
    }

    public static void b(String publisherId) {
    }

    public static void c() {
    }
}
