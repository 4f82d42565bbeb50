/*
 * Supplies the icon picker's dependencies: an interactor over the box API, a new FileInteractor
 * for TopologyNodeViewItem, and the presenter. The presenter comes from a ViewModel provider tied
 * to the fragment. The lambda only builds a presenter and reads the device from the fragment when
 * it runs.
 */
package nl.symevan.homengti.internal.fulldetailsiconlist;

import dagger.Provides;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.FileInteractor;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public class FullDetailsIconListModule {

    @Provides
    static FullDetailsIconListInteractor provideFullDetailsIconListInteractor(InternetBoxApi api) {
        return new FullDetailsIconListInteractor(api);
    }

    @Provides
    static FileInteractor<TopologyNodeViewItem> provideFileInteractor() {
        return new FileInteractor<>();
    }

    @Provides
    static FullDetailsIconListPresenter provideFullDetailsIconListPresenter(FullDetailsIconListView fragment, NHClient client, FullDetailsIconListInteractor interactor, FileInteractor<TopologyNodeViewItem> fileInteractor){
        // The device is read through fragment.getDevice() inside the lambda, so the value in
        // effect is the one the fragment holds when the presenter is built.
        return ViewModelUtils.createProvider(fragment, () -> new FullDetailsIconListPresenter(client, interactor, fileInteractor, fragment.getDevice())).get(FullDetailsIconListPresenter.class);
    }
}
