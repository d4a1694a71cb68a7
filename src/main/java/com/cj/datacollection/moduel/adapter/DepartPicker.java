/*
 * Builds a three-level department picker view and reports the chosen departments to a
 * DispatchCallback. The constructor inflates the layout, creates one adapter per level and asks
 * the DepartLoader for level one. Each loader result is posted to the handler as message what 0, 1
 * or 2. The handler installs the matching adapter and advances currentLevel, or, when a deeper
 * level comes back empty, reports the current choice at once. An item click records the index for
 * the current level, clears every deeper level and requests the next level by the clicked item's
 * id. The handler, click listeners, adapters and confirm button all share the three item lists and
 * three selected indices.
 */
package com.cj.datacollection.moduel.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.cj.datacollection.R;
import com.cj.datacollection.moduel.entity.AppDepart;

import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * 部门选择器
 */
public class DepartPicker implements AdapterView.OnItemClickListener {
    private final Context context;
    private View rootView;

    private FancyButton cancelButton;
    private FancyButton confirmButton;

    /**
     * Level whose list is showing: 0, 1 or 2. It decides which adapter handles item clicks, which
     * tab is disabled and where the indicator moves.
     */
    private int currentLevel;
    private ListView listView;
    private ProgressBar progressBar;
    private DepartPicker.LevelOneAdapter levelOneAdapter;
    private DepartPicker.LevelTwoAdapter levelTwoAdapter;
    private DepartPicker.LevelThreeAdapter levelThreeAdapter;

    private View indicatorView;

    private TextView levelOneTab;
    private TextView levelTwoTab;
    private TextView levelThreeTab;

    private List<AppDepart> levelOneItems;
    private List<AppDepart> levelTwoItems;
    private List<AppDepart> levelThreeItems;
    /**
     * Selected position in each level's list, or -1 when nothing is chosen at that level. Every
     * deeper index is reset to -1 whenever a shallower item is clicked.
     */
    private int levelOneIndex = -1;
    private int levelTwoIndex = -1;
    private int levelThreeIndex = -1;
    private DispatchCallback callback;
    /**
     * Counters bumped on every level-two or level-three request. Each response carries the value
     * it was issued with in arg1, so the handler applies a result only if it belongs to the latest
     * request.
     */
    private int levelTwoRequest;
    private int levelThreeRequest;

    /**
     * Built with the looper of the thread that constructs the picker, so loader callbacks arriving
     * on any thread are handed back to that thread before views are touched.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    levelOneItems = (List<AppDepart>) msg.obj;
                    levelOneAdapter.notifyDataSetChanged();
                    listView.setAdapter(levelOneAdapter);
                    break;
                case 1:
                    // Drops a stale response. If the user picked another level-one item before
                    // this list arrived, levelTwoRequest has moved on; for example, request 1
                    // answered after request 2 was issued gives 1 != 2, and the message is
                    // ignored.
                    if (msg.arg1 != levelTwoRequest) {
                        return true;
                    }
                    levelTwoItems = (List<AppDepart>) msg.obj;
                    levelTwoAdapter.notifyDataSetChanged();
                    // A null or empty level-two list means the clicked level-one item has no
                    // children. The choice is reported straight away and the level-one list stays
                    // on screen.
                    if (levelTwoItems != null && levelTwoItems.size() > 0) {
                        listView.setAdapter(levelTwoAdapter);
                        currentLevel = 1;
                    } else {
                        dispatchChosen();
                    }
                    break;
                case 2:
                    if (msg.arg1 != levelThreeRequest) {
                        return true;
                    }
                    levelThreeItems = (List<AppDepart>) msg.obj;
                    levelThreeAdapter.notifyDataSetChanged();
                    if (levelThreeItems != null && levelThreeItems.size() > 0) {
                        listView.setAdapter(levelThreeAdapter);
                        currentLevel = 2;
                    } else {
                        dispatchChosen();
                    }
                    break;
            }
            // Runs for every applied message (stale ones return earlier) so tab visibility, the
            // progress bar and the indicator follow the new lists.
            updateTabs();
            updateEmptyState();
            animateIndicator();

            return true;
        }
    });
    private DepartLoader loader;

    /**
     * Order matters: views must exist before adapters are bound, and adapters must exist before
     * loadLevelOne's result reaches the handler, which notifies levelOneAdapter.
     */
    public DepartPicker(Context context, DepartLoader loader) {
        this.context = context;
        this.loader = loader;
        initViews();
        createAdapters();
        loadLevelOne();
    }

