/*
 * Shows the platform page of the web portal in a WebView, using the same layout as the device
 * page, and switches between the page and a retry button. initWidgets builds the address from the
 * signed-in user's registered phone number, starts the load, installs webViewClient and shows a
 * wait dialog. Error callbacks flag hasError, dismiss the dialog and show btnError. onPageFinished
 * reveals the WebView only when no error was flagged, then clears the flag for the next load.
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

public class PlatformFragment extends BaseFrag<Object, ActivityFragmentPresenter> {
    @BindView(R.id.device_webview)
    WebView deviceWebview;
    @BindView(R.id.btn_error)
    FancyButton btnError;
    BaseDialog loadingDialog;
    /**
     * Set by either error callback, then read and cleared by onPageFinished, so a failed load does
     * not reveal the WebView.
     */
    boolean hasError = false;
    boolean pageLoaded;
    String url = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        // Needs AppSession.currentUser to be set. The part after '#' is the in-page route.
        url = "http://portal.example/H5/H5Index/" + AppSession.currentUser.getRegTel() + "/base#/pages/platform/platform";
        LogUtils2.log(url);
        // Enabled before loadUrl so that the first load already runs scripts.
        deviceWebview.getSettings().setJavaScriptEnabled(true);
        deviceWebview.loadUrl(url);
        deviceWebview.setWebViewClient(webViewClient);
        WaitDialog.Builder builder = new WaitDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.common_loading));
        loadingDialog = builder.create();
        // Stays up until a clean finish or an error dismisses it.
        loadingDialog.show();

        btnError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deviceWebview.reload();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected ActivityFragmentPresenter createPresenter() {
        return new ActivityFragmentPresenter(this);
    }

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Trace of a failed load: the error callback sets hasError, so this finish skips
            // revealing the page and the retry button stays visible.
            if (!hasError) {
                pageLoaded = true;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                btnError.setVisibility(View.GONE);
                deviceWebview.setVisibility(View.VISIBLE);
            }
            // Cleared after every finish, so a reload from btnError starts with no error flagged.
            hasError = false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Subresource failures are ignored. Only a main-frame failure switches to the retry
            // button.
            if (!request.isForMainFrame()) {
                return;
            }
            hasError = true;
            pageLoaded = false;
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            btnError.setVisibility(View.VISIBLE);
            deviceWebview.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every link in this same WebView and returns true, so the default handling is
            // skipped.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            hasError = true;
            pageLoaded = false;
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            btnError.setVisibility(View.VISIBLE);
            deviceWebview.setVisibility(View.GONE);
        }
    };

    @OnClick(R.id.btn_error)
    public void onViewClicked() {
        // Bound through PlatformFragment_ViewBinding. Reload retries the page after an error.
        deviceWebview.reload();

    }
}
