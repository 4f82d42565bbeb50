/*
 * Supplies the full-details icon-list view model, not a presenter. It pulls the fragment, client,
 * device-type repository and item store from four providers and hands them to the module's
 * provider method.
 */
package mirinex;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListView;

import app.devicedetails.TopologyNodeItem;
import app.symevan.internal.SerializableStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullDetailsPresenterFactory implements Factory<FullDetailsIconListViewModel> {
  private final Provider<FullDetailsIconListView> fragmentProvider;

  private final Provider<NHClient> nhClientProvider;

  private final Provider<DeviceTypeRepository> taskControllerProvider;

  private final Provider<SerializableStore<TopologyNodeItem>> itemStateProvider;

  public FullDetailsPresenterFactory(Provider<FullDetailsIconListView> fragmentProvider,
      Provider<NHClient> nhClientProvider, Provider<DeviceTypeRepository> taskControllerProvider,
      Provider<SerializableStore<TopologyNodeItem>> itemStateProvider) {
    this.fragmentProvider = fragmentProvider;
    this.nhClientProvider = nhClientProvider;
    this.taskControllerProvider = taskControllerProvider;
    this.itemStateProvider = itemStateProvider;
  }

  @Override
  public FullDetailsIconListViewModel get() {
    // Each call asks all four providers afresh; whether that yields new instances depends on the
    // providers.
    return provideFullDetailsIconListViewModel(fragmentProvider.get(), nhClientProvider.get(), taskControllerProvider.get(), itemStateProvider.get());
  }

  /**
   * Static entry point for callers that already hold the four instances, bypassing the providers.
   */
  public static FullDetailsIconListViewModel provideFullDetailsIconListViewModel(
      FullDetailsIconListView fragment, NHClient nhClient, DeviceTypeRepository taskController,
      SerializableStore<TopologyNodeItem> itemState) {
    // A null from the module becomes a NullPointerException carrying this message rather than
    // being returned.
    return Preconditions.checkNotNull(
        FullDetailsIconListModule.provideFullDetailsIconListViewModel(fragment, nhClient, taskController, itemState), "Cannot return null from a non-@Nullable @Provides method");
  }
}
