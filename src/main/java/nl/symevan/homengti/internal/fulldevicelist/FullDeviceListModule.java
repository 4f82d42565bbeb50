/*
 * Dagger module supplying the full device list's dependencies: a DalroRexInteractor built from the
 * InternetBoxApi and NHClient, a new FileInteractor for each request, and the
 * FullDeviceListPresenter. The presenter is not built directly here. Its construction is wrapped
 * in a lambda passed to ViewModelUtils.createProvider together with the view, and the instance
 * returned is whatever that provider yields for FullDeviceListPresenter.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import dagger.Provides;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.FileInteractor;
import nl.symevan.homengti.internal.dalrorex.DalroRexInteractor;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public class FullDeviceListModule {

    @Provides
    static DalroRexInteractor provideDalroRexInteractor(InternetBoxApi internetBoxApi,
                                                                          NHClient nhClient) {
        return new DalroRexInteractor(internetBoxApi, nhClient);
    }

    @Provides
    static FileInteractor<FullDeviceListViewItem> provideFileInteractor() {
        return new FileInteractor<>();
    }

    @Provides
    static FullDeviceListPresenter provideFullDeviceListPresenter(FullDeviceListView view,
                                                                  DalroRexInteractor loadingInteractor,
                                                                  FileInteractor<FullDeviceListViewItem> fileInteract,
                                                                  NHClient nhClient) {
        return ViewModelUtils.createProvider(view, () -> createPresenter(loadingInteractor, fileInteract, view, nhClient)).get(FullDeviceListPresenter.class);
    }

    private static FullDeviceListPresenter createPresenter(DalroRexInteractor loadingInteractor,
                                                           FileInteractor<FullDeviceListViewItem> fileInteract,
                                                           FullDeviceListView view,
                                                           NHClient nhClient) {
        // isContentScrollable is read from the view once, when the presenter is built, and passed
        // in as a plain value.
        return new FullDeviceListPresenter(loadingInteractor, fileInteract, view.isContentScrollable(), nhClient);
    }
}
