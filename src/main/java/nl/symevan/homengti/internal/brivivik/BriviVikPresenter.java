/*
 * ViewModel that runs the test and publishes its progress as a LiveData state. startTest sets
 * IN_PROGRESS and subscribes to the interactor's combined result after RxUtils' default delay,
 * delivering it on the main thread. A response with a node stores a view item and the paired count
 * and moves to END_SUCCESS. A response without a node, or any error, moves to END_ERROR. The view
 * reads the stored item and the count through getTopologyItem and createImprovementItem, and
 * dispose releases the running subscription.
 */
package nl.symevan.homengti.internal.brivivik;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.network.NHTopologyNode;
import nl.symevan.homengti.internal.util.LiveDatas;
import nl.symevan.homengti.internal.util.RxUtils;
import nl.symevan.homengti.internal.wlantestimprovement.BriviVikImprovementItem;

public class BriviVikPresenter extends ViewModel {
  private final BriviVikInteractor interactor;
  private MutableLiveData<LoadingState> loadingState = LiveDatas.create();
  private Disposable subscription;
  /**
   * Set only by a successful response, so it keeps the last good result through a later failed
   * run.
   */
  private TopologyNodeViewItem topologyItem;
  private int nodeCount;
  /**
   * Set to true by the first result or error and never set back to false, so it stays true while a
   * repeated test runs.
   */
  private boolean finished = false;
  private NHClient client;

  BriviVikPresenter(NHClient client, BriviVikInteractor interactor) {
    this.interactor = interactor;
    this.client = client;
  }

  void observeState(LifecycleOwner lifecycleOwner, Observer<LoadingState> observer) {
    loadingState.observe(lifecycleOwner, observer);
  }

  /**
   * LiveData.setValue must run on the main thread, so this must be called there. Results also
   * arrive there through observeOn.
   */
  void startTest() {
    loadingState.setValue(LoadingState.IN_PROGRESS);
    subscription = interactor.runTest()
        .compose(RxUtils.defaultDelay())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onResponse, this::onError);
  }

  TopologyNodeViewItem getTopologyItem() {
    return topologyItem;
  }

  BriviVikImprovementItem createImprovementItem(TopologyNodeViewItem selectedNode) {
    // With nodeCount 4 or more the flag is true. For example, 4 gives true and 3 gives false.
    // Before any success the count is 0, which gives false.
    return new BriviVikImprovementItem(selectedNode, nodeCount >= 4);
  }

  LoadingState getLoadingState() {
    return loadingState.getValue();
  }

  /**
   * WLAN boxes get their own label, and internet boxes are named by the client's gateway type. Any
   * other device type, or a gateway type not listed, falls back to internetBox2.
   */
  int getLabelResourceId(TopologyNodeViewItem topologyNodeViewItem) {
    if (topologyNodeViewItem.getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX) {
      return R.string.wlan_test_wlan_box;
    }

    if (topologyNodeViewItem.getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX) {
      switch (client.getGatewayType()) {
        case NHGatewayTypeInternetBox2:
          return R.string.internetBox2;
        case NHGatewayTypeInternetBoxPlus:
          return R.string.internetBoxPlus;
        case NHGatewayTypeInternetBoxLight:
          return R.string.internetBoxLight;
        case NHGatewayTypeInternetBoxStandard:
          return R.string.internetBoxStandard;
      }
    }
    return R.string.internetBox2;
  }

  private void onError(Throwable throwable) {
    finished = true;
    loadingState.setValue(LoadingState.END_ERROR);
  }

  /**
   * A response without a node counts as a failure. In that case topologyItem and nodeCount keep
   * their values from any earlier run.
   */
  private void onResponse(BriviVikInteractor.BriviVikResponse response) {
    finished = true;
    if (response.getNode() != null) {
      topologyItem = toTopologyItem(response.getNode());
      nodeCount = response.getCount();
      loadingState.setValue(LoadingState.END_SUCCESS);
    } else {
      loadingState.setValue(LoadingState.END_ERROR);
    }
  }

  private TopologyNodeViewItem toTopologyItem(NHTopologyNode rootTopologyNode) {
    return rootTopologyNode != null ? new TopologyNodeViewItem(rootTopologyNode,"") : null;
  }

  public boolean isFinished() {
    return finished;
  }

  /**
   * Disposes the subscription from the latest startTest through RxUtils.
   */
  public void dispose() {
    RxUtils.dispose(subscription);
  }

  public enum LoadingState {
    IDLE,
    IN_PROGRESS,
    END_SUCCESS,
    END_ERROR,
  }
}
