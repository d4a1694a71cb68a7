/*
 * Displays a web page whose title and address come from intent extras, which the static start
 * helper fills in. onCreate looks up the title bar and WebView by id, configures the WebView for
 * an uncached, single-column page with zoom off, and loads pageUrl. The installed client only logs
 * when a page starts, when it finishes, and each URL it is asked to follow.
 */
package com.cj.datacollection.moduel.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.moduel.account.presenter.ActivityFragmentPresenter;
import com.hjq.bar.TitleBar;

public class PrivacyAgreementActivity extends BaseAct<Object, ActivityFragmentPresenter>{
    private WebView webView;
    private TitleBar titleBar;
    /**
     * Only an initial value, because onCreate overwrites it with the "url" extra.
     */
    String pageUrl = "file:///android_asset/web/PrivacyPolicy.html";

    /**
     * Builds the intent with the two extras that onCreate reads back.
     */
    public static void start(BaseAct activity, String title, String url) {
        Intent intent = new Intent(activity, PrivacyAgreementActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar = (TitleBar) findViewById(R.id.title);
        webView = (WebView) findViewById(R.id.web_view);
        String title = getIntent().getStringExtra("title");
        pageUrl = getIntent().getStringExtra("url");
        titleBar.setTitle(title);
        WebSettings webSettings = webView.getSettings();
        //设置js支持
        CookieManager.getInstance().setAcceptCookie(true);
        webSettings.setJavaScriptEnabled(true);
        //这里设置列表显示充满屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUserAgentString("User-Agent");
        webSettings.setLightTouchEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // LOAD_NO_CACHE fetches the page from its source each time instead of using the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(false);
        webView.setHapticFeedbackEnabled(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        // Pages loaded from file URLs cannot script other origins or other files, while plain file
        // and content access stays on.
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //  加载结束
                Log.d("MainActivity", "加载结束");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // 开始加载
                Log.d("MainActivity", "开始加载");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("MainActivity", "Url：" + url);
                view.loadUrl(url);
                return false;
            }

        });
        // The load starts after the client is installed, so the start and finish logs also cover
        // this first page.
        webView.loadUrl(pageUrl);
    }

    @Override
    protected ActivityFragmentPresenter createPresenter() {
        return new ActivityFragmentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_agreement;
    }
}
