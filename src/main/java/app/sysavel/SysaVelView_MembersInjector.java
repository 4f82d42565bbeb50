/*
 * Dagger members injector for SysaVelView: each injectMembers call draws one SysaVelViewModel and
 * one SysaVelPresenter from their providers, then assigns them through the static injectViewModel
 * and injectPresenter methods, view model first. Those static methods can also be called directly
 * with already built objects, bypassing the providers.
 */
package app.sysavel;

import com.dorvovex.internetbox.ngti.internal.sysavel.SysaVelView;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Field tipsPresenter receives the view model and sysaVelNavigator the presenter.
 */
public final class SysaVelView_MembersInjector implements MembersInjector<SysaVelView> {
    public final Provider<SysaVelViewModel> viewModelProvider;

    public final Provider<SysaVelPresenter> presenterProvider;

    public SysaVelView_MembersInjector(Provider<SysaVelViewModel> viewModelProvider, Provider<SysaVelPresenter> presenterProvider) {
        this.viewModelProvider = viewModelProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SysaVelView> create(Provider<SysaVelViewModel> viewModelProvider, Provider<SysaVelPresenter> presenterProvider) {
        return new SysaVelView_MembersInjector(viewModelProvider, presenterProvider);
    }

    @Override
    public void injectMembers(SysaVelView instance) {
        injectViewModel(instance, viewModelProvider.get());
        // If the presenter provider throws here, the view model is already assigned but the
        // presenter field is left unchanged.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectViewModel(SysaVelView instance, SysaVelViewModel viewModel) {
        instance.tipsPresenter = viewModel;
    }

    public static void injectPresenter(SysaVelView instance, SysaVelPresenter presenter) {
        instance.sysaVelNavigator = presenter;
    }
}
