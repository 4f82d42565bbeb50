/*
 * Declares the camera service's Retrofit endpoints for cameras, notifications, events, snapshots
 * and user accounts, each returning an RxJava Single or Completable that sends its request when
 * subscribed. Fixed query fields such as class=camera and service=webdis are written into the
 * paths, and Retrofit appends any @Query arguments after them.
 */
package com.dorvovex.internetbox.httpclient.interfaces;

import com.dorvovex.internetbox.http.requests.QBeeAuthenthicationRequest;
import com.dorvovex.internetbox.http.requests.QBeeDeleteEventsRequest;
import com.dorvovex.internetbox.http.requests.QBeePushNotificationTokenRequest;
import com.dorvovex.internetbox.http.requests.QBeeRegisterRequest;
import com.dorvovex.internetbox.http.requests.QBeeUpdateCameraLocalConfigRequest;
import com.dorvovex.internetbox.http.responses.CameraConfigResponse;
import com.dorvovex.internetbox.http.responses.CameraResponse;
import com.dorvovex.internetbox.http.responses.CameraSettingsResponse;
import com.dorvovex.internetbox.http.responses.EventsResponse;
import com.dorvovex.internetbox.http.responses.QBeeAuthenthicationResponse;
import com.dorvovex.internetbox.http.responses.QBeeEventListsPageResponse;
import com.dorvovex.internetbox.http.responses.RecordingStatusResponse;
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

public interface QBeeServerRetrofitInterface {

    @GET("app/hm/ld?class=camera")
    Single<CameraResponse> getCameras();

    /**
     * The id fills the path and appleDeviceId is appended as a query field, which is left out when
     * the string is null.
     */
    @GET("app/hm/ld/{id}/settings")
    Single<CameraSettingsResponse> getCameraSettings(@Path("id") int lanDeviceId, @Query("appleDeviceId") String appleUDID);

    @GET("app/hm/ld/recordingStatus")
    Single<RecordingStatusResponse> getRecordingStatus();

    @HTTP(method = "DELETE", path = "app/hm/ld/{id}/notification", hasBody = true)
    Completable removePushForCamera(@Path("id") int id, @Body QBeePushNotificationTokenRequest qBeePushNotificationTokenRequest);

    @POST("app/hm/ld/{id}/notification")
    Completable setPushForCamera(@Path("id") int id, @Body QBeePushNotificationTokenRequest qBeePushNotificationTokenRequest);

    @GET("app/hm/event")
    Single<EventsResponse> getEvents();

    @HTTP(method = "DELETE", path = "app/hm/event", hasBody = true)
    Single<BaseResponse> deleteEvents(@Body QBeeDeleteEventsRequest qBeeDeleteEventsRequest);

    /**
     * A List repeats its key and a null String is omitted: page 0, size 20, null trigger and
     * dates, and ids 5 and 7 give page=0&size=20&lanDeviceId=5&lanDeviceId=7.
     */
    @GET("app/hm/eventPage")
    Single<QBeeEventListsPageResponse> getEventPage(@Query("page") int page, @Query("size") int size,
                                                    @Query("eventTrigger") String eventTrigger,
                                                    @Query("dateFrom") String dateFrom,
                                                    @Query("dateTo") String dateTo,
                                                    @Query("lanDeviceId") List<String> lanDeviceIds);

    @POST("app/hm/user/authenticate")
    Single<QBeeAuthenthicationResponse> authenthicate(@Body QBeeAuthenthicationRequest qBeeAuthenthicationRequest);

    @GET("config/get?service=webdis")
    Single<CameraConfigResponse> getCameraLocalConfig();

    @POST("config/set?service=webdis")
    Completable updateCameraLocalConfig(@Body QBeeUpdateCameraLocalConfigRequest qBeeUpdateCameraLocalConfigRequest);

    /**
     * A GET mapped to Completable, so any reply body is discarded; getCameraLastImage instead
     * returns the raw body, which the caller must read and close.
     */
    @GET("app/hm/ld/{id}/snapshot")
    Completable cameraSnapshot(@Path("id") int lanDeviceId);

    @GET("app/snapshot/last")
    Single<ResponseBody> getCameraLastImage(@Query("lanDeviceId") int lanDeviceId);

    /**
     * Sends email and username as query fields of a GET, and a null argument leaves its field out.
     */
    @GET("app/hm/user/forgotPassword")
    Single<BaseResponse> resetPassword(@Query("email") String email, @Query("username") String userName);

    @POST("app/hm/user/register")
    Single<BaseResponse> register(@Body QBeeRegisterRequest qBeeRegisterRequest);

}
