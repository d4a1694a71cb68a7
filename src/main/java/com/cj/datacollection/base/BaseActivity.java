/*
 * Simpler base activity. onCreate runs initActivity, which sets the layout, then initViews, then
 * initData. Clicking the layout root hides the keyboard, and finish and each accepted launch also
 * hide it first. Launches go through shouldLaunch, which drops repeats of the same target within
 * 500 ms.
 */
package com.cj.datacollection.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Unique token used for cancelling the tasks posted on the main handler.
     */
    public final Object token = hashCode();
    private int requestCode;
    /**
     * When requestCode matches, onActivityResult sends the result here once and then clears it.
     */
    private ActivityResultCallback activityResultCallback;

    private long lastLaunchTime;
    private String lastClassName;

    private final static Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity();
    }

    protected void initActivity() {
        setLayoutIfNeeded();
        initViews();
        initData();
    }

    protected void setLayoutIfNeeded() {
        // A layout id of zero or less skips setContentView and the root click binding, leaving the
        // subclass to set content itself.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());

            // Set listener to hide keyboard on layout's root click
            bindRootClickToHideKeyboard();
        }
    }

    protected void bindRootClickToHideKeyboard() {
        getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
            }
        });
    }


    @Override
    public void finish() {
        hideKeyboard();
        super.finish();
    }


    @Override
    protected void onDestroy() {
        mainHandler.removeCallbacksAndMessages(token);
        super.onDestroy();
    }

    public ViewGroup getContentView() {
        return (ViewGroup) findViewById(android.R.id.content);
    }

    protected abstract void initData();

    protected abstract void initViews();

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so getIntent returns the newest one rather than the launch
        // intent.
        setIntent(intent);
    }

    /**
     * Hide keyboard from current focus
     */
    private void hideKeyboard() {
        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    protected abstract int getLayoutId();

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        if (shouldLaunch(intent)) {
            hideKeyboard();
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    /**
     * The target is identified by component class name, or by action if there is no component. An
     * intent with neither always launches. The time is recorded even when a launch is refused, so
     * taps arriving every 300 ms stay blocked. For example, launches of the same class at uptimes
     * 1000 and 1300 give 1000 < 800, which is false, so the second is refused.
     */
    protected boolean shouldLaunch(Intent intent) {
        String identifier;
        if (intent.getComponent() != null) {
            identifier = intent.getComponent().getClassName();
        } else if (intent.getAction() != null) {
            identifier = intent.getAction();
        } else {
            return true;
        }

        boolean shouldLaunch = !identifier.equals(lastClassName)
                || lastLaunchTime < SystemClock.uptimeMillis() - 500;

        lastClassName = identifier;
        lastLaunchTime = SystemClock.uptimeMillis();

        return shouldLaunch;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The callback fires only for its own requestCode and is cleared after one delivery. Any
        // other result goes to the superclass.
        if (activityResultCallback != null && this.requestCode == requestCode) {
            activityResultCallback.onResult(resultCode, data);
            activityResultCallback = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public interface ActivityResultCallback {
        void onResult(int resultCode, @Nullable Intent data);
    }
}
