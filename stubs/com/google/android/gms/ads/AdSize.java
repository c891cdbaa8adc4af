package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's banner size: its height in dp.
 */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(50);

    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
