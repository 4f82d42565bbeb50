/*
 * Client for the myStrom cloud: it reads scenes and devices with schedules, deletes schedules and
 * scenes, and switches scene switches off. Every call takes the caller's token and goes straight
 * to MyStromService, and requests pass the content-type interceptor. Timeouts are raised to 30
 * seconds.
 */
package app.api;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.responses.GetMystromDevicesResponse;
import com.dorvovex.internetbox.http.responses.GetMystromScenesResponse;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.http.service.MyStromService;
import app.json.request.JsonRequests;
import app.json.BaseApi;
import com.weldenor.homeapi.responses.BaseResponse;
import io.reactivex.Single;

public class MyStromApi extends BaseApi {
    public static MyStromApi instance = new MyStromApi();
    public MyStromService service;

    public MyStromApi() {
        init(new ContentTypeInterceptor());
        service = createService(MyStromService.class);
    }

    public static MyStromApi getInstance() {
        return instance;
    }

    @Override public String getBaseUrl() {
        return InternetBoxConfig.getCloudUrl(AppHolder.getString(R.string.myStrom_uri));
    }

    public Single<GetMystromScenesResponse> getScenes(String token) {
        return service.getScenes(token);
    }

    public Single<GetMystromDevicesResponse> getDevices(String token) {
        return service.getDevicesWithSchedule(token);
    }

    public Single<BaseResponse> deleteDeviceSchedule(String id, String token) {
        // Building the body inside fromCallable runs it on each subscription. Any exception from
        // building it becomes an error of the Single instead of being thrown to the caller.
        return Single.fromCallable(() -> JsonRequests.scheduleRequest(id))
                .map(JsonRequests::toMapSafe)
                .flatMap(body -> service.deleteDeviceSchedule(body, token));
    }

    public Single<BaseResponse> deleteScene(String token, String sceneId) {
        return service.deleteScene(token, sceneId);
    }

    public Single<BaseResponse> updateScene(String token, String sceneId) {
        // The body is sent as its string form, not as a map as in deleteDeviceSchedule.
        return Single.fromCallable(JsonRequests::disableSwitchesRequest)
                .flatMap(requestBody -> service.updateScene(requestBody.toString(), token, sceneId));
    }

    @Override public int getTimeoutMillis() {
        return 30000;
    }
}
