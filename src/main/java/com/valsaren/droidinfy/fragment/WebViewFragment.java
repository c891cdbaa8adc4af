/*
 * Loads the url chosen by BaseInfoFragment into a WebView with JavaScript enabled, and attaches
 * FragmentWebViewClient so the progress indicator follows page loads.
 */
package com.valsaren.droidinfy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.valsaren.droidinfy.R;

public final class WebViewFragment extends BaseInfoFragment {
	private String loadedUrl;
	View view;

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_webview, container, false);

		WebView browser = (WebView) view.findViewById(R.id.webView);
		WebSettings webSettings = browser.getSettings();
		webSettings.setJavaScriptEnabled(true);
		if (loadedUrl != null) {
			browser.loadUrl(loadedUrl);
		}
		browser.setWebViewClient(new FragmentWebViewClient(this));
		return view;
	}

	@Override
	public final void onCreate(Bundle state) {
		super.onCreate(state);
		// A null or empty url leaves loadedUrl null, so onCreateView loads nothing and the page
		// stays blank.
		if (url != null && !url.equals("")) {
			loadedUrl = url;
		}
	}
}
