/*
 * Builds one static banner AdView, requests ads for it, and lets BannerAdListener show or hide it
 * as loads succeed or fail. Because bannerAd is static, loadAd and the listener act on the most
 * recently created banner, and ConnectivityReceiver calls loadAd again when a network comes up.
 */
package com.valsaren.droidinfy.helpers;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public final class AdsManager {

  public static InterstitialAd interstitial;
  public Context context;
  public AdRequest.Builder adRequestBuilder;
  /**
   * Device IDs added to each request only while testMode is true; the emulator ID is added when
   * the class loads.
   */
  public static Set testDevices;
  static {
	  testDevices = new HashSet();
	  testDevices.add(AdRequest.DEVICE_ID_EMULATOR);
  }

  public static boolean testMode = false;
  public static boolean personalizedAds = false;

  public AdsManager(Context context) {
    this.context = context;
    personalizedAds = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) % 2 == 0;
    personalizedAds = true;
  }

  /**
   * Set by createBannerAd and read by BannerAdListener; it stays null until the first call, and
   * loadAd does nothing while it is null.
   */
  static AdView bannerAd;
  
  public static AdView createBannerAd(Context context) {
    bannerAd = new AdView(context);
    bannerAd.setAdUnitId(AdUnitIds.bannerAdUnitId);
    bannerAd.setAdSize(AdSize.BANNER);
    // The banner starts GONE after the load request is made. The listener set below makes it
    // visible.
    loadAd();
    bannerAd.setVisibility(View.GONE);
    bannerAd.setAdListener(new BannerAdListener());
    return bannerAd;
  }

  public static void disableTestMode() {
    testMode = false;
  }

  public static void addTestDevice(String device) {
    testDevices.add(device);
  }

  public static void loadAd() {
    if (bannerAd != null) {
      // A new builder is made on every call, so test devices from one request never carry over to
      // the next.
      AdRequest.Builder builder = new AdRequest.Builder();
      if (testMode) {
	
		for ( String device : (Set<String>) testDevices ) {
            builder.addTestDevice(device);
		}
      }
      bannerAd.loadAd(builder.build());
    }
  }
}
