/*
 * Lists news items in pages of pageSize from MaterialNewsPresenter, and opens NewsInfoActivity
 * with the title and url of the tapped item. reloadNews resets the page counter and requests the
 * first page; scrolling to the end triggers requestNextPage, which advances the counter and
 * requests the next offset. The presenter replies through showMaterialNews, which appends or
 * replaces items and updates the load-more state, or through hideRefresh. An empty list shows the
 * tappable error layout, which restarts from page zero.
 */
package com.cj.datacollection.moduel.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.moduel.CJApplication;
import com.cj.datacollection.moduel.account.presenter.MaterialNewsPresenter;
import com.cj.datacollection.moduel.adapter.NewsDataAdapter;
import com.cj.datacollection.moduel.home.entity.MaterialNewsInfoEntity;
import com.cj.datacollection.moduel.view2.MaterialNewsView;

import java.util.Collection;
import java.util.List;

public class NewsListActivity extends BaseAct<MaterialNewsView, MaterialNewsPresenter> implements MaterialNewsView {

    @BindView(R.id.news_recycler_view)
    RecyclerView newsRecyclerView;
    @BindView(R.id.news_error)
    LinearLayout newsError;

    /**
     * Counts pages requested since the last reset and is used to compute the offset passed to the
     * presenter.
     */
    private PageCounter pager = new PageCounter();
    int pageSize = 10;
    NewsDataAdapter adapter;

    // 分页页码计数
    class PageCounter {
        int count = 0;
        void increment() {
            count++;
        }
        void reset() {
            count = 0;
        }
    }

    private void initAdapter() {
        adapter = new NewsDataAdapter(activity);
        adapter.setAnimationEnable(true);
        newsRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Reads from the outer adapter field; position indexes its current data.
                MaterialNewsInfoEntity entity = NewsListActivity.this.adapter.getData().get(position);
                Intent intent = new Intent(NewsListActivity.this, NewsInfoActivity.class);
                intent.putExtra("title", entity.getNewsItem().getTitle());
                intent.putExtra("url", entity.getNewsItem().getUrl());
                startActivity(intent);
            }
        });
    }

    private void initLoadMore() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestNextPage();
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more does not fire when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void requestNextPage() {
        showLoading();
        pager.increment();
        // The offset is count times pageSize. After a reset, the first scroll sends loadNews(10,
        // 10) and the second sends loadNews(20, 10).
        presenter.loadNews(pager.count * pageSize, pageSize);
    }

    private void reloadNews() {
        // Load-more stays off during a full reload so a scroll cannot request a page while the
        // first page is still loading.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        newsError.setVisibility(View.GONE);
        newsRecyclerView.setVisibility(View.VISIBLE);
        showLoading();
        pager.reset();
        // After reset the count is 0, so the first page starts at offset 0.
        presenter.loadNews(pager.count, pageSize);
    }

    @Override
    protected void initViews() {
        super.initViews();
        CJApplication.getInstance().addActivity(this);
        initAdapter();
        initLoadMore();
        // The adapter must exist before initLoadMore and reloadNews use it, which fixes this
        // order.
        reloadNews();
    }

    @Override
    public void hideRefresh() {
        hideLoading();
        // With no items, the error layout replaces the list; otherwise load-more is re-enabled but
        // marked as ended, so no further page is requested.
        if (adapter.getData() == null || adapter.getData().size() == 0) {
            newsError.setVisibility(View.VISIBLE);
            newsRecyclerView.setVisibility(View.GONE);
        } else {
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.news_error)
    public void onViewClicked() {
        reloadNews();
    }

    @Override
    protected MaterialNewsPresenter createPresenter() {
        return new MaterialNewsPresenter(this);
    }

    @Override
    public void showMaterialNews(List<MaterialNewsInfoEntity> list) {
        hideLoading();
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // The first result replaces the adapter data through setNewInstance, and later pages are
        // appended after it.
        if (adapter.getData().size() > 0) {
            adapter.addData((Collection<MaterialNewsInfoEntity>) list);
        } else {
            adapter.setNewInstance(list);
        }
        adapter.notifyDataSetChanged();
        // A page shorter than pageSize means nothing remains. For example, 7 of 10 items ends
        // loading, while exactly 10 marks it complete so the next scroll asks again; a null list
        // also ends it.
        if (list == null || list.size() < pageSize) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_list;
    }
}
