/*
 * Shows a swipeable introduction of three images, with a row of dots marking the current page and
 * a button that leads to login. initViews builds the page views and the dots once, gives the page
 * list to the inner PageAdapter, and on each page change updates the dots and the button's
 * visibility. Pages and dots share indices: page i goes with dot i, and both counts come from the
 * same image array.
 */
package com.cj.datacollection.moduel.home.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.moduel.CJApplication;
import com.cj.datacollection.moduel.account.presenter.ActivityFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseAct<Object, ActivityFragmentPresenter> {

    @BindView(R.id.guide_viewpager)
    ViewPager guideViewpager;
    @BindView(R.id.guide_dots)
    LinearLayout guideDots;
    @BindView(R.id.guide_btn)
    TextView guideBtn;

    /**
     * Filled by initPages. PageAdapter holds this same list, so its indices match the dot
     * children.
     */
    private List<View> pages;
    private Intent loginIntent;

    @Override
    protected ActivityFragmentPresenter createPresenter() {
        return new ActivityFragmentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        setTitleBarEnabled(true);
        return R.layout.guide_layout;
    }


    @Override
    protected void initViews() {
        CJApplication.getInstance().addActivity(this);
        initPages();
        guideViewpager.setAdapter(new PageAdapter(pages));
        guideViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Exactly one dot is selected, the one at the new position; all others are
                // cleared.
                for (int i = 0; i < guideDots.getChildCount(); i++) {
                    if (i == position) {
                        guideDots.getChildAt(i).setSelected(true);
                    } else {
                        guideDots.getChildAt(i).setSelected(false);
                    }
                }
                // With three dots, the button shows only at position 2. INVISIBLE keeps its space,
                // so the layout does not jump when it appears.
                if (position == guideDots.getChildCount() - 1) {
                    guideBtn.setVisibility(View.VISIBLE);
                } else {
                    guideBtn.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The button's first visibility comes from the layout. onPageSelected changes it only
        // after a page change.
        guideBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToLogin();
            }
        });
    }

    /**
     * 初始化View的集合
     */
    private void initPages() {
        pages = new ArrayList<>();
        // This array sets the page order, and its length sets the dot count, so adding an image
        // adds both a page and a dot.
        int[] imageResArray = new int[]{R.drawable.guide1, R.drawable.guide2, R.drawable.guide3};
        for (int i = 0; i < imageResArray.length; i++) {
            pages.add(createPageView(imageResArray[i]));
        }
        addDots(imageResArray.length);
    }

    /**
     * 创建页面布局
     */
    private View createPageView(int imageRes) {
        // Inflated with no parent, so the root layout parameters in the item layout are not
        // applied.
        View pageView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.guide_page_item, null);
        ((ImageView) pageView.findViewById(R.id.page_img)).setImageResource(imageRes);
        return pageView;
    }

    /**
     * 创建小圆点
     */
    private void addDots(int size) {
        for (int i = 0; i < size; i++) {
            guideDots.addView(createDotView());
        }
        // Page 0 is shown first without an onPageSelected call, so its dot is selected here. size
        // must be at least 1, or getChildAt returns null.
        guideDots.getChildAt(0).setSelected(true);
    }

    /**
     * 实例化小点
     */
    private View createDotView() {
        View dot = LayoutInflater.from(getApplicationContext()).inflate(R.layout.guide_dot_item, null);
        return dot;
    }

    /**
     * ViewPager适配器
     */
    class PageAdapter extends PagerAdapter {

        private List<View> pages;

        public PageAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view stays in pages and is added again by instantiateItem when the page comes
            // back into range.
            container.removeView(pages.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pages.get(position));
            return pages.get(position);
        }
    }

    /**
     * 跳转到登录页
     */
    private void goToLogin() {
        loginIntent = new Intent(this, LoginActivity.class);
        startActivity(loginIntent);
        // Closes this activity and drops it from the application's list.
        CJApplication.getInstance().removeActivity(this);
    }

}
