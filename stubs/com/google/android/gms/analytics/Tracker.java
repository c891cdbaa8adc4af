package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the analytics tracker: each hit it sends, with the fields set on it, is written
 * to the log under "Analytics"; none is sent while the app is opted out. It tracks no activities
 * or sessions and collects no advertising id.
 */
public class Tracker {
    private final GoogleAnalytics analytics;
    private final Map<String, String> fields = new TreeMap<>();
    private ExceptionReporter exceptionReporter;

    Tracker(GoogleAnalytics analytics, String trackingId) {
        this.analytics = analytics;
        fields.put("&tid", trackingId);
    }

    /** Sets a field sent with every hit. */
    public void set(String name, String value) {
        fields.put(name, value);
    }

    public void send(Map<String, String> hit) {
        if (analytics.appOptOut)
            return;
        Map<String, String> sent = new TreeMap<>(fields);
        sent.putAll(hit);
        Log.i("Analytics", "hit " + sent);
    }

    /**
     * Once enabled, an uncaught exception is sent as an exception hit and then handed to the
     * default handler that was set before.
     */
    public synchronized void enableExceptionReporting(boolean enable) {
        if (enable && exceptionReporter == null) {
            exceptionReporter = new ExceptionReporter(this, Thread.getDefaultUncaughtExceptionHandler());
            Thread.setDefaultUncaughtExceptionHandler(exceptionReporter);
            Log.i("Analytics", "Uncaught exceptions will be reported to Google Analytics");
        }
    }

    public void enableAutoActivityTracking(boolean enabled) {
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    public void setSessionTimeout(long sessionTimeout) {
    }
}
