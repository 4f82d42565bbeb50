/*
 * Abstract base for helpers of the QBee server. initApi must run before qbeeApi is used: it
 * chooses the authorized or plain JSON interceptor, sets up Retrofit and creates the service.
 * getSessionId reads the controller's current session each time and returns "" when there is none.
 */
package com.dorvovex.internetbox.httpclient;

import com.dorvovex.internetbox.httpclient.interfaces.QBeeServerRetrofitInterface;
import com.dorvovex.internetbox.model.QBeeSession;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.homeapi.BaseAPIHelper;

import okhttp3.Interceptor;

public abstract class BaseQBeeRetrofitAPIHelper extends BaseAPIHelper {

    protected QBeeServerRetrofitInterface qbeeApi;

    protected void initApi(boolean isAuthorizationNeeded) {
        Interceptor interceptorType = isAuthorizationNeeded ?
                new AuthorizedJSONRequestInterceptor() :
                new JSONRequestInterceptor();
        initRetrofit(interceptorType);
        qbeeApi = createService(QBeeServerRetrofitInterface.class);
    }

    @Override
    protected String getSessionId() {
        QBeeSession session = IBAppHolder.getQBeeController().getSession();
        return session != null ? session.getSessionId() : "";
    }

    @Override
    public int getTimeoutMillis() {
        return 30_000;
    }
}
