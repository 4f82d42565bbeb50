/*
 * Dagger module for the details-list screen. Its static provider methods build the name,
 * details-list and icon-list interactors from InternetBoxApi, an untyped-state FileInteractor for
 * FullDetailsItem, and the presenter. The presenter also needs NHClient, the view and the
 * details-list interactor.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import dagger.Provides;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.FileInteractor;
import nl.symevan.homengti.internal.devicename.DeviceSetNameInteractor;
import nl.symevan.homengti.internal.fulldetailsiconlist.FullDetailsIconListInteractor;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.util.ViewModelUtils;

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

    @Provides
    static FileInteractor<FullDetailsItem> provideFileInteractor() {
        return new FileInteractor<>();
    }

    @Provides
    static FullDetailsListPresenter provideFullDetailsListPresenter(FullDetailsListView view,
                                                                    NHClient client,
                                                                    FullDetailsListInteractor interactor,
                                                                    FileInteractor<FullDetailsItem> fileInteractor) {
        // The presenter is not built directly. The lambda is handed to
        // ViewModelUtils.createProvider for the view, and the instance comes back from get with
        // the presenter class.
        return ViewModelUtils.createProvider(view, () -> createPresenter(client, interactor, fileInteractor, view))
            .get(FullDetailsListPresenter.class);
    }

    /**
     * view.scheduleSeparatorUpdate() is evaluated here, so the presenter receives whatever it
     * returns at the moment the presenter is created.
     */
    private static FullDetailsListPresenter createPresenter(NHClient client, FullDetailsListInteractor interactor,
                                                            FileInteractor fileInteractor, FullDetailsListView view) {
        return new FullDetailsListPresenter(client, interactor, fileInteractor, view.scheduleSeparatorUpdate());
    }
}
