// Stand-in for BGAQRCode's ZBarView (cn.bingoogolapple.qrcode): the ZBar flavour of the
// camera-less QRCodeView stand-in.
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZBarView extends QRCodeView {

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
