/*
 * Holds an ordered list of fragments with parallel titles, serves them to a ViewPager and tracks
 * which one is shown. The pager is not passed in; it is captured when startUpdate first runs. From
 * then on the offscreen page limit follows the limitToCount flag. Fragments added before that
 * point only grow the lists, and the limit is applied when the pager first updates.
 */
package com.cj.datacollection.moduel.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.trello.rxlifecycle3.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 翻页控制器
 */
public class BaseFragmentAdapter<F extends RxFragment> extends FragmentPagerAdapter {

    private final List<F> fragments = new ArrayList<>();
    /**
     * Kept the same length as fragments; an entry is null when addFragment was called without a
     * title.
     */
    private final List<CharSequence> titles = new ArrayList<>();
    private ViewPager viewPager;
    private boolean limitToCount = true;
    private F currentFragment;

    public BaseFragmentAdapter(FragmentActivity activity) {
        this(activity.getSupportFragmentManager());
    }

    public BaseFragmentAdapter(FragmentManager fragmentManager) {
        // With this behavior only the primary page's fragment is moved to the resumed state; the
        // others stop at started.
        super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    private void updatePageLimit() {
        if (viewPager == null) {
            return;
        }
        if (limitToCount) {
            // Keeps every page alive; e.g. with four fragments the limit is 4, so all pages stay
            // attached while swiping.
            viewPager.setOffscreenPageLimit(getCount());
        } else {
            viewPager.setOffscreenPageLimit(1);
        }
    }

    public void addFragment(F fragment) {
        addFragment(fragment, null);
    }

    public void addFragment(F fragment, CharSequence title) {
        fragments.add(fragment);
        titles.add(title);

        if (viewPager != null) {
            notifyDataSetChanged();
            if (limitToCount) {
                viewPager.setOffscreenPageLimit(getCount());
            }
        }
    }

    @NonNull
    @Override
    public F getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (getCurrentFragment() != object) {
            // The object given here is the fragment the pager has made primary, and
            // getCurrentFragment returns it; it stays null until the first call.
            currentFragment = (F) object;
        }
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        super.startUpdate(container);
        if (container instanceof ViewPager) {
            ViewPager vp = (ViewPager) container;
            this.viewPager = vp;

            updatePageLimit();
        }
    }

    public F getCurrentFragment() {
        return currentFragment;
    }

    public void setLimitToCount(boolean limitToCount) {
        this.limitToCount = limitToCount;
        updatePageLimit();
    }
}
