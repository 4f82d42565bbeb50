/*
 * Supplies the placement tips view model to Dagger by asking ViewModelHelper for one tied to the
 * given SysaVelView, with a factory that builds a SysaVelViewModel around the NavigationState.
 */
package app.sysavel;

import app.symevan.internal.NavigationState;
import app.ui.text.ViewModelHelper;

import com.dorvovex.internetbox.ngti.internal.sysavel.SysaVelView;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class SysaVelModule {

    @Provides
    public static SysaVelViewModel provideSysaVelViewModel(SysaVelView view, NavigationState tipsModel) {
        return ViewModelHelper.provideViewModel(view, () -> new SysaVelViewModel(tipsModel)).get(SysaVelViewModel.class);
    }
}
