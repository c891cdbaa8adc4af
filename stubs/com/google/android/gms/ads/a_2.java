package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener: ad loaded a(), failed a(int), opened b().
 */
public abstract class a_2 {
    public void a() {
    }

    public void a(int reason) {
    }

    public void b() {
    }
}
