/*
 * Performs the image load described by a finished ImageRequestBuilder.
 */
package com.cj.datacollection.utils.image;

public interface ImageRequestHandler {
    void handle(ImageRequestBuilder builder);
}
