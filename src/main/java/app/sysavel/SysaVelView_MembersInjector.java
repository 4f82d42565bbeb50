package app.sysavel;

import com.dorvovex.internetbox.ngti.internal.sysavel.SysaVelView;

import dagger.MembersInjector;

/**
 * Field tipsPresenter receives the view model and sysaVelNavigator the presenter.
 */
public final class SysaVelView_MembersInjector implements MembersInjector<SysaVelView> {
    public static void injectViewModel(SysaVelView instance, SysaVelViewModel viewModel) {
        instance.tipsPresenter = viewModel;
    }

    public static void injectPresenter(SysaVelView instance, SysaVelPresenter presenter) {
        instance.sysaVelNavigator = presenter;
    }
}
