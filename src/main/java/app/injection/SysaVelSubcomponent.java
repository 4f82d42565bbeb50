package app.injection;

import app.sysavel.SysaVelModule;
import com.dorvovex.internetbox.ngti.internal.sysavel.SysaVelView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects SysaVelView. SysaVelModule bindings are visible only inside this subcomponent.
 */
@Subcomponent(
        modules = {SysaVelModule.class}
)
public interface SysaVelSubcomponent extends AndroidInjector<SysaVelView> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<SysaVelView> { }
}
