/*
 * Declares one Retrofit GET endpoint whose chart measurements come back as an RxJava Single, with
 * every method parameter sent as a query-string field.
 */
package com.dorvovex.internetbox.httpclient.interfaces;

import com.dorvovex.internetbox.views.widgets.dordatix.DordatixChartsResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DordatixInterface {
    /**
     * Booleans go out as true or false and epochTime as a decimal number, and a null String
     * argument drops its field from the query.
     */
    @GET("api/getmeasure")
    Single<DordatixChartsResponse> getMeasures(@Query("real_time") boolean realTime, @Query("module_id") String moduleMacID,
                                              @Query("date_begin") long epochTime, @Query("device_id") String deviceMACID,
                                              @Query("type") String type, @Query("access_token") String accessToken,
                                              @Query("optimize") boolean optimize, @Query("scale") String scale);
}
