/*
 * Application subclass whose onCreate, after the base setup, passes identifiers to several ad
 * libraries and sets the publisher ids that the banner helpers read.
 */
package com.cf.unitconverter;

import com.admob.android.ads.az;

public class Application extends com.android.ext.Application {

 	@Override
	public void onCreate() {
		super.onCreate();
		net.youmi.android.a_2.a("YOUMI_APP_ID", "YOUMI_APP_SECRET");
		com.android.ads.BannerAdHelper.publisherId = "BANNER_PUBLISHER_ID";
		com.madhouse.android.ads.f.a(this, "MADHOUSE_APP_ID");
		com.android.ads.MadhouseBanner.publisherId = "MADHOUSE_PUBLISHER_ID";
    	az.c();
    	az.b("ADMOB_PUBLISHER_ID");
	}
      
}
