/*
 * Lazily creates one Google Analytics tracker per instance, set up for manual activity tracking
 * with exception reporting, and exposes static switches for enabling and opting out. The
 * constructor calls getTracker so the tracker exists before first use.
 */
package com.valsaren.droidinfy.helpers;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public final class AnalyticsHelper
{

  public static boolean enabled = true;
  /**
   * Read only when getTracker first builds the tracker, so calling disable() after that does not
   * reach setAppOptOut through this class.
   */
  private static boolean optOut = false;
  public Tracker tracker = null;
  private Context context;

  public AnalyticsHelper(Context context) {
    this.context = context;
    getTracker();
  }

  public static void enable() {
    enabled = true;
  }

  public static void disable() {
    enabled = false;
    optOut = true;
  } 

  /**
   * Synchronized so two threads calling at once cannot each build a tracker; later calls return
   * the cached one.
   */
  public synchronized Tracker getTracker() {
    if (tracker == null) {
      GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
      analytics.dispatchLocalHits();
      tracker = analytics.newTracker(AdUnitIds.getAnalyticsPropertyId());
      tracker.enableAutoActivityTracking(false);
      // Install an exception reporter once so uncaught exceptions reach the tracker
      tracker.enableExceptionReporting(true);
      tracker.enableAdvertisingIdCollection(true);
      tracker.setSessionTimeout(-1L);
      tracker.set("&sf", Double.toString(100.0D));
      analytics.setAppOptOut(optOut);
    }
    return tracker;
  }
}
