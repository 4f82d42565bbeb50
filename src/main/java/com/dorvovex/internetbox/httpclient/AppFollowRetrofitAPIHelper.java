/*
 * Talks to an external app-update service through one shared instance. Construction sets up
 * Retrofit with the authorized JSON interceptor and builds the service interface. The one public
 * call then fetches the published version of this app. Responses go through the status-check
 * transformer, and requests time out after 30 seconds.
 */
package com.dorvovex.internetbox.httpclient;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.httpclient.interfaces.AppFollowRetrofitInterface;
import com.dorvovex.internetbox.model.retrofit.AppUpdate;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.homeapi.BaseAPIHelper;
import com.weldenor.homeapi.observers.BaseResponseStatusCheckObserver;

import io.reactivex.Single;

public class AppFollowRetrofitAPIHelper extends BaseAPIHelper {

    private static AppFollowRetrofitAPIHelper instance = new AppFollowRetrofitAPIHelper();
    private AppFollowRetrofitInterface api;

    public AppFollowRetrofitAPIHelper() {
        initRetrofit(new AuthorizedJSONRequestInterceptor());
        api = createService(AppFollowRetrofitInterface.class);
    }

    public static AppFollowRetrofitAPIHelper getInstance() {
        return instance;
    }

    @Override
    public String getBaseUrl() {
        return AppHolder.getString(R.string.appfollow_api_url);
    }

    /**
     * The package name passed here selects which app's release is looked up. The Single passes
     * through BaseResponseStatusCheckObserver before the subscriber sees it, and nothing is sent
     * until subscription.
     */
    public Single<AppUpdate> checkForUpdate() {
        return api.getAppVersion("YOUR_APPFOLLOW_APP_ID", "com.dorvovex.internetbox", "YOUR_APPFOLLOW_API_SECRET")
                .compose(new BaseResponseStatusCheckObserver<>());
    }

    @Override
    public int getTimeoutMillis() {
        return 30_000;
    }
}
