/*
 * Dagger bindings for the full device list screen. The interactor and file interactor are built
 * fresh on each request, while the presenter is obtained through ViewModelUtils.of with a factory
 * lambda, so createPresenter runs only when that lambda is invoked.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.FileInteractor;
import com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexInteractor;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

@dagger.Module
public class FullDeviceListModule {

    @Provides
    static DalroRexInteractor provideDalroRexInteractor(InternetBoxApi api,
                                                                          NHClient client) {
        return new DalroRexInteractor(api, client);
    }

    @Provides
    static FileInteractor<FullDeviceListViewItem> provideFileInteractor() {
        return new FileInteractor<>();
    }

    @Provides
    static FullDeviceListPresenter provideFullDeviceListPresenter(FullDeviceListView view,
                                                                  DalroRexInteractor interactor,
                                                                  FileInteractor<FullDeviceListViewItem> fileInteractor,
                                                                  NHClient nhClient) {
        // The lambda captures the injected arguments; ViewModelUtils.of decides when it is called,
        // and get selects the FullDeviceListPresenter class.
        return ViewModelUtils.of(view, () -> createPresenter(interactor, fileInteractor, view, nhClient)).get(FullDeviceListPresenter.class);
    }

    private static FullDeviceListPresenter createPresenter(
            DalroRexInteractor interactor,
            FileInteractor fileInteractor,
            FullDeviceListView view,
            NHClient nhClient
    ) {
        // Reads the view item at creation time, so the view must already hold its item when the
        // presenter is first built.
        return new FullDeviceListPresenter(interactor, fileInteractor, view.getViewItem(), nhClient);
    }
}
