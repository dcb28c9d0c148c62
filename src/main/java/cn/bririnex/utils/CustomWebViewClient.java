package cn.bririnex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

/**
 * Web view client
 */
public class CustomWebViewClient extends WebViewClient {
	private SwipeRefreshLayout refreshLayout;
	private Context context;

	public CustomWebViewClient(Context context, WebView webView, SwipeRefreshLayout refreshLayout) {
		this.context = context;
		this.refreshLayout = refreshLayout;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		// Clears the failed content before loading the replacement; the inline HTML heading asks
		// the user to check the network or pull down to refresh.
		view.clearView();
		view.loadDataWithBaseURL(null, "<h1>页面出错，请检查网络，或下拉刷新</h1>", "text/html", "utf-8", null);
		Toast.makeText(context, "失败了", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// The refresh layout may be null, in which case finishing a page changes nothing beyond
		// the default behaviour.
		if (null != this.refreshLayout) {
			this.refreshLayout.setRefreshing(false);
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean handled = false;
		if (url.startsWith("saohe://")) {
			String payload = url.replace("saohe://", "");
			String[] pairs = payload.split(",");
			if (pairs.length != 0) {
				for (int i = 0; i < pairs.length; i++) {
					String[] pair = pairs[i].split("=");
					if (pair.length == 2) {
						if (pair[0].equals("msgCount")) {

						}
					}
				}
			}
			handled = true;
		}
		return handled;
	}
}
