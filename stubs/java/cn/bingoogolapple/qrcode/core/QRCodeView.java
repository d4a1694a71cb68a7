// Stand-in for BGAQRCode's QRCodeView (cn.bingoogolapple.qrcode). The scanner's camera is a
// device this build does not drive: the view shows a dark preview area with the scan box, opens no
// camera and reports nothing scanned to its delegate.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class QRCodeView extends FrameLayout {
    private final ScanBoxView scanBoxView;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(View.GONE);
        int side = (int) (240 * getResources().getDisplayMetrics().density);
        addView(scanBoxView, new LayoutParams(side, side, Gravity.CENTER));
    }

    /** Nothing is ever scanned here, so the delegate is never called. */
    public void setDelegate(Delegate delegate) {
    }

    /** The codes to look for (formats is the list for a custom type and may be null); nothing is decoded here. */
    public void setType(BarcodeType barcodeType, List<?> formats) {
    }

    public void changeToScanQRCodeStyle() {
        setType(BarcodeType.ONLY_QR_CODE, null);
    }

    public void startCamera() {
    }

    public void startSpot() {
    }

    public void startSpotAndShowRect() {
        startSpot();
        scanBoxView.setVisibility(View.VISIBLE);
    }

    public void stopCamera() {
        scanBoxView.setVisibility(View.GONE);
    }

    public void onDestroy() {
        stopCamera();
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public interface Delegate {

        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
