// Stand-in for the ID-card OCR SDK's CardScanner (sdk.ocr.card). The camera is a device this
// build does not drive: opening it fails, nothing is supported, and a picture request reports a failed
// capture (what 0) to the handler.
package sdk.ocr.card.camera;

import android.content.Context;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CardScanner {
    private final Handler handler;

    public CardScanner(Context context, Handler handler) {
        this.handler = handler;
    }

    public void openCamera(SurfaceHolder holder) throws IOException {
        throw new IOException("no camera in this build");
    }

    public void closeCamera() {
    }

    public void setPreviewSize(int width, int height) {
    }

    public void startPreview() {
    }

    public void autoFocus() {
    }

    public boolean isAutoFocusSupported() {
        return false;
    }

    public boolean isFlashModeSupported(String flashMode) {
        return false;
    }

    public void setFlashMode(String flashMode) {
    }

    public void prepareCapture() {
    }

    public void takePicture() {
        handler.sendEmptyMessage(0);
    }
}
