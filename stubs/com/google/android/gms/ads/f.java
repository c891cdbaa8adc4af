package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's banner size: its height in dp.
 */
public class f {
    public static final f a = new f(50);

    final int height;

    f(int height) {
        this.height = height;
    }
}
