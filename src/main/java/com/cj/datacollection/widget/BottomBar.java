/*
 * Draws a bottom navigation bar itself and switches fragments in a container. Items are registered
 * with addItem, then initItems loads their icons, creates one fragment per class and shows the
 * default one. Each layout pass splits the width into equal columns and computes icon rectangles
 * and text positions that onDraw paints. A tap that starts and ends on the same column hides the
 * current fragment and shows the chosen one. setContainerId, setDefaultIndex and addItem must come
 * before initItems, and the context must be an AppCompatActivity.
 */
package com.cj.datacollection.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class BottomBar extends View {
    private Context context;
    private int containerId;
    private List<Class> itemClasses = new ArrayList<>();
    private List<String> itemTitles = new ArrayList<>();
    private List<Integer> iconIds = new ArrayList<>();
    private List<Integer> selectedIconIds = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private Fragment currentFragment;
    private Paint paint = new Paint();
    private int itemCount;
    private List<Bitmap> iconBitmaps = new ArrayList<>();
    private List<Bitmap> selectedIconBitmaps = new ArrayList<>();
    private List<Rect> iconBounds = new ArrayList<>();
    private int selectedIndex;
    private int defaultIndex;
    private int normalColor = Color.parseColor("#999999");
    private int selectedColor = Color.parseColor("#377999");
    private int textBaseline;
    private int textSize = 10;
    private int iconWidth = 20;
    private int iconHeight = 20;
    private int spacing = 5;
    private int itemWidth;
    private List<Integer> textX = new ArrayList<>();
    /**
     * -1 means no press is in progress; ACTION_DOWN sets it to the pressed column and ACTION_UP
     * resets it.
     */
    int touchedIndex = -1;

    public BottomBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    private Bitmap loadBitmap(int resId) {
        // Icons must be bitmap resources, because the drawable is cast to BitmapDrawable.
        BitmapDrawable drawable = (BitmapDrawable) context.getResources().getDrawable(resId);
        return drawable.getBitmap();
    }

    private int indexAt(int x) {
        // Integer division picks the column, clamped to the last column for leftover pixels: width
        // 1081 with 4 items gives itemWidth 270, and x 1080 gives 4, clamped to 3.
        return Math.min(x / this.itemWidth, itemCount - 1);
    }

    public BottomBar setContainerId(int containerId) {
        this.containerId = containerId;
        return this;
    }

    public BottomBar setDefaultIndex(int defaultIndex) {
        this.defaultIndex = defaultIndex;
        return this;
    }

    protected void showFragment(int index) {
        Fragment fragment = fragments.get(index);
        int id = containerId;
        if (fragment == null)
            return;
        FragmentManager fragmentManager = ((AppCompatActivity) context)
                .getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Fragments already added are only hidden or shown, so each keeps its state; on first use
        // a fragment is added to containerId.
        if (fragment.isAdded()) {
            if (currentFragment != null)
                transaction.hide(currentFragment).show(fragment);
            else
                transaction.show(fragment);
        } else {
            if (currentFragment != null)
                transaction.hide(currentFragment).add(id, fragment);
            else
                transaction.add(id, fragment);
        }
        // Recorded before commit so the next call knows which fragment to hide.
        currentFragment = fragment;
        transaction.commit();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemCount == 0)
            return;

        // Icons are drawn without antialiasing and titles with it; the selected column uses its
        // selected bitmap and selectedColor.
        paint.setAntiAlias(false);
        for (int i = 0; i < itemCount; i++) {
            Bitmap bmp;
            if (i == selectedIndex)
                bmp = selectedIconBitmaps.get(i);
            else
                bmp = iconBitmaps.get(i);

            canvas.drawBitmap(bmp, null, iconBounds.get(i), paint);
        }

        paint.setAntiAlias(true);
        for (int i = 0; i < itemCount; i++) {
            String title = itemTitles.get(i);
            if (i == selectedIndex)
                paint.setColor(selectedColor);
            else
                paint.setColor(normalColor);

            canvas.drawText(title, textX.get(i), textBaseline, paint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Recomputed on every layout because column widths depend on the current view size.
        layoutItems();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchedIndex = indexAt((int) event.getX());
                break;

            case MotionEvent.ACTION_UP:
                // A release above the bar (negative y) cancels, and so does a release on a column
                // other than the pressed one.
                if (event.getY() < 0)
                    break;

                int index = indexAt((int) event.getX());
                if (touchedIndex == index) {
                    // Tapping the already selected column still runs a transaction that shows the
                    // same fragment again.
                    showFragment(touchedIndex);
                    selectedIndex = touchedIndex;
                    invalidate();
                }

                touchedIndex = -1;
                break;
        }

        // Consuming every event keeps the later ACTION_UP coming to this view.
        return true;
    }

    private void layoutItems() {
        if (itemCount == 0)
            return;

        int w = this.getWidth();
        int h = this.getHeight();
        itemWidth = w / itemCount;

        int squareWidth = dpToPx(iconWidth);
        int squareHeight = dpToPx(iconHeight);
        // Half the configured spacing is used as the gap between icon and text.
        int spacing = dpToPx(this.spacing / 2f);

        int fontSize = dpToPx(textSize);
        paint.setTextSize(fontSize);

        Rect bounds = new Rect();
        // The first title's height stands in for all titles when centering the icon, gap and text
        // block vertically.
        paint.getTextBounds(itemTitles.get(0), 0, itemTitles.get(0).length(), bounds);

        // With h 150, icon 60, gap 8 and text height 22, squareTop is (150-60-8-22)/2 = 30 and the
        // baseline is 150-30 = 120, leaving equal margins above the icon and below the baseline.
        int squareTop = (h - squareHeight - spacing - bounds.height()) / 2;

        textBaseline = h - squareTop;

        // The icon is centered in its column; each later column shifts by itemWidth.
        int squareLeft = (itemWidth - squareWidth) / 2;
        for (int i = 0; i < itemCount; i++) {
            int left = squareLeft + i * itemWidth;
            Rect rect = iconBounds.get(i);
            rect.left = left;
            rect.top = squareTop;
            rect.right = left + squareWidth;
            rect.bottom = squareTop + squareHeight;
        }

        textX.clear();
        for (int i = 0; i < itemCount; i++) {
            String title = itemTitles.get(i);
            paint.getTextBounds(title, 0, title.length(), bounds);
            // Each title is centered in its column from its own measured width.
            int x = (itemWidth - bounds.width()) / 2 + i * itemWidth;
            textX.add(x);
        }
    }

    public BottomBar setColors(String normalColor, String selectedColor) {
        this.normalColor = Color.parseColor(normalColor);
        this.selectedColor = Color.parseColor(selectedColor);
        return this;
    }

    public BottomBar addItem(Class clazz, String title, int iconId, int selectedIconId) {
        itemClasses.add(clazz);
        itemTitles.add(title);
        iconIds.add(iconId);
        selectedIconIds.add(selectedIconId);
        return this;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void initItems() {
        // The item count is fixed from the items added so far; items added later are not drawn.
        itemCount = itemClasses.size();
        for (int i = 0; i < itemCount; i++) {
            int id = iconIds.get(i);
            Bitmap bmp = loadBitmap(id);
            iconBitmaps.add(bmp);

            id = selectedIconIds.get(i);
            bmp = loadBitmap(id);
            selectedIconBitmaps.add(bmp);

            Rect rect = new Rect();
            iconBounds.add(rect);

            Class clazz = itemClasses.get(i);
            try {
                // Needs an accessible no-argument constructor; a failure is only printed and that
                // class gets no fragment.
                Fragment fragment = (Fragment) clazz.newInstance();
                fragments.add(fragment);
            } catch (InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        selectedIndex = defaultIndex;
        // The default fragment is shown at once, so containerId must already be set.
        showFragment(selectedIndex);
        invalidate();
    }

    private int dpToPx(float dp) {
        // Rounds to the nearest pixel: 10dp at density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
