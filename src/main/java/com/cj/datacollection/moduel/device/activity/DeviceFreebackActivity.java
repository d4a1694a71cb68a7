/*
 * Shows a feedback web page for one order in a WebView. initViews builds the URL from the intent's
 * order id and the session user's device-manager id, adds an encrypted token header and shows a
 * wait dialog. The WebViewClient then toggles between the page and an error button, using the
 * loadError flag that its callbacks share. Page script can close the screen through the 'freeback'
 * bridge.
 */
package com.cj.datacollection.moduel.device.activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.datacollection.R;
import com.cj.datacollection.api.ApiClient;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.base.BaseDialog;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.CJApplication;
import com.cj.datacollection.moduel.dialog.WaitDialog;
import com.cj.datacollection.moduel.presenter.SettingsPresenter;
import com.cj.datacollection.utils.CryptoUtils;
import com.cj.datacollection.utils.DateUtils;
import com.cj.datacollection.utils.LogUtils2;

import java.util.HashMap;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

public class DeviceFreebackActivity extends BaseAct<Object, SettingsPresenter> {
    @BindView(R.id.freeback_webview)
    WebView webview;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.btn_error)
    FancyButton btnError;

    BaseDialog waitDialog;
    boolean pageLoaded;
    boolean loadError = false;
    String orderId = "";
    String deviceManagerId = "";
    String url = "";
    /**
     * Headers sent with the first load and with every later same-origin navigation; the map holds
     * only the token.
     */
    Map<String, String> extraHeaders = new HashMap<>();

    @SuppressLint("JavascriptInterface")
    @Override
    protected void initViews() {
        super.initViews();
        CJApplication.getInstance().addActivity(this);
        orderId = getIntent().getStringExtra("orderId");
        deviceManagerId = AppSession.currentUser.getAppLoginInfo().getDeviceManagerId();
        String userPhone = AppSession.currentUser.getRegTel();
        String token = "";
        // orderId fills the first format slot and deviceManagerId the second.
        url = String.format(ApiClient.Urls.freebackPageUrl, orderId, deviceManagerId);
        try {
            // The token is the encrypted text of the phone number, a pipe and the current time; if
            // encryption throws, the header is sent as an empty string.
            token = CryptoUtils.encrypt(userPhone + "|" + DateUtils.now());
        } catch (Exception e) {
            e.printStackTrace();
        }
        extraHeaders.put("token", token);

        LogUtils2.log(url);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl(url, extraHeaders);
        webview.setWebViewClient(webViewClient);
        webview.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void closeWindow() {
                CJApplication.getInstance().removeActivity(DeviceFreebackActivity.this);
            }
        }, "freeback");

        // The dialog stays up until onPageFinished or an error callback dismisses it.
        WaitDialog.Builder waitBuilder = new WaitDialog.Builder(this);
        waitBuilder.setMessage(getString(R.string.loading));
        waitDialog = waitBuilder.create();
        waitDialog.show();
    }

    @Override
    protected int getLayoutId() {
        setTitleBarEnabled(false);
        return R.layout.device_freeback_web_view;
    }

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String urlString) {
            // A failed load still ends in onPageFinished, so the flag keeps the error button
            // visible for that pass. It is then cleared so that a later reload can show the page.
            if (!loadError) {
                pageLoaded = true;
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                btnError.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
            }
            loadError = false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            loadError = true;
            pageLoaded = false;
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            btnError.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Failures of images, scripts or frames are ignored, so a broken sub-resource does not
            // hide a page that otherwise loaded.
            if (!request.isForMainFrame()) {
                return;
            }
            loadError = true;
            pageLoaded = false;
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            btnError.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isPageOrigin(url)) {
                view.loadUrl(url, extraHeaders);
            } else {
                view.loadUrl(url);
            }
            return true;
        }
    };

    private boolean isPageOrigin(String target) {
        if (target == null) {
            return false;
        }
        Uri base = Uri.parse(url);
        Uri next = Uri.parse(target);
        String baseHost = base.getHost();
        String baseScheme = base.getScheme();
        return baseHost != null && baseScheme != null
                && baseHost.equalsIgnoreCase(next.getHost())
                && baseScheme.equalsIgnoreCase(next.getScheme())
                && base.getPort() == next.getPort();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back steps through the WebView's history first and finishes the activity only when there
        // is nothing to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webview.canGoBack())
                webview.goBack();
            else
                finish();
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected SettingsPresenter createPresenter() {
        return new SettingsPresenter(this);
    }

    @OnClick(R.id.btn_error)
    public void onViewClicked() {
        webview.reload();
    }
}
