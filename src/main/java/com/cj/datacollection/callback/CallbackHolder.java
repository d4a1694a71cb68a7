package com.cj.datacollection.callback;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The OkHttp callback behind every ApiClient request: reads the body and hands it to the
 * {@link ResultCallback} on the main thread, parsed into {@code clazz} when one is given.
 * A transport error or a non-2xx status goes to onFailure.
 */
public class CallbackHolder implements Callback {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final ResultCallback resultCallback;
    private final Class<?> clazz;

    public CallbackHolder(ResultCallback resultCallback, Class<?> clazz) {
        this.resultCallback = resultCallback;
        this.clazz = clazz;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        String error = e.getMessage() == null ? e.toString() : e.getMessage();
        mainHandler.post(() -> resultCallback.onFailure(error));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try (ResponseBody body = response.body()) {
            String text;
            try {
                text = body == null ? "" : body.string();
            } catch (IOException e) {
                onFailure(call, e);
                return;
            }
            if (!response.isSuccessful()) {
                String error = "HTTP " + response.code() + " " + response.message();
                mainHandler.post(() -> resultCallback.onFailure(error));
                return;
            }
            Object data;
            try {
                data = clazz == null ? text : JSON.parseObject(text, clazz);
            } catch (RuntimeException e) {
                String error = e.getMessage() == null ? e.toString() : e.getMessage();
                mainHandler.post(() -> resultCallback.onFailure(error));
                return;
            }
            mainHandler.post(() -> resultCallback.onSuccess(data));
        }
    }
}
