/*
 * Runs the test by combining two sources that are each subscribed on the io scheduler: the local
 * host address from networkUtils and the topology from internetBoxApi. Once both have emitted, the
 * node whose address matches is looked up and the paired nodes are counted. Both values are
 * wrapped in a BriviVikResponse. An error from either source, or from the lookup, ends the stream
 * with onError.
 */
package nl.symevan.homengti.internal.brivivik;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.network.NHTopologyNode;
import nl.symevan.homengti.internal.network.NetworkUtils;
import nl.symevan.homengti.internal.network.TopologyRequestBody;
import nl.symevan.homengti.internal.network.TopologyResponse;

public class BriviVikInteractor {
  private final InternetBoxApi internetBoxApi;
  private final NetworkUtils networkUtils;

  BriviVikInteractor(InternetBoxApi internetBoxApi, NetworkUtils networkUtils) {
    this.internetBoxApi = internetBoxApi;
    this.networkUtils = networkUtils;
  }

  /**
   * fromCallable reads the address again for each subscription and emits it once. An exception
   * thrown by the read becomes an error event.
   */
  private Observable<String> observeNetworkName() {
    return Observable.fromCallable(this::fetchNetworkName)
        .subscribeOn(Schedulers.io());
  }

  private String fetchNetworkName() throws Exception {
    return networkUtils.getLocalHostAddress(true);
  }

  private Observable<TopologyResponse> fetchTopology() {
    return internetBoxApi.getTopology(new TopologyRequestBody())
        .subscribeOn(Schedulers.io());
  }

  Observable<BriviVikResponse> runTest() {
    // combineLatest emits nothing until both sources have emitted at least once. After that, every
    // new emission from either source produces a new response.
    return Observable.combineLatest(observeNetworkName(), fetchTopology(), (networkName, topologyResponse) -> {
      return createResponse(networkName, topologyResponse);
    });
  }

  /**
   * The count is the size of the paired node list. An exception thrown here reaches the subscriber
   * as an error.
   */
  private static BriviVikResponse createResponse(String networkName, TopologyResponse topologyResponse) throws Exception {
    return new BriviVikResponse(topologyResponse.getNodeByAddress(networkName), topologyResponse.getPairedNodes().size());
  }

  /**
   * Holds the matched node and the paired count. Both are set once in the constructor, and no
   * setters exist.
   */
  static class BriviVikResponse {
    private NHTopologyNode node;
    private int count;

    BriviVikResponse(NHTopologyNode node, int count) {
      this.node = node;
      this.count = count;
    }

    NHTopologyNode getNode() {
      return node;
    }

    int getCount() {
      return count;
    }
  }
}
