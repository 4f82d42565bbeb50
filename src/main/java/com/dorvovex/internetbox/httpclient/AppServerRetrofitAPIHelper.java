/*
 * Client for the app server, created once as an eager singleton. The private constructor sets up
 * Retrofit with the authorized JSON interceptor and creates two service interfaces. api handles
 * app version, push token and recommendation calls, and boxApi handles voice assistant, skill and
 * analytics calls. The base URL comes from the cloud configuration given the fallback server URL.
 * The session id comes from the device controller, and hasToken uses it to report whether a
 * session exists. Each call returns an RxJava Single or Completable that sends nothing until
 * subscribed.
 */
package com.dorvovex.internetbox.httpclient;

import android.text.TextUtils;

import api.request.CRMAnalyticsRequest;
import app.http.service.BoxApiService;
import com.dorvovex.internetbox.http.requests.QBeePushNotificationTokenRequest;
import com.dorvovex.internetbox.http.responses.CheckAppVersionResponse;
import com.dorvovex.internetbox.http.responses.GetAdvancedInternetBoxSkillResponse;
import com.dorvovex.internetbox.http.responses.Recommendation;
import com.dorvovex.internetbox.http.responses.TestVoiceAssistantUserCredentialsResponse;
import com.dorvovex.internetbox.httpclient.interfaces.AppServerRetrofitInterface;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.homeapi.BaseAPIHelper;
import com.weldenor.homeapi.observers.BaseResponseStatusCheckObserver;

import api.request.SaveVoiceAssistantUserRequest;
import api.request.SetInternetBoxAdvancedSkillRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

public class AppServerRetrofitAPIHelper extends BaseAPIHelper {

    /**
     * Built during class initialization, so the Retrofit setup runs the first time the class is
     * used and getInstance returns this same object every time.
     */
    private static AppServerRetrofitAPIHelper instance = new AppServerRetrofitAPIHelper();

    private AppServerRetrofitInterface api;
    private BoxApiService boxApi;

    public static AppServerRetrofitAPIHelper getInstance() {
        return instance;
    }

    private AppServerRetrofitAPIHelper() {
        initRetrofit(new AuthorizedJSONRequestInterceptor());
        api = createService(AppServerRetrofitInterface.class);
        boxApi = createService(BoxApiService.class);
    }


    @Override
    public String getBaseUrl() {
        // Takes the fallback server URL from BaseHttpFactory, which reads ConnectedServerChooser's
        // server name, and hands it to the cloud configuration, which returns the URL actually
        // used.
        return app.api.InternetBoxConfig.getCloudUrl(BaseHttpFactory.getFallbackServerUrl());
    }

    public Single<CheckAppVersionResponse> checkAppVersion(String appVersion) {
        return api.checkAppVersion(appVersion)
                .compose(new BaseResponseStatusCheckObserver<>());
    }

    /**
     * Boosters suited to the given LAN device, from the app server's bonding endpoint.
     */
    public Single<com.dorvovex.internetbox.http.responses.InternetBoosterRecommendationsResponse> getBoosterRecommendations(int lanDeviceId) {
        // Creates a new BoxApiService for this call and returns its Single directly, without the
        // status-check transformer that checkAppVersion applies.
        return createService(app.http.service.BoxApiService.class).getInternetBoosterRecommendations(lanDeviceId);
    }

    public Completable setVoipPushToken(boolean registered, String pushNotificationToken) {
        // If registered is true, the token is posted inside a request body; if false, the raw
        // token is passed to the delete call. Either Single goes through the status check, and
        // ignoreElement drops the response, so callers see only completion or an error.
        return (registered
                ? api.setVoipPushNotificationToken(new QBeePushNotificationTokenRequest(pushNotificationToken))
                : api.deleteVoipPushNotificationToken(pushNotificationToken))
                .compose(new BaseResponseStatusCheckObserver<>())
                .ignoreElement();
    }

    /**
     * amount is passed straight through, and the list is returned without a status check.
     */
    public Single<List<Recommendation>> getRecommendations(int amount) {
        return api.getRecommendations(amount);
    }

    /**
     * The box's token for the voice assistant, as plain text.
     */
    public Single<ResponseBody> getVoiceAssistantToken() {
        return boxApi.getVoiceAssistantToken();
    }

    /**
     * Wraps the device id and credentials in one request object. The Completable from boxApi is
     * returned as is.
     */
    public Completable saveVoiceAssistantAccount(int lanDeviceId, String username, String password) {
        return boxApi.saveVoiceAssistantAccount(new SaveVoiceAssistantUserRequest(lanDeviceId, username, password));
    }

    public Single<GetAdvancedInternetBoxSkillResponse> getAdvancedSkill(int lanDeviceId) {
        return boxApi.getInternetBoxAdvancedSkill(lanDeviceId);
    }

    public Completable setAdvancedSkill(int lanDeviceId, boolean activeAdvanced) {
        return boxApi.setInternetBoxAdvancedSkill(new SetInternetBoxAdvancedSkillRequest(lanDeviceId, activeAdvanced));
    }

    public Single<TestVoiceAssistantUserCredentialsResponse> testVoiceAssistantCredentials(int lanDeviceId) {
        return boxApi.testVoiceAssistantUserCredentials(lanDeviceId);
    }

    /**
     * Reports the app launch for the given LAN device to the app server's CRM analytics.
     */
    public Completable sendDeviceEvent(int lanDeviceId) {
        return boxApi.sendAppLaunchedCRMAnalytic(new CRMAnalyticsRequest(lanDeviceId));
    }

    @Override
    protected String getSessionId() {
        // The session comes from the app's storage session. hasToken treats a null or empty id as no
        // session.
        return IBAppHolder.getApp().getDeviceController().getSessionId();
    }

    public boolean hasToken() {
        return !TextUtils.isEmpty(getSessionId());
    }

    @Override
    public int getTimeoutMillis() {
        // 30 seconds, the same as the other cloud helpers in this package.
        return 30_000;
    }
}
