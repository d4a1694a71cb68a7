/*
 * Bottom-anchored, full-width dialog for picking a server in two levels. The left list shows
 * parentItems, and selecting or clicking a parent refills the shared childItems list in place,
 * then notifies the right adapter, which was built over that list and is shown below a header row.
 * Clicking a child passes the dialog, the remembered parent and the child to the registered
 * listener, unless the child lacks an app or web URL. Both initial highlight positions come from
 * the constructor, and the close button dismisses the dialog.
 */
package com.cj.datacollection.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cj.datacollection.R;
import com.cj.datacollection.moduel.adapter.HeaderAndFooterRecyclerViewAdapter;
import com.cj.datacollection.moduel.adapter.ServerAdapter;
import com.cj.datacollection.moduel.entity.PlatFormVO;
import com.cj.datacollection.utils.RecyclerViewUtils;
import com.cj.datacollection.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ServerSelectDialog extends Dialog {

    @BindView(R.id.leftRecyclerView)
    RecyclerView leftRecyclerView;
    @BindView(R.id.rightRecyclerView)
    RecyclerView rightRecyclerView;
    @BindView(R.id.tv_close)
    TextView tvClose;

    private HeaderAndFooterRecyclerViewAdapter headerFooterAdapter = null;
    private Context context;
    private List<PlatFormVO> parentItems;
    private List<PlatFormVO> childItems;
    /**
     * Initially highlighted rows handed to the adapters; childItems starts empty, so the right
     * highlight applies to whatever list a later left callback loads.
     */
    private int leftSelectedPosition, rightSelectedPosition;
    /**
     * Stays null until a left callback runs, and is passed as-is to the listener.
     */
    PlatFormVO selectedParent;
    ServerAdapter rightAdapter;

    private ServerSelectListener selectListener;

    public ServerSelectDialog(Context context, List<PlatFormVO> list, int selectedPosition, int rightSelectedPosition) {
        super(context, R.style.FullHeightDialog);
        this.context = context;
        this.parentItems = list;
        this.childItems = new ArrayList<>();
        this.leftSelectedPosition = selectedPosition;
        this.rightSelectedPosition = rightSelectedPosition;

        // Window layout is set in the constructor, before onCreate inflates the content: no decor
        // padding, full width, anchored to the bottom.
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_server_select);
        ButterKnife.bind(this);
        // Touches outside the dialog do not dismiss it; the close button does.
        setCanceledOnTouchOutside(false);
        setupViews();
    }

    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        dismiss();
    }

    public void setSelectListener(ServerSelectListener listener) {
        this.selectListener = listener;
    }

    private void setupViews() {
        // 左侧父级
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        leftRecyclerView.setLayoutManager(layoutManager);
        final ServerAdapter leftAdapter = new ServerAdapter(parentItems);
        leftAdapter.setSelectedIndex(leftSelectedPosition);
        leftRecyclerView.setAdapter(leftAdapter);
        // These callbacks use rightAdapter, which is only assigned further down in this method.
        leftAdapter.setListener(new ServerAdapter.OnServerItemListener() {
            @Override
            public void onItemClick(int position) {
                leftAdapter.setSelectedIndex(position);
                // Index -1 clears the child highlight, so a row chosen under the previous parent
                // is not left selected in the new list.
                rightAdapter.setSelectedIndex(-1);
                selectedParent = parentItems.get(position);
                childItems.clear();
                // A parent with null children leaves the right list empty rather than failing.
                if (parentItems.get(position).getChildren() != null)
                    childItems.addAll(parentItems.get(position).getChildren());
                rightAdapter.notifyDataSetChanged();
                // Only a click jumps the right list back to its top; onItemSelected below refills
                // the list without scrolling or clearing the child highlight.
                rightRecyclerView.scrollToPosition(0);
            }

            @Override
            public void onItemSelected(int position) {
                selectedParent = parentItems.get(position);
                childItems.clear();
                if (parentItems.get(position).getChildren() != null)
                    childItems.addAll(parentItems.get(position).getChildren());
                rightAdapter.notifyDataSetChanged();
            }
        });
        // 右侧子级
        rightAdapter = new ServerAdapter(childItems);
        rightAdapter.setSelectedIndex(rightSelectedPosition);
        // rightAdapter is wrapped so a header row can sit above the children; the right click
        // handler indexes childItems directly with the position it receives.
        headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(rightAdapter);
        rightRecyclerView.setAdapter(headerFooterAdapter);
        layoutManager = new LinearLayoutManager(context);
        rightRecyclerView.setLayoutManager(layoutManager);
        View headView = LayoutInflater.from(context).inflate(R.layout.item_server_select_header, rightRecyclerView, false);
        RecyclerViewUtils.addHeaderView(rightRecyclerView, headView);
        rightAdapter.setListener(new ServerAdapter.OnServerItemListener() {
            @Override
            public void onItemClick(int position) {
                PlatFormVO vo = childItems.get(position);
                // When either URL is empty, the item is reported as not deployed and the
                // listener is skipped.
                if (com.blankj.utilcode.util.StringUtils.isEmpty(vo.getAppUrl()) || com.blankj.utilcode.util.StringUtils.isEmpty(vo.getWebUrl()))
                    ToastUtils.show(vo.getName() + "暂未部署");
                else {
                    if (selectListener != null)
                        selectListener.onServerSelected(ServerSelectDialog.this, selectedParent, vo);
                }
            }

            @Override
            public void onItemSelected(int position) {
                // Selecting a child only scrolls to it and never notifies the listener.
                rightRecyclerView.smoothScrollToPosition(position);
            }
        });
    }

    public interface ServerSelectListener {
        /**
         * 选择了某个平台
         *
         * @param parent 子平台所属父级
         * @param child  选择的子平台
         */
        void onServerSelected(ServerSelectDialog dialog, PlatFormVO parent, PlatFormVO child);
    }
}
