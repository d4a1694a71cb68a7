/*
 * Shows one web page whose title and address come from the "title" and "url" intent extras, with a
 * wait dialog until loading ends. initViews configures the WebView, starts the load and installs
 * webViewClient. The client's callbacks share the hasError and pageLoaded flags with the activity
 * and swap between the content frame and an error button. Tapping that button reloads the page,
 * and the next onPageFinished shows the content only if no main-frame error arrived during that
 * load.
 */
package com.cj.datacollection.moduel.home.activity;

import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.base.BaseDialog;
import com.cj.datacollection.moduel.account.presenter.ActivityFragmentPresenter;
import com.cj.datacollection.moduel.dialog.WaitDialog;

import mehdi.sakout.fancybuttons.FancyButton;

public class NewsInfoActivity extends BaseAct<Object, ActivityFragmentPresenter>{

    @BindView(R.id.news_webview)
    WebView newsWebview;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.btn_error)
    FancyButton btnError;
    /**
     * Created and shown in initViews, then dismissed by whichever callback ends the load first, or
     * by onDestroy.
     */
    BaseDialog waitDialog;
    String url = "";
    /**
     * Set by either error callback and read and cleared by onPageFinished, so each load starts
     * clean: a failed load hides the content and resets the flag, and a successful reload then
     * shows the content.
     */
    boolean hasError = false;
    /**
     * Records whether the last load finished without a main-frame error; it is true after a clean
     * finish and false after an error.
     */
    boolean pageLoaded;
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void initViews() {
        super.initViews();
        String title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        setTitle(title);
        WebSettings settings = newsWebview.getSettings();
        settings.setAllowFileAccess(true);
        settings.setGeolocationEnabled(true);
        settings.setSavePassword(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);
        // MIXED_CONTENT_COMPATIBILITY_MODE exists only from API 21, so the guard keeps older
        // devices from calling it.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        newsWebview.loadUrl(url);
        newsWebview.setWebViewClient(webViewClient);

        // The dialog is shown after the load has started, and its text comes from a string
        // resource.
        WaitDialog.Builder builder = new WaitDialog.Builder(this);
        builder.setMessage(getString(R.string.string_162));
        waitDialog = builder.create();
        waitDialog.show();
    }

    @OnClick(R.id.btn_error)
    public void onViewClicked() {
        // Reloads the current page without showing the wait dialog again, so only the frame and
        // button swap signals the outcome.
        newsWebview.reload();
    }

    WebViewClient webViewClient = new WebViewClient() {
        // WebView also calls this after a failed load, which is why content is revealed only when
        // hasError is still false.
        public void onPageFinished(WebView view, String url) {
            if(!hasError){
                pageLoaded = true;
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                btnError.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
            }
            hasError = false;
        }

        // Keeps every followed link inside this same WebView, and returning true tells WebView the
        // app has handled the navigation.
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Errors for subresources such as images or scripts are ignored, so one broken
            // resource does not replace the whole page with the error button.
            if (!request.isForMainFrame()) {
                return;
            }
            hasError = true;
            pageLoaded = false;
            //加载页面失败
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            btnError.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (Build.VERSION.SDK_INT >= 21) {
                newsWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // cancel() stops loading whatever resource has the certificate error.
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            hasError = true;
            pageLoaded = false;
            //加载页面失败
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            btnError.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.GONE);
        }

    };

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy avoids leaking the dialog window of a finishing
        // activity.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected ActivityFragmentPresenter createPresenter() {
        return new ActivityFragmentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_info;
    }
}
