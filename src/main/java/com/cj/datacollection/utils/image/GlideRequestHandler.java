package com.cj.datacollection.utils.image;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Loads a built request with Glide, in the context the request was made with.
 */
final class GlideRequestHandler implements ImageRequestHandler {

    @Override
    public void handle(ImageRequestBuilder builder) {
        Glide.with((Context) builder.target)
                .load(builder.url)
                .placeholder(builder.placeholder)
                .error(builder.error)
                .into(builder.view);
    }
}
