/*
 * Retrofit declarations for the box's app endpoints: version check, CRM recommendations and
 * analytics, booster transmitters, voice assistant account and skill settings, and VoIP push token
 * registration. Each returns an RxJava Single or Completable, so no request is sent until it is
 * subscribed.
 */
package app.http.service;

import com.dorvovex.internetbox.http.responses.CheckAppVersionResponse;
import com.dorvovex.internetbox.http.responses.GetAdvancedInternetBoxSkillResponse;
import com.dorvovex.internetbox.http.responses.InternetBoosterRecommendationsResponse;
import com.dorvovex.internetbox.http.responses.Recommendation;
import com.dorvovex.internetbox.http.responses.TestVoiceAssistantUserCredentialsResponse;

import api.request.CRMAnalyticsRequest;
import api.request.QBeePushNotificationTokenRequest;
import api.request.SaveVoiceAssistantUserRequest;
import api.request.SetInternetBoxAdvancedSkillRequest;

import com.weldenor.homeapi.responses.BaseResponse;
import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BoxApiService {

    /**
     * Relative path, resolved against the Retrofit base URL; the v query carries the token.
     */
    String VERSION_CHECKER_ENDPOINT = "files/RemoteNASVersion.json";

    @GET(VERSION_CHECKER_ENDPOINT)
    Single<CheckAppVersionResponse> checkAppVersion(@Query("v") String token);

    /**
     * The ldId query takes the caller's index as an int, here and in the other GET endpoints that
     * accept it.
     */
    @GET("app/hm/crm/recommendations")
    Single<List<Recommendation>> getRecommendations(@Query("ldId") int accIndex);

    @GET("app/hm/bonding/transmitters")
    Single<InternetBoosterRecommendationsResponse> getInternetBoosterRecommendations(
            @Query("ldId") int lenDevIndex);

    @GET("app/hm/voiceAssistant/account/advanced")
    Single<GetAdvancedInternetBoxSkillResponse> getInternetBoxAdvancedSkill(@Query("ldId") int accIndex);

    @POST("app/hm/voiceAssistant/account/advanced")
    Completable setInternetBoxAdvancedSkill(@Body SetInternetBoxAdvancedSkillRequest params);

    @GET("app/hm/voiceAssistant/account/testCredentials")
    Single<TestVoiceAssistantUserCredentialsResponse> testVoiceAssistantUserCredentials(@Query("ldId") int accIndex);

    @POST("app/hm/voiceAssistant/account")
    Completable saveVoiceAssistantAccount(@Body SaveVoiceAssistantUserRequest params);

    /**
     * Declares a text/plain Content-Type and returns the raw body, so the caller reads the token
     * text itself.
     */
    @Headers({"Content-Type: text/plain"})
    @GET("app/hm/tvb/token")
    Single<ResponseBody> getVoiceAssistantToken();

    @POST("app/hm/crm/analytics")
    Completable sendAppLaunchedCRMAnalytic(@Body CRMAnalyticsRequest params);

    @POST("app/hm/stardevice/voip/token")
    Single<BaseResponse> setVoipPushNotificationToken(@Body QBeePushNotificationTokenRequest params);

    @HTTP(method = "DELETE", path = "app/hm/stardevice/voip/token", hasBody = true)
    Single<BaseResponse> deleteVoipPushNotificationToken(@Body QBeePushNotificationTokenRequest params);
}
