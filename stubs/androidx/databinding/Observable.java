// Stand-in for androidx.databinding.Observable (data-binding runtime, not served by any registry).
package androidx.databinding;

/**
 * An object whose bindable properties can be watched; bindings register through
 * ViewDataBinding.updateRegistration.
 */
public interface Observable {

    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    abstract class OnPropertyChangedCallback {
        /** propertyId is a BR id; 0 (BR._all) means every property changed. */
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
