/*
 * Loads the equipment report page into a BrowserView with an HTTP Basic Authorization header,
 * built from the signed-in user's registered phone number, and shows the load state through a
 * StatusLayout. initData installs ReportWebClient, builds the header, starts the load and shows
 * the loading state. ReportWebClient hides the status layout and the loading state when a page
 * finishes. It shows loading again for each http or https navigation. On an error it shows the
 * network status with a retry action that calls reloadBrowser. The StatusLayoutHost methods
 * delegate to NetworkStatusHelper, with this fragment as host.
 */
package com.cj.datacollection.moduel.device.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import butterknife.BindView;

import com.blankj.utilcode.util.EncodeUtils;
import com.cj.datacollection.R;
import com.cj.datacollection.helper.NetworkStatusHelper;
import com.cj.datacollection.helper.StatusLayoutHost;
import com.cj.datacollection.aop.CheckNet;
import com.cj.datacollection.base.BaseFrag;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.account.presenter.ActivityFragmentPresenter;
import com.cj.datacollection.widget.BrowserView;
import com.cj.datacollection.widget.StatusLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

public class NewDeviceFragment extends BaseFrag<Object, ActivityFragmentPresenter>
        implements StatusLayoutHost, OnRefreshListener {

    @BindView(R.id.status_layout)
    StatusLayout mStatusLayout;
    @BindView(R.id.mBrowserView)
    BrowserView mBrowserView;
    /**
     * Filled once in initData and passed with the initial loadUrl.
     */
    Map<String, String> headers = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_platform;
    }

    /**
     * Left empty; all setup happens in initData.
     */
    @Override
    protected void initWidgets() {
    }

    @Override
    public StatusLayout getStatusLayout() {
        return mStatusLayout;
    }

    @Override
    protected void initData() {
        mBrowserView.setBrowserViewClient(new ReportWebClient());

        // Basic auth: the registered phone number and the lower-case hash of prefix plus its digits from index 7 on
        String person = AppSession.currentUser.getRegTel();
        // substring(7) throws StringIndexOutOfBoundsException for a number shorter than 7
        // characters. For '12345678901' it gives '8901'.
        String passwd = "PASSWORD_PREFIX" + AppSession.currentUser.getRegTel().substring(7);
        // The MD5 hex digest is lower-cased before it is used as the password.
        String md5Pd = com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(passwd).toLowerCase();
        // Basic credentials are 'user:password' Base64-encoded. getBytes uses the platform default
        // charset.
        String value = EncodeUtils.base64Encode2String((person + ":" + md5Pd).getBytes());
        headers.put("Authorization", "Basic " + value);
        mBrowserView.loadUrl("http://portal.example/h5api/app/reports/equip", headers);
        // The loading state is cleared in ReportWebClient.onPageFinished.
        showLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because the view field is set only while bindings exist.
        if (mBrowserView != null) {
            mBrowserView.onDestroy();
        }
    }

    /**
     * Moves the browser back one history entry. Callers can check canGoBack first.
     */
    public void createImmersionBar() {
        mBrowserView.goBack();
    }

    public boolean canGoBack() {
        return mBrowserView.canGoBack();
    }

    private class ReportWebClient extends BrowserView.BrowserClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mStatusLayout.hide();
            dismissLoading();
        }

        @Override
        public void onReceivedError(final WebView view, int errorCode, String description, String failingUrl) {
            // Posted to the fragment's queue. The retry action reloads the browser through
            // reloadBrowser.
            NewDeviceFragment.this.post(() -> setRetryListener(v -> reloadBrowser()));
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String scheme = Uri.parse(url).getScheme();
            // A URL without a scheme, such as a relative 'page.html', is blocked by returning
            // true.
            if (scheme == null) {
                return true;
            }
            // Only http and https show the loading state. Every scheme that reaches this point
            // returns false, so the WebView handles it itself.
            switch (scheme.toLowerCase()) {
                case "http":
                case "https":
                    showLoading();
            }
            return false;
        }
    }


    @CheckNet
    private void reloadBrowser() {
        // Reload target of the retry action set in onReceivedError.
        mBrowserView.reload();
    }

    @Override
    protected ActivityFragmentPresenter createPresenter() {
        return new ActivityFragmentPresenter(this);
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
    }

    @Override
    public void showStatusByRes(@DrawableRes int drawableId, @StringRes int textId, View.OnClickListener actionListener) {
        NetworkStatusHelper.showStatusByRes(this, drawableId, textId, actionListener);
    }

    @Override
    public void showStatusByDrawable(Drawable drawable, CharSequence text, View.OnClickListener actionListener) {
        NetworkStatusHelper.showStatusByDrawable(this, drawable, text, actionListener);
    }

    @Override
    public void setRetryListener(View.OnClickListener listener) {
        // Does not just store the listener: it shows the network-status view with the listener as
        // its action.
        NetworkStatusHelper.showNetworkStatus(this, listener);
    }
}
