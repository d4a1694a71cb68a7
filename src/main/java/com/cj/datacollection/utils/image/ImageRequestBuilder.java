package com.cj.datacollection.utils.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Collects a URL and drawables, then passes itself to the static handler, which does the loading.
 */
public final class ImageRequestBuilder {
    private static Drawable defaultPlaceholder;
    private static Drawable defaultError;
    private static ImageRequestHandler handler;
    String url;
    /**
     * Each builder starts with the class-wide default placeholder and error drawables.
     */
    Drawable placeholder = defaultPlaceholder;
    Drawable error = defaultError;
    final Object target;

    public ImageRequestBuilder(Object target) {
        this.target = target;
    }

    public static ImageRequestBuilder with(Context target) {
        return new ImageRequestBuilder(target);
    }

    public ImageRequestBuilder load(String url) {
        this.url = url;
        return this;
    }

    /**
     * The static handler must be set before this is called.
     */
    public void into(ImageView target) {
        handler.handle(this);
    }

    public ImageRequestBuilder self() {
        return this;
    }
}
