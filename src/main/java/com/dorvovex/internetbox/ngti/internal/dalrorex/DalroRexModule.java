package com.dorvovex.internetbox.ngti.internal.dalrorex;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

@dagger.Module
public class DalroRexModule {

    @Provides
    static DalroRexInteractor provideInteractor(InternetBoxApi api, NHClient client){
        return new DalroRexInteractor(api, client);
    }

    @Provides
    static DalroRexPresenter providePresenter(DalroRexView view, DalroRexInteractor interactor) {
        // Building the presenter is deferred into a lambda passed to ViewModelUtils.of
        // along with the view. The result is whatever that provider yields for
        // DalroRexPresenter.class.
        return ViewModelUtils.of(view, () -> createPresenter(interactor))
                .get(DalroRexPresenter.class);
    }

    private static DalroRexPresenter createPresenter(DalroRexInteractor interactor) {
        return new DalroRexPresenter(interactor);
    }
}
