/*
 * Retrofit declaration of a GET to /whatsnew that returns update info for a client ID, device ID
 * and signature.
 */
package app.http.service;

import com.dorvovex.internetbox.model.retrofit.AppUpdate;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AppVersionService {

    @GET("/whatsnew")
    Single<AppUpdate> getAppVersion(@Query("cid") String clientId,
                                    @Query("ext_id") String deviceId,
                                    @Query("sign") String sign);
}
