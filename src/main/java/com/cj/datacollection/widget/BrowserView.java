/*
 * WebView subclass for H5 report pages. The constructor enables JavaScript, DOM storage and
 * wide-viewport overview scaling. Callers attach page callbacks through setBrowserViewClient, and
 * onDestroy tears the view down.
 */
package com.cj.datacollection.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * description: 打开H5报表页面的WebView
 */
public class BrowserView extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    public void setBrowserViewClient(BrowserClient client) {
        setWebViewClient(client);
    }

    /**
     * Called from the host's onDestroy; the view cannot be used afterwards.
     */
    public void onDestroy() {
        // Stops loading and detaches the view from its parent before destroy, so a destroyed
        // WebView is not left in the view hierarchy.
        stopLoading();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
        destroy();
    }

    /**
     * 页面加载回调，由页面所在的界面继承
     */
    public static class BrowserClient extends WebViewClient {
    }
}
