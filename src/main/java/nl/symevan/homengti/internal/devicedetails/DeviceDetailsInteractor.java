/*
 * Wraps the InternetBoxApi calls for the details screen: a topology fetch narrowed to one node, a
 * brightness change and an unpair request. Only the fetch adds a delay and a scheduler. The other
 * two return the API observables as they are, so callers choose the thread they run on.
 */
package nl.symevan.homengti.internal.devicedetails;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.network.NHTopologyNode;
import nl.symevan.homengti.internal.network.SetWLANBoxBrightnessRequestBody;
import nl.symevan.homengti.internal.network.SetWLANBoxBrightnessResponse;
import nl.symevan.homengti.internal.network.TopologyRequestBody;
import nl.symevan.homengti.internal.network.TopologyResponse;
import nl.symevan.homengti.internal.network.UnpairWLANBoxRequestBody;
import nl.symevan.homengti.internal.network.UnpairWLANBoxResponse;
import nl.symevan.homengti.internal.util.RxUtils;

public class DeviceDetailsInteractor {

  private final InternetBoxApi api;

  public DeviceDetailsInteractor(InternetBoxApi api) {
    this.api = api;
  }

  /**
   * Fetches the whole topology and picks the node whose MAC address equals key. The result arrives
   * after RxUtils.defaultDelay and is subscribed on Schedulers.io().
   */
  public Observable<NHTopologyNode> fetchTopologyNode(String key) {
    return api.getTopology(new TopologyRequestBody())
        .compose(RxUtils.defaultDelay())
        .subscribeOn(Schedulers.io())
        .map(TopologyResponse::getDiscoveredNodes)
        .map(nodes -> findTopologyNode(key, nodes));
  }

  private NHTopologyNode findTopologyNode(String key, List<NHTopologyNode> nodes) throws Exception {
    return findNodeById(nodes, key);
  }

  /**
   * Linear scan that returns the first node whose MAC address equals the key exactly, case
   * included. It returns null when nothing matches or the list is empty.
   */
  private NHTopologyNode findNodeById(List<NHTopologyNode> nodes, String key) {
    for (NHTopologyNode node: nodes) {
      if (node.getMacAddress().equals(key)) {
          return node;
      }
    }
    return null;
  }

  public Observable<SetWLANBoxBrightnessResponse> setWlanBoxBrightness(String address,
      int percentage) {
    // The percentage goes into the request body unchanged; the presenter multiplies slider steps
    // by ten before calling this.
    return api.setBrightness(address, new SetWLANBoxBrightnessRequestBody(percentage));
  }

  public Observable<UnpairWLANBoxResponse> unpairWlanBox(String address) {
    return api.unpairWlanBox(new UnpairWLANBoxRequestBody(address));
  }
}
