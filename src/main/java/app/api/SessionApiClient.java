/*
 * Abstract base for camera API clients. initialize picks an interceptor, a cookie builder for
 * multipart requests and a content-type interceptor otherwise, then creates the CameraService. The
 * session id comes from the automation store's current session.
 */
package app.api;

import com.dorvovex.internetbox.model.QBeeSession;

import app.http.service.CameraService;
import app.ui.AppAccessor;
import app.json.BaseApi;

import okhttp3.Interceptor;

public abstract class SessionApiClient extends BaseApi {

    protected CameraService client;

    /**
     * This must run before client is used; a second call builds a new client with the newly chosen
     * interceptor.
     */
    public void initialize(boolean multipart) {
        Interceptor builder;
        if (multipart) {
            builder = new BaseApi.CookieRequestBuilder();
        } else {
            builder = new BaseApi.ContentTypeInterceptor();
        }
        init(builder);

        this.client = createService(CameraService.class);
    }

    @Override
    public int getTimeoutMillis() {
        return 30000;
    }

    @Override
    public String getSessionId() {
        QBeeSession session = AppAccessor.getAutomationStore().getSession();
        if (session != null) {
            return session.getSessionId();
        }
        // Without a session the id is an empty string, not null.
        return "";
    }
}
