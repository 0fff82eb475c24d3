// Stand-in for the Youmi SDK's static setup call (application id and secret): it does nothing.
package net.youmi.android;

public class a_2 {
    public static void a(String appId, String appSecret) {
    }
}
