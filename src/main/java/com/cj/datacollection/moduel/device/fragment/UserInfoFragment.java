/*
 * Shows a web page for the current user in a WebView, with a wait dialog while it loads and an
 * error button in its place when loading fails. initWidgets builds the address from the user's
 * RegTel, enables JavaScript, starts the load and shows the dialog. The WebViewClient then swaps
 * between the WebView and the error button. The error callbacks and onPageFinished share the
 * hasError flag, so a failed load is not hidden again when the page finishes. Tapping the error
 * button reloads the page.
 */
package com.cj.datacollection.moduel.device.fragment;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseDialog;
import com.cj.datacollection.base.BaseFrag;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.account.presenter.ActivityFragmentPresenter;
import com.cj.datacollection.moduel.dialog.WaitDialog;
import com.cj.datacollection.utils.LogUtils2;

import mehdi.sakout.fancybuttons.FancyButton;

public class UserInfoFragment extends BaseFrag<Object, ActivityFragmentPresenter> {
    @BindView(R.id.device_webview)
    WebView deviceWebview;
    boolean hasError = false;
    BaseDialog loadingDialog;
    boolean pageLoaded;
    String url = "";
    @BindView(R.id.btn_error)
    FancyButton btnError;

    @Override
    protected void initWidgets() {
        super.initWidgets();
        // Requires AppSession.currentUser to be set; a null user throws here before anything
        // loads.
        url = "http://h5.example/H5/H5Index/" + AppSession.currentUser.getRegTel() + "/base#/pages/repair/repair";
        LogUtils2.log(url);
        deviceWebview.getSettings().setJavaScriptEnabled(true);
        deviceWebview.loadUrl(url);
        deviceWebview.setWebViewClient(webViewClient);
        WaitDialog.Builder builder = new WaitDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.text_please_wait));
        loadingDialog = builder.create();
        loadingDialog.show();
        btnError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deviceWebview.reload();
            }
        });
    }
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView webView, String s) {
            // The WebView still calls onPageFinished after an error, so this flag stops that call
            // from hiding the error button. The flag is then cleared so the next load starts
            // clean.
            if (!hasError) {
                pageLoaded = true;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                btnError.setVisibility(View.GONE);
                deviceWebview.setVisibility(View.VISIBLE);
            }
            hasError = false;
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            hasError = true;
            pageLoaded = false;
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            btnError.setVisibility(View.VISIBLE);
            deviceWebview.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Every navigation is loaded in this same WebView, and returning true stops the system
            // from handling the URL itself.
            webView.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            hasError = true;
            pageLoaded = false;
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            btnError.setVisibility(View.VISIBLE);
            deviceWebview.setVisibility(View.GONE);
        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected ActivityFragmentPresenter createPresenter() {
        return new ActivityFragmentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    @OnClick(R.id.btn_error)
    public void onViewClicked() {
        deviceWebview.reload();

    }


}
