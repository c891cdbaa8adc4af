package com.valsaren.droidinfy.helpers;

import android.os.Build;
import android.view.View;

/**
 * Slides the static banner into place and shows it, or hides it and slides it down by its own
 * height.
 */
final class BannerAdListener  extends com.google.android.gms.ads.a_2 {

	BannerAdListener() {
	}

	@Override
	public final void a() {
		super.a();
		// View.animate() needs API 12, which is why the check is greater than 11.
		if (Build.VERSION.SDK_INT > 11) {
			AdsManager.bannerAd.animate().translationY(0.0F);
		}
		AdsManager.bannerAd.setVisibility(View.VISIBLE);
	}

	@Override
	public final void a(int reason) {
		super.a(reason);
		AdsManager.bannerAd.setVisibility(View.GONE);
		if (Build.VERSION.SDK_INT > 11) {
			AdsManager.bannerAd.animate().translationY(AdsManager.bannerAd.getHeight());
		}
	}

	@Override
	public final void b() {
		super.b();
		if (Build.VERSION.SDK_INT > 11) {
			AdsManager.bannerAd.animate().translationY(0.0F);
		}
		// 0 is View.VISIBLE.
		AdsManager.bannerAd.setVisibility(0);
	}
}
