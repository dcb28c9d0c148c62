/*
 * Shows a fixed about-us web page with a title and a back button that closes the screen. onCreate
 * sets the layout and then runs initViews, which applies the WebView settings before attaching the
 * page and progress clients and loading the URL, so the first load already uses them.
 */
package cn.bririnex.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomWTextView;
import cn.bririnex.utils.CustomWebChromeClient;

public class AboutUsActivity extends BaseActivity {
	private final static String TAG = AboutUsActivity.class.getSimpleName();

	/** WebView */
	@Bind(R.id.wv_about_us)
	WebView wvAboutUs;
	/** 返回按钮*/
	@Bind(R.id.ll_top_left)
	LinearLayout llTopLeft;
	/** 标题*/
	@Bind(R.id.tv_center)
	CustomWTextView tvCenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.about_us_activity);
		initViews();
	}

	@Override
	protected void initViews() {
		tvCenter.setText(getString(R.string.about_us));
		initWebSettings();
		wvAboutUs.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		/**页面加载观察者**/
		wvAboutUs.setWebViewClient(new AboutUsWebViewClient());
		/**页面进度条*/
		wvAboutUs.setWebChromeClient(new CustomWebChromeClient());
		/**加载链接地址*/
		wvAboutUs.loadUrl("https://shop.appmall.example/Member/MySelf/Aboutus");
	}

	/**
	 * Sets up the WebView settings: JavaScript, storage, geolocation, cache and no zoom.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void initWebSettings() {
		WebSettings ws = wvAboutUs.getSettings();
		ws.setJavaScriptEnabled(true);
		ws.setDatabaseEnabled(true);
		// Geolocation permission data goes to the app-private "database" directory, which getDir
		// creates if absent.
		ws.setGeolocationDatabasePath(getDir("database", Context.MODE_PRIVATE).getPath());
		ws.setGeolocationEnabled(true);
		ws.setDomStorageEnabled(true);
		ws.setAllowFileAccess(false);
		ws.setCacheMode(WebSettings.LOAD_DEFAULT);
		ws.setAppCacheEnabled(true);
		// The application cache lives in a webcache folder under the app's files directory, used
		// alongside the LOAD_DEFAULT cache mode.
		ws.setAppCachePath(getFilesDir().getAbsolutePath() + "/webcache");
		ws.setBuiltInZoomControls(false);
		ws.setSupportZoom(false);
	}

	@OnClick(R.id.ll_top_left)
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_top_left:
			// Closing the activity is the only action; any other view ID falls through to the
			// empty default.
			finish();
			break;
		default:
			break;
		}
	}

	private class AboutUsWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning the default result lets the WebView load each link itself inside this
			// screen instead of handing it to another app.
			return super.shouldOverrideUrlLoading(view, url);
		}
	}
}
