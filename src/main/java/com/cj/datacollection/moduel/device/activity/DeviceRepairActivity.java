/*
 * Reads a device QR code from the camera, or takes it typed in, and hands the extracted code to
 * DeviceNumberPresenter. Results come back through this class's DeviceNumberView methods.
 * showDeviceNumber opens DeviceRepairWebActivity with the number under the 'deviceCode' extra and
 * removes this screen. showError reports the message and restarts recognition.
 */
package com.cj.datacollection.moduel.device.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.base.BaseDialog;
import com.cj.datacollection.moduel.CJApplication;
import com.cj.datacollection.moduel.presenter.DeviceNumberPresenter;
import com.cj.datacollection.moduel.view.DeviceNumberView;
import com.cj.datacollection.moduel.dialog.InputDialog;
import com.cj.datacollection.moduel.dialog.TextInputListener;
import com.cj.datacollection.utils.ToastUtils;
import com.cj.datacollection.utils.LogUtils2;

public class DeviceRepairActivity extends BaseAct<DeviceNumberView, DeviceNumberPresenter> implements DeviceNumberView, QRCodeView.Delegate {

    @BindView(R.id.change_device_zbarview)
    ZBarView zbarview;

    @Override
    protected int getLayoutId() {
        return R.layout.device_change_activity;
    }

    @Override
    protected void initViews() {
        super.initViews();
        CJApplication.getInstance().addActivity(this);
        // Only QR codes are recognized; other barcode formats are not decoded.
        zbarview.setType(BarcodeType.ONLY_QR_CODE,null);
        zbarview.changeToScanQRCodeStyle();
        zbarview.setDelegate(this);
        zbarview.startSpot();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera starts on every onStart and stops in onStop, so it is released while the
        // screen is not visible.
        zbarview.startCamera();
        zbarview.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        zbarview.stopCamera();
        super.onStop();
    }

    /**
     * Appends the dark-scene tip once while it is dark, and cuts the text at the tip's first
     * occurrence when light returns, so repeated callbacks neither stack the tip nor leave it
     * behind.
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        String content = zbarview.getScanBoxView().getTipText();
        if (isDark) {
            if (!content.contains("\n环境过暗"))
                zbarview.getScanBoxView().setTipText(content + "\n环境过暗");
        } else {
            if (content.contains("\n环境过暗")) {
                String newContent = content.substring(0, content.indexOf("\n环境过暗"));
                zbarview.getScanBoxView().setTipText(newContent);
            }
        }
    }

    @Override
    protected DeviceNumberPresenter createPresenter() {
        return new DeviceNumberPresenter(this);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.show("相机打开失败");
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtils2.log("result" + result);
        vibrate();
        // Both substrings must appear past the first character. The code is the text after the
        // first qrcodeNum= up to any later occurrence; for example, ...qrcodeNum=AB123 yields
        // AB123, which has five characters and passes the check below.
        if (result.indexOf("vendor.example") > 0 && result.indexOf("qrcodeNum=") > 0) {
            String qr = result.split("qrcodeNum=")[1];
            if (qr.length() < 5) {
                ToastUtils.showError("二维码编码不合法");
                // Recognition is restarted after a rejected result so the next code can be
                // scanned.
                zbarview.startSpot();
            } else {
                presenter.resolveDeviceNumber(qr);
            }
        } else {
            ToastUtils.showError("二维码编码不合法");
            zbarview.startSpot();
        }
    }

    @Override
    protected void onDestroy() {
        zbarview.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        InputDialog.Builder builder = new InputDialog.Builder(this);
        builder.setTitle("手动输入二维码编码");
        // Typed codes are limited to ASCII letters and digits and must meet the same
        // five-character minimum as scanned ones.
        builder.setDigits("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ");
        builder.setListener(new TextInputListener() {
            @Override
            public void onInput(BaseDialog baseDialog, String input) {
                if (input.length() >= 5)
                    presenter.resolveDeviceNumber(input);
                else
                    ToastUtils.showError("二维码编码不合法");
            }

            @Override
            public void onDismiss(BaseDialog d) {

            }
        });
        builder.show();
    }

    @Override
    public void showError(String msg) {
        // Reached when the presenter rejects the code; restarting recognition lets the user scan
        // again.
        ToastUtils.show(msg);
        zbarview.startSpot();
    }

    @Override
    public void showDeviceNumber(String deviceNumber) {
        Intent intent = new Intent(this, DeviceRepairWebActivity.class);
        intent.putExtra("deviceCode", deviceNumber);
        startActivity(intent);
        CJApplication.getInstance().removeActivity(this);
    }

    private void vibrate() {
        Vibrator turn = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // A 200 ms vibration on every scan result, valid or not.
        turn.vibrate(200);
    }
}
