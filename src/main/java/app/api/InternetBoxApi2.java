/*
 * Wraps the box's HTTP client in static Rx calls for login, registration, cameras, events, push
 * tokens and event media URLs. Two shared instances differ only in the flag passed to initialize:
 * login, register and resetPassword use uncached, and the other client calls use cached. Most
 * calls pass the response through BaseResponseStatusCheckObserver before mapping out the payload,
 * while deleteEvents, getRecordingStatus and getEventPage return the response without that check.
 * After authentication, LoginTransformer either stores the new session and credentials in the
 * automation store or clears the stored session.
 */
package app.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.dorvovex.internetbox.http.responses.CameraResponse;
import com.dorvovex.internetbox.http.responses.QBeeAuthenthicationResponse;
import com.dorvovex.internetbox.http.responses.QBeeEventListsPageResponse;
import com.dorvovex.internetbox.http.responses.RecordingStatusResponse;
import com.dorvovex.internetbox.model.CameraSettings;
import com.dorvovex.internetbox.model.QBeeSession;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.dorvovex.internetbox.model.retrofit.Camera;
import com.dorvovex.internetbox.model.retrofit.QBeeEvent;
import com.weldenor.commonutilityandroid.log.Log;

import com.dorvovex.internetbox.http.requests.QBeeAuthenthicationRequest;
import api.request.QBeeDeleteEventsRequest;
import api.request.QBeePushNotificationTokenRequest;
import api.request.QBeeRegisterRequest;
import com.weldenor.homeapi.responses.BaseResponse;
import com.weldenor.homeapi.observers.BaseResponseStatusCheckObserver;
import app.ui.AppAccessor;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class InternetBoxApi2 extends SessionApiClient {

    /**
     * Both instances are built when the class loads, and each constructor calls initialize with
     * its flag.
     */
    public static InternetBoxApi2 cached = new InternetBoxApi2(true);
    public static InternetBoxApi2 uncached = new InternetBoxApi2(false);

    public InternetBoxApi2(boolean cached) {
        initialize(cached);
    }

    /**
     * Returns the same cached object on every call.
     */
    public static InternetBoxApi2 getInstance() {
        return cached;
    }
    
    /**
     * staySignedIn goes only into the request, while username and password also go to
     * LoginTransformer so the store can keep them. The store is updated only when the returned
     * Single is subscribed and succeeds.
     */
    public static Single<QBeeAuthenthicationResponse> login(String username, String password, boolean staySignedIn) {
        return uncached.client
                .authenthicate(new QBeeAuthenthicationRequest(username, password, staySignedIn))
                .compose(new LoginTransformer(username, password));
    }

    public static Single<Bitmap> getLastImage(int cameraId) {
        return cached.client.getCameraLastImage(cameraId)
                .compose(new BitmapDecoder());
    }

    /**
     * Turns a raw image response body into a Bitmap inside the Rx chain.
     */
    public static class BitmapDecoder implements SingleTransformer<ResponseBody, Bitmap> {
        @Override
        public SingleSource<Bitmap> apply(Single<ResponseBody> upstream) {
            return upstream.map(responseBody -> {
                InputStream stream = responseBody.byteStream();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A mutable bitmap lets callers draw on or change the returned image without
                // copying it first.
                options.inMutable = true;
                // decodeStream returns null when the bytes are not a decodable image. The map then
                // fails with a NullPointerException, because RxJava 2 rejects null values, and the
                // subscriber gets that error.
                Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
                // The body is closed only after decodeStream has read the whole stream.
                responseBody.close();
                Log.d(this, "<ENCODED>WA9nubsOa+OXcu0TAZVfjEMpd7rlkVANLTzPzNGZnKHiZd+uDUJeYSKRwzBnVL1i</ENCODED>");
                return bitmap;
            });
        }
    }

    public static Completable enablePushForCamera(int id, String token) {
        return cached.client.setPushForCamera(id, new QBeePushNotificationTokenRequest(token));
    }

    public static Completable disablePushForCamera(int id, String token) {
        return cached.client.removePushForCamera(id, new QBeePushNotificationTokenRequest(token));
    }

    /**
     * The status check runs before the map, so a failed status ends the Single with an error
     * before getDevices is called.
     */
    public static Single<List<Camera>> getCameras() {
        return cached.client.getCameras()
                .compose(new BaseResponseStatusCheckObserver<>())
                .map(CameraResponse::getDevices);
    }

    public static Single<List<QBeeEvent>> getEvents() {
        return cached.client.getEvents().compose(new BaseResponseStatusCheckObserver<>());
    }

    /**
     * No status check is applied here, so callers must inspect the returned BaseResponse
     * themselves.
     */
    public static Single<BaseResponse> deleteEvents(List<BaseCameraEvent> deleteLists) {
        return cached.client.deleteEvents(new QBeeDeleteEventsRequest(deleteLists));
    }

    public static String getEventVideoUrl(int eventId) {
        // For eventId 42 and session id "abc", this appends
        // "/event/video?eventId=42&allow_redirects=true&JSESSIONID=abc" to the NAS app URL. The
        // session id is read when the URL is built, so a session created later is not reflected in
        // it.
        return InternetBoxConfig.getNasAppUrl() + String.format("/event/video?eventId=%d&%s=true&JSESSIONID=%s", eventId, "allow_redirects", cached.getSessionId());
    }

    /**
     * Carries no session id, unlike getEventVideoUrl. isImage picks the path: eventId 7 with
     * isImage true gives "/event/image?eventId=7&allow_redirects=true", and with false it gives
     * the video path.
     */
    public static String getEventUrl(int eventId, boolean isImage) {
        String baseUrl = InternetBoxConfig.getNasAppUrl();
        String url = baseUrl + String.format(isImage ? "/event/image?eventId=%d&%s=true"
                : "/event/video?eventId=%d&%s=true", eventId, "allow_redirects");

        return url;
    }

    /**
     * The map comes straight from the response, without a status check.
     */
    public static Single<Map<Integer, Boolean>> getRecordingStatus() {
        return cached.client.getRecordingStatus().map(RecordingStatusResponse::getRecordingStatus);
    }

    public static Single<BaseResponse> register(String username, String email, String password, String languageCode) {
        return uncached.client.register(QBeeRegisterRequest.builder()
                .username(username)
                .email(email)
                .password(password)
                .language(languageCode)
                .build())
                .compose(new BaseResponseStatusCheckObserver<>());
    }

    public static Single<BaseResponse> resetPassword(String username, String email) {
        return uncached.client.resetPassword(username, email).compose(new BaseResponseStatusCheckObserver<>());
    }

    public static Single<QBeeEventListsPageResponse> getEventPage(int page, int size, String type,
                                                                  String after, String before,
                                                                  List<String> faceIds) {
        Log.w("RetrofitAPIHelper", "<ENCODED>hMKAB1oHU4czERzZd6oC5ZV7B933bwn+bgTV1iBMtJ4=</ENCODED>",
                "<ENCODED>VSLnIULCoaw151lYMxs4DwhGOBsCZ6BDb2IQl4arKWSD728XFZgEDgiSvE0ctd3I</ENCODED>");

        // Both null and "" become null, so the client receives a single "no type" value for
        // either.
        type = TextUtils.isEmpty(type) ? null : type;

        return cached.client.getEventPage(page, size, type, after, before, faceIds);
    }

    /**
     * channelList is passed through unchanged, and the settings are wrapped only after the status
     * check passes.
     */
    public static Single<CameraSettings> getCameraSettings(int cameraId, String channelList) {
        return cached.client
                .getCameraSettings(cameraId, channelList)
                .compose(new BaseResponseStatusCheckObserver<>())
                .map(response -> new CameraSettings(response.getSettings()));
    }

    public static Completable getCameraSnapshot(int cameraId) {
        return cached.client.cameraSnapshot(cameraId);
    }

    @Override
    public String getBaseUrl() {
        return InternetBoxConfig.getNasBaseUrl();
    }

    /**
     * Holds the credentials from login so they can be stored together with the new session.
     */
    public static class LoginTransformer implements SingleTransformer<QBeeAuthenthicationResponse, QBeeAuthenthicationResponse> {
        public String username;
        public String password;

        public LoginTransformer(String username, String password) {
            this.username = username;
            this.password = password;
        }

        @Override
        public SingleSource<QBeeAuthenthicationResponse> apply(Single<QBeeAuthenthicationResponse> upstream) {
            // doOnSuccess leaves the response unchanged for the subscriber. An error from upstream
            // skips both branches, so the store is neither updated nor cleared.
            return upstream.doOnSuccess(authenthicationResponse -> {
                if (authenthicationResponse.isLoggedIn()) {
                    QBeeSession session = new QBeeSession(authenthicationResponse.getSessionId());
                    AppAccessor.getAutomationStore().onSessionCreated(session, username, password);
                    Log.d(this, "<ENCODED>6k11ad8g5yes9BOLMyrnC4dNTPV8iFyrDaR1CMNFvXLHLGuAhHANX7FDpetcxkiJ</ENCODED>");
                } else {
                    // Clearing on a rejected login keeps a session from an earlier login from
                    // staying in the store.
                    AppAccessor.getAutomationStore().clearSession();
                }
            });
        }
    }

}
