/*
 * A progress box for network requests. It holds one WaitDialog builder, set up once with the
 * common loading text, and show and dismiss both pass straight through to that builder.
 */
package com.cj.datacollection.network.common;

import android.content.Context;

import com.cj.datacollection.R;
import com.cj.datacollection.moduel.dialog.WaitDialog;

/**
 * description: 网络请求时的进度框
 */
public class LoadingDialog {

    private final WaitDialog.Builder builder;

    public LoadingDialog(Context context) {
        builder = new WaitDialog.Builder(context).setMessage(context.getString(R.string.common_loading));
    }

    public void show() {
        builder.show();
    }

    public void dismiss() {
        builder.dismiss();
    }
}
