/*
 * Dagger bindings for the rename screen. The interactor wraps the injected InternetBoxApi, and a
 * FileInteractor typed for TopologyNodeViewItem backs the presenter's state saving. The presenter
 * is looked up through ViewModelUtils against the ChangeNameView rather than created directly. The
 * generated factories call these static methods.
 */
package com.dorvovex.internetbox.ngti.internal.changename;

import com.dorvovex.internetbox.ngti.internal.FileInteractor;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

@dagger.Module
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
    static ChangeNamePresenter provideChangeNamePresenter(ChangeNameView changeNameView,
                                                          ChangeNameInteractor interactor,
                                                          FileInteractor<TopologyNodeViewItem> fileInteractor) {
        // The presenter is built through a factory lambda, so construction happens inside
        // ViewModelUtils, which then returns the instance keyed by ChangeNamePresenter.class for
        // this view.
        return ViewModelUtils.of(changeNameView, () -> createPresenter(interactor, fileInteractor, changeNameView)).get(ChangeNamePresenter.class);
    }

    /**
     * Reads the node item from the view when the presenter is created, so the view must already
     * hold its item, as set by newInstance, when the presenter is first requested.
     */
    private static ChangeNamePresenter createPresenter(ChangeNameInteractor interactor , FileInteractor fileInteractor, ChangeNameView changeNameView){
        return new ChangeNamePresenter(interactor, fileInteractor,changeNameView.getItem());
    }
}
