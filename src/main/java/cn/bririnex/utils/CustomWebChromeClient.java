/*
 * Chrome client for a WebView that refuses every geolocation request and otherwise passes title,
 * icon and prompt-hiding events straight to the default WebChromeClient behaviour.
 */
package cn.bririnex.utils;

import android.graphics.Bitmap;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Web chrome client
 */
public class CustomWebChromeClient extends WebChromeClient {
	@Override
	public void onGeolocationPermissionsHidePrompt() {
		super.onGeolocationPermissionsHidePrompt();
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin,
			GeolocationPermissions.Callback callback) {
		super.onGeolocationPermissionsShowPrompt(origin, callback);
		// Answers the prompt with allow=false and retain=false, so the page is denied location and
		// will be asked again next time instead of having the answer remembered.
		callback.invoke(origin, false, false);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
	}

	@Override
	public void onReceivedIcon(WebView view, Bitmap icon) {
		super.onReceivedIcon(view, icon);
	}

}
