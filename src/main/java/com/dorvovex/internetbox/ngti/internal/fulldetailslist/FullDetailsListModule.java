/*
 * Supplies the full-details screen's dependencies to Dagger: three interactors built from the
 * shared InternetBoxApi, a FileInteractor for FullDetailsItem, and the presenter. The presenter
 * comes from ViewModelUtils.of on the view, which is given a lambda that builds one, and is then
 * looked up by the FullDetailsListPresenter class.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.FileInteractor;
import com.dorvovex.internetbox.ngti.internal.devicename.DeviceSetNameInteractor;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListInteractor;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

@dagger.Module
public class FullDetailsListModule {
    @Provides
    static DeviceSetNameInteractor provideDeviceSetNameInteractor(InternetBoxApi api) {
        return new DeviceSetNameInteractor(api);
    }

    @Provides
    static FullDetailsListInteractor provideFullDetailsListInteractor(InternetBoxApi api, NHClient client) {
        return new FullDetailsListInteractor(api, client);
    }

    @Provides
    static FullDetailsIconListInteractor provideFullDetailsIconListInteractor(InternetBoxApi api) {
        return new FullDetailsIconListInteractor(api);
    }

    /**
     * Returns a new FileInteractor on each call; the presenter wraps it in a SaveStateHelper.
     */
    @Provides
    static FileInteractor<FullDetailsItem> provideFileInteractor() {
        return new FileInteractor<>();
    }

    @Provides
    static FullDetailsListPresenter providePresenter(
            FullDetailsListView owner,
            NHClient client,
            FullDetailsListInteractor interactor,
            FileInteractor<FullDetailsItem> fileInteractor) {
        return ViewModelUtils.of(owner, () -> createPresenter(client, interactor, fileInteractor, owner))
                .get(FullDetailsListPresenter.class);
    }

    /**
     * Reads owner.getDetailsItem only when invoked, so the item is whatever the view holds at
     * creation time.
     */
    private static FullDetailsListPresenter createPresenter(NHClient client, FullDetailsListInteractor interactor, FileInteractor fileInteractor, FullDetailsListView owner) {
        return new FullDetailsListPresenter(client, interactor, fileInteractor, owner.getDetailsItem());
    }

}
