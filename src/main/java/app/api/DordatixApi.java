/*
 * Builds a MeasureService once in the constructor and exposes a single chart query through it.
 */
package app.api;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.responses.DordatixChartsResponse;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.http.service.MeasureService;
import app.json.BaseApi;

import io.reactivex.Single;

/**
 * Client for the URL held in R.string.dordatix_api_uri (at the cloud host setting), with a fixed 30 s timeout.
 */
public class DordatixApi extends BaseApi {

    public MeasureService api;

    public DordatixApi() {
        // init registers the interceptor before createService builds the service from this client.
        init(new ContentTypeInterceptor());
        api = createService(MeasureService.class);
    }

    @Override
    public String getBaseUrl() {
        return InternetBoxConfig.getCloudUrl(AppHolder.getString(R.string.dordatix_api_uri));
    }

    @Override
    public int getTimeoutMillis() {
        return 30000;
    }

    public Single<DordatixChartsResponse> getDordatixCharts(String deviceId, String moduleId, String scale, long lastDatapointTimestamp, String type, String optimize) {
        // The caller's arguments are passed in getMeasures' own order, with the first argument
        // fixed to true and the seventh fixed to false.
        return api.getMeasures(true, moduleId, lastDatapointTimestamp, scale, optimize, deviceId, false, type);
    }
}
