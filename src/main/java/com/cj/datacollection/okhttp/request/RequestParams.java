package com.cj.datacollection.okhttp.request;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request parameters (query or form fields, files for multipart) or headers, in put order.
 */
public class RequestParams {

    final Map<String, String> values = new LinkedHashMap<>();
    final Map<String, File> files = new LinkedHashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }

    public void put(String key, File file) {
        files.put(key, file);
    }
}
