package com.valsaren.droidinfy.helpers;

import android.content.Context;

import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds static banner state shared across the app: the banner, the test device set and the mode
 * flags.
 */
public final class AdsManager {

  public static com.google.android.gms.ads.j interstitial;
  public Context context;
  public e_2 adRequestBuilder;
  public static Set testDevices;
  static {
	  testDevices = new HashSet();
	  testDevices.add(d_2.a);
  }

  public static boolean testMode = false;
  public static boolean personalizedAds = false;

  public AdsManager(Context context) {
    this.context = context;
    personalizedAds = Calendar.getInstance().get(5) % 2 == 0;
    // personalizedAds is always true once an AdsManager has been constructed.
    personalizedAds = true;
  }

  static com.google.android.gms.ads.g bannerAd;
  
  public static com.google.android.gms.ads.g createBannerAd(Context context) {
    bannerAd = new com.google.android.gms.ads.g(context);
    bannerAd.setAdUnitId(AdUnitIds.bannerAdUnitId);
    bannerAd.setAdSize(com.google.android.gms.ads.f.a);
    // The banner starts GONE (8) after the load request is made. The listener set below makes it
    // visible.
    loadAd();
    bannerAd.setVisibility(8);
    bannerAd.setAdListener(new BannerAdListener());
    return bannerAd;
  }

  public static void disableTestMode() {
    testMode = false;
  }

  public static void addTestDevice(String device) {
    testDevices.add(device);
  }

  /**
   * Does nothing until createBannerAd has set bannerAd.
   */
  public static void loadAd() {
    if (bannerAd != null) {
      e_2 builder = new e_2();
      // Test devices are added to the request only while testMode is true.
      if (testMode) {
	
		for ( String device : (Set<String>) testDevices ) {
            builder.a(device);
		}
      }
      bannerAd.a(builder.a());
    }
  }
}
