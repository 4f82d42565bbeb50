/*
 * Declares one Retrofit GET for measurement charts; every argument becomes a query parameter, with
 * booleans sent as true or false, the long as decimal text, and a null String left out.
 */
package app.http.service;

import com.dorvovex.internetbox.http.responses.DordatixChartsResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MeasureService {

    @GET("api/getmeasure")
    Single<DordatixChartsResponse> getMeasures(
            @Query("real_time") boolean realTime,
            @Query("module_id") String moduleId,
            @Query("date_begin") long dateBegin,
            @Query("device_id") String deviceId,
            @Query("type") String type,
            @Query("access_token") String token,
            @Query("optimize") boolean optimize,
            @Query("scale") String scale
    );
}
