/*
 * Binds news entries to rows showing a title, a formatted update time and a thumbnail. The adapter
 * supports load-more paging.
 */
package com.cj.datacollection.moduel.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.datacollection.R;
import com.cj.datacollection.moduel.home.entity.MaterialNewsInfoEntity;

public class NewsDataAdapter extends BaseQuickAdapter<MaterialNewsInfoEntity, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {
    /**
     * The context argument is not stored, and rows use getContext from the library instead.
     */
    public NewsDataAdapter(Context context) {
        super(R.layout.item_news);

      }


    @Override
    protected void convert(BaseViewHolder helper, MaterialNewsInfoEntity itemData) {
        helper.setText(R.id.news_title, itemData.getNewsItem().getTitle());
        // Appending "000" to the update time turns seconds into milliseconds. For example, "5"
        // becomes 5000, which is then formatted as date and time. A non-numeric update time makes
        // parseLong throw.
        String postDate = TimeUtils.millis2String(Long.parseLong(itemData.getUpdateTime()+"000"), "yyyy-MM-dd HH:mm:ss");
        helper.setText(R.id.news_date, postDate);
        ImageView newsThumbUrl = helper.getView(R.id.news_thumb_url);
        Glide.with(getContext())
                .load(itemData.getNewsItem().getThumbUrl())
                .placeholder(R.mipmap.news_placeholder)
                .into(newsThumbUrl);


    }
}
