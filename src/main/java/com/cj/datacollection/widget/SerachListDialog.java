/*
 * Dialog holding a search field and a list; both fields are filled in by the companion binding
 * class, and nothing else is set up here.
 */
package com.cj.datacollection.widget;

import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cj.datacollection.R;

public class SerachListDialog extends Dialog {

    @BindView(R.id.et_key)
    ClearEditText etKey;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    public SerachListDialog(Context context) {
        super(context);
    }
}
