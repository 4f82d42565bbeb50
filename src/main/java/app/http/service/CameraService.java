/*
 * Declares the HTTP endpoints of a camera backend as a Retrofit interface; a Retrofit instance
 * built elsewhere generates the implementation and resolves each relative path against its base
 * URL. Calls that expect data return a Single, which emits one converted response body or fails.
 * Completable calls report only success or failure and ignore any body. Camera-specific calls take
 * the camera's integer id, either as a path segment or as a query value. The interface holds no
 * state and imposes no order of calls.
 */
package app.http.service;

import com.dorvovex.internetbox.http.responses.CameraConfigResponse;
import com.dorvovex.internetbox.http.responses.CameraResponse;
import com.dorvovex.internetbox.http.responses.CameraSettingsResponse;
import com.dorvovex.internetbox.http.responses.EventsResponse;
import com.dorvovex.internetbox.http.responses.QBeeAuthenthicationResponse;
import com.dorvovex.internetbox.http.responses.QBeeEventListsPageResponse;
import com.dorvovex.internetbox.http.responses.RecordingStatusResponse;

import com.dorvovex.internetbox.http.requests.QBeeAuthenthicationRequest;
import api.request.QBeeDeleteEventsRequest;
import api.request.QBeePushNotificationTokenRequest;
import api.request.QBeeRegisterRequest;
import api.request.QBeeUpdateCameraLocalConfigRequest;
import com.weldenor.homeapi.responses.BaseResponse;
import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CameraService {

    @GET("config/get?service=webdis")
    Single<CameraConfigResponse> getCameraLocalConfig();

    @POST("config/set?service=webdis")
    Completable updateCameraLocalConfig(@Body QBeeUpdateCameraLocalConfigRequest request);

    @GET("app/hm/ld?class=camera")
    Single<CameraResponse> getCameras();

    @GET("app/hm/ld/recordingStatus")
    Single<RecordingStatusResponse> getRecordingStatus();

    @POST("app/hm/user/authenticate")
    Single<QBeeAuthenthicationResponse> authenthicate(@Body QBeeAuthenthicationRequest request);

    /**
     * Returns a Completable, so only the HTTP outcome matters: a 2xx status completes and discards
     * any body, and other statuses fail with an HttpException.
     */
    @GET("app/hm/ld/{id}/snapshot")
    Completable cameraSnapshot(@Path("id") int cameraId);

    @GET("app/hm/ld/{id}/settings")
    Single<CameraSettingsResponse> getCameraSettings(@Path("id") int cameraId, @Query("appleDeviceId") String deviceId);

    /**
     * Each list element becomes its own lanDeviceId parameter, and null arguments are left out, so
     * getEventPage(0, 20, null, null, null, List.of("c1", "c2")) requests
     * app/hm/eventPage?page=0&size=20&lanDeviceId=c1&lanDeviceId=c2.
     */
    @GET("app/hm/eventPage")
    Single<QBeeEventListsPageResponse> getEventPage(@Query("page") int pageNo,
                                                    @Query("size") int size,
                                                    @Query("eventTrigger") String eventType,
                                                    @Query("dateFrom") String dateFrom,
                                                    @Query("dateTo") String dateTo,
                                                    @Query("lanDeviceId") List<String> cameraId
    );

    @GET("app/hm/event")
    Single<EventsResponse> getEvents();

    @HTTP(method = "DELETE", path = "app/hm/event", hasBody = true)
    Single<BaseResponse> deleteEvents(@Body QBeeDeleteEventsRequest request);

    @POST("app/hm/user/register")
    Single<BaseResponse> register(@Body QBeeRegisterRequest request);

    @POST("app/hm/ld/{id}/notification")
    Completable setPushForCamera(@Path("id") int cameraId, @Body QBeePushNotificationTokenRequest request);

    @HTTP(method = "DELETE", path = "app/hm/ld/{id}/notification", hasBody = true)
    Completable removePushForCamera(@Path("id") int cameraId, @Body QBeePushNotificationTokenRequest request);

    @GET("app/hm/user/forgotPassword")
    Single<BaseResponse> resetPassword(@Query("email") String email, @Query("username") String username);

    /**
     * Returns the raw, unconverted ResponseBody, with the camera id sent as a query value rather
     * than a path segment; the caller must read and close the body to release the connection.
     */
    @GET("app/snapshot/last")
    Single<ResponseBody> getCameraLastImage(@Query("lanDeviceId") int cameraId);

}
