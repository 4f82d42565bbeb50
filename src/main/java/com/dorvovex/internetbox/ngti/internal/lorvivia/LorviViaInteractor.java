/*
 * Wraps two reads as RxJava Singles that run on the io scheduler: the local IP address from
 * NetworkUtils and the topology from InternetBoxApi.
 */
package com.dorvovex.internetbox.ngti.internal.lorvivia;

import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.NetworkUtils;
import app.api.model.TopologyQuery;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class LorviViaInteractor {
  private final NetworkUtils networkUtils;
  private final InternetBoxApi api;

  LorviViaInteractor(NetworkUtils networkUtils, InternetBoxApi api) {
    this.networkUtils = networkUtils;
    this.api = api;
  }

  private String readNetworkStatus() throws Exception {
    return networkUtils.getLocalIpAddress(true);
  }

  /**
   * fromCallable is lazy, so the read happens on each subscription; an exception from the read, or
   * a null result, arrives as an onError.
   */
  Single<String> fetchNetworkStatus() {
    return Single.fromCallable(this::readNetworkStatus)
        .subscribeOn(Schedulers.io());
  }

  Single<TopologyResponse> fetchTopology() {
    return api.getTopology(new TopologyQuery())
        .subscribeOn(Schedulers.io());
  }
}
