/*
 * Shows the app version and a QR code for the download link, after asking the presenter whether a
 * new version exists. initViews starts the loading indicator and calls checkNewVersion. The
 * presenter answers through showDownload or hideDownload. showDownload reads the version and
 * download URL from AppSession's static fields, so the presenter must set them before that
 * callback. Tapping the download text opens the URL through an ACTION_VIEW intent.
 */
package com.cj.datacollection.moduel.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.CJApplication;
import com.cj.datacollection.moduel.account.presenter.VersionPresenter;
import com.cj.datacollection.moduel.view2.LoadingView;
import com.cj.datacollection.utils.LogUtils2;
import com.cj.datacollection.utils.QrCodeUtils;

public class AboutActivity extends BaseAct<LoadingView, VersionPresenter> implements LoadingView {


    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.iv_QRCode)
    ImageView ivQRCode;
    @BindView(R.id.tv_download)
    TextView tvDownload;

    @BindView(R.id.downloadlay)
    LinearLayout downloadlay;

    @Override
    protected int getLayoutId() {
        return R.layout.home_about_layout;
    }

    @Override
    protected VersionPresenter createPresenter() {
        return new VersionPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's layout through the generated
        // AboutActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        CJApplication.getInstance().addActivity(this);
        showLoading();
        // showDownload and hideDownload both end the loading state started here.
        presenter.checkNewVersion();
    }

    @Override
    public void showDownload() {
        hideLoading();
        // The QR code is requested at 500 by 500 and is built from downloadUrl before the
        // blank-URL check below, so it is built even when the download row ends up hidden.
        Bitmap bitmap = QrCodeUtils.createQrCode(AppSession.downloadUrl, 500, 500);
        String version = AppSession.version;
        // Adds a "v" prefix unless the text already contains one anywhere: "1.2" becomes "v1.2",
        // while "v1.2" stays as it is. AppSession.version must be non-null, or contains throws.
        if (!version.contains("v")) {
            version = "v" + version;
        }
        tvVersion.setText(version);
        // Lets link spans in the download text react to taps instead of showing as plain text.
        tvDownload.setMovementMethod(LinkMovementMethod.getInstance());
        ivQRCode.setImageBitmap(bitmap);
        // isSpace is true for null, empty or whitespace-only text. The whole download row is
        // hidden then, but the version text stays visible.
        if (StringUtils.isSpace(AppSession.downloadUrl)) {
            downloadlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideDownload() {
        hideLoading();
        downloadlay.setVisibility(View.GONE);
    }


    @OnClick({R.id.tv_download})
    public void onViewClicked() {
        LogUtils2.log(AppSession.downloadUrl);
        // startActivity throws ActivityNotFoundException if no installed app can open this URI.
        Uri uri = Uri.parse(AppSession.downloadUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }
}
