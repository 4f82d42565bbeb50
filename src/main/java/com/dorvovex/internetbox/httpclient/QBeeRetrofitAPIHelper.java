/*
 * Wraps the server API behind static calls on two fixed helpers, both aimed at the connected
 * server URL. The anonymous helper handles sign-in, registration and password reset. The session
 * helper handles cameras, events, settings, snapshots, push tokens and recordings. authenticate
 * feeds its reply through AuthorizationCallback, which on success hands a new session and the
 * credentials to the app's controller and otherwise logs out. Camera images arrive as raw bodies
 * that CameraBitmapCallback decodes into mutable bitmaps. Event media URLs are only built as
 * strings against the connected app URL and are not fetched here.
 */
package com.dorvovex.internetbox.httpclient;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.dorvovex.internetbox.http.requests.QBeeAuthenthicationRequest;
import com.dorvovex.internetbox.http.requests.QBeeDeleteEventsRequest;
import com.dorvovex.internetbox.http.requests.QBeePushNotificationTokenRequest;
import com.dorvovex.internetbox.http.requests.QBeeRegisterRequest;
import com.dorvovex.internetbox.http.responses.CameraResponse;
import com.dorvovex.internetbox.http.responses.CameraSettingsResponse;
import com.dorvovex.internetbox.http.responses.QBeeAuthenthicationResponse;
import com.dorvovex.internetbox.http.responses.QBeeEventListsPageResponse;
import com.dorvovex.internetbox.http.responses.RecordingStatusResponse;
import com.dorvovex.internetbox.model.CameraSettings;
import com.dorvovex.internetbox.model.QBeeSession;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.dorvovex.internetbox.model.retrofit.Camera;
import com.dorvovex.internetbox.model.retrofit.QBeeEvent;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.homeapi.observers.BaseResponseStatusCheckObserver;
import com.weldenor.homeapi.responses.BaseResponse;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class QBeeRetrofitAPIHelper extends BaseQBeeRetrofitAPIHelper {

    /**
     * Both are created when the class loads and serve every static call. The flag passed to
     * initApi is the only difference between them: true for the session helper, false for the
     * anonymous one.
     */
    private static QBeeRetrofitAPIHelper sessionInstance = new QBeeRetrofitAPIHelper(true);
    private static QBeeRetrofitAPIHelper anonymousInstance = new QBeeRetrofitAPIHelper(false);

    public static QBeeRetrofitAPIHelper getSessionInstance() {
        return sessionInstance;
    }

    /**
     * Turns the last-image response body into a Bitmap. Any failure, including bytes that will not
     * decode, reaches the subscriber as an error.
     */
    public static class CameraBitmapCallback implements SingleTransformer<ResponseBody, Bitmap> {

        @Override
        public SingleSource<Bitmap> apply(Single<ResponseBody> upstream) {
            return upstream
                    .map(this::decodeBitmap)
                    .onErrorResumeNext(QBeeRetrofitAPIHelper.CameraBitmapCallback::handleError);
        }

        private Bitmap decodeBitmap(ResponseBody responseBody) throws Exception {
            try {
                InputStream inputStream = responseBody.byteStream();
                BitmapFactory.Options o = new BitmapFactory.Options();
                // Asks BitmapFactory for a mutable bitmap, so holders of the result may change its
                // pixels.
                o.inMutable = true;
                // decodeStream returns null for bytes it cannot decode. RxJava 2 rejects a null from
                // map with a NullPointerException, which handleError passes on to the subscriber as
                // an error.
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, o);
                Log.d(this, "<ENCODED>dld/tczgEhbefeKL9NlhtpEBknGyuI5XIyrwK2fMYiKdGogO8hVB8zHL+iWpEA1f</ENCODED>");
                return bitmap;
            } finally {
                // Closed in finally, so the body is released whether decoding succeeds, returns
                // null or throws.
                responseBody.close();
            }
        }

        private static SingleSource handleError(Throwable throwable) throws Exception {
            // Every error reaches the subscriber unchanged.
            return Single.error(throwable);
        }
    }


    protected QBeeRetrofitAPIHelper(boolean initWithSession) {
        initApi(initWithSession);
    }

    @Override
    public String getBaseUrl() {
        return BaseHttpFactory.getConnectedServerUrl();
    }

    /**
     * Goes through the anonymous helper because no session exists yet. The credentials go both
     * into the request and into AuthorizationCallback, which needs them after a successful reply.
     */
    public static Single<QBeeAuthenthicationResponse> authenticate(String username, String password, boolean isRememberCameraPassword) {
        return anonymousInstance.qbeeApi
                .authenthicate(new QBeeAuthenthicationRequest(username, password, isRememberCameraPassword))
                .compose(new AuthorizationCallback(username, password));
    }

    public static Single<BaseResponse> register(String username, String password, String email, String language) {
        return anonymousInstance.qbeeApi.register(QBeeRegisterRequest.builder()
                .setUsername(username)
                .setPassword(password)
                .setEmail(email)
                .setLanguage(language)
                .build());
    }

    public static Single<BaseResponse> resetPassword(String username, String email) {
        return anonymousInstance.qbeeApi.resetPassword(username, email);
    }

    /**
     * The reply goes through BaseResponseStatusCheckObserver before getDevices pulls the camera
     * list out of it.
     */
    public static Single<List<Camera>> getCameras() {
        return sessionInstance.qbeeApi.getCameras()
                .compose(new BaseResponseStatusCheckObserver<>())
                .map(CameraResponse::getDevices);
    }

    public static Single<List<QBeeEvent>> getEvents() {
        return sessionInstance.qbeeApi.getEvents()
                .compose(new BaseResponseStatusCheckObserver<>());
    }

    public static Single<QBeeEventListsPageResponse> getEventPage(int pageIdx, int pageSize, String cameraIds, String startTime, String endTime, List<String> types) {
        Log.w("RetrofitAPIHelper", "<ENCODED>c8iWhrpxxR3VL63dkWRybXELDpH3SKuvf6B4yEtQvgU=</ENCODED>",
                "<ENCODED>8yvD3Eh3OAUYWKoK5xKevfQ1BGGe9csngZkT4tQK9C6R4Ez0eBpqHx66T5XzuxB/</ENCODED>");
        // Empty and null both reach the API call as null, so an empty selection is sent the same
        // way as no camera filter.
        if (TextUtils.isEmpty(cameraIds)) {
            cameraIds = null;
        }
        // The other filters are passed on unchanged, and pageIdx and pageSize are not checked
        // here.
        return sessionInstance.qbeeApi.getEventPage(pageIdx, pageSize, cameraIds, startTime, endTime, types);
    }

    public static Single<CameraSettings> getCameraSettings(int id, String requesterId) {
        return sessionInstance.qbeeApi.getCameraSettings(id, requesterId)
                .compose(new BaseResponseStatusCheckObserver<>())
                .map(response -> toCameraSettings(response));
    }

    /**
     * A throw from the CameraSettings constructor happens inside map, so it becomes an error on
     * the returned Single.
     */
    private static CameraSettings toCameraSettings(CameraSettingsResponse response) throws Exception {
        return new CameraSettings(response.getSettings());
    }

    public static Completable takeSnapshot(int cameraId) {
        return sessionInstance.qbeeApi.cameraSnapshot(cameraId);
    }

    public static Single<Map<Integer, Boolean>> getRecordingStatus() {
        return sessionInstance.qbeeApi.getRecordingStatus()
                .map(RecordingStatusResponse::getRecordingStatus);
    }

    /**
     * Fetches the raw body and decodes it with CameraBitmapCallback, which also closes the body.
     */
    public static Single<Bitmap> getLastImage(int cameraId) {
        return sessionInstance.qbeeApi.getCameraLastImage(cameraId).compose(new CameraBitmapCallback());
    }

    /**
     * Enable and disable send the same token request wrapper and differ only in the API method
     * they call.
     */
    public static Completable enablePushForCamera(int id, String deviceToken) {
        return sessionInstance.qbeeApi.setPushForCamera(id, new QBeePushNotificationTokenRequest(deviceToken));
    }

    public static Completable disablePushForCamera(int id, String deviceToken) {
        return sessionInstance.qbeeApi.removePushForCamera(id, new QBeePushNotificationTokenRequest(deviceToken));
    }

    public static Single<BaseResponse> deleteEvents(List<BaseCameraEvent> events) {
        return sessionInstance.qbeeApi.deleteEvents(new QBeeDeleteEventsRequest(events));
    }

    /**
     * The image flag picks the image path, otherwise the video path. For example, eventId 42 with
     * image true gives the connected app URL followed by
     * /event/image?eventId=42&allow_redirects=true.
     */
    public static String getEventMediaUrl(int eventId, boolean image) {
        if (image) {
            return BaseHttpFactory.getConnectedAppUrl()
                    + String.format("/event/image?eventId=%d&allow_redirects=true", eventId);
        }
        return BaseHttpFactory.getConnectedAppUrl()
                + String.format("/event/video?eventId=%d&allow_redirects=true", eventId);
    }

    /**
     * Uses the same video path as getEventMediaUrl with the session helper's id appended as
     * JSESSIONID, so the URL carries the session by itself.
     */
    public static String getEventVideoUrl(int eventId) {
        return BaseHttpFactory.getConnectedAppUrl()
                + String.format("/event/video?eventId=%d&allow_redirects=true&JSESSIONID=%s", eventId, sessionInstance.getSessionId());
    }

    /**
     * Acts only as a side effect: the reply passes downstream unchanged, and the stored
     * credentials are handed on only when the reply says the user is logged in.
     */
    public static class AuthorizationCallback implements SingleTransformer<QBeeAuthenthicationResponse, QBeeAuthenthicationResponse> {

        private String username;
        private String password;

        public AuthorizationCallback(String username, String password) {
            this.username = username;
            this.password = password;
        }

        @Override
        public SingleSource<QBeeAuthenthicationResponse> apply(Single<QBeeAuthenthicationResponse> upstream) {
            return upstream
                    .doOnSuccess(this::handleResponse);
        }

        private void handleResponse(QBeeAuthenthicationResponse response) throws Exception {
            // A logged-in reply builds a QBeeSession from its session id and passes it to the
            // controller with the stored credentials. An exception thrown in this handler makes
            // doOnSuccess emit an error instead of the reply.
            if (response.isLoggedIn()) {
                QBeeSession session = new QBeeSession(response.getSessionId());
                IBAppHolder.getQBeeController().onSessionCreated(session, username, password);

                Log.d(this, "<ENCODED>iLmEqo24LZwZbVo3jKKIeMErUAUM4xCi/uftJTv78INEcrXrcPvM3dL2q/pYzHMo</ENCODED>");
            } else {
                // ak sa nepodari prihlasit, odhlasim
                IBAppHolder.getQBeeController().logout(null);
            }
        }
    }
}
