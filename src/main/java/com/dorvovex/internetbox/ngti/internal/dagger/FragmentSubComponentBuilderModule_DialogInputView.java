/*
 * Adds a subcomponent without modules that injects DialogInputView, and registers its builder in
 * the class-keyed injector factory map.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.dialog.DialogInputView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentSubComponentBuilderModule_DialogInputView.DialogInputViewSubcomponent.class
)
public abstract class FragmentSubComponentBuilderModule_DialogInputView {
    private FragmentSubComponentBuilderModule_DialogInputView() {
    }

    /**
     * If this module is left out of the parent component, injecting DialogInputView throws
     * IllegalArgumentException because the dispatching injector finds no factory for it.
     */
    @Binds
    @ClassKey(DialogInputView.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindDialogInputViewBuilder(DialogInputViewSubcomponent.Builder builder);

    @Subcomponent
    public interface DialogInputViewSubcomponent extends AndroidInjector<DialogInputView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DialogInputView> {
        }
    }
}
