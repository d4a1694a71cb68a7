/*
 * Bottom dialog that shows a DepartPicker. The constructor applies the BottomDialogTheme style,
 * stores the DepartLoader, builds the picker from it, uses the picker's root view as content and
 * then sizes the window. Item click callbacks are passed straight through to the picker.
 */
package com.cj.datacollection.moduel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.cj.datacollection.R;
import com.cj.datacollection.moduel.adapter.DepartLoader;
import com.cj.datacollection.moduel.adapter.DepartPicker;
import com.cj.datacollection.moduel.adapter.DispatchCallback;

import mlxy.utils.Dev;

public class AdapterDialog  extends Dialog{

    DepartLoader dataSource;
    private DepartPicker contentAdapter;

    public AdapterDialog(@NonNull Context context, DepartLoader dataSource) {
        super(context,R.style.BottomDialogTheme);
        // Must be set before setupWindow, which builds the picker from this field.
        this.dataSource=dataSource;
        setupWindow(context);
    }

    private void setupWindow(Context context) {
        contentAdapter=new DepartPicker(context,dataSource);
        setContentView(contentAdapter.getRootView());
        Window window = getWindow();
        // The attributes are edited and written back with setAttributes; this makes a full-width
        // sheet, pinned to the bottom, 375dp high.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT;
        // Dev.dp2px converts 375dp into pixels for the device density.
        layoutParams.height=Dev.dp2px(context,375.0F);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
    }


    public void setOnItemClickListener(DispatchCallback callback){
        contentAdapter.setCallback(callback);
    }
}
