/*
 * Holds the ad unit IDs read by AdsManager and the analytics property ID that AnalyticsHelper
 * passes to newTracker.
 */
package com.valsaren.droidinfy.helpers;

public final class AdUnitIds {
  public static String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
  public static String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";

  public static String getAnalyticsPropertyId() {
    return "YOUR_ANALYTICS_PROPERTY_ID";
  }
}
