/*
 * Registers an injector for VeldeLorView: a subcomponent using VeldeLorModule is installed under
 * the including component, and its builder is bound into the class-keyed factory map. Each
 * injection creates the subcomponent with the view as its seed and injects that view's members.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.veldelor.VeldeLorModule;
import com.dorvovex.internetbox.ngti.internal.veldelor.VeldeLorView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentSubComponentBuilderModule_VeldeLorView.VeldeLorViewSubcomponent.class
)
public abstract class FragmentSubComponentBuilderModule_VeldeLorView {
    private FragmentSubComponentBuilderModule_VeldeLorView() {
    }

    /**
     * The key must be the class exactly as instantiated; a subclass of VeldeLorView would find no
     * factory.
     */
    @Binds
    @ClassKey(VeldeLorView.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindVeldeLorViewBuilder(VeldeLorViewSubcomponent.Builder builder);

    /**
     * VeldeLorModule bindings are private to this subcomponent and rebuilt for each
     * injected view.
     */
    @Subcomponent(
        modules = VeldeLorModule.class
    )
    public interface VeldeLorViewSubcomponent extends AndroidInjector<VeldeLorView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<VeldeLorView> {
        }
    }
}
