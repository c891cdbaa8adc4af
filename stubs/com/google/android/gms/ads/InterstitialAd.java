package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's interstitial; the app only holds a field of this type.
 */
public final class InterstitialAd {
}
