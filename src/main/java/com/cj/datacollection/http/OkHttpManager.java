package com.cj.datacollection.http;

import com.cj.datacollection.callback.CallbackHolder;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The one shared OkHttpClient. Both dispatch methods enqueue, so callers on the main thread never
 * block.
 * <p>
 * Setting: when the system property {@code cj.server} holds a base URL (e.g.
 * {@code http://127.0.0.1:8089}), requests to the fixed hosts the code names are sent to that
 * server instead (scheme, host and port replaced, path and query kept). Without it nothing is
 * rewritten.
 */
public class OkHttpManager {

    public static final String SERVER_PROPERTY = "cj.server";

    private static final List<String> FIXED_HOSTS = Arrays.asList(
            "wechat.vendor.example", "wx.service.example", "mobile.vendor.example",
            "face.vendor.example", "portal.example", "wx.example", "h5.example");

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(chain -> chain.proceed(redirect(chain.request())))
            .build();

    public static OkHttpClient getClient() {
        return client;
    }

    public static void execute(Request request, CallbackHolder callback) {
        client.newCall(request).enqueue(callback);
    }

    public static void executeAsync(Request request, CallbackHolder callback) {
        client.newCall(request).enqueue(callback);
    }

    private static Request redirect(Request request) {
        String server = System.getProperty(SERVER_PROPERTY);
        HttpUrl target = server == null ? null : HttpUrl.parse(server);
        if (target == null || !FIXED_HOSTS.contains(request.url().host())) {
            return request;
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return request.newBuilder().url(url).build();
    }
}
