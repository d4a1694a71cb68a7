/*
 * Blocking wait dialog built from dialog_wait, with an optional message line.
 */
package com.cj.datacollection.moduel.dialog;

import android.content.Context;
import android.widget.TextView;

import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseDialog;

public final class WaitDialog {

public static final class Builder
    extends BaseDialog.Builder<WaitDialog.Builder>
{
    private final TextView messageView;
    
    public Builder(final Context context) {
        super(context);
        this.setContentView(R.layout.dialog_wait);
        // android.R.style.Animation_Toast
        this.setAnimStyle(16973828);
        // Neither back nor a touch outside closes it, so the code that shows it must dismiss it
        // once the work ends.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        this.messageView = (TextView)this.findViewById(R.id.tv_wait_message);
    }
    
    public WaitDialog.Builder setMessage(final CharSequence text) {
        // Null hides the message view; any other text, even empty, keeps it shown.
        this.messageView.setText(text);
        // the message line is hidden when there is no text
        this.messageView.setVisibility(text == null ? 8 : 0);
        return this;
    }
}
}
