/*
 * Shows the store agreement page in a WebView inside a swipe-to-refresh layout. onCreate registers
 * the refresh listener, then initViews sets the title, configures the WebView and loads the page.
 * Pulling down reloads whatever URL the WebView currently shows, and the top-left view closes the
 * screen.
 */
package cn.bririnex.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomWTextView;
import cn.bririnex.utils.CustomWebChromeClient;
import cn.bririnex.utils.CustomWebViewClient;

public class StoreAgreementActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.tv_center)
    CustomWTextView tvCenter;
    @Bind(R.id.wv_store_agreement)
    WebView wvStoreAgreement;
    @Bind(R.id.srl_pull_to_refresh)
    SwipeRefreshLayout srlPullToRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_store_agreement);
        bindListeners();
        initViews();
    }

    @Override
    protected void initViews() {
        tvCenter.setText("实体店协议");
        // The runnable is queued with post, so it runs on the UI thread after initViews has
        // returned rather than during it.
        srlPullToRefresh.post(new StoreAgreementRefreshRunnable(this));
        // Settings are applied before loadUrl, so the first load already runs with them.
        initWebSettings();
        wvStoreAgreement.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // The web client receives the refresh layout as well as the web view.
        wvStoreAgreement.setWebViewClient(new CustomWebViewClient(this, wvStoreAgreement, srlPullToRefresh));
        wvStoreAgreement.setWebChromeClient(new CustomWebChromeClient());
        wvStoreAgreement.loadUrl("http://shop.merchant-portal.example/member/pay/OpenOfflineShopAgreementPage");
    }

    @Override
    protected void bindListeners() {
        srlPullToRefresh.setOnRefreshListener(this);
    }

    @OnClick(R.id.ll_top_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings() {
        WebSettings settings = wvStoreAgreement.getSettings();
        settings.setJavaScriptEnabled(true);

        settings.setDatabaseEnabled(true);
        // getDir("database", MODE_PRIVATE) is the private directory "app_database" in the app data
        // folder.
        settings.setGeolocationDatabasePath(getDir("database", MODE_PRIVATE).getPath());
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);

        // File access is switched off while the default cache mode and the app cache are on; the
        // app cache is kept in "webcache" under the app's files directory.
        settings.setAllowFileAccess(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(getFilesDir().getAbsolutePath() + "/webcache");
        settings.setBuiltInZoomControls(false);
        // Zoom is disabled both as a feature and as on-screen controls.
        settings.setSupportZoom(false);
    }

    @Override
    public void onRefresh() {
        // Reloads the current URL, so after in-page navigation a pull refreshes the page being
        // shown rather than the starting page.
        wvStoreAgreement.loadUrl(wvStoreAgreement.getUrl());
    }

    private class AgreementWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

}
