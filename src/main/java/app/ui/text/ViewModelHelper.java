package app.ui.text;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

public class ViewModelHelper {

    public interface ModelProvider<T> {
        T get();
    }

    /**
     * BriviVikModule calls get(Class) on the returned ViewModelProvider to get the model built by provider.
     */
    public static <M extends ViewModel, F extends Fragment> ViewModelProvider provideViewModel(F fragment, ModelProvider<M> provider) {
        return ViewModelProviders.of(fragment, new ProviderViewModelFactory(provider));
    }

    public static <M extends ViewModel, F extends Fragment> M getViewModel(F fragment, Class<? extends M> model) {
        return ViewModelProviders.of(fragment).get(model);
    }


    /**
     * create(Class) ignores modelClass and casts createViewModel() to T. A mismatch surfaces only as
     * ClassCastException at the caller.
     */
    abstract static class AbstractViewModelFactory<M extends ViewModel> implements ViewModelProvider.Factory {

        @SuppressWarnings("unchecked")
        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) createViewModel();
        }

        @SuppressWarnings("unchecked")
        public abstract M createViewModel();
    }
}
