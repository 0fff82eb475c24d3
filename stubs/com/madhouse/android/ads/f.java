// Stand-in for the Madhouse SDK's static setup call (application id): it does nothing.
package com.madhouse.android.ads;

import android.content.Context;

public class f {
    public static void a(Context context, String appId) {
    }
}
