package com.google.android.gms.ads;

import java.util.Set;

/**
 * Stand-in for the ad service's request: the test devices it names.
 */
public class d_2 {
    /** The id that marks an emulator as a test device. */
    public static final String a = "EMULATOR";

    final Set<String> testDevices;

    d_2(Set<String> testDevices) {
        this.testDevices = testDevices;
    }
}
