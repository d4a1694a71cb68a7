/*
 * Dialog that lists units in a RecyclerView with a close button, laid out from dialog_unit. Items
 * given to setList go to a UnitListAdapter, whose item clicks come back to onItemClick. That
 * method closes the dialog and passes the tapped position and item to the IndexedItemListener. The
 * close button goes through onClick, which closes the dialog and reports onDismiss. Either
 * callback fires only once setListener has been called.
 */
package com.cj.datacollection.moduel.dialog;

import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseDialog;
import com.cj.datacollection.base.BaseRecyclerViewAdapter;

import java.util.List;

public final class SelectUnitDialog {

public static final class Builder
        extends BaseDialog.Builder<SelectUnitDialog.Builder>
        implements View.OnClickListener,
        BaseRecyclerViewAdapter.OnItemClickCallback {

    /**
     * 弹窗接口
     */
    private IndexedItemListener listener;

    /**
     * 是否自动关闭
     */
    private boolean autoDismiss = true;

    /**
     * 列表控件
     */
    private final RecyclerView recyclerView;

    /**
     * 关闭按钮
     */
    private final AppCompatImageView closeButton;

    /**
     * 适配器
     */
    private final UnitListAdapter adapter;

    /**
     * The views are looked up after setContentView(R.layout.dialog_unit), the layout that supplies
     * them.
     */
    public Builder(FragmentActivity activity) {
        super(activity);

        // 设置布局
        setContentView(R.layout.dialog_unit);
        // 设置dialog动画
        setAnimStyle(R.style.CenterScaleAnimStyle);

        recyclerView = (RecyclerView) findViewById(R.id.rv_unit_list);
        closeButton = (AppCompatImageView) findViewById(R.id.button_close);

        // 设置点击事件
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new UnitListAdapter(getContext());
        // Routes item taps back to this builder's onItemClick.
        adapter.setOnItemClickCallback(this);
        recyclerView.setAdapter(adapter);
        closeButton.setOnClickListener(this);
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //    初始化数据
    //
    ///////////////////////////////////////////////////////////////////////////

    public SelectUnitDialog.Builder setList(List data) {
        // Replaces the adapter's items; the positions later passed to onItemClick index into this
        // list.
        adapter.setItems(data);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Every click on a view wired to this listener closes the dialog while autoDismiss is
        // true, before the view is checked.
        if (autoDismiss) {
            dismiss();
        }

        if (v == closeButton) {
            if (listener != null) {
                listener.onDismiss(getDialog());
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //    设置显示状态
    //
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public SelectUnitDialog.Builder setGravity(int gravity) {
        // CENTER and CENTER_VERTICAL swap the animation to ScaleAnimStyle before the gravity is
        // applied. Any other gravity keeps the style set earlier, which is CenterScaleAnimStyle
        // from the constructor unless changed.
        switch (gravity) {
            case Gravity.CENTER_VERTICAL:
            case Gravity.CENTER:
                // 设置 dialog 动画
                setAnimStyle(R.style.ScaleAnimStyle);
                break;
            default:
                break;
        }
        super.setGravity(gravity);
        return this;
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //    设置选框事件
    //
    ///////////////////////////////////////////////////////////////////////////
    public SelectUnitDialog.Builder setListener(IndexedItemListener listener) {
        this.listener = listener;
        return this;
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //    列表点击事件
    //
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // The item is read from the adapter after dismiss(), so it still comes from the list given
        // to setList.
        if (autoDismiss) {
            dismiss();
        }
        if (listener != null) {
            listener.onItemSelected(getDialog(), position, adapter.getItem(position));
        }
    }
}
}