    private void initViews() {
        // Inflated without a parent; the caller obtains it through getRootView and attaches it.
        rootView = LayoutInflater.from(context).inflate(R.layout.moduel_pickerview, null);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
        listView = (ListView) rootView.findViewById(R.id.list_view);

        indicatorView = rootView.findViewById(R.id.indicator);

        levelOneTab = (TextView) rootView.findViewById(R.id.level_one);
        levelTwoTab = (TextView) rootView.findViewById(R.id.level_two);
        levelThreeTab = (TextView) rootView.findViewById(R.id.level_three);

        cancelButton = (FancyButton) rootView.findViewById(R.id.cancel_button);
        confirmButton = (FancyButton) rootView.findViewById(R.id.confirm_button);

        // Confirm reports whatever is selected so far. A level left unchosen is passed as null, so
        // the user can confirm at level one or two without going deeper.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    AppDepart levelOne = null;
                    AppDepart levelTwo = null;
                    AppDepart levelThree = null;
                    if (levelOneItems != null && levelOneIndex != -1) {
                        levelOne = levelOneItems.get(levelOneIndex);
                    }
                    if (levelTwoItems != null && levelTwoIndex != -1) {
                        levelTwo = levelTwoItems.get(levelTwoIndex);
                    }
                    if (levelThreeItems != null && levelThreeIndex != -1) {
                        levelThree = levelThreeItems.get(levelThreeIndex);
                    }

                    callback.onDepartsChosen(levelOne, levelTwo, levelThree);
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.cancel();
                }
            }
        });

        levelOneTab.setOnClickListener(new DepartPicker.ShowLevelOneListener());
        levelTwoTab.setOnClickListener(new DepartPicker.ShowLevelTwoListener());
        levelThreeTab.setOnClickListener(new DepartPicker.ShowLevelThreeListener());
        listView.setOnItemClickListener(this);

        // First call moves the indicator under the level-one tab once layout has run, since
        // currentLevel starts at 0.
        animateIndicator();
    }


    private void createAdapters() {
        levelOneAdapter = new DepartPicker.LevelOneAdapter();
        levelTwoAdapter = new DepartPicker.LevelTwoAdapter();
        levelThreeAdapter = new DepartPicker.LevelThreeAdapter();
    }

    public View getRootView() {
        return rootView;
    }


    private void loadLevelOne() {
        progressBar.setVisibility(View.VISIBLE);

        // Level one has no request counter, so handler case 0 applies its result unconditionally.
        loader.loadDeparts(new DepartLoader.DepartCallback<AppDepart>() {
            @Override
            public void onResult(List<AppDepart> levelOneItems) {
                handler.sendMessage(Message.obtain(handler, 0, levelOneItems));
            }
        });
    }

    /**
     * A tab is shown only while its level has items. The tab for the current level is disabled, so
     * only the other levels can be clicked.
     */
    private void updateTabs() {
        levelOneTab.setVisibility(levelOneItems != null && levelOneItems.size() > 0 ? View.VISIBLE : View.GONE);
        levelTwoTab.setVisibility(levelTwoItems != null && levelTwoItems.size() > 0 ? View.VISIBLE : View.GONE);
        levelThreeTab.setVisibility(levelThreeItems != null && levelThreeItems.size() > 0 ? View.VISIBLE : View.GONE);

        levelOneTab.setEnabled(currentLevel != 0);
        levelTwoTab.setEnabled(currentLevel != 1);
        levelThreeTab.setEnabled(currentLevel != 2);
    }

    private void animateIndicator() {
        // Posted to the view's queue so it runs after layout; before that the tabs' X positions
        // and measured widths are not yet set.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                switch (currentLevel) {
                    case 0:
                        createIndicatorAnimator(levelOneTab).start();
                        break;
                    case 1:
                        createIndicatorAnimator(levelTwoTab).start();
                        break;
                    case 2:
                        createIndicatorAnimator(levelThreeTab).start();
                        break;
                }
            }
        });
    }

    /**
     * 创建动画
     */
    private AnimatorSet createIndicatorAnimator(TextView level) {
        // Moves the indicator from its current X to the tab's X while its width changes from the
        // present layout width to the tab's measured width, e.g. from 120 px to 80 px. Both
        // animations share one FastOutSlowIn interpolator.
        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(indicatorView, "X", indicatorView.getX(), level.getX());
        final ViewGroup.LayoutParams params = indicatorView.getLayoutParams();
        ValueAnimator widthAnimator = ValueAnimator.ofInt(params.width, level.getMeasuredWidth());
        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer width = (Integer) animation.getAnimatedValue();
                // Writing the width back and calling setLayoutParams on every frame requests a new
                // layout, which makes the width change visible.
                params.width = width;
                indicatorView.setLayoutParams(params);
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new FastOutSlowInInterpolator());
        set.playTogether(translateAnimator, widthAnimator);

        return set;
    }

    private void loadLevelThree(String id) {
        progressBar.setVisibility(View.VISIBLE);
        // Pre-increment, so the token captured here equals the counter value; any later request
        // raises the counter and turns this one stale.
        final int request = ++levelThreeRequest;

        // Level three is fetched with loadDepartsFor, while level two uses loadDepartsFiltered.
        // Both report through the handler rather than touching views from the callback.
        loader.loadDepartsFor(id, new DepartLoader.DepartCallback<AppDepart>() {
            @Override
            public void onResult(List<AppDepart> levelThreeItems) {
                handler.sendMessage(Message.obtain(handler, 2, request, 0, levelThreeItems));
            }
        });
    }

    private void updateEmptyState() {
        // Reads whichever adapter is attached. Rows present hide the progress bar; an empty list,
        // e.g. level one coming back empty, leaves it visible.
        int count = listView.getAdapter().getCount();
        progressBar.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
    }

    /** 下级没有数据时，直接回传当前的选择 */
    private void dispatchChosen() {
        if (callback != null) {
            AppDepart levelOne = null;
            AppDepart levelTwo = null;
            AppDepart levelThree = null;
            if (levelOneItems != null && levelOneIndex != -1) {
                levelOne = levelOneItems.get(levelOneIndex);
            }
            if (levelTwoItems != null && levelTwoIndex != -1) {
                levelTwo = levelTwoItems.get(levelTwoIndex);
            }
            if (levelThreeItems != null && levelThreeIndex != -1) {
                levelThree = levelThreeItems.get(levelThreeIndex);
            }
            callback.onDepartsChosen(levelOne, levelTwo, levelThree);
        }
    }

    /**等级 2*/
    private void loadLevelTwo(String id) {
        progressBar.setVisibility(View.VISIBLE);
        final int request = ++levelTwoRequest;

        loader.loadDepartsFiltered(id, new DepartLoader.DepartCallback<AppDepart>() {
            @Override
            public void onResult(List<AppDepart> levelTwoItems) {
                handler.sendMessage(Message.obtain(handler, 1, request, 0, levelTwoItems));
            }
        });
    }


    /**
     * With no callback set, confirm, cancel and the automatic dispatch for empty levels all do
     * nothing.
     */
    public void setCallback(DispatchCallback callback) {
        this.callback = callback;
    }


    /**
     * The tab listeners only switch the visible list and scroll it to the remembered selection;
     * they change no selection or data.
     */
    private class ShowLevelOneListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            currentLevel = 0;
            listView.setAdapter(levelOneAdapter);
            if (levelOneIndex != -1) {
                // setSelection scrolls the list so the previously chosen row comes into view.
                listView.setSelection(levelOneIndex);
            }
            updateTabs();
            animateIndicator();
        }
    }

    private class ShowLevelTwoListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            currentLevel = 1;
            listView.setAdapter(levelTwoAdapter);
            if (levelTwoIndex != -1) {
                listView.setSelection(levelTwoIndex);
            }
            updateTabs();
            animateIndicator();
        }
    }

    private class ShowLevelThreeListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            currentLevel = 2;
            listView.setAdapter(levelThreeAdapter);
            if (levelThreeIndex != -1) {
                listView.setSelection(levelThreeIndex);
            }
            updateTabs();
            animateIndicator();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (currentLevel) {
            case 0:
                // Picking a level-one item invalidates its whole subtree. The level two and three
                // labels revert to the placeholder, their lists become null and their indices -1,
                // and then the new level-two list is requested by this item's id.
                AppDepart levelOneItem = levelOneAdapter.getItem(position);
                levelOneTab.setText(levelOneItem.getDepartname());
                levelTwoTab.setText("请选择");
                levelThreeTab.setText("请选择");
                levelTwoItems = null;
                levelThreeItems = null;
                levelTwoAdapter.notifyDataSetChanged();
                levelThreeAdapter.notifyDataSetChanged();
                levelOneIndex = position;
                levelTwoIndex = -1;
                levelThreeIndex = -1;
                // Redraws level one so the check icon moves to the newly chosen row.
                levelOneAdapter.notifyDataSetChanged();
                loadLevelTwo(levelOneItem.getId());
                break;
            case 1:
                // Same pattern one level down; the level-one choice is kept.
                AppDepart levelTwoItem = levelTwoAdapter.getItem(position);
                levelTwoTab.setText(levelTwoItem.getDepartname());
                levelThreeTab.setText("请选择");
                levelThreeItems = null;
                levelThreeAdapter.notifyDataSetChanged();
                levelTwoIndex = position;
                levelThreeIndex = -1;
                levelTwoAdapter.notifyDataSetChanged();
                loadLevelThree(levelTwoItem.getId());
                break;
            case 2:
                // Level three is the last level, so no further load is made; this choice is
                // reported only when confirm is pressed.
                AppDepart levelThreeItem = levelThreeAdapter.getItem(position);
                levelThreeTab.setText(levelThreeItem.getDepartname());
                levelThreeIndex = position;
                levelThreeAdapter.notifyDataSetChanged();
                // 结束
                break;
        }
        updateTabs();
        animateIndicator();
    }

    /**
     * Each adapter reads its level's list and index directly from the picker, so replacing the
     * list field and calling notifyDataSetChanged is enough to refresh it.
     */
    private class LevelOneAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A null list, such as a level cleared by a shallower click, shows as zero rows.
            return levelOneItems == null ? 0 : levelOneItems.size();
        }

        @Override
        public AppDepart getItem(int position) {
            return levelOneItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // Row views are recycled: a new row is inflated only when none is offered, and its
                // label and icon are cached in a ViewHolder stored as the view's tag.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_location, parent, false);
                holder = new ViewHolder();
                holder.label = (TextView) convertView.findViewById(R.id.label);
                holder.icon = (ImageView) convertView.findViewById(R.id.icon);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            AppDepart level = getItem(position);
            holder.label.setText(level.getDepartname());

            // The chosen row is found by comparing ids with the item at the stored index, not by
            // position. That row gets a disabled label and a visible icon; every other row gets
            // the reverse.
            boolean isChosen = levelOneIndex != -1 && levelOneItems.get(levelOneIndex).getId() == level.getId();
            holder.label.setEnabled(!isChosen);
            holder.icon.setVisibility(isChosen ? View.VISIBLE : View.GONE);
            return convertView;
        }

        class ViewHolder {
            TextView label;
            ImageView icon;
        }
    }

    /**
     * Mirrors LevelOneAdapter, reading levelTwoItems and levelTwoIndex.
     */
    private class LevelTwoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return levelTwoItems == null ? 0 : levelTwoItems.size();
        }

        @Override
        public AppDepart getItem(int position) {
            return levelTwoItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_location, parent, false);
                holder = new ViewHolder();
                holder.label = (TextView) convertView.findViewById(R.id.label);
                holder.icon = (ImageView) convertView.findViewById(R.id.icon);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            AppDepart level = getItem(position);
            holder.label.setText(level.getDepartname());

            boolean isChosen = levelTwoIndex != -1 && levelTwoItems.get(levelTwoIndex).getId() == level.getId();
            holder.label.setEnabled(!isChosen);
            holder.icon.setVisibility(isChosen ? View.VISIBLE : View.GONE);
            return convertView;
        }

        class ViewHolder {
            TextView label;
            ImageView icon;
        }
    }

    /**
     * Mirrors LevelOneAdapter, reading levelThreeItems and levelThreeIndex.
     */
    private class LevelThreeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return levelThreeItems == null ? 0 : levelThreeItems.size();
        }

        @Override
        public AppDepart getItem(int position) {
            return levelThreeItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_location, parent, false);
                holder = new ViewHolder();
                holder.label = (TextView) convertView.findViewById(R.id.label);
                holder.icon = (ImageView) convertView.findViewById(R.id.icon);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            AppDepart level = getItem(position);
            holder.label.setText(level.getDepartname());

            boolean isChosen = levelThreeIndex != -1 && levelThreeItems.get(levelThreeIndex).getId() == level.getId();
            holder.label.setEnabled(!isChosen);
            holder.icon.setVisibility(isChosen ? View.VISIBLE : View.GONE);
            return convertView;
        }

        class ViewHolder {
            TextView label;
            ImageView icon;
        }
    }

}
