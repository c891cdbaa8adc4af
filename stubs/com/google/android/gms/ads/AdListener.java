package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener: an ad loaded, failed to load or opened.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }
}
