/*
 * Collects an image URL and target view through chained calls, then passes itself to one shared
 * static handler, a GlideRequestHandler, that reads the package-visible fields. The expected order
 * is with(context).load(url).into(view).
 */
package com.cj.datacollection.utils.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageRequestBuilder {
    private static Drawable defaultPlaceholder;
    private static Drawable defaultError;
    private static ImageRequestHandler handler = new GlideRequestHandler();
    String url;
    /**
     * Copied from the static defaults when the builder is created, so each builder keeps the
     * defaults of that moment.
     */
    Drawable placeholder = defaultPlaceholder;
    Drawable error = defaultError;
    final Object target;
    ImageView view;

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

    public void into(ImageView target) {
        view = target;
        handler.handle(this);
    }

    public ImageRequestBuilder self() {
        return this;
    }
}
