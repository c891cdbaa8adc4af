package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for the analytics service: one instance per process, which makes trackers. While e
 * (opted out) is set, no tracker sends a hit.
 */
public class h {
    private static h instance;

    final Context context;
    /** Opted out. */
    public boolean e;
    /** The service's own logger; the app only touches it. */
    public final Logger g = new Logger();

    private h(Context context) {
        this.context = context;
    }

    /** The instance. */
    public static synchronized h a(Context context) {
        if (instance == null)
            instance = new h(context.getApplicationContext());
        return instance;
    }

    /** A new tracker for the property. */
    public r a(String propertyId) {
        return new r(this, propertyId);
    }

    public static final class Logger {
        public Logger c() {
            return this;
        }

        public void b() {
        }
    }
}
