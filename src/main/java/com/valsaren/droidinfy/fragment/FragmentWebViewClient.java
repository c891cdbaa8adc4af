package com.valsaren.droidinfy.fragment;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows and hides the host activity's progress indicator around page loads. It needs
 * fragment.activity, which BaseInfoFragment.onCreate(Bundle) sets.
 */
final class FragmentWebViewClient extends WebViewClient {
	
	final WebViewFragment fragment;
	
	FragmentWebViewClient(WebViewFragment imeiFragment)
	{
		this.fragment = imeiFragment;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// hide the progress spinner
		fragment.activity.setProgressVisible(false);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// show the progress spinner
		fragment.activity.setProgressVisible(true);
	}
}
