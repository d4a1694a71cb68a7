/*
 * Builds a hint dialog that cannot be created without an icon drawable and a message, and that
 * closes itself some time after it is shown: onShow posts the builder as a Runnable, and run
 * dismisses the dialog once the delay held in displayType has passed.
 */
package com.cj.datacollection.moduel.dialog;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.cj.datacollection.base.BaseDialog;

public final class HintDialog {

public static final class Builder
        extends BaseDialog.Builder<HintDialog.Builder>
        implements Runnable, BaseDialog.OnShowListener {
    /**
     * 显示后自动关闭的延迟时间
     */
    private int displayType;
    /**
     * 图标控件
     */
    private ImageView iconView;
    /**
     * 消息控件
     */
    private TextView messageView;

    protected Builder() {
        super(null);
    }

    @Override
    public BaseDialog create() {
        // 没有设置显示的图标类型
        if (iconView.getDrawable() == null) {
            throw new IllegalArgumentException("The display type must be specified");
        }

        // 没有设置显示的消息
        if (TextUtils.isEmpty(messageView.getText().toString())) {
            throw new IllegalArgumentException("Dialog message not null");
        }

        return super.create();
    }

    @Override
    public void run() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onShow(BaseDialog dialog) {
        // The builder itself is the posted Runnable, so the delayed step is run above, which skips
        // dismiss if the dialog has already closed.
        postDelayed(HintDialog.Builder.this, displayType);
    }
}
}
