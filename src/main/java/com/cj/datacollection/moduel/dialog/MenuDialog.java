/*
 * Builds a menu dialog with a title and a list. Tapping an item reports its position and adapter
 * item to ItemSelectListener, and tapping the title reports a dismissal; when autoDismiss is set,
 * the dialog closes first in both cases. After the list's layout changes, the builder posts itself
 * to cap the list at three quarters of the screen height. Centered gravity hides the title and
 * switches the animation.
 */
package com.cj.datacollection.moduel.dialog;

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

public final class MenuDialog {

public static final class Builder
        extends BaseDialog.Builder<MenuDialog.Builder>
        implements BaseAdapter.OnItemClickCallback,
        View.OnLayoutChangeListener,
        Runnable {

    /**
     * 列表控件
     */
    private RecyclerView recyclerView;

    /**
     * 标题控件
     */
    private TextView titleView;

    /**
     * 弹窗适配器
     */
    private PlaceholderAdapter adapter;

    /**
     * 是否自动关闭
     */
    private boolean autoDismiss;

    /**
     * 结果回调
     */
    private ItemSelectListener listener;

    protected Builder() {
        super(null);
    }

    /**
     * 获取屏幕高度
     */
    private int getScreenHeight() {
        // Reads the default display's metrics; heightPixels is the value run uses for the height
        // cap.
        WindowManager windowManager = getSystemService(WindowManager.class);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //    设置菜单标题
    //
    ///////////////////////////////////////////////////////////////////////////
    public MenuDialog.Builder setTitle(CharSequence title) {
        // Passing null clears the title, which setGravity does for centered menus.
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
        if (autoDismiss) {
            dismiss();
        }

        // Only the title counts as cancel; any other view passed here just gets the optional
        // dismiss.
        if (v == titleView) {
            // 取消点击
            if (listener != null) {
                listener.onDismiss(getDialog());
            }
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The listener removes itself so the height check runs once per registration, and posting
        // defers it until the layout pass has finished and getHeight holds the measured value.
        recyclerView.removeOnLayoutChangeListener(this);
        post(MenuDialog.Builder.this);
    }

    @Override
    public void run() {
        // 获取当前 RecyclerView 的布局参数
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // 如果 RecyclerView 的高度超过屏幕限制
        int maxHeight = getScreenHeight() / 4 * 3;
        // Dividing before multiplying rounds down first: a 1920-pixel screen gives 480 * 3 = 1440,
        // and 1921 gives the same 1440. A list taller than that is fixed at 1440; otherwise it
        // goes back to WRAP_CONTENT.
        if (recyclerView.getHeight() > maxHeight) {
            // 将 RecyclerView 的高度限制为 3/4 屏幕高度
            if (layoutParams.height != maxHeight) {
                // setLayoutParams is called only when the height actually changes, so running
                // again does not request another layout.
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

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        if (autoDismiss) {
            dismiss();
        }
        if (listener != null) {
            // The item is looked up in the adapter by the clicked position, after any dismiss.
            listener.onItemSelected(getDialog(), position, adapter.getItem(position));
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //    设置显示状态
    //
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public MenuDialog.Builder setGravity(int gravity) {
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
        // The animation is chosen before the superclass applies the gravity; other gravities keep
        // whatever animation was already set.
        super.setGravity(gravity);
        return this;
    }
}
}
