/*
 * A titleless Dialog and a chainable Builder that gathers layout, gravity, animation, width,
 * cancel flags and show listeners, then applies them in create(). setContentView must be called
 * before findViewById or create, which both read the inflated view. show() creates the dialog on
 * its first call and reuses it afterwards. The builder also acts as a context, handler and click
 * host by passing itself to the ContextExtensions, HandlerExtensions and ViewClickBinder helpers.
 */
package com.cj.datacollection.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import com.cj.datacollection.helper.ActivityProvider;
import com.cj.datacollection.helper.ContextExtensions;
import com.cj.datacollection.helper.ContextHost;
import com.cj.datacollection.helper.HandlerExtensions;
import com.cj.datacollection.helper.HandlerHost;
import com.cj.datacollection.helper.MultiClickListener;
import com.cj.datacollection.helper.ViewClickBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * description: Dialog基类，由Builder设置布局、位置、动画和宽度后创建
 */
public class BaseDialog extends Dialog {

    /**
     * Filled by the builder's create(); each one is called with this dialog when it shows.
     */
    private final List<OnShowListener> showListeners = new ArrayList<>();

    public BaseDialog(Context context) {
        super(context);
        // Must come before any content is set, since Android rejects window features requested
        // after setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Every listener added by the builder hears the show event with this dialog.
        setOnShowListener(dialog -> {
            for (OnShowListener listener : showListeners) {
                listener.onShow(this);
            }
        });
    }

    /**
     * 显示监听器
     */
    public interface OnShowListener {
        void onShow(BaseDialog dialog);
    }

    /**
     * B is the concrete builder type, so chained setters keep returning the subclass.
     */
    public static class Builder<B extends Builder>
            implements ActivityProvider, ContextHost, HandlerHost, MultiClickListener {

        private final Context context;
        private BaseDialog dialog;
        private View contentView;
        private final List<OnShowListener> showListeners = new ArrayList<>();

        /**
         * 0 means the window keeps its default animation.
         */
        private int animStyle;
        private int gravity = Gravity.CENTER;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public B setContentView(@LayoutRes int id) {
            // Inflating against a throwaway FrameLayout, without attaching, gives the root view
            // layout params built from its XML width and height.
            contentView = LayoutInflater.from(context).inflate(id, new FrameLayout(context), false);
            return (B) this;
        }

        public B setAnimStyle(@StyleRes int id) {
            animStyle = id;
            return (B) this;
        }

        public B setGravity(int gravity) {
            this.gravity = gravity;
            return (B) this;
        }

        public B setWidth(int width) {
            this.width = width;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return (B) this;
        }

        public B addOnShowListener(OnShowListener listener) {
            showListeners.add(listener);
            return (B) this;
        }

        public View findViewById(@IdRes int id) {
            return contentView.findViewById(id);
        }

        public BaseDialog create() {
            dialog = new BaseDialog(context);
            // The layout's own width and height, read against a FrameLayout parent, are kept.
            dialog.setContentView(contentView, contentView.getLayoutParams());
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // Listeners are copied at creation time; any added to the builder later do not reach
            // this dialog.
            dialog.showListeners.addAll(showListeners);
            Window window = dialog.getWindow();
            if (window != null) {
                // The transparent background leaves only the content view's own drawing visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(gravity);
                if (animStyle != 0) {
                    window.setWindowAnimations(animStyle);
                }
                WindowManager.LayoutParams params = window.getAttributes();
                // Width comes from the builder (WRAP_CONTENT unless set), and height always wraps;
                // setAttributes applies both.
                params.width = width;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }
            return dialog;
        }

        /**
         * Creates the dialog on the first call; later calls show the same dialog again.
         */
        public BaseDialog show() {
            if (dialog == null) {
                create();
            }
            dialog.show();
            return dialog;
        }

        public BaseDialog getDialog() {
            return dialog;
        }

        public boolean isShowing() {
            // False before the first create or show.
            return dialog != null && dialog.isShowing();
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        public <S> S getSystemService(@NonNull Class<S> serviceClass) {
            return getService(serviceClass);
        }

        public void setOnClickListener(View... views) {
            setClickTargets(views);
        }

        @Override
        public void setClickTargets(View... targets) {
            // Registers this builder as the click listener of each target, so clicks reach
            // onClick.
            ViewClickBinder.bindClickListeners(this, targets);
        }

        @Override
        public void onClick(View v) {
        }

        @Override
        public Context getContext() {
            return context;
        }

        @Override
        public Activity getActivity() {
            Context base = context;
            // Walks down the ContextWrapper chain. A ContextThemeWrapper around an activity yields
            // that activity, and a chain with no Activity yields null.
            while (base instanceof ContextWrapper) {
                if (base instanceof Activity) {
                    return (Activity) base;
                }
                base = ((ContextWrapper) base).getBaseContext();
            }
            return null;
        }

        @Override
        public String getString(@StringRes int resId) {
            // The remaining overrides delegate to helpers, passing this builder as the host.
            return ContextExtensions.getStringFrom(this, resId);
        }

        @Override
        public <S> S getService(@NonNull Class<S> serviceClass) {
            return ContextExtensions.getSystemServiceFrom(this, serviceClass);
        }

        @Override
        public boolean post(Runnable task) {
            return HandlerExtensions.postOnMainThread(this, task);
        }

        @Override
        public boolean postDelayed(Runnable task, long delayMillis) {
            return HandlerExtensions.postDelayedFromNow(this, task, delayMillis);
        }

        @Override
        public boolean postAtTime(Runnable task, long uptimeMillis) {
            return HandlerExtensions.postAtTime(this, task, uptimeMillis);
        }

        @Override
        public void clearPendingTasks() {
            HandlerExtensions.removeAllCallbacks(this);
        }
    }
}
