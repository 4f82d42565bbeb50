/*
 * Requests voice-assistant authorization for a named skill through VoiceSkillService.
 * HeaderInterceptor adds two headers to each request, with names and values read from StringStore.
 * The second header's value is formatted around a Base64 pair built by getEncodedPair. authorize
 * never calls the service for a null or empty skill.
 */
package app.api;

import android.text.TextUtils;
import android.util.Base64;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.responses.VoiceAssistantAuthorizationResponse;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.http.service.VoiceSkillService;
import app.json.BaseApi;
import hidden.text.store.StringStore;

import io.reactivex.Single;

import okhttp3.Interceptor;
import okhttp3.Request;

public class VoiceAssistantApi extends BaseApi {
    /**
     * Read from StringStore entries 7 and 8 when the class loads. They are not used inside this
     * class.
     */
    public static final String reservedKey = StringStore.get(7);
    public static final String reservedValue = StringStore.get(8);

    public static VoiceAssistantApi instance = new VoiceAssistantApi();
    public VoiceSkillService api;

    public VoiceAssistantApi() {
        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        init(headerInterceptor);
        api = createService(VoiceSkillService.class);
    }

    public static VoiceAssistantApi getInstance() {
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

    public class HeaderInterceptor extends BaseApi.BaseRequestInterceptor {

        @Override
        public Request.Builder buildRequest(Interceptor.Chain chain) {
            return super.buildRequest(chain)
                    .addHeader(StringStore.get(0), StringStore.get(1))
                    .addHeader(StringStore.get(2), String.format(StringStore.get(3), getEncodedPair()));
        }
    }

    /**
     * Joins StringStore entries 4, 6 and 5 in that order and encodes the result with the platform
     * default charset. NO_WRAP keeps the output on a single header line.
     */
    public String getEncodedPair() {
        String firstPart = StringStore.get(4);
        String secondPart = StringStore.get(5);
        return Base64.encodeToString((firstPart + StringStore.get(6) + secondPart).getBytes(), Base64.NO_WRAP);
    }

    public Single<VoiceAssistantAuthorizationResponse> authorize(String skill) {
        // Single.never() neither emits nor fails, so a caller subscribed with an empty skill waits
        // forever unless it adds its own timeout.
        return !TextUtils.isEmpty(skill) ?
                api.authorize(skill) : Single.never();
    }
}
