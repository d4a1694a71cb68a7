/*
 * Callback interface that receives the adapter, the view that was acted on, and that view's
 * position within the adapter.
 */
package com.chad.library.adapter.base.e;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface b_2 {
    void b(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position);
}
