package com.google.android.gms.ads;

import java.util.Set;
import java.util.TreeSet;

/**
 * Stand-in for the ad service's request builder.
 */
public class e_2 {
    private final Set<String> testDevices = new TreeSet<>();

    /** Adds a test device. */
    public void a(String device) {
        testDevices.add(device);
    }

    /** Builds the request. */
    public d_2 a() {
        return new d_2(testDevices);
    }
}
