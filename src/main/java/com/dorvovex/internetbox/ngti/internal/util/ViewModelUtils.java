/*
 * Helpers that obtain ViewModels held by a fragment, either through a factory that builds the
 * model from a Supplier or with the default factory. The Supplier is called only when the
 * fragment's store has no instance of the requested class yet.
 */
package com.dorvovex.internetbox.ngti.internal.util;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

public class ViewModelUtils {

    public static <M extends ViewModel, F extends Fragment> ViewModelProvider of(F fragment, Supplier<M> provider) {
        return ViewModelProviders.of(fragment, new ViewModelUtils.SupplierViewModelFactory<M>() {
            @Override
            protected M createModel() {
                return provider.get();
            }
        });
    }

    public static <M extends ViewModel, F extends Fragment> M get(F fragment, Class<? extends M> case1ViewModelClass) {
        // The default factory must be able to build the class, e.g. through a public no-argument
        // constructor.
        return ViewModelProviders.of(fragment).get(case1ViewModelClass);
    }

    abstract static class SupplierViewModelFactory<M extends ViewModel> implements ViewModelProvider.Factory {

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            // Unchecked cast: createModel's result is returned for any modelClass, so the caller
            // must request the class the supplier builds or a ClassCastException follows at the
            // call site.
            return (T) createModel();
        }

        protected abstract M createModel();
    }

    public interface Supplier<T> {
        T get();
    }
}
