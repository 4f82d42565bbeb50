/*
 * Supplies a FullDeviceListPresenter by reading a view, interactor, file interactor and client
 * from four providers and passing them to the module's provider method.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.FileInteractor;
import com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullDeviceListModule_ProvideFullDeviceListPresenterFactory implements
        Factory {
    private Provider<FullDeviceListView> viewProvider;
    private Provider<DalroRexInteractor> interactorProvider;
    private Provider<FileInteractor<FullDeviceListViewItem>> fileInteractorProvider;
    private Provider<NHClient> clientProvider;

    @Override
    public Object get() {
        return provideFullDeviceListPresenter();
    }

    public FullDeviceListPresenter provideFullDeviceListPresenter() {
        // Each provider's get is called once per request, left to right in parameter order, so
        // every dependency is resolved before the presenter is built.
        return proxyProvideFullDeviceListPresenter(viewProvider.get(), interactorProvider.get(), fileInteractorProvider.get(), clientProvider.get());
    }

    public static FullDeviceListPresenter proxyProvideFullDeviceListPresenter(
            FullDeviceListView view,
            DalroRexInteractor interactor,
            FileInteractor<FullDeviceListViewItem> fileInteractor,
            NHClient nhClient
    ) {
        // A null from the module method becomes a NullPointerException carrying the message below
        // rather than a null presenter.
        return Preconditions.checkNotNull(FullDeviceListModule.provideFullDeviceListPresenter(view, interactor, fileInteractor, nhClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
