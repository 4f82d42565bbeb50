/*
 * Builds view model providers scoped to a fragment, either with the default factory or with one
 * that creates models from a supplier.
 */
package nl.symevan.homengti.internal.util;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

public class ViewModelUtils {

    public static <M extends ViewModel, F extends Fragment> ViewModelProvider createProvider(F fragment, final Supplier<M> supplier) {
        // The provider keeps models by class, so the supplier runs only when none is stored yet
        // for the requested class.
        return ViewModelProviders.of(fragment, new ViewModelFactory<M>() {
            @Override
            protected M createInstance() {
                return supplier.get();
            }
        });
    }

    public static <M extends ViewModel, F extends Fragment> M getViewModel(F fragment, Class<? extends M> modelClass) {
        ViewModelProvider viewModelProvider = ViewModelProviders.of(fragment);
        return viewModelProvider.get(modelClass);
    }

    abstract static class ViewModelFactory<M extends ViewModel> implements ViewModelProvider.Factory {

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            @SuppressWarnings("unchecked")
            T t = (T) createInstance();
            return t;
        }

        protected abstract M createInstance();
    }

    public interface Supplier<T> {
        T get();
    }
}
