package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for the analytics service: one instance per process, which makes trackers. While the
 * app is opted out, no tracker sends a hit.
 */
public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    boolean appOptOut;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null)
            instance = new GoogleAnalytics();
        return instance;
    }

    /** Sends the hits waiting to go out; trackers here log each hit as it is sent, so none wait. */
    public void dispatchLocalHits() {
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(this, trackingId);
    }

    public void setAppOptOut(boolean optOut) {
        appOptOut = optOut;
    }
}
