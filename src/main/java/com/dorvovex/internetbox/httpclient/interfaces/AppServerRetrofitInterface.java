/*
 * Declares Retrofit calls to the app server: a version check, registering and deleting the VoIP
 * push token, and fetching recommendations, each returned as a Single.
 */
package com.dorvovex.internetbox.httpclient.interfaces;

import com.dorvovex.internetbox.http.requests.QBeePushNotificationTokenRequest;
import com.dorvovex.internetbox.http.responses.CheckAppVersionResponse;
import com.dorvovex.internetbox.http.responses.Recommendation;
import com.weldenor.homeapi.responses.BaseResponse;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AppServerRetrofitInterface {

    /**
     * The relative path resolves against the base URL's path, and the version is sent as the v
     * query parameter.
     */
    @GET("files/RemoteNASVersion.json")
    Single<CheckAppVersionResponse> checkAppVersion(@Query("v") String version);

    @POST("app/hm/stardevice/voip/token")
    Single<BaseResponse> setVoipPushNotificationToken(@Body QBeePushNotificationTokenRequest body);

    /**
     * The token fills a path segment, so Retrofit percent-encodes any slash in it.
     */
    @DELETE("app/hm/notification/{token}")
    Single<BaseResponse> deleteVoipPushNotificationToken(@Path("token") String token);

    @GET("app/hm/crm/recommendations")
    Single<List<Recommendation>> getRecommendations(@Query("ldId") int ldId);

}
