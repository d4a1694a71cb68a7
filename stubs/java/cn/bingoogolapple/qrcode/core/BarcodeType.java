// Stand-in for BGAQRCode's BarcodeType (cn.bingoogolapple.qrcode): which codes a scanner looks for.
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    ONLY_QR_CODE
}
