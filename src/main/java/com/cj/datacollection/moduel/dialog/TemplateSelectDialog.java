/*
 * Single-choice list dialog. setData loads items into a FormulaListAdapter. A tap on a row closes
 * the dialog and passes the position and item to the PositionItemListener, while a tap on the
 * title closes it and reports onDismiss. After each setData a one-shot layout listener posts
 * run(), which caps the RecyclerView at three quarters of the screen height or lets it wrap its
 * content. setGravity with a centred value hides the title and switches the animation.
 */
package com.cj.datacollection.moduel.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.datacollection.R;
import com.cj.datacollection.aop.SingleClick;
import com.cj.datacollection.base.BaseAdapter;
import com.cj.datacollection.base.BaseDialog;

import java.util.List;

public final class TemplateSelectDialog {

public static final class Builder
        extends BaseDialog.Builder<TemplateSelectDialog.Builder>
        implements BaseAdapter.OnItemClickCallback,
        View.OnLayoutChangeListener,
        Runnable {

    /**
     * 列表控件
     */
    private final RecyclerView recyclerView;

    /**
     * 标题控件
     */
    private final TextView titleView;

    /**
     * 弹窗适配器
     */
    private final FormulaListAdapter adapter;

    /**
     * 是否自动关闭
     */
    private boolean autoDismiss = true;

    /**
     * 结果回调
     */
    private PositionItemListener listener;

    public Builder(Context context) {
        super(context);

        // 设置布局
        setContentView(R.layout.dialog_template_select);
        // 设置 dialog 动画
        setAnimStyle(R.style.CenterScaleAnimStyle);

        recyclerView = (RecyclerView) findViewById(R.id.rv_template_menu_select);
        titleView = (TextView) findViewById(R.id.tv_dialog_template_title);

        // 设置点击事件
        setOnClickListener(titleView);

        // Row taps come back to onItemClick through this callback.
        adapter = new FormulaListAdapter(getContext());
        adapter.setOnItemClickCallback(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 获取屏幕高度
     */
    private int getScreenHeight() {
        // Height in pixels of the default display, read through the WindowManager service; only
        // run() uses it, for the height cap.
        WindowManager windowManager = getSystemService(WindowManager.class);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //    初始化数据
    //
    ///////////////////////////////////////////////////////////////////////////

    public TemplateSelectDialog.Builder setData(List data) {
        adapter.setItems(data);
        // Arms the height check for the next layout pass, the one that measures the new rows;
        // onLayoutChange removes the listener again.
        recyclerView.addOnLayoutChangeListener(this);
        return this;
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //    设置菜单标题
    //
    ///////////////////////////////////////////////////////////////////////////
    public TemplateSelectDialog.Builder setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }
    ///////////////////////////////////////////////////////////////////////////
    //
    //    接口方法
    //
    ///////////////////////////////////////////////////////////////////////////

    @Override
    @SingleClick
    public void onClick(View v) {
        // Any click wired to this listener closes the dialog while autoDismiss is true; only the
        // title view also calls onDismiss.
        if (autoDismiss) {
            dismiss();
        }

        if (v == titleView) {
            // 取消点击
            if (listener != null) {
                listener.onDismiss(getDialog());
            }
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first so the check runs once per setData rather than on every later layout.
        recyclerView.removeOnLayoutChangeListener(this);
        // Posting defers run() until the current layout pass has finished, so getHeight() reflects
        // the new items and the layout params are not changed mid-layout.
        post(this);
    }

    @Override
    public void run() {
        // 获取当前 RecyclerView 的布局参数
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // 如果 RecyclerView 的高度超过屏幕限制
        int maxHeight = getScreenHeight() / 4 * 3;
        // The cap divides before it multiplies, so it is truncated: a 2340-pixel screen gives 2340
        // / 4 = 585, times 3 = 1755 pixels.
        if (recyclerView.getHeight() > maxHeight) {
            // 将 RecyclerView 的高度限制为 3/4 屏幕高度
            if (layoutParams.height != maxHeight) {
                // The height is written back only when it differs, since setLayoutParams requests
                // another layout.
                layoutParams.height = maxHeight;
                recyclerView.setLayoutParams(layoutParams);
            }
        } else {
            // 将 RecyclerView 的高度设置成自适应
            if (layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                recyclerView.setLayoutParams(layoutParams);
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //    设置显示状态
    //
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public TemplateSelectDialog.Builder setGravity(int gravity) {
        // CENTER and CENTER_VERTICAL clear the title text and use IOSAnimStyle; other gravities
        // leave the title and animation as they are.
        switch (gravity) {
            case Gravity.CENTER_VERTICAL:
            case Gravity.CENTER:
                // 不显示标题
                setTitle(null);
                // 设置 dialog 动画
                setAnimStyle(R.style.IOSAnimStyle);
                break;
            default:
                break;
        }
        super.setGravity(gravity);
        return this;
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //    设置选择事件
    //
    ///////////////////////////////////////////////////////////////////////////
    public TemplateSelectDialog.Builder setListener(PositionItemListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // dismiss() runs before the callback; the item is then looked up in the adapter by
        // position.
        if (autoDismiss) {
            dismiss();
        }
        if (listener != null) {
            listener.onItemSelected(getDialog(), position, adapter.getItem(position));
        }
    }
}
}
