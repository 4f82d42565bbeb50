package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.ixterel.IxteRelModule;
import com.dorvovex.internetbox.ngti.internal.ixterel.IxteRelView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentSubComponentBuilderModule_IxteRelView.IxteRelViewSubcomponent.class
)
public abstract class FragmentSubComponentBuilderModule_IxteRelView {
    private FragmentSubComponentBuilderModule_IxteRelView() {
    }

    /**
     * Binding the builder as a factory lets the dispatching injector look it up by
     * IxteRelView's class at injection time.
     */
    @Binds
    @ClassKey(IxteRelView.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindIxteRelViewBuilder(IxteRelViewSubcomponent.Builder builder);

    /**
     * IxteRelModule is confined to this subcomponent, which also sees the parent's bindings.
     */
    @Subcomponent(
        modules = IxteRelModule.class
    )
    public interface IxteRelViewSubcomponent extends AndroidInjector<IxteRelView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<IxteRelView> {
        }
    }
}
