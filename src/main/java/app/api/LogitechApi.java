/*
 * Client for the Logitech cloud API: it lists camera recordings, deletes activities, creates and
 * lists day briefs, and resolves video and live-stream addresses. Every call goes through the
 * LogitechService client built in the constructor. Each request gets the entries of AuthHeaders as
 * headers, and the cookie interceptor adds the image headers. Token renewal is handed to
 * LogitechAuth.refreshToken, so it runs through the separate auth client. Video addresses are not
 * read from a body but from the Location header of a 302 reply, through Mp4LocationTransformer.
 */
package app.api;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.params.LogitechDayBriefCreationRequest;
import com.dorvovex.internetbox.http.params.LogitechGetActivitiesParams;
import com.dorvovex.internetbox.http.responses.LogitechEventListsPageResponse;
import com.dorvovex.internetbox.http.responses.LogitechGetStreamingUriResponse;
import com.dorvovex.internetbox.http.responses.LogitechSummariesListResponse;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.dorvovex.internetbox.model.retrofit.CircleDayBriefSummary;
import com.dorvovex.internetbox.model.retrofit.CircleEvent;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.http.HttpStatus;

import app.http.interceptor.UnauthorizedRetryInterceptor;
import app.http.service.LogitechService;
import app.contacts.AuthHeaders;
import api.request.LogitechActivityDeleteRequest;
import com.weldenor.homeapi.WrongResponseStatusException;
import app.json.BaseApi;
import com.weldenor.homeapi.observers.BaseResponseStatusCheckObserver;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;

import retrofit2.Response;

public class LogitechApi extends BaseApiClient {
    public static LogitechApi instance = new LogitechApi();

    public LogitechApi() {
        // The retry interceptor is given LogitechAuth.refreshToken, so renewing tokens uses the
        // auth client and its own Authorization header rather than this client's headers.
        init(new UnauthorizedRetryInterceptor(LogitechAuth::refreshToken),
                new CircleHeadersInterceptor());
        client = createService(LogitechService.class);
    }

    public static LogitechApi getInstance() {
        return instance;
    }

    @Override public String getBaseUrl() {
        // The base address comes from a string resource, passed through
        // InternetBoxConfig.getCloudUrl.
        return InternetBoxConfig.getCloudUrl(AppHolder.getString(R.string.logitech_api_uri));
    }

    @Override public Interceptor cookieInterceptor() {
        return new ExtraHeadersInterceptor();
    }

    public Single<LogitechEventListsPageResponse> getRecordings(String circleId, String streamingDeviceId) {
        // Only this call is passed through BaseResponseStatusCheckObserver; the other calls here
        // hand their results on as the service returns them.
        return client.getRecordings(circleId, new LogitechGetActivitiesParams(streamingDeviceId))
                .compose(new BaseResponseStatusCheckObserver<>());
    }

    public Completable deleteActivities(String accessoryId, List<? extends BaseCameraEvent> events) {
        return client.deleteActivities(accessoryId, new LogitechActivityDeleteRequest(events));
    }

    public Single<String> createDayBrief(String accessoryId, Date day) {
        LogitechDayBriefCreationRequest requestBody = new LogitechDayBriefCreationRequest(day);
        // The new summary id is not in the body but in the x-logi-summaryid header of the raw
        // reply; if that header is absent the mapper returns null, which RxJava 2 turns into a
        // NullPointerException error.
        return client.createDayBrief(accessoryId, requestBody)
                .map(response -> response.raw().header("x-logi-summaryid"));
    }

    /**
     * Checks which day briefs can be retrieved.
     * @param accessoryId the id whose daybriefs will be checked.
     * @return List of days that the daybrief can be retrieved.
     */
    public Single<List<CircleDayBriefSummary>> getDayBriefs(String accessoryId) {
        return getInstance().client.checkForDayBriefs(accessoryId)
                .map(LogitechSummariesListResponse::getSummaries);
    }

    public static Single<String> getCircleEventMp4Url(CircleEvent event) {
        // The service reply is expected to be a redirect whose target is the MP4 file; the
        // transformer turns it into that address or an error.
        return getInstance().client.getCircleEventMp4URL(event.getAccessoryId(), event.getActivityId())
                .compose(new Mp4LocationTransformer());
    }

    public static Single<String> getCircleEventsSummaryMp4Url(String id) {
        return getInstance().client.getCircleEventsSummaryMp4URL(id)
                .compose(new Mp4LocationTransformer());
    }

    public static Single<String> getStreamingUrl(String hubId) {
        // Only the RTSP address is kept from the streaming reply.
        return  getInstance().client.getStreamingUri(hubId)
                .map(LogitechGetStreamingUriResponse::getRtspUri);
    }

    @SuppressWarnings("WeakerAccess")
    public class CircleHeadersInterceptor extends JsonRequestInterceptor {
        @Override public Request.Builder buildRequest(Interceptor.Chain chain) {
            Request.Builder builder = super.buildRequest(chain);

            // addHeader appends, so a name already set by JsonRequestInterceptor is sent twice
            // rather than replaced.
            for (Map.Entry<String, String> header : AuthHeaders.getAuthHeaders().entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }

            return builder;
        }
    }

    public class ExtraHeadersInterceptor extends BaseApi.BaseRequestInterceptor {
        @Override public Request.Builder buildRequest(Interceptor.Chain chain) {
            Request.Builder builder = super.buildRequest(chain);

            for (Map.Entry<String, String> header : AuthHeaders.getImageHeaders().entrySet()) {
                // a header without a value (no Logitech sign-in yet) is not sent
                if (header.getValue() != null) {
                    builder.addHeader(header.getKey(), header.getValue());
                }
            }

            return builder;
        }
    }

    /**
     * Resolves the video address from the redirect of the response.
     */
    public static class Mp4LocationTransformer implements SingleTransformer<Response, String> {
        @Override public SingleSource<String> apply(Single<Response> upstream) {
            return upstream.map(response -> {
                int code = response.code();
                // Only 302 counts as success, so even a 200 fails; for example a 404 throws
                // WrongResponseStatusException with "404" as both of its arguments.
                if (code != HttpStatus.MOVED_TEMPORARILY.code()) {
                    String codeString = String.valueOf(code);
                    throw new WrongResponseStatusException(codeString, codeString);
                }
                // As in createDayBrief, a missing Location header makes the mapper return null and
                // the Single fails.
                return response.raw().header("Location");
            });
        }
    }
}
