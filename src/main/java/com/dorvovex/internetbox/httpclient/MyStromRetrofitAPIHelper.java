/*
 * Singleton Retrofit client for the myStrom service, built with a plain JSON request interceptor
 * and a 30-second timeout. Each method passes the caller's access token straight to
 * MyStromService. deleteSchedule and updateScene first build a JSON body through JSONFactory
 * inside Single.fromCallable. Errors from building that body therefore reach the returned Single's
 * subscriber instead of being thrown at the call site.
 */
package com.dorvovex.internetbox.httpclient;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.responses.GetMystromDevicesResponse;
import com.dorvovex.internetbox.http.responses.GetMystromScenesResponse;
import app.http.service.MyStromService;
import com.dorvovex.internetbox.json.JSONFactory;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.homeapi.BaseAPIHelper;
import com.weldenor.homeapi.responses.BaseResponse;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.Map;

import org.json.JSONObject;

public class MyStromRetrofitAPIHelper extends BaseAPIHelper {
    private static MyStromRetrofitAPIHelper INSTANCE = new MyStromRetrofitAPIHelper();
    private MyStromService api;
    
    /**
     * Returns the singleton client itself, not a Gson instance.
     */
    public static MyStromRetrofitAPIHelper createGson() {
        return INSTANCE;
    }
    
    private MyStromRetrofitAPIHelper() {
        initRetrofit(new JSONRequestInterceptor());
        api = createService(MyStromService.class);
    }
    
    @Override public String getBaseUrl() {
        return AppHolder.getString(R.string.my_strom_retrofit_api_base_url);
    }
    
    public Single<GetMystromDevicesResponse> getDevices(String accessToken) {
        return api.getDevicesWithSchedule(accessToken);
    }
    
    public Single<GetMystromScenesResponse> getScenes(String accessToken) {
        return api.getScenes(accessToken);
    }
    
    private static JSONObject parseJson(String name) throws Exception {
        return JSONFactory.deviceScheduleRequest(name);
    }
    
    /**
     * Builds the schedule request JSON for the name, converts it to a Map with JSONFactory.toMap
     * and sends that map as the delete request. Nothing runs until the Single is subscribed.
     */
    public Single<BaseResponse> deleteSchedule(String name, String accessToken) {
        return Single.fromCallable(() -> parseJson(name)).map(JSONFactory::toMap).flatMap(map -> deleteDeviceScheduleRequest(accessToken, map));
    }

    private SingleSource deleteDeviceScheduleRequest(String accessToken, Map map) throws Exception {
        return api.deleteDeviceSchedule(map, accessToken);
    }
    
    public Single<BaseResponse> deleteScene(String scheduleId, String accessToken) {
        return api.deleteScene(scheduleId, accessToken);
    }
    
    /**
     * The body is the disabledSwitchesRequest JSON, sent as a string together with scheduleId and
     * the token.
     */
    public Single<BaseResponse> updateScene(String scheduleId, String accessToken) {
        return Single.fromCallable(JSONFactory::disabledSwitchesRequest)
            .flatMap(json -> updateSceneRequest(scheduleId, accessToken, json));
    }

    private SingleSource updateSceneRequest(String scheduleId, String accessToken, JSONObject json) throws Exception {
        return api.updateScene(json.toString(), scheduleId, accessToken);
    }
    
    /**
     * 30000 ms, that is 30 seconds, reported to the base class through this override.
     */
    @Override public int getTimeoutMillis() {
        return 30000;
    }
}
