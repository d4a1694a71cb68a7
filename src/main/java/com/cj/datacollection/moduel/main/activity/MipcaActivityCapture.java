/*
 * Scans a code with the camera, or accepts one typed into a dialog, and hands it back to the
 * caller as "result". The "fieldNames" string the screen was started with is returned alongside it
 * as "fieldNamesStr". The camera opens in onStart and closes in onStop, and the ZBarView delegate
 * reports each decoded code to onScanQRCodeSuccess.
 */
package com.cj.datacollection.moduel.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.base.BaseDialog;
import com.cj.datacollection.moduel.CJApplication;
import com.cj.datacollection.moduel.account.presenter.ActivityFragmentPresenter;
import com.cj.datacollection.moduel.dialog.InputDialog;
import com.cj.datacollection.moduel.dialog.TextInputListener;
import com.cj.datacollection.utils.StringUtils;

public class MipcaActivityCapture extends BaseAct<Object, ActivityFragmentPresenter> implements QRCodeView.Delegate {
    @BindView(R.id.zbarview)
    ZBarView zbarview;

    /**
     * Read from the intent in initViews and passed back unchanged in both result paths.
     */
    String fieldNames = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initViews() {
        super.initViews();

        fieldNames = getIntent().getStringExtra("fieldNames");
        // Decoded codes arrive in onScanQRCodeSuccess through this delegate.
        zbarview.setDelegate(this);
    }

    @Override
    protected ActivityFragmentPresenter createPresenter() {
        return new ActivityFragmentPresenter(this);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Every reported scan vibrates; an empty result skips setResult, but the activity is still
        // removed from the application's list.
        vibrate();
        if (!StringUtils.isEmpty(result)) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();

            bundle.putString("result", result);
            bundle.putString("fieldNamesStr", fieldNames);

            //把bundle设置到intent
            intent.putExtras(bundle);


            setResult(Activity.RESULT_OK, intent); // 结果码
        }
        CJApplication.getInstance().removeActivity(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // 扫描成功时振动提示
    private void vibrate() {
        Vibrator vibrator = (Vibrator) this.getSystemService(this.VIBRATOR_SERVICE);
        // One 200 ms pulse.
        vibrator.vibrate(200);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The camera opens here and closes in onStop, so it is released whenever the screen is
        // hidden; startSpotAndShowRect begins decoding and draws the scan frame.
        zbarview.startCamera();
        zbarview.startSpotAndShowRect();

    }

    @Override
    protected void onStop() {
        // The camera stops before super.onStop, the reverse of the order used in onStart.
        zbarview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zbarview.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean b) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    /**
     * 手动输入二维码
     *
     * @param v
     */
    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // The toolbar's right button opens this dialog for typing a code by hand instead of
        // scanning it.
        new InputDialog.Builder(this)
                .setTitle("手动输入二维码编码")
                // 允许输入的字符
                .setDigits("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ")
                .setListener(new TextInputListener() {

                    @Override
                    public void onInput(BaseDialog dialog, String text) {
                        // Builds the same extras as a camera scan, so the caller cannot tell a
                        // typed code from a scanned one; unlike the scan path, an empty text is
                        // not checked here.
                        Intent intent = new Intent();

                        Bundle bundle = new Bundle();
                        bundle.putString("result", text);
                        bundle.putString("fieldNamesStr", fieldNames);

                        //把bundle设置到intent
                        intent.putExtras(bundle);
                        setResult(Activity.RESULT_OK, intent); // 结果码
                        CJApplication.getInstance().removeActivity(MipcaActivityCapture.this);
                    }

                    @Override
                    public void onDismiss(BaseDialog baseDialog) {

                    }
                })
                .show();
    }
}
