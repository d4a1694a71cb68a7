/*
 * Each public builder ends in one of three methods: buildGetWithHeaders, buildPostWithHeaders or
 * buildJsonPostWithHeaders. The short forms pass null headers, and buildForm and buildPost produce
 * the same request. One RequestParams type serves both as fields and as headers. For headers only
 * its values map is read, so files put into a headers object are ignored. Fields go out in put
 * order.
 */
package com.cj.datacollection.okhttp.request;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds the requests ApiClient sends: GET with a query string, form POST (multipart when a File
 * was put), JSON POST, each optionally with headers. A null value is sent as an empty field; a
 * null header is left out.
 */
public class RequestBuilder {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");

    public static Request buildGet(String url, RequestParams params) {
        return buildGetWithHeaders(url, params, null);
    }

    public static Request buildGetWithHeaders(String url, RequestParams params, RequestParams headers) {
        // HttpUrl.get throws on a URL it cannot parse, so a malformed url fails here rather than
        // when the request is sent; query values are encoded by addQueryParameter.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.values.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), valueOf(entry.getValue()));
            }
        }
        return withHeaders(new Request.Builder().url(urlBuilder.build()).get(), headers).build();
    }

    public static Request buildForm(String url, RequestParams params) {
        return buildPostWithHeaders(url, params, null);
    }

    public static Request buildPostWithHeaders(String url, RequestParams params, RequestParams headers) {
        return withHeaders(new Request.Builder().url(url).post(body(params)), headers).build();
    }

    public static Request buildPost(String url, RequestParams params) {
        return buildPostWithHeaders(url, params, null);
    }

    public static Request buildJsonPost(String url, String json) {
        return buildJsonPostWithHeaders(url, json, null);
    }

    public static Request buildJsonPostWithHeaders(String url, String json, RequestParams headers) {
        // The json string is sent as given, encoded as UTF-8 by the media type, and is never
        // checked for being JSON.
        RequestBody body = RequestBody.create(JSON, json);
        return withHeaders(new Request.Builder().url(url).post(body), headers).build();
    }

    private static RequestBody body(RequestParams params) {
        // A single file switches the whole body to multipart/form-data, and the text fields then
        // become parts ahead of the files. With no files, or null params, a url-encoded form is
        // built, which is empty for null params.
        if (params != null && !params.files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : params.values.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), valueOf(entry.getValue()));
            }
            for (Map.Entry<String, File> entry : params.files.entrySet()) {
                File file = entry.getValue();
                // Each file part carries the file's own name and is labelled octet-stream whatever
                // its real type. The file is read when the body is written, not here.
                multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(STREAM, file));
            }
            return multipart.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.values.entrySet()) {
                form.add(entry.getKey(), valueOf(entry.getValue()));
            }
        }
        return form.build();
    }

    private static Request.Builder withHeaders(Request.Builder builder, RequestParams headers) {
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.values.entrySet()) {
                if (entry.getValue() != null) {
                    // header replaces an earlier value under the same name instead of adding a
                    // second one.
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
        }
        return builder;
    }

    private static String valueOf(String value) {
        return value == null ? "" : value;
    }
}
