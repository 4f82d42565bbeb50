/*
 * Retrofit declarations for a smart-device service's devices, schedules and scenes; every call
 * passes the token as an authToken query parameter.
 */
package app.http.service;

import com.dorvovex.internetbox.http.responses.GetMystromDevicesResponse;
import com.dorvovex.internetbox.http.responses.GetMystromScenesResponse;

import com.weldenor.homeapi.responses.BaseResponse;
import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MyStromService {

    /**
     * The schedule flag is a value-less query fixed in the path, and authToken is appended after
     * it.
     */
    @GET("api/devices?schedule")
    Single<GetMystromDevicesResponse> getDevicesWithSchedule(@Query("authToken") String authToken);

    /**
     * Takes a raw Map body, serialized by the configured converter, and posts it to setSchedule.
     */
    @POST("api/setSchedule")
    Single<BaseResponse> deleteDeviceSchedule(@Body Map body, @Query("authToken") String authToken);

    @GET("api/scene")
    Single<GetMystromScenesResponse> getScenes(@Query("authToken") String authToken);

    @GET("api/scene/update")
    Single<BaseResponse> updateScene(
            @Query("schedules") String schedules,
            @Query("sceneId") String sceneId,
            @Query("authToken") String authToken);

    @GET("api/scene/delete")
    Single<BaseResponse> deleteScene(@Query("sceneId") String sceneId, @Query("authToken") String authToken);
}
