package app.ui.text;

import androidx.lifecycle.ViewModel;

public final class ProviderViewModelFactory extends ViewModelHelper.AbstractViewModelFactory {

    public final ViewModelHelper.ModelProvider provider;

    public ProviderViewModelFactory(final ViewModelHelper.ModelProvider provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public ViewModel createViewModel() {
        // The provider must yield a ViewModel, or this cast throws ClassCastException.
        return (ViewModel) provider.get();
    }
}
