package com.valsaren.droidinfy.helpers;

import android.content.Context;

/**
 * Builds one tracker per instance, lazily, and installs a reporter for uncaught exceptions.
 */
public final class AnalyticsHelper
{

  public static boolean enabled = true;
  private static boolean optOut = false;
  public com.google.android.gms.analytics.r tracker = null;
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
   * Synchronized so that concurrent callers on one instance build only one tracker.
   */
  public synchronized com.google.android.gms.analytics.r getTracker() {
    boolean sampleRate = false;
    if (tracker == null) {
      com.google.android.gms.analytics.h analytics = com.google.android.gms.analytics.h.a(context);
	  analytics.g.c().b();
      tracker = analytics.a(AdUnitIds.getAnalyticsPropertyId());
      tracker.d.a = sampleRate;
      tracker.d.c();
      com.google.android.gms.analytics.r reportingTracker = tracker;
      // Install an exception reporter once so uncaught exceptions reach the tracker
      synchronized (reportingTracker) {
        // The null check on e stops a later tracker set-up from wrapping the default handler a
        // second time. The previous default handler is passed in.
        if (reportingTracker.e == null) {
          Context trackerContext = reportingTracker.i.a;
          Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
          reportingTracker.e = new com.google.android.gms.analytics.g(reportingTracker, defaultHandler, trackerContext);
          Thread.setDefaultUncaughtExceptionHandler(reportingTracker.e);
          reportingTracker.b("Uncaught exceptions will be reported to Google Analytics");
        }
      }
      tracker.a = true;
      tracker.d.b = -1000L;
      tracker.d.c();
      // Double.toString(100.0D) sends the string "100.0".
      tracker.a("&sf", Double.toString(100.0D));
      // optOut is read only when the tracker is built, so later changes do not reach an existing
      // tracker.
      analytics.e = optOut;
    }
    return tracker;
  }
}
