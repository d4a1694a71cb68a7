// Stand-in for SpaceNavigationView (com.luseen.spacenavigation): a bottom bar of items (icon
// over name) in equal columns around a centre button. Tapping an item selects it and reports onItemClick,
// tapping the selected item again reports onItemReselected, tapping the centre button onCentreButtonClick.
package com.luseen.spacenavigation;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SpaceNavigationView extends LinearLayout {
    private final List<SpaceItem> items = new ArrayList<>();
    private final List<TextView> itemViews = new ArrayList<>();
    private final TextView centreButton;
    private SpaceOnClickListener listener;
    private int selectedIndex = -1;

    public SpaceNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        centreButton = new TextView(context);
        centreButton.setGravity(Gravity.CENTER);
        centreButton.setText("提交");
        centreButton.setTextColor(Color.WHITE);
        centreButton.setBackgroundColor(0xFF3F88F7);
        centreButton.setOnClickListener(v -> {
            if (listener != null) listener.onCentreButtonClick();
        });
    }

    /**
     * Called before the items are added. The activity adds its items again whenever it is created,
     * and the bar keeps no other state, so there is nothing to take back from a saved state.
     */
    public void initWithSaveInstanceState(Bundle savedInstanceState) {
    }

    public void addSpaceItem(SpaceItem item) {
        items.add(item);
        final int index = items.size() - 1;
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.setCompoundDrawablesWithIntrinsicBounds(0, item.itemIcon, 0, 0);
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setOnClickListener(v -> onItemTapped(index));
        itemViews.add(view);
        removeAllViews();
        for (int i = 0; i <= itemViews.size(); i++) {
            int half = (itemViews.size() + 1) / 2;
            TextView child = i == half ? centreButton : itemViews.get(i < half ? i : i - 1);
            addView(child, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        showItem(index);
    }

    public void changeItemTextAtPosition(int position, String text) {
        items.get(position).itemName = text;
        showItem(position);
    }

    public void setSpaceOnClickListener(SpaceOnClickListener listener) {
        this.listener = listener;
    }

    private void onItemTapped(int index) {
        boolean reselected = index == selectedIndex;
        int previous = selectedIndex;
        selectedIndex = index;
        if (previous >= 0 && previous < items.size()) showItem(previous);
        showItem(index);
        if (listener == null) return;
        if (reselected) {
            listener.onItemReselected(index, items.get(index).itemName);
        } else {
            listener.onItemClick(index, items.get(index).itemName);
        }
    }

    private void showItem(int index) {
        TextView view = itemViews.get(index);
        view.setText(items.get(index).itemName);
        view.setTextColor(index == selectedIndex ? 0xFF3F88F7 : Color.DKGRAY);
    }
}
