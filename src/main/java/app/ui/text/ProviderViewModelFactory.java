package app.ui.text;

import b.r.B;

public final class ProviderViewModelFactory extends ViewModelHelper.AbstractViewModelFactory {

    public final ViewModelHelper.ModelProvider provider;

    public ProviderViewModelFactory(final ViewModelHelper.ModelProvider provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public B createViewModel() {
        // The provider must yield a B, or this cast throws ClassCastException.
        return (B) provider.get();
    }
}
