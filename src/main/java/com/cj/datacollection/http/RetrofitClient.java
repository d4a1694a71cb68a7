package com.cj.datacollection.http;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit over the shared OkHttpClient, with a Gson converter, for the face-compare service
 * ({@code VerifyApi}).
 */
public class RetrofitClient {

    private static final String BASE_URL = "http://face.vendor.example/";

    private static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(OkHttpManager.getClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    public static <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
