/*
 * Singleton Retrofit client for the Logitech camera API. The constructor builds Retrofit with a
 * ReauthorizingInterceptor, which gets LogitechAuthRetrofitAPIHelper::createGson as its refresh
 * action, and with a JSON interceptor that adds API headers; it then stores the service in
 * logitechApi. The request methods wrap service calls and reshape the responses. Streaming URIs
 * and summary lists come from response bodies. Video URLs come from the Location header of a
 * redirect, and a new day brief's id comes from a response header. Image loading gets its own
 * interceptor, which adds the image request headers.
 */
package com.dorvovex.internetbox.httpclient;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.RequestParamsFactory;
import com.dorvovex.internetbox.http.params.LogitechDayBriefCreationRequest;
import com.dorvovex.internetbox.http.params.LogitechGetActivitiesParams;
import com.dorvovex.internetbox.http.requests.LogitechActivityDeleteRequest;
import com.dorvovex.internetbox.http.responses.LogitechEventListsPageResponse;
import com.dorvovex.internetbox.http.responses.LogitechGetStreamingUriResponse;
import com.dorvovex.internetbox.http.responses.LogitechSummariesListResponse;
import com.dorvovex.internetbox.httpclient.interceptors.ReauthorizingInterceptor;
import com.dorvovex.internetbox.httpclient.interfaces.LogitechServerRetrofitInterface;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.dorvovex.internetbox.model.retrofit.CircleDayBriefSummary;
import com.dorvovex.internetbox.model.retrofit.CircleEvent;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.http.HttpStatus;
import com.weldenor.homeapi.BaseAPIHelper;
import com.weldenor.homeapi.WrongResponseStatusException;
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

public class LogitechAPIRetrofitAPIHelper extends BaseLogitechRetrofitAPIHelper{
    /**
     * Created eagerly when the class initializes; getInstance always returns this same object.
     */
    private static LogitechAPIRetrofitAPIHelper INSTANCE = new LogitechAPIRetrofitAPIHelper();
    
    public static LogitechAPIRetrofitAPIHelper getInstance() {
        return INSTANCE;
    }
    
    /**
     * Calls initRetrofit first, then createService, and stores the service in logitechApi, which
     * every request method here uses.
     */
    private LogitechAPIRetrofitAPIHelper() {
        initRetrofit(new ReauthorizingInterceptor(LogitechAuthRetrofitAPIHelper::createGson), 
                new TokenAuthorizationJSONRequestInterceptor());
        logitechApi = createService(LogitechServerRetrofitInterface.class);
    }
    
    @Override public String getBaseUrl() {
        return AppHolder.getString(R.string.logitech_api_retrofit_api_base_url);
    }
    
    public static Single<String> getRtspUri(String id) {
        return getInstance().logitechApi.getStreamingUri(id).map(LogitechGetStreamingUriResponse::getRtspUri);
    }
    
    public static Single<String> getCircleEventMp4Url(CircleEvent event) {
        // Sends the event's accessory id and activity id. GetCircleEventMp4URLCallback turns the
        // redirect response into the video URL.
        return getInstance().logitechApi.getCircleEventMp4URL(event.getAccessoryId(), event.getActivityId()).compose(new GetCircleEventMp4URLCallback()); 
    }
    
    public static Single<String> getCircleEventsSummaryMp4Url(String summaryId) {
        return getInstance().logitechApi.getCircleEventsSummaryMp4URL(summaryId).compose(new GetCircleEventMp4URLCallback());
    }
    
    /**
     * Fetches one page of recordings for the circle; nextPageToken goes into the request params to
     * pick the page. The result passes through BaseResponseStatusCheckObserver before reaching the
     * subscriber.
     */
    public Single<LogitechEventListsPageResponse> getRecordings(String circleId, String nextPageToken){
        return logitechApi.getRecordings(circleId, new LogitechGetActivitiesParams(nextPageToken)).compose(new BaseResponseStatusCheckObserver<LogitechEventListsPageResponse>());
    }
    
    public Completable deleteActivities(String circleId, List<? extends BaseCameraEvent> events) {
        return logitechApi.deleteActivities(circleId, new LogitechActivityDeleteRequest(events));
    }
    
    /**
     * The summary id is read from the x-logi-summaryid header of the raw response, not from the
     * body. If the header is absent, header() returns null, which RxJava's map reports as an
     * error.
     */
    public Single<String> createDayBrief(String circleId, Date date) {
        return logitechApi.createDayBrief(circleId, new LogitechDayBriefCreationRequest(date)).map(LogitechAPIRetrofitAPIHelper::extractSummaryId);
    }
    
    private static String extractSummaryId(Response response) throws Exception {
        return response.raw().header("x-logi-summaryid");
    }
    
    /**
     * Reduces the response to its summaries list.
     */
    public Single<List<CircleDayBriefSummary>> checkForDayBriefs(String circleId) {
        return getInstance().logitechApi.checkForDayBriefs(circleId).map(LogitechSummariesListResponse::getSummaries);
    }
    
    /**
     * Shared by both mp4 URL methods to turn a raw Response into the redirect target.
     */
    public static class GetCircleEventMp4URLCallback implements SingleTransformer<Response, String> {
        @Override public SingleSource<String> apply(Single<Response> upstream) {
            return upstream.map(GetCircleEventMp4URLCallback::extractRedirectLocation);
        }
        
        // the video URL is delivered as the target of a temporary redirect
        private static String extractRedirectLocation(Response response) throws Exception{
            int statusCode = response.code();
            // Example: a 302 returns the Location header value. A 200 or a 404 throws
            // WrongResponseStatusException with the code string, such as "404", passed twice,
            // which fails the Single.
            if (statusCode != HttpStatus.MOVED_TEMPORARILY.code()) {
                String statusCodeStr = String.valueOf(statusCode);
                throw new WrongResponseStatusException(statusCodeStr, statusCodeStr);
            }
            
            return response.raw().header("Location");
        }
    }
    
    @Override public Interceptor createPicassoInterceptor() {
        return new CirclePicassoRequestInterceptor();
    }
    
    /**
     * Adds every header from getImageRequestHeaders to the builder prepared by the base
     * interceptor. addHeader appends, so a name that is already set gains a second value instead
     * of being replaced.
     */
    public class CirclePicassoRequestInterceptor extends BaseAPIHelper.RequestInterceptor {
        @Override public Request.Builder prepareRequest(Interceptor.Chain chain) {
            Request.Builder builder = super.prepareRequest(chain);
            Map<String, String> headers = RequestParamsFactory.getImageRequestHeaders();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
            return builder;
        }
    }
    
    /**
     * Appends each header from getApiHeaders to the base JSON request builder, in the same way as
     * the image interceptor.
     */
    public class TokenAuthorizationJSONRequestInterceptor extends JSONRequestInterceptor {
        @Override protected Request.Builder prepareRequest(Interceptor.Chain chain) {
            Request.Builder builder = super.prepareRequest(chain);
            Map<String, String> headers = RequestParamsFactory.getApiHeaders();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
            
            return builder;
        }
    }
}
