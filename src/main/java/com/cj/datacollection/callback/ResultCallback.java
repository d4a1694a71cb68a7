package com.cj.datacollection.callback;

/**
 * Result of a server request, delivered on the main thread. On success the argument is the raw
 * response body text; on failure it is a non-null description of the error.
 */
public interface ResultCallback {

    void onSuccess(Object data);

    void onFailure(Object error);
}
