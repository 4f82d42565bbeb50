/*
 * Manages voice-assistant skills and devices through VoiceSkillService, and each public method
 * forwards to one service call. BearerInterceptor adds an Authorization header with the token that
 * getSessionId reads from VoiceAssistantManager's token subject. Requests also pass through
 * UnauthorizedRetryInterceptor, which is given VoiceAssistantManager::fetchTokenCompletable as its
 * way to get a token.
 */
package app.api;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.responses.VoiceAssistantDevicesResponse;
import com.dorvovex.internetbox.http.responses.VoiceAssistantSkillsResponse;
import com.weldenor.commonutilityandroid.app.AppHolder;

import api.request.NamedToken;
import app.http.interceptor.UnauthorizedRetryInterceptor;
import app.http.service.VoiceSkillService;
import app.json.BaseApi;
import app.ui.AppAccessor;
import voiceassistant.VoiceAssistantManager;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.subjects.ReplaySubject;

import okhttp3.Interceptor;
import okhttp3.Request;

public class VoiceAssistantSkillsApi extends BaseApi {

    public static VoiceAssistantSkillsApi instance = new VoiceAssistantSkillsApi();
    public VoiceSkillService api;


    public VoiceAssistantSkillsApi() {
        init(
                new UnauthorizedRetryInterceptor(
                        VoiceAssistantManager::fetchTokenCompletable),
                new BearerInterceptor());
        api = createService(VoiceSkillService.class);
    }

    public static VoiceAssistantSkillsApi getInstance() {
        return instance;
    }

    @Override
    public String getBaseUrl() {
        return AppHolder.getString(R.string.voice_assistant_api_uri);
    }

    @Override
    public int getTimeoutMillis() {
        return 30_000;
    }

    /**
     * blockingFirst blocks the calling thread until the token subject has emitted at least one
     * value. Because BearerInterceptor calls this method, each request waits here until a token
     * exists.
     */
    @Override
    public String getSessionId() {
        AppAccessor.getRuleStore();
        ReplaySubject<String> tokenSubject = VoiceAssistantManager.getTokenSubject();
        return tokenSubject.blockingFirst();
    }

    /**
     * Builds on ContentTypeInterceptor and reads the token again for every request, not once when
     * the client is built.
     */
    public class BearerInterceptor extends BaseApi.ContentTypeInterceptor {

        @Override
        public Request.Builder buildRequest(Interceptor.Chain chain) {
            return super.buildRequest(chain)
                    .addHeader("Authorization", "Bearer " + getSessionId());
        }
    }

    public Single<VoiceAssistantDevicesResponse> getDevices() {
        return api.getDevices();
    }

    public Single<VoiceAssistantSkillsResponse> getSkills() {
        return api.getSkills();
    }

    public Completable updateSkillTokens(String skillIdStr, NamedToken token) {
        return api.updateSkillTokens(skillIdStr, token);
    }

    public Completable deleteSkillTokens(String skillIdStr, String alexaId) {
        return api.deleteSkillTokens(skillIdStr, alexaId);
    }

    /**
     * The flag only chooses between the activate and the deactivate endpoint for the same skill
     * id.
     */
    public Completable setSkillActive(String skillIdStr, boolean active) {
        return active ? api.activateSkill(skillIdStr)
                : api.deactivateSkill(skillIdStr);
    }

    public Completable acceptTermsOfService(String skillIdStr) {
        return api.acceptTermsOfService(skillIdStr);
    }

}
