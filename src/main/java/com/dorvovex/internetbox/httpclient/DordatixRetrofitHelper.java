/*
 * Builds a Retrofit service for one fixed HTTPS host and exposes a single call that fetches chart
 * measures as a Single. The constructor sets up Retrofit with a JSON request interceptor before
 * createService, and the service is built from that setup. Requests time out after 10 seconds.
 */
package com.dorvovex.internetbox.httpclient;

import com.dorvovex.internetbox.httpclient.interfaces.DordatixInterface;
import com.dorvovex.internetbox.views.widgets.dordatix.DordatixChartsResponse;
import com.weldenor.homeapi.BaseAPIHelper;

import io.reactivex.Single;

public class DordatixRetrofitHelper extends BaseAPIHelper {

    private DordatixInterface dordatixApi;

    public DordatixRetrofitHelper() {
        initRetrofit(new JSONRequestInterceptor());
        dordatixApi = createService(DordatixInterface.class);
    }

    public Single<DordatixChartsResponse> getDordatixCharts (String token, String internetBoxDeviceMac,
                                                                  String dordatixMacAddress, long timestamp,
                                                                  String measureType, String interval) {
        // Arguments go in the interface's order, not this method's: the device MAC comes before
        // the timestamp, and two fixed flags are added, true first and false just before
        // measureType.
        return dordatixApi.getMeasures(true, internetBoxDeviceMac, timestamp,
                dordatixMacAddress, interval, token, false, measureType);
    }

    @Override
    public String getBaseUrl() {
        return "https://api.dordatix.com/";
    }

    @Override
    public int getTimeoutMillis() {
        return 10000;
    }
}
