/*
 * Runs a camera screen that photographs an ID card, recognizes it with CardRecognizer on a worker
 * thread, and stores the extracted fields through SpUtils before returning RESULT_OK. The
 * SurfaceHolder callbacks open, size and close the CardScanner camera. Captured bytes come back
 * through recognizeHandler, which restarts the preview and starts run() with this activity as the
 * Runnable. run() saves the image, calls the recognizer, and reports either to resultHandler,
 * where failure codes become toasts, or to exitHandler, which leaves the screen on success. The
 * handlers are created with the activity on the main thread, so their UI work runs there while
 * run() reaches them by message.
 */
package com.cj.datacollection.moduel.main.activity;

import sdk.ocr.card.camera.CardScanner;
import com.cj.datacollection.R;
import com.cj.datacollection.moduel.account.presenter.ActivityFragmentPresenter;
import com.cj.datacollection.utils.LogUtils2;
import com.cj.datacollection.utils.SpUtils;
import sdk.ocr.card.recognition.CardRecognizer;
import sdk.ocr.card.model.IdCardInfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.moduel.CJApplication;
import com.cj.datacollection.widget.CustomSurfaceView;
import com.cj.datacollection.widget.ScreenSetting;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class ACamera extends BaseAct<Object, ActivityFragmentPresenter> implements SurfaceHolder.Callback, Runnable {
    /**
     * Static, so it outlives this instance; it is filled from the "fieldNames" intent extra in
     * initViews and sent back under "fieldNamesStr" when recognition succeeds.
     */
    public static String fieldNames;
    @BindView(R.id.btn_bcrOpen)
    FancyButton btnBcrOpen;
    @BindView(R.id.btn_bcrPaishe)
    FancyButton btnBcrPaishe;
    @BindView(R.id.btn_bcrExit)
    FancyButton btnBcrExit;
    @BindView(R.id.mSurfaceView)
    CustomSurfaceView mSurfaceView;
    @BindView(R.id.cameraI)
    TextView cameraI;
    @BindView(R.id.cameraIndicator)
    TextView cameraIndicator;
    @BindView(R.id.screenSetting)
    ScreenSetting cameraScreenSetting;
    private CardScanner scanner;
    private SurfaceHolder surfaceHolder;
    /**
     * Position in flashModes of the mode the button last applied; onViewClicked advances it and
     * wraps it to 0.
     */
    private int flashModeIndex = 0;
    private List<String> flashModes;
    /**
     * Last captured JPEG bytes, written by recognizeHandler on the main thread and read once by
     * run() on the worker thread; onResume clears it.
     */
    private byte[] pictureData = null;
    /**
     * Given to the scanner in initViews; a message with what 1 carries the capture under the
     * "picData" key, and any other what counts as a failed capture.
     */
    private Handler recognizeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                pictureData = msg.getData().getByteArray("picData");
            } else {
                pictureData = null;
                Toast.makeText(ACamera.this, R.string.cameraTakePictureError, Toast.LENGTH_SHORT).show();
            }
            // Re-enabled and preview restarted on both paths, because the shutter click disabled
            // the button and the capture interrupted the preview.
            btnBcrPaishe.setEnabled(true);
            scanner.startPreview();
            if (pictureData == null) {
                Toast.makeText(ACamera.this, "请拍摄证件正面", Toast.LENGTH_LONG).show();
                return;
            }
            // Each accepted capture starts a new thread running this activity's run(); the loading
            // message stays up until resetState or exitHandler hides it.
            showLoadingMessage("识别中...");
            Thread cardRecognizeThread = new Thread(ACamera.this);
            cardRecognizeThread.start();
        }
    };
    /**
     * Only what 1 is handled: run() sends it after a successful recognition to hide the loader and
     * hand this activity to CJApplication.removeActivity, the counterpart of the addActivity call
     * in initViews.
     */
    private Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                hideLoading();
                CJApplication.getInstance().removeActivity(ACamera.this);
            }
        }
    };

    /**
     * Any value other than "on" or "off" is labelled as auto; the mode is passed to the scanner
     * before the button text and icon change.
     */
    private void updateFlashMode(String string) {
        scanner.setFlashMode(string);
        if (string.equals("on")) {
            btnBcrOpen.setText("闪光灯开");
            btnBcrOpen.setIconResource(R.drawable.checkboxon);
        } else if (string.equals("off")) {
            btnBcrOpen.setText("闪光灯关");
            btnBcrOpen.setIconResource(R.drawable.checkboxoff);
        } else {
            btnBcrOpen.setText("闪光灯自动");
            btnBcrOpen.setIconResource(R.drawable.checkboxauto);
        }
    }

    /**
     * Posting keeps hideLoading on the main thread's queue.
     */
    private void resetState() {
        recognizeHandler.post(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        });
    }

    /**
     * Probes the three modes in a fixed order: off, on, auto. The result can be empty but is never
     * null, and surfaceCreated applies its first entry.
     */
    private List<String> getFlashModes() {
        List<String> supportedFlashModes = new ArrayList<>();
        // support flash mode: off, on, auto
        if (scanner.isFlashModeSupported("off")) {
            supportedFlashModes.add("off");
        }
        if (scanner.isFlashModeSupported("on")) {
            supportedFlashModes.add("on");
        }
        if (scanner.isFlashModeSupported("auto")) {
            supportedFlashModes.add("auto");
        }
        return supportedFlashModes;
    }

    /**
     * Every touch on the preview asks the scanner to autofocus; the holder callback makes the
     * surface lifecycle drive camera open, preview size and close.
     */
    private void initSurfaceView() {
        // focus on touch
        mSurfaceView.setCustomEvent(new CustomSurfaceView.CustomEventListener() {
            @Override
            public void onTouchEvent(MotionEvent motionEvent) {
                scanner.autoFocus();
            }
        });
        surfaceHolder = mSurfaceView.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    protected void initViews() {
        super.initViews();
        CJApplication.getInstance().addActivity(ACamera.this);
        // The scanner must exist before initSurfaceView, since the touch listener and the surface
        // callbacks all dereference it.
        scanner = new CardScanner(this, recognizeHandler);
        scanner.autoFocus();
        initSurfaceView();
        fieldNames = getIntent().getStringExtra("fieldNames");
    }

    public String newPictureName() {
        String timeStamp = new SimpleDateFormat("yyMMddHHmmss").format(new Date());
        return "ccyx" + timeStamp + ".jpg";
    }

    @Override
    protected int getLayoutId() {
        // Turns the title bar off as a side effect before handing back the layout resource.
        setTitleBarEnabled(false);
        return R.layout.activity_camera;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Drops any capture left from before the pause, so a stale image is not recognized again.
        pictureData = null;
        super.onResume();
    }

    @OnClick({R.id.btn_bcrOpen, R.id.btn_bcrPaishe, R.id.btn_bcrExit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bcrOpen:
                if (flashModes == null || flashModes.isEmpty()) {
                    break;
                }
                // Cycles through the supported modes. With [off, on, auto] and index 2, the index
                // becomes 3, which is not below the size 3, so it resets to 0 and "off" is
                // applied.
                flashModeIndex = flashModeIndex + 1;
                if (flashModeIndex < flashModes.size()) {
                    updateFlashMode(flashModes.get(flashModeIndex));
                } else {
                    flashModeIndex = 0;
                    updateFlashMode(flashModes.get(0));
                }
                break;
            case R.id.btn_bcrPaishe:
                // Disabled until recognizeHandler receives the capture result, which prevents a
                // second takePicture while one is pending.
                btnBcrPaishe.setEnabled(false);
                scanner.prepareCapture();
                scanner.takePicture();
                break;
            case R.id.btn_bcrExit:
                CJApplication.getInstance().removeActivity(ACamera.this);
                break;
        }
    }

    /**
     * Decodes the capture, re-encodes it as JPEG at quality 50 and returns its absolute path; any
     * exception yields an empty path instead.
     */
    private String saveImage(byte[] pictureData) {
        String timeStamp = new SimpleDateFormat("yyMMddHHmmss").format(new Date());
        // Name resolution is one second, so two saves within the same second target the same file,
        // and the older one is deleted below.
        File imageFile = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "ccidimg" + File.separator + "ccyx" + timeStamp + ".jpg");
        Bitmap pic = null;
        try {
            pic = BitmapFactory.decodeByteArray(pictureData, 0, pictureData.length);
            if (imageFile.exists()) {
                imageFile.delete();
            }
            File f = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "ccidimg" + File.separator);
            if (!f.exists()) {
                f.mkdirs();
            }
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imageFile));
            try {
                // If decodeByteArray could not decode the bytes, pic is null here; the resulting
                // exception is caught and the empty path is returned.
                pic.compress(Bitmap.CompressFormat.JPEG, 50, bos);
                bos.flush();
            } finally {
                bos.close();
            }
            return imageFile.getAbsolutePath();
        } catch (Exception ex) {
            return "";
        } finally {
            // Recycled on every path, since the bitmap is only needed for this one encode.
            if (pic != null) {
                pic.recycle();
            }
        }
    }

    /**
     * Written by the worker thread in run(); it holds the most recent recognizer result.
     */
    private IdCardInfo idCardInfo;
    /**
     * Receives run()'s outcome on the main thread. Each branch calls resetState so the loader is
     * hidden, and codes 5 to 10 and -2/3 pick specific toast texts.
     */
    private Handler resultHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    resetState();
                    String.valueOf(msg.obj);
                    break;
                case -2:
                    Toast.makeText(ACamera.this, R.string.recognizeFailure, Toast.LENGTH_SHORT).show();
                    resetState();
                    break;
                case 3:
                    Toast.makeText(ACamera.this, R.string.recognizeFailure, Toast.LENGTH_SHORT).show();
                    resetState();
                    break;
                case 10:
                    Toast.makeText(ACamera.this, R.string.sdk_auth_auth_error, Toast.LENGTH_SHORT).show();
                    resetState();
                    break;
                case 7:
                    Toast.makeText(ACamera.this, R.string.sdk_auth_time_expired, Toast.LENGTH_SHORT).show();
                    resetState();
                    break;
                case 6:
                    Toast.makeText(ACamera.this, R.string.sdk_auth_appid_error, Toast.LENGTH_SHORT).show();
                    resetState();
                    break;
                case 8:
                    Toast.makeText(ACamera.this, R.string.sdk_auth_pkname_error, Toast.LENGTH_SHORT).show();
                    resetState();
                    break;
                case 9:
                    Toast.makeText(ACamera.this, R.string.sdk_auth_appsignature_error, Toast.LENGTH_SHORT).show();
                    resetState();
                    break;
                case 5:
                    Toast.makeText(ACamera.this, R.string.sdk_auth_deviceid_error, Toast.LENGTH_SHORT).show();
                    resetState();
                    break;
                // Covers every code without its own case, including unexpected values returned by
                // getResultCode.
                default:
                    Toast.makeText(ACamera.this, R.string.recognizeFailure, Toast.LENGTH_SHORT).show();
                    resetState();
                    break;
            }
        }

    };

    @Override
    public void run() {
        CardRecognizer cardRecognizer = new CardRecognizer();
        try {
            // Read once into a local so the worker keeps using this capture even if onResume or a
            // later capture replaces the field.
            byte[] currPictureData = pictureData;
            String imageFile = saveImage(currPictureData);
            //////////////////////////////////  获取识别数据  //////////////////////////////////
            idCardInfo = cardRecognizer.recognize(ACamera.this, currPictureData, null, imageFile);
            // A null result from the recognizer throws here; the catch below turns that into code
            // -2.
            LogUtils2.log("idCard====run(=====>" + idCardInfo.toString());
            SpUtils.putString("idCardData", "idCard", idCardInfo.toString());
            /////////////////////////////////  存储识别返回数据  //////////////////////////////////
            if (idCardInfo.getResultCode() == 1) {
                resultHandler.sendMessage(resultHandler.obtainMessage(1, imageFile));
                new File( Environment.getExternalStorageDirectory().getPath() + "/ccidimg/" + newPictureName());
                SpUtils.putString("idCardData", "Name", idCardInfo.getName());
                SpUtils.putString("idCardData", "CardNo", idCardInfo.getCardNo());
                SpUtils.putString("idCardData", "Sex", idCardInfo.getSex());
                SpUtils.putString("idCardData", "Ethnicity", idCardInfo.getEthnicity());
                SpUtils.putString("idCardData", "Birth", idCardInfo.getBirth());
                SpUtils.putString("idCardData", "Address", idCardInfo.getAddress());
                SpUtils.putString("idCardData", "Period", idCardInfo.getPeriod());
                SpUtils.putString("idCardData", "img", imageFile);
                SpUtils.putString("idCardData", "Head", imageFile);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The caller receives the fieldNames value it passed in, under the key
                // "fieldNamesStr".
                bundle.putString("fieldNamesStr", fieldNames);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                // Sent last, after the result intent is set, so the screen is removed only once
                // the caller's data is in place.
                exitHandler.sendEmptyMessage(1);
            } else {
                // The recognizer's code itself becomes the message what, which resultHandler maps
                // to a toast.
                resultHandler.sendEmptyMessage(idCardInfo.getResultCode());
            }
        } catch (Exception e) {
            // Any exception, from saving, recognizing or storing, is reported as code -2.
            resultHandler.sendEmptyMessage(-2);
        }
    }

    /**
     * Callbacks for SurfaceHolder
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The larger dimension is always passed first. A portrait surface of 1080 by 1920 becomes
        // setPreviewSize(1920, 1080).
        if (width > height) {
            scanner.setPreviewSize(width, height);
        } else {
            scanner.setPreviewSize(height, width);
        }
        scanner.startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            scanner.openCamera(holder);
            // The flash button is configured only after openCamera succeeds; if it throws, the
            // catch shows a camera error and flashModes stays null, which onViewClicked treats as
            // no modes.
            flashModes = getFlashModes();
            if (flashModes == null || flashModes.size() == 0) {
                btnBcrOpen.setText("闪光灯无法设置");
                btnBcrOpen.setEnabled(false);
            } else {
                updateFlashMode(flashModes.get(0));
            }
            if(!scanner.isAutoFocusSupported()) {
                Toast.makeText(getBaseContext(), "不支持自动对焦！", Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            Toast.makeText(this, R.string.cameraError, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Paired with openCamera in surfaceCreated, so the camera is released whenever the surface
        // goes away.
        scanner.closeCamera();
    }

    @Override
    protected ActivityFragmentPresenter createPresenter() {
        return new ActivityFragmentPresenter(this);
    }

}
