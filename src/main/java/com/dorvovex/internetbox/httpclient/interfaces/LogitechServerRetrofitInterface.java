/*
 * Declares Retrofit calls to an external accessory service. They cover OAuth2 token exchange and
 * refresh, listing and deleting activities, MP4 and RTSP stream locations, and creating and
 * looking up summaries. Activity and summary calls take the accessory ID as a path segment.
 */
package com.dorvovex.internetbox.httpclient.interfaces;

import com.dorvovex.internetbox.http.params.LogitechDayBriefCreationRequest;
import com.dorvovex.internetbox.http.params.LogitechGetActivitiesParams;
import com.dorvovex.internetbox.http.requests.LogitechActivityDeleteRequest;
import com.dorvovex.internetbox.http.responses.LogitechEventListsPageResponse;
import com.dorvovex.internetbox.http.responses.LogitechGetStreamingUriResponse;
import com.dorvovex.internetbox.http.responses.LogitechGetTokenResponse;
import com.dorvovex.internetbox.http.responses.LogitechSummariesListResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LogitechServerRetrofitInterface {

    @POST("identity/oauth2/token?grant_type=authorization_code&redirect_uri=internetbox:////logitech")
    Single<LogitechGetTokenResponse> getToken(@Query("code") String authorizationCode);


    @POST("identity/oauth2/token?grant_type=refresh_token")
    Single<LogitechGetTokenResponse> refreshToken(@Query("refresh_token") String refreshToken);

    /**
     * The listing uses POST so that the filter params object can travel in the request body.
     */
    @POST("api/accessories/{accessoryId}/activities")
    Single<LogitechEventListsPageResponse> getRecordings(@Path("accessoryId") String accessoryId, @Body LogitechGetActivitiesParams params);

    /**
     * The raw Response is returned so the caller can read the status, headers and body itself. The
     * Accept header asks for MP4.
     */
    @GET("api/accessories/{accessoryId}/activities/{activityId}/mp4")
    @Headers("Accept: video/mp4")
    Single<Response<ResponseBody>> getCircleEventMp4URL(@Path("accessoryId") String accessoryId, @Path("activityId") String id);

    @GET("api/accessories/{accessoryId}/live/rtsp")
    Single<LogitechGetStreamingUriResponse> getStreamingUri(@Path("accessoryId") String accessoryId);

    @POST("api/accessories/{accessoryId}/summary")
    Single<Response<ResponseBody>> createDayBrief(@Path("accessoryId") String accessoryId, @Body LogitechDayBriefCreationRequest params);

    @GET("api/accessories/{accessoryId}/summary")
    Single<LogitechSummariesListResponse> checkForDayBriefs(@Path("accessoryId") String accessoryId);

    @GET("api/summary/{summaryId}/mp4")
    @Headers("Accept: video/mp4")
    Single<Response<ResponseBody>> getCircleEventsSummaryMp4URL(@Path("summaryId") String id);

    @HTTP(method = "DELETE", path = "api/accessories/{accessoryId}/activities", hasBody = true)
    Completable deleteActivities(@Path("accessoryId") String accessoryId, @Body LogitechActivityDeleteRequest body);
}
