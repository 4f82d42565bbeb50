/*
 * Dagger module for the rename screen. It supplies an interactor backed by the box API and a new
 * FileInteractor for TopologyNodeViewItem on each call. The presenter is obtained by class from a
 * provider built on the view. Its factory lambda constructs the presenter from both interactors
 * and the item the view holds when the lambda runs.
 */
package nl.symevan.homengti.internal.changename;

import dagger.Module;
import dagger.Provides;

import nl.symevan.homengti.internal.FileInteractor;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@Module
public class ChangeNameModule {

    @Provides
    static ChangeNameInteractor provideChangeNameInteractor(InternetBoxApi api) {
        return new ChangeNameInteractor(api);
    }

    @Provides
    static FileInteractor<TopologyNodeViewItem> provideFileInteractor() {
        return new FileInteractor<>();
    }

    @Provides
    static ChangeNamePresenter provideChangeNamePresenter(ChangeNameView view,
                                                          ChangeNameInteractor changeNameInteractor,
                                                          FileInteractor<TopologyNodeViewItem> fileInteractor) {
        return ViewModelUtils
                .createProvider(view, () ->
                        new ChangeNamePresenter(changeNameInteractor, fileInteractor, view.getItem()))
                .get(ChangeNamePresenter.class);
    }

}
