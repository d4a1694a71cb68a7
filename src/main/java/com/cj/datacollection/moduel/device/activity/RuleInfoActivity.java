/*
 * Shows the rule page for the ruleId passed in the Intent inside a landscape WebView, with a
 * loading dialog open until the first main-frame load ends. The WebViewClient switches between the
 * page container and a retry button using the loadError flag: onReceivedError sets it, and
 * onPageFinished consumes it and clears it. Retrying reloads the same WebView. Page script can end
 * the flow through the JavaScript object named repair, which sets RESULT_OK and passes the
 * activity to the application for removal.
 */
package com.cj.datacollection.moduel.device.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.base.BaseDialog;
import com.cj.datacollection.moduel.CJApplication;
import com.cj.datacollection.moduel.account.presenter.ActivityFragmentPresenter;
import com.cj.datacollection.moduel.dialog.WaitDialog;
import com.cj.datacollection.utils.LogUtils2;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * 规则加载页面
 */
public class RuleInfoActivity extends BaseAct<Object, ActivityFragmentPresenter> {
    @BindView(R.id.webview)
    WebView webview;
    String url = "";

    BaseDialog loadingDialog;
    boolean pageLoaded;
    @BindView(R.id.btn_error)
    FancyButton btnError;
    /**
     * Set by a main-frame error and reset at the end of every onPageFinished, so it affects only
     * the load that failed.
     */
    boolean loadError = false;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;

    @Override
    protected int getLayoutId() {
        // Turns off the base title bar as a side effect of supplying the layout id.
        setTitleBarEnabled(false);
        return R.layout.activity_online_repair;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Requests landscape when the current configuration's orientation equals the portrait
        // constant; otherwise the orientation is left alone.
        if (getResources().getConfiguration().orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // getStringExtra returns null when no ruleId was passed, and string concatenation then
        // appends the text null.
        url = "http://wx.example/cjx/equip/sync/goAddRuleTemp/" + getIntent().getStringExtra("ruleId");
        LogUtils2.log(url);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl(url);

        webview.setWebViewClient(webViewClient);
        // Exposed to page script as repair; calling repair.closeWindow() sets RESULT_OK before the
        // activity is removed, so the caller receives a success result.
        webview.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void closeWindow() {
                LogUtils2.log(">>closeWindow>>>");
                setOkResult();
                CJApplication.getInstance().removeActivity(RuleInfoActivity.this);

            }
        }, "repair");
        // Dismissed by onPageFinished on success, or by either onReceivedError overload on
        // failure.
        WaitDialog.Builder builder = new WaitDialog.Builder(this);
        builder.setMessage(getString(R.string.loading));
        loadingDialog = builder.create();
        loadingDialog.show();
    }
    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            // onPageFinished also fires after a failed load, and this flag keeps the retry button
            // visible in that case. Example: an error sets loadError true; the following finish
            // call leaves the error view and resets the flag; a retry tap then reloads, and the
            // next finish shows the page.
            if (!loadError) {
                pageLoaded = true;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                btnError.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
            }
            loadError = false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Keeps every link inside this WebView; returning true tells WebView the navigation
            // has been handled here.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Failed images, scripts and other subresources are ignored, so one broken asset does
            // not hide a page that did load.
            if (!request.isForMainFrame()) {
                return;
            }
            loadError = true;
            pageLoaded = false;
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            btnError.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.GONE);

        }

        // This older callback gives no frame information, so any error it reports switches to the
        // error view.
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            loadError = true;
            pageLoaded = false;
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            btnError.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.GONE);
        }
    };


    @Override
    protected ActivityFragmentPresenter createPresenter() {
        return new ActivityFragmentPresenter(this);
    }

    /**
     * 设置返回结果为 RESULT_OK
     */
    private void setOkResult() {
        Intent intent = new Intent();
        // The extras are empty, so the caller receives only the result code.
        intent.putExtras(new Bundle());
        setResult(RESULT_OK, intent);
    }


    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // Each right title-bar click flips between portrait and landscape.
        if (getResources().getConfiguration().orientation== ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    @OnClick(R.id.btn_error)
    public void onViewClicked() {
        // onPageFinished or onReceivedError then decides whether the page or the retry button is
        // shown.
        webview.reload();
    }
}
