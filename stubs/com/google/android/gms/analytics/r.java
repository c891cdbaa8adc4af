package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the analytics tracker: each hit it sends, with the fields set on it, is written
 * to the log under "Analytics"; none is sent while the service is opted out.
 */
public class r {
    private final h analytics;
    private final Map<String, String> fields = new TreeMap<>();
    public boolean a;
    public final Settings d = new Settings();
    public g e;
    public final ContextHolder i;

    r(h analytics, String propertyId) {
        this.analytics = analytics;
        this.i = new ContextHolder(analytics.context);
        fields.put("&tid", propertyId);
    }

    /** Sets a field sent with every hit. */
    public void a(String name, String value) {
        fields.put(name, value);
    }

    /** Sends a hit. */
    public void a(Map<String, String> hit) {
        if (analytics.e)
            return;
        Map<String, String> sent = new TreeMap<>(fields);
        sent.putAll(hit);
        Log.i("Analytics", "hit " + sent);
    }

    /** Logs a message. */
    public void b(String message) {
        Log.i("Analytics", message);
    }

    /** The tracker's sampling settings; the app only touches them. */
    public static final class Settings {
        public boolean a;
        public long b;

        public void c() {
        }
    }

    public static final class ContextHolder {
        public final Context a;

        ContextHolder(Context a) {
            this.a = a;
        }
    }
}
