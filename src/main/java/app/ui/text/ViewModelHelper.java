package app.ui.text;

import androidx.fragment.app.Fragment;

import b.r.B;
import b.r.C;
import b.r.D;

public class ViewModelHelper {

    public interface ModelProvider<T> {
        T get();
    }

    /**
     * BriviVikModule calls a(Class) on the returned C to get the model built by provider.
     */
    public static <M extends B, F extends Fragment> C provideViewModel(F fragment, ModelProvider<M> provider) {
        return D.a(fragment, new ProviderViewModelFactory(provider));
    }

    public static <M extends B, F extends Fragment> M getViewModel(F fragment, Class<? extends M> model) {
        return D.b(fragment).a(model);
    }


    /**
     * a(Class) ignores modelClass and casts createViewModel() to T. A mismatch surfaces only as
     * ClassCastException at the caller.
     */
    abstract static class AbstractViewModelFactory<M extends B> implements C.b_2 {

        @SuppressWarnings("unchecked")
        @Override
        public final <T extends B> T a(Class<T> modelClass) {
            return (T) createViewModel();
        }

        @SuppressWarnings("unchecked")
        public abstract M createViewModel();
    }
}
