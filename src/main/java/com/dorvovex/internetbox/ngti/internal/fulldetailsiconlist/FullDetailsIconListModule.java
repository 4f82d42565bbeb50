/*
 * Dagger module that wires the icon-list screen. The interactor wraps the injected InternetBoxApi,
 * and each request for a FileInteractor gets a new one. The presenter is looked up through
 * ViewModelUtils for the given view, and a lambda builds it with createPresenter when
 * ViewModelUtils calls that lambda.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.FileInteractor;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

@dagger.Module
public class FullDetailsIconListModule {

    @Provides
    static FullDetailsIconListInteractor provideInteractor(InternetBoxApi api) {
        return new FullDetailsIconListInteractor(api);
    }

    @Provides
    static FileInteractor<TopologyNodeViewItem> provideFileInteractor(){
        return new FileInteractor<>();
    }

    @Provides
    static FullDetailsIconListPresenter providePresenter(
            FullDetailsIconListView id,
            NHClient client,
            FullDetailsIconListInteractor interactor,
            FileInteractor<TopologyNodeViewItem> fileInteractor){

        // Building is deferred: createPresenter runs only if ViewModelUtils invokes the lambda.
        // get then asks for the instance of the presenter class.
        return ViewModelUtils.of(
                id, () -> createPresenter(client, interactor, fileInteractor, id)
        ).get(FullDetailsIconListPresenter.class);

    }

    private static FullDetailsIconListPresenter createPresenter(
            NHClient client,
            FullDetailsIconListInteractor interactor,
            FileInteractor<TopologyNodeViewItem> fileInteractor,
            FullDetailsIconListView id
    ) {
        // The presenter's starting item is taken from the view itself through getItem, not passed
        // in as a separate binding.
        return new FullDetailsIconListPresenter(client, interactor, fileInteractor, id.getItem());
    }
}
