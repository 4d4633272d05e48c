/*
 * Retrofit interface for file downloads, with a factory that builds the client.
 */
package com.brarefen.common.net;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The app's Retrofit client. Requests name full URLs, so the base URL only satisfies Retrofit.
 */
public interface ApiService {
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);

    static ApiService create() {
        // The RxJava 3 adapter lets methods return Observable. No converter is added, so only raw
        // ResponseBody results are supported.
        return new Retrofit.Builder()
                .baseUrl("https://static-assets.example/")
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
