/*
 * Declares the Retrofit call that fetches app update information as an AppUpdate, passing cid,
 * ext_id and sign as query parameters.
 */
package com.dorvovex.internetbox.httpclient.interfaces;

import com.dorvovex.internetbox.model.retrofit.AppUpdate;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AppFollowRetrofitInterface {
    @GET("/whatsnew")
    Single<AppUpdate> getAppVersion(@Query("cid") String cid,
                                    @Query("ext_id") String extId,
                                    @Query("sign") String sign
    );
}
