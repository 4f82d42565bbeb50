package app.injection;

import veldelor.VeldeLorModule;
import com.dorvovex.internetbox.ngti.internal.veldelor.VeldeLorView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects VeldeLorView from VeldeLorModule and parent bindings. The Builder seeds
 * the view.
 */
@Subcomponent(modules = VeldeLorModule.class)
public interface VeldeLorSubcomponent extends AndroidInjector<VeldeLorView>
{

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VeldeLorView>
    {
    }
}
