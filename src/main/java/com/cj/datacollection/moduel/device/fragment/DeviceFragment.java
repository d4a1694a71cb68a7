/*
 * Shows the device page of the web portal in a WebView and switches between that page and a retry
 * button. The page address is built from the signed-in user's registered phone number. initWidgets
 * starts the load, installs webViewClient and shows a wait dialog. The client's error callbacks
 * hide the WebView, show btnError and dismiss the dialog, while onPageFinished reveals the WebView
 * only if no error was flagged during that load. For http and https requests the client also
 * passes on a wrapped request whose URL carries an xxx=1 parameter.
 */
package com.cj.datacollection.moduel.device.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseDialog;
import com.cj.datacollection.base.BaseFrag;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.account.presenter.ActivityFragmentPresenter;
import com.cj.datacollection.moduel.dialog.WaitDialog;
import com.cj.datacollection.utils.LogUtils2;

import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

public class DeviceFragment extends BaseFrag<Object, ActivityFragmentPresenter> {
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
    /**
     * True once a load finishes without a flagged error, false after an error.
     */
    boolean pageLoaded;
    String url = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        // Needs AppSession.currentUser to be set. The phone number goes into the path, and the
        // part after '#' is the in-page route.
        url = "http://portal.example/H5/H5Index/" + AppSession.currentUser.getRegTel() + "/base#/pages/equipment/equipment";

        WebSettings webSettings = deviceWebview.getSettings();
        // Enabled before loadUrl so that the first load already runs scripts.
        webSettings.setJavaScriptEnabled(true);

        deviceWebview.loadUrl(url);
        deviceWebview.setWebViewClient(webViewClient);
        // The dialog stays up until onPageFinished without an error, or either error callback,
        // dismisses it.
        WaitDialog.Builder builder = new WaitDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.common_loading));
        loadingDialog = builder.create();
        loadingDialog.show();
        // Reload asks for the current page again. The same action is also bound to this button
        // through @OnClick on onViewClicked.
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

    // Adds the parameter xxx=1 unless the URL already carries an xxx parameter.
    public static String appendXxxParam(String url) {
        // A null URL is returned as null.
        if (null == url) {
            return url;
        }
        // Plain substring matching: 'xxx=' anywhere counts, even in the path or after '#'. For
        // example, 'a?xxx=0' is returned unchanged.
        if (url.contains("xxx=")) {
            return url;
        }
        // The separator depends on whether a query exists. 'a/b' becomes 'a/b?xxx=1', and
        // 'a/b?id=2' becomes 'a/b?id=2&xxx=1'. The text is always appended at the very end of the
        // string.
        String joinStr = "?";
        if (url.contains("?")) {
            joinStr = "&";
        }
        return url + joinStr + "xxx=" + "1";
    }

    /**
     * Shares hasError, pageLoaded, loadingDialog, btnError and deviceWebview with the fragment.
     */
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
            // Cleared after every finish, so the next reload from btnError starts with no error
            // flagged.
            hasError = false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtils2.log("????" + url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // request.getUrl is only read on API 21 and above. The framework's default for this
            // overload forwards to the String overload below, which makes the decision.
            if (Build.VERSION.SDK_INT >= 21)
                LogUtils2.log(">>>" + request.getUrl().toString());
            return super.shouldOverrideUrlLoading(view, request);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only URLs containing the detail route are logged, split at each '?' (escaped because
            // split takes a regex). For example, 'x/pages/detail/euqDetail?id=5' logs
            // 'x/pages/detail/euqDetail' and 'id=5'.
            if (url != null && url.contains("pages/detail/euqDetail?")) {
                String[] split = url.split("\\?");
                for (int i = 0; i < split.length; i++) {
                    LogUtils2.log(split[i] + ">>>>");
                }
            }
            // Returning false lets the WebView load every URL itself.
            return false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Failures of subresources such as images or scripts are ignored. Only a main-frame
            // failure switches the view to the retry button.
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
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            hasError = true;
            pageLoaded = false;
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            btnError.setVisibility(View.VISIBLE);
            deviceWebview.setVisibility(View.GONE);
        }

        @Override
        @Nullable
        @RequiresApi(21)
        public WebResourceResponse shouldInterceptRequest(WebView view, final WebResourceRequest request) {
            // A null request or URL is passed to the default handling unchanged.
            if (request == null || request.getUrl() == null)
                return super.shouldInterceptRequest(view, request);

            // The scheme is compared ignoring case, so 'HTTP' matches as well.
            String scheme = request.getUrl().getScheme().trim();
            if (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")) {
                // Wraps the request so that its URL carries the xxx parameter.
                return super.shouldInterceptRequest(view, new WebResourceRequest() {
                    @SuppressLint("NewApi")
                    @Override
                    public String getMethod() {
                        return request.getMethod();
                    }

                    @SuppressLint("NewApi")
                    @Override
                    public Map<String, String> getRequestHeaders() {
                        return request.getRequestHeaders();
                    }

                    @Override
                    public Uri getUrl() {
                        // Logs and appends the parameter each time it is called, using the
                        // original URL as input, so repeated calls do not stack the parameter.
                        LogUtils2.log(">>>" + request.getUrl().toString());
                        return Uri.parse(appendXxxParam(request.getUrl().toString()));
                    }

                    @SuppressLint("NewApi")
                    @Override
                    public boolean hasGesture() {
                        return request.hasGesture();
                    }

                    @Override
                    public boolean isRedirect() {
                        // Reports false whatever the original request said.
                        return false;
                    }

                    @SuppressLint("NewApi")
                    @Override
                    public boolean isForMainFrame() {
                        return request.isForMainFrame();
                    }
                });
            }
            // Schemes other than http and https pass the original request through.
            return super.shouldInterceptRequest(view, request);
        }
    };

    /**
     * Bound through DeviceFragment_ViewBinding. Reload retries the page after an error.
     */
    @OnClick(R.id.btn_error)
    public void onViewClicked() {
        deviceWebview.reload();
    }
}
