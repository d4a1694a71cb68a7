/*
 * Retrofit service that posts a request body to the base URL's root path, sending an action and a
 * version as headers. Each call yields a VerifyData result.
 */
package com.cj.datacollection.api;

import com.cj.datacollection.moduel.main.entity.VerifyData;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface VerifyApi {

    @POST("/")
    Call<VerifyData> verify(@Header("X-TC-Action") String action,
                            @Header("X-TC-Version") String version,
                            @Body RequestBody body);
}
