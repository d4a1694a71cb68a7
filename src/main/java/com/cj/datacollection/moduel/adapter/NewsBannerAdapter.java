/*
 * Shows news items as banner pages, each with a title and a thumbnail. onCreateHolder inflates
 * item_banner, and the holder caches its two views. onBindView fills them for each page. Glide
 * loads the thumbnail with a placeholder while it fetches.
 */
package com.cj.datacollection.moduel.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cj.datacollection.moduel.home.entity.MaterialNewsEntity;
import com.cj.datacollection.moduel.CJApplication;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

import me.zhanghai.android.materialprogressbar.R;

/**
 * Banner adapter
 */

public class NewsBannerAdapter extends BannerAdapter<MaterialNewsEntity.DataBean.ItemsBean.ContentBean.NewsItemBean, NewsBannerAdapter.NewsBannerViewHolder> {

    public NewsBannerAdapter(List<MaterialNewsEntity.DataBean.ItemsBean.ContentBean.NewsItemBean> datas) {
        super(datas);
    }

    @Override
    public NewsBannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The layout comes from the app's own R, because the imported R class belongs to a
        // library.
        return new NewsBannerViewHolder(BannerUtils.getView(parent, com.cj.datacollection.R.layout.item_banner));
    }

    @Override
    public void onBindView(NewsBannerViewHolder holder, MaterialNewsEntity.DataBean.ItemsBean.ContentBean.NewsItemBean newsItemBeanList, int position, int size) {
        holder.title.setText(newsItemBeanList.getTitle());
        // Using the application context means the image load is not tied to any activity's
        // lifecycle.
        Glide.with(CJApplication.getAppContext())
                .load(newsItemBeanList.getThumbUrl())
                .placeholder(com.cj.datacollection.R.mipmap.news_placeholder)
                .into(holder.image);
    }

    class NewsBannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;

        public NewsBannerViewHolder(@NonNull View view) {
            super(view);
            // The image id is read from the imported library R class, while the title id is read
            // from the app's R class.
            image = view.findViewById(R.id.image);
            title =  view.findViewById(com.cj.datacollection.R.id.banner_title);
        }
    }
}
