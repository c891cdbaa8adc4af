package com.google.android.gms.ads;

import java.util.Set;
import java.util.TreeSet;

/**
 * Stand-in for the ad service's request: the test devices it names.
 */
public final class AdRequest {
    /** The id that marks an emulator as a test device. */
    public static final String DEVICE_ID_EMULATOR = "EMULATOR";

    final Set<String> testDevices;

    AdRequest(Set<String> testDevices) {
        this.testDevices = testDevices;
    }

    /**
     * Stand-in for the ad service's request builder.
     */
    public static final class Builder {
        private final Set<String> testDevices = new TreeSet<>();

        public Builder addTestDevice(String device) {
            testDevices.add(device);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(testDevices);
        }
    }
}
