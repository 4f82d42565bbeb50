package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexModule;
import com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentSubComponentBuilderModule_DalroRexView.DalroRexViewSubcomponent.class
)
public abstract class FragmentSubComponentBuilderModule_DalroRexView {
    private FragmentSubComponentBuilderModule_DalroRexView() {
    }

    /**
     * The map key is the exact runtime class, so subclasses of DalroRexView would find no
     * factory here.
     */
    @Binds
    @ClassKey(DalroRexView.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindDalroRexViewBuilder(DalroRexViewSubcomponent.Builder builder);

    /**
     * DalroRexModule bindings exist only within this subcomponent and may use the
     * parent's bindings.
     */
    @Subcomponent(
        modules = DalroRexModule.class
    )
    public interface DalroRexViewSubcomponent extends AndroidInjector<DalroRexView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DalroRexView> {
        }
    }
}
