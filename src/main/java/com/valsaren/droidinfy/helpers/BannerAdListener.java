/*
 * Reacts to load events for AdsManager.bannerAd: a load or an open moves the banner to translation
 * 0 and makes it visible, while a failed load hides it and moves it down by its own height.
 */
package com.valsaren.droidinfy.helpers;

import android.os.Build;
import android.view.View;

import com.google.android.gms.ads.AdListener;

final class BannerAdListener  extends AdListener {

	BannerAdListener() {
	}

	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
		// View.animate() needs API 12, the first after HONEYCOMB.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
			AdsManager.bannerAd.animate().translationY(0.0F);
		}
		AdsManager.bannerAd.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onAdFailedToLoad(int reason) {
		super.onAdFailedToLoad(reason);
		AdsManager.bannerAd.setVisibility(View.GONE);
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
			// Offsetting by getHeight() keeps the hidden banner below its slot, so the next
			// successful load animates it back up to 0.
			AdsManager.bannerAd.animate().translationY(AdsManager.bannerAd.getHeight());
		}
	}

	@Override
	public final void onAdOpened() {
		super.onAdOpened();
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
			AdsManager.bannerAd.animate().translationY(0.0F);
		}
		AdsManager.bannerAd.setVisibility(View.VISIBLE);
	}
}
