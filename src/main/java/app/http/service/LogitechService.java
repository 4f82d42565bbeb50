/*
 * Retrofit declarations for a camera cloud service, keyed by accessory ID. They cover the live
 * stream URI, activity and summary listings, MP4 downloads, summary creation, activity deletion,
 * and OAuth2 token exchange and refresh.
 */
package app.http.service;

import com.dorvovex.internetbox.http.params.LogitechDayBriefCreationRequest;
import com.dorvovex.internetbox.http.params.LogitechGetActivitiesParams;
import com.dorvovex.internetbox.http.responses.LogitechEventListsPageResponse;
import com.dorvovex.internetbox.http.responses.LogitechGetStreamingUriResponse;
import com.dorvovex.internetbox.http.responses.LogitechGetTokenResponse;
import com.dorvovex.internetbox.http.responses.LogitechSummariesListResponse;

import api.request.LogitechActivityDeleteRequest;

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

public interface LogitechService {

    @GET("api/accessories/{accessoryId}/live/rtsp")
    Single<LogitechGetStreamingUriResponse> getStreamingUri(@Path("accessoryId") String accessoryId);

    @POST("api/accessories/{accessoryId}/activities")
    Single<LogitechEventListsPageResponse> getRecordings(@Path("accessoryId") String accessoryId, @Body LogitechGetActivitiesParams params);

    /**
     * grant_type and redirect_uri are fixed in the path, and Retrofit appends the code query after
     * them.
     */
    @POST("identity/oauth2/token?grant_type=authorization_code&redirect_uri=internetbox:////logitech")
    Single<LogitechGetTokenResponse> getToken(@Query("code") String authorizationCode);

    /**
     * Same token endpoint with the refresh_token grant; the refresh token travels as a query
     * parameter, not in a body.
     */
    @POST("identity/oauth2/token?grant_type=refresh_token")
    Single<LogitechGetTokenResponse> refreshToken(@Query("refresh_token") String refreshToken);

    /**
     * Returns the full Retrofit Response instead of a parsed body, so callers can read the status
     * and headers; the Accept header asks for MP4 video.
     */
    @GET("api/accessories/{accessoryId}/activities/{activityId}/mp4")
    @Headers({"Accept: video/mp4"})
    Single<Response<ResponseBody>> getCircleEventMp4URL(@Path("accessoryId") String accessoryId, @Path("activityId") String activityId);

    @GET("api/accessories/{accessoryId}/summary")
    Single<LogitechSummariesListResponse> checkForDayBriefs(@Path("accessoryId") String accessoryId);

    /**
     * Also wrapped in Response, so the caller sees the status code of the creation call.
     */
    @POST("api/accessories/{accessoryId}/summary")
    Single<Response<ResponseBody>> createDayBrief(@Path("accessoryId") String accessoryId,  @Body LogitechDayBriefCreationRequest params);

    @GET("api/summary/{summaryId}/mp4")
    @Headers({"Accept: video/mp4"})
    Single<Response<ResponseBody>> getCircleEventsSummaryMp4URL(@Path("summaryId") String summaryId);

    @HTTP(method = "DELETE", path = "api/accessories/{accessoryId}/activities", hasBody = true)
    Completable deleteActivities(@Path("accessoryId") String accessoryId, @Body LogitechActivityDeleteRequest params);
}
