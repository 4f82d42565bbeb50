package com.dorvovex.internetbox.ngti.internal.pairing.syvilix;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Module;
import dagger.Provides;

@Module
public class SyviLixModule {

    @Provides
    static SyviLixPresenter provideSyviLixPresenter(SyviLixView activity, NHClient client) {
        // The lookup is keyed by SyviLixPresenter.class, so the lambda builds a presenter only
        // when the view has none stored.
        return ViewModelUtils.of(activity, () -> createSyviLixPresenter(client)).get(SyviLixPresenter.class);

    }

    static private SyviLixPresenter createSyviLixPresenter(NHClient nhClient) {
        return new SyviLixPresenter(nhClient);
    }

}
