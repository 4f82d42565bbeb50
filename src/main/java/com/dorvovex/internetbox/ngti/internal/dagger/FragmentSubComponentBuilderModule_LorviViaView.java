package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.lorvivia.LorviViaModule;
import com.dorvovex.internetbox.ngti.internal.lorvivia.LorviViaView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentSubComponentBuilderModule_LorviViaView.LorviViaViewSubcomponent.class
)
public abstract class FragmentSubComponentBuilderModule_LorviViaView {
    private FragmentSubComponentBuilderModule_LorviViaView() {
    }

    /**
     * Duplicate map keys are a build error, so LorviViaView may be bound by only one
     * module in the component.
     */
    @Binds
    @ClassKey(LorviViaView.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindLorviViaViewBuilder(LorviViaViewSubcomponent.Builder builder);

    /**
     * LorviViaModule bindings apply only here.
     */
    @Subcomponent(
        modules = LorviViaModule.class
    )
    public interface LorviViaViewSubcomponent extends AndroidInjector<LorviViaView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LorviViaView> {
        }
    }
}
