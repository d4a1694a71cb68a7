/*
 * Builds a message dialog inside UIDialog's frame. setMessage and setMessageRes set plain text,
 * while setLinkMessage adds two tappable red, underlined ranges whose taps go to
 * DialogLifecycleListener. create refuses to build without text, and the two buttons call the
 * listener after the optional auto-dismiss.
 */
package com.cj.datacollection.moduel.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.cj.datacollection.R;
import com.cj.datacollection.aop.SingleClick;
import com.cj.datacollection.base.BaseDialog;

public final class MessageDialog {

/**
 * Message dialog inside UIDialog.Builder's frame. A message must be set before create.
 */
public static final class Builder
        extends UIDialog.Builder<MessageDialog.Builder> {
    /**
     * 消息控件
     */
    private final TextView messageView;

    /**
     * 监听器
     */
    private DialogLifecycleListener listener;

    public Builder(Context context) {
        super(context);

        // 设置内容布局
        setContentRes(R.layout.dialog_message);

        // The layout is set above, before this lookup, so the message view exists for every setter
        // and for create.
        messageView = (TextView) findViewById(R.id.tv_dialog_message_message);
    }

    /**
     * The spans cover the fixed ranges [42,46) and [49,53). The message must be at least 53
     * characters long, or setSpan throws IndexOutOfBoundsException. Tapping the first range calls
     * onUserAgreementClick and the second onPrivacyPolicyClick; both ranges are red and underlined.
     */
    private SpannableString createLinkSpannable(CharSequence message) {
        SpannableString spannableString = new SpannableString(message);
        // 设置下划线
        spannableString.setSpan(new UnderlineSpan(), 42, 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each clickable span reads the listener field when it is tapped, not when it is built, so
        // setListener may come before or after setLinkMessage.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onUserAgreementClick();
                }
            }
        }, 42, 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The red color and the underline are separate spans over the same four characters,
        // indexes 42 to 45.
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 42, 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), 49, 53, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onPrivacyPolicyClick();
                }
            }
        }, 49, 53, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 49, 53, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public BaseDialog create() {
        // 没有设置显示的消息
        if ("".equals(messageView.getText().toString())) {
            throw new IllegalArgumentException("Dialog message not null");
        }

        return super.create();
    }

    public MessageDialog.Builder setListener(DialogLifecycleListener listener) {
        this.listener = listener;
        return this;
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //    设置对话框消息
    //
    ///////////////////////////////////////////////////////////////////////////
    public MessageDialog.Builder setMessage(CharSequence message) {
        messageView.setText(message);
        return this;
    }

    public MessageDialog.Builder setLinkMessage(CharSequence message) {
        // The spanned text replaces any earlier message; a message shorter than 53 characters
        // throws here, before anything is shown.
        messageView.setText(createLinkSpannable(message));
        // Without LinkMovementMethod, the TextView would draw the spans but ignore taps on them.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    public MessageDialog.Builder setMessageRes(@StringRes int id) {
        // This goes through setMessage, so text from a resource gets no link spans.
        setMessage(getString(id));
        return this;
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // Both buttons dismiss first when auto-dismiss is on. Every caller puts its action in
        // onCancelDialog and only dismisses in onConfirmDialog, so 确定 calls onCancelDialog.
        int id = v.getId();
        // 确定
        if (id == R.id.tv_dialog_confirm) {

            // The dismiss request comes before the callback, so when auto-dismiss is on, a
            // listener that opens another dialog does so after this one was asked to close.
            dismissIfAuto();
            if (listener != null) {
                listener.onCancelDialog(getDialog());
            }

            // 取消
        } else if (id == R.id.tv_dialog_cancel) {

            dismissIfAuto();
            if (listener != null) {
                listener.onConfirmDialog(getDialog());
            }

        }
    }

}
}
