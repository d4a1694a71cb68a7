/*
 * Opens the repair work-order web page for one device code in a WebView, with the URL built from
 * the user's phone and the 'deviceCode' extra set by DeviceRepairActivity. The WebViewClient
 * switches between the page and an error button through the shared loadError flag, and the error
 * button reloads. Page script drives the next step through the 'repair' bridge: closeWindow goes
 * to DeviceWorkMainActivity and broadcasts a device change, while addRepair returns to the
 * scanner.
 */
package com.cj.datacollection.moduel.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cj.datacollection.R;
import com.cj.datacollection.api.ApiClient;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.base.BaseDialog;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.CJApplication;
import com.cj.datacollection.moduel.account.presenter.ActivityFragmentPresenter;
import com.cj.datacollection.moduel.dialog.WaitDialog;
import com.cj.datacollection.utils.LogUtils2;

import mehdi.sakout.fancybuttons.FancyButton;

public class DeviceRepairWebActivity extends BaseAct<Object, ActivityFragmentPresenter> {
    @BindView(R.id.repair_webview)
    WebView repairWebview;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.btn_error)
    FancyButton btnError;
    String url = "";
    BaseDialog waitDialog;
    boolean loadError = false;
    boolean pageLoaded;

    @Override
    protected int getLayoutId() {
        return R.layout.device_repair_web;
    }

    @Override
    protected void initViews() {
        super.initViews();

        String userPhone = AppSession.currentUser.getRegTel();
        String qrcode = getIntent().getStringExtra("deviceCode");
        // The phone number fills the first format slot and the scanned code the second; unlike the
        // feedback page, no token header is sent.
        url = String.format(ApiClient.Urls.initWorkorderPageUrl, userPhone, qrcode);

        LogUtils2.log(url);
        repairWebview.getSettings().setJavaScriptEnabled(true);
        repairWebview.loadUrl(url);
        repairWebview.setWebViewClient(webViewClient);
        repairWebview.addJavascriptInterface(new Object() {
            // The WebView invokes bridge methods on a background thread, not the main thread.
            @JavascriptInterface
            public void closeWindow() {
                Intent intent = new Intent(DeviceRepairWebActivity.this, DeviceWorkMainActivity.class);
                startActivity(intent);
                broadcastDeviceChanged();
                CJApplication.getInstance().removeActivity(DeviceRepairWebActivity.this);
            }

            @JavascriptInterface
            public void addRepair() {
                Intent intent = new Intent(DeviceRepairWebActivity.this, DeviceRepairActivity.class);
                startActivity(intent);
                CJApplication.getInstance().removeActivity(DeviceRepairWebActivity.this);
            }
        }, "repair");
        WaitDialog.Builder waitBuilder = new WaitDialog.Builder(this);
        waitBuilder.setMessage(getString(R.string.loading));
        waitDialog = waitBuilder.create();
        waitDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected ActivityFragmentPresenter createPresenter() {
        return new ActivityFragmentPresenter(this);
    }

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String urlString) {
            // A failed load still ends in onPageFinished, so the flag keeps the error button up
            // for that pass. It is then cleared so a reload can succeed.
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
            // Makes the same state change as the request-based overload below, but without a
            // main-frame filter.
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
            // Sub-resource failures are skipped, so only a failed main page shows the error
            // button.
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
            view.loadUrl(url);
            return true;
        }
    };

    @OnClick(R.id.btn_error)
    public void onViewClicked() {
        // A successful reload clears the error view in onPageFinished.
        repairWebview.reload();
    }

    // Notifies listeners, locally and system-wide, that the device data changed
    private void broadcastDeviceChanged() {
        // Receivers must register for this action string; the data extra, set to device, tells
        // them which data changed.
        Intent intent = new Intent("android.intent.action.CART_BROADCAST");
        intent.putExtra("data", "device");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        sendBroadcast(intent);
    }

}
