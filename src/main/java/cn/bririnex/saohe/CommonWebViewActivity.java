/*
 * Shows a web page under a title, both taken from intent extras: "0" gives the title text and "1"
 * the URL to load. The web view gets JavaScript, DOM storage, geolocation and an app cache, with
 * zoom turned off. Pulling down reloads whatever URL is currently shown. The back key steps back
 * through the web view's history before normal key handling takes over.
 */
package cn.bririnex.saohe;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.utils.CustomWebChromeClient;
import cn.bririnex.utils.CustomWebViewClient;

public class CommonWebViewActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Appended to the app's files directory to form the Application Cache path.
     */
    public static final String CACHE_DIR_NAME = "/webcache";
    @Bind(R.id.wv_common)
    WebView wv;
    @Bind(R.id.srl_pull_to_refresh)
    SwipeRefreshLayout srl;
    @Bind(R.id.tv_center)
    TextView tvCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_webview);
        // initData runs before initViews, so the refresh listener is set before the page starts
        // loading.
        initData();
        initViews();
    }

    @Override
    protected void initData() {
        srl.setOnRefreshListener(this);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void initViews() {
        initWebSettings();
        tvCenter.setText(getIntent().getStringExtra("0"));
        wv.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // The client receives srl as well as the web view.
        wv.setWebViewClient(new CustomWebViewClient(this, wv, srl));
        wv.setWebChromeClient(new CustomWebChromeClient());
        wv.loadUrl(getIntent().getStringExtra("1"));
    }

    public void onClick(View v) {
        if (v.getId() == R.id.ll_top_left) {
            finish();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings() {
        WebSettings ws = wv.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDatabaseEnabled(true);
        // Geolocation permission data is stored in the app-private "database" directory.
        ws.setGeolocationDatabasePath(this.getDir("database", MODE_PRIVATE).getPath());
        ws.setGeolocationEnabled(true);// 开启地理定位
        ws.setDomStorageEnabled(true);// 开启DOM storage API 功能
        ws.setAllowFileAccess(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);// 设置缓存模式
        ws.setAppCacheEnabled(true);// 开启Application Caches功能
        // 设置Application Caches缓存目录
        ws.setAppCachePath(getFilesDir().getAbsolutePath() + CACHE_DIR_NAME);
        ws.setBuiltInZoomControls(false);//不设置缩放图标
        ws.setSupportZoom(false);// 不支持缩放功能
    }

    /**
     * call when the refresh is triggered by pull down operation.<br>
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Reloads the URL shown right now, which can differ from extra "1" after the user follows
        // links.
        wv.loadUrl(wv.getUrl());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with history goes back one page and reports the key as consumed. Any other key,
        // including back with no history left, goes to the activity's default handling.
        boolean isProcessed = true;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv.canGoBack()) { // 表示按返回键
            wv.goBack(); // 后退
        } else {
            isProcessed = super.onKeyDown(keyCode, event);
        }
        return isProcessed;
    }
}
