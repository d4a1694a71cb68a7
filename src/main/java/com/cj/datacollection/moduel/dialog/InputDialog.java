/*
 * Builds a text-input dialog inside UIDialog's frame. The constructor loads the input layout and
 * registers the builder for the show event. The setters fill in the text and hint and can limit
 * which characters are accepted. onShow raises the soft keyboard after a delay, and confirm and
 * cancel clicks go to the TextInputListener after the optional auto-dismiss.
 */
package com.cj.datacollection.moduel.dialog;

import android.content.Context;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cj.datacollection.R;
import com.cj.datacollection.aop.SingleClick;
import com.cj.datacollection.base.BaseDialog;

public final class InputDialog {

/**
 * Text input dialog placed inside UIDialog.Builder's frame. Typed text is reported through a
 * TextInputListener.
 */
public static final class Builder
        extends UIDialog.Builder<InputDialog.Builder>
        implements BaseDialog.OnShowListener {

    /**
     * 输入框
     */
    private final EditText editText;

    /**
     * 输入框监听器
     */
    private TextInputListener listener;

    public Builder(Context context) {
        super(context);

        // 设置内容布局
        setContentRes(R.layout.dialog_input);

        editText = (EditText) findViewById(R.id.et_dialog_input_text);

        // 添加一个弹窗显示的监听
        addOnShowListener(this);
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //    初始化数据
    //
    ///////////////////////////////////////////////////////////////////////////
    public InputDialog.Builder setText(CharSequence text) {
        editText.setText(text);
        int length = editText.getText().toString().length();
        // Only non-empty text takes focus; for "abc" the length is 3, so the cursor lands after
        // the last character.
        if (length > 0) {// 如果当前有内容，光标移到末尾
            editText.requestFocus();
            editText.setSelection(length);
        }
        return this;
    }

    public InputDialog.Builder setHint(CharSequence hint) {
        editText.setHint(hint);
        return this;
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //    设置监听
    //
    ///////////////////////////////////////////////////////////////////////////
    public InputDialog.Builder setListener(TextInputListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // The tv_dialog_confirm id passes the current text to onInput. The tv_dialog_cancel id
        // calls onDismiss. Both dismiss first when auto-dismiss is on, then notify.
        int id = v.getId();
        if (id == R.id.tv_dialog_confirm) {

            dismissIfAuto();

            if (listener != null) {
                // The text is read at click time, after any auto-dismiss above, and the listener
                // receives it as a plain String.
                listener.onInput(getDialog(), editText.getText().toString());
            }

        } else if (id == R.id.tv_dialog_cancel) {
            dismissIfAuto();

            if (listener != null) {
                listener.onDismiss(getDialog());
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //    设置输入法风格
    //
    ///////////////////////////////////////////////////////////////////////////
    public InputDialog.Builder setDigits(String digits) {
        // Input is limited to the characters in digits; with "0123456789." only numbers and a dot
        // can be typed.
        editText.setKeyListener(DigitsKeyListener.getInstance(digits));
        return this;
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //    设置显示监听
    //
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onShow(BaseDialog dialog) {
        // The keyboard request runs 500 ms after the dialog is shown, once the dialog window and
        // the EditText are on screen.
        postDelayed((Runnable) () -> {
            InputMethodManager imm = getSystemService(InputMethodManager.class);
            imm.showSoftInput(editText, 0);
        }, 500L);
    }
}
}
