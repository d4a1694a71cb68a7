/*
 * Pages through a list of image URLs, creating a zoomable PhotoView for each page on demand and
 * removing it when the pager drops the page. A tap on any image closes the host activity, so the
 * pager acts as a full-screen viewer that is dismissed on touch.
 */
package com.cj.datacollection.moduel.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.cj.datacollection.common.zoom.PhotoView;
import com.cj.datacollection.utils.image.ImageRequestBuilder;

import java.util.List;

public final class ImagePagerAdapter extends PagerAdapter implements View.OnClickListener {
    private final List<String> imageUrls;
    private final Activity activity;

    public ImagePagerAdapter(Activity activity, List<String> imageUrls) {
        this.activity = activity;
        this.imageUrls = imageUrls;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The page object is the view itself, as returned by instantiateItem, which is also why
        // isViewFromObject compares by identity.
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return this.imageUrls.size();
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new PhotoView(this.activity);
        imageView.setOnClickListener(this);
        ImageRequestBuilder requestBuilder = ImageRequestBuilder.with(container.getContext());
        requestBuilder.load(imageUrls.get(position));
        requestBuilder.self();
        requestBuilder.into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void onClick(View v) {
        // Skipping finish when the activity is already finishing avoids a second finish call from
        // rapid taps.
        if (!this.activity.isFinishing()) {
            this.activity.finish();
        }

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
