/*
 * Shows a full-screen, swipeable gallery of the image URLs passed in the launching intent's
 * "picture" extra, opening at the "index" extra. initViews hides the status bar and links the page
 * indicator to the pager. initData installs the pager adapter, or closes the activity when the
 * list is missing or empty.
 */
package com.cj.datacollection.moduel.main.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cj.datacollection.R;
import com.cj.datacollection.base.MyBaseActivity;
import com.cj.datacollection.moduel.adapter.ImagePagerAdapter;
import com.gyf.immersionbar.BarHide;
import com.rd.PageIndicatorView;

import java.util.ArrayList;

/**
 * 图片
 */

public final class ImageActivity extends MyBaseActivity {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.indicatorView)
    PageIndicatorView mIndicatorView;

    @Override
    protected void initData() {
        ArrayList<String> imageUrls = getIntent().getStringArrayListExtra("picture");
        int currentPosition = getIntent().getIntExtra("index", 0);

        if (imageUrls != null && imageUrls.size() > 0) {
            mViewPager.setAdapter(new ImagePagerAdapter(this, imageUrls));
            // Page 0 is already the pager's default, so only a nonzero index is applied.
            if (currentPosition != 0 && currentPosition <= imageUrls.size()) {
                mViewPager.setCurrentItem(currentPosition);
            }
        } else {
            finish();
        }
    }

    @Override
    protected void initViews() {
        getImmersionBar()
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .transparentNavigationBar()
                .init();

        mIndicatorView.setViewPager(mViewPager);

    }

    @Override
    public boolean isStatusBarDarkFont() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }


}
