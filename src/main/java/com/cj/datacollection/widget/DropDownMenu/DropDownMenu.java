/*
 * Tab bar for drop-down filters. setMenuAdapter builds one weighted tab and one hidden menu view
 * per adapter position. switchMenu shows the chosen menu in a full-width popup anchored below the
 * bar, and close dismisses it. The popup holds a translucent mask that closes on tap, with a
 * clickable menu container inside it.
 */
package com.cj.datacollection.widget.DropDownMenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cj.datacollection.widget.DropDownMenu.adapter.DropDownMenuAdapter;

/**
 * description: 下拉筛选菜单的标签栏。点标签在标签栏下方打开该标签的菜单，再点一次或点遮罩关闭
 */
public class DropDownMenu extends LinearLayout {

    private final FrameLayout menuContainer;
    private final PopupWindow popupWindow;
    private DropDownMenuAdapter adapter;
    /**
     * Index of the menu showing in the popup, or -1 when none is open. The dismiss listener resets
     * it however the popup closes.
     */
    private int openPosition = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);

        // The mask fills the space under the menu; a tap on it closes the menu.
        FrameLayout mask = new FrameLayout(context);
        mask.setBackgroundColor(0x88000000);
        mask.setOnClickListener(v -> close());
        menuContainer = new FrameLayout(context);
        // Clickable so taps inside the menu area are consumed there and never reach the mask's
        // close listener.
        menuContainer.setClickable(true);
        mask.addView(menuContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        popupWindow = new PopupWindow(mask, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(() -> openPosition = -1);
    }

    /**
     * Builds one tab and one menu view per position; a second call replaces both.
     */
    public void setMenuAdapter(DropDownMenuAdapter adapter) {
        // Closes any open menu first, so the popup never shows children from the previous adapter.
        close();
        this.adapter = adapter;
        removeAllViews();
        menuContainer.removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getMenuCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);
            tab.setTextColor(Color.parseColor("#333333"));
            tab.setText(adapter.getMenuTitle(i) + " ▾");
            final int position = i;
            tab.setOnClickListener(v -> switchMenu(position));
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

            View menuView = adapter.getMenuView(i, menuContainer);
            menuView.setVisibility(GONE);
            // Each menu view is added at its adapter index, so child i of menuContainer belongs to
            // tab i, which switchMenu relies on.
            menuContainer.addView(menuView, i);
        }
    }

    private void switchMenu(int position) {
        // Tapping the tab of the open menu closes it.
        if (openPosition == position) {
            close();
            return;
        }
        for (int i = 0; i < menuContainer.getChildCount(); i++) {
            menuContainer.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
        int[] location = new int[2];
        getLocationOnScreen(location);
        // Height left below the bar: screen height minus the bar's top on screen minus the bar's
        // height. For example, 1920 − 300 − 120 = 1500 px.
        int available = getResources().getDisplayMetrics().heightPixels - location[1] - getHeight();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) menuContainer.getLayoutParams();
        // The adapter's value becomes a bottom margin, leaving that many pixels of the mask
        // visible under the menu.
        params.bottomMargin = adapter.getMenuWidth(position);
        menuContainer.setLayoutParams(params);
        popupWindow.setHeight(available);
        // The popup is shown only when it is not already showing. Switching tabs while it is open
        // only swaps the visible child and the sizes.
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(this);
        }
        openPosition = position;
    }

    public void setTabText(int position, String title) {
        ((TextView) getChildAt(position)).setText(title + " ▾");
    }

    public void close() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
