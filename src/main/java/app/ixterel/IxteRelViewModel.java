/*
 * Empty Android ViewModel with no state or methods, supplied to IxteRelView through IxteRelModule.
 */
package app.ixterel;

import androidx.lifecycle.ViewModel;

public class IxteRelViewModel extends ViewModel {
}
