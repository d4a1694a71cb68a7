/*
 * Base builder for the two-button dialogs. It inflates dialog_base, which has a title, a content
 * container, a confirm and a cancel text view and a divider. It centres the dialog with
 * ScaleAnimStyle and lets subclasses add their own content layout. Clicks on both buttons go to
 * the builder's onClick, which subclasses override. There they call dismissIfAuto, which closes
 * the dialog unless setAutoDismiss(false) was called.
 */
package com.cj.datacollection.moduel.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseDialog;

public final class UIDialog {

/**
 * B is the concrete builder type, so every setter returns it for chaining.
 */
public static class Builder<B extends UIDialog.Builder>
        extends BaseDialog.Builder<B> {

    /**
     * 标题控件
     */
    private final TextView titleView;

    /**
     * 取消控件
     */
    private final TextView negativeView;

    /**
     * 确认控件
     */
    private final TextView positiveView;

    /**
     * 分割线
     */
    private final View divider;

    /**
     * 内容容器
     */
    private final ViewGroup container;

    /**
     * 是否自动关闭
     */
    private boolean autoDismiss = true;

    public Builder(Context context) {
        super(context);

        // 设置布局
        setContentView(R.layout.dialog_base);
        // 设置 dialog 动画
        setAnimStyle(R.style.ScaleAnimStyle);
        setGravity(Gravity.CENTER);

        container = (ViewGroup) findViewById(R.id.fl_dialog_container);
        titleView = (TextView) findViewById(R.id.tv_dialog_title);
        positiveView = (TextView) findViewById(R.id.tv_dialog_confirm);
        divider = findViewById(R.id.v_dialog_confirm_line);
        negativeView = (TextView) findViewById(R.id.tv_dialog_cancel);

        // 设置按钮点击事件
        setOnClickListener(positiveView, negativeView);
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //    设置标题
    //
    ///////////////////////////////////////////////////////////////////////////
    public B setTitle(CharSequence title) {
        titleView.setText(title);
        // Unchecked cast; it holds only when B is the class being built, as in
        // SelectDialog.Builder extends UIDialog.Builder<SelectDialog.Builder>.
        return (B) this;
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //    设置文字
    //
    ///////////////////////////////////////////////////////////////////////////
    public B setPositiveText(CharSequence text) {
        positiveView.setText(text);
        // The divider follows the confirm text. Null or "" hides it, so setPositiveText("")
        // removes both the text and the line, while any non-empty text shows the line.
        divider.setVisibility(text == null || "".equals(text.toString()) ? View.GONE : View.VISIBLE);
        return (B) this;
    }

    public B setPositiveRes(@StringRes int id) {
        setPositiveText(getString(id));
        return (B) this;
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //    设置自动关闭
    //
    ///////////////////////////////////////////////////////////////////////////
    public B setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return (B) this;
    }

    public void dismissIfAuto() {
        if (autoDismiss) {
            dismiss();
        }
    }

    public B setNegativeText(CharSequence text) {
        negativeView.setText(text);
        return (B) this;
    }
    ///////////////////////////////////////////////////////////////////////////
    //
    //    设置内容
    //
    ///////////////////////////////////////////////////////////////////////////
    public B addContentView(View view) {
        // Index 1 puts the view after the container's first child, so the container must already
        // hold one child from dialog_base or ViewGroup rejects the index. A second call inserts
        // ahead of the view added first.
        container.addView(view, 1);
        return (B) this;
    }

    public B setContentRes(@LayoutRes int id) {
        // Inflated against the container so its layout params fit, but not attached, because
        // addContentView adds it at index 1.
        addContentView(LayoutInflater.from(getContext()).inflate(id, container, false));
        return (B) this;
    }

    public B setNegativeRes(@StringRes int id) {
        setNegativeText(getString(id));
        return (B) this;
    }

}
}
