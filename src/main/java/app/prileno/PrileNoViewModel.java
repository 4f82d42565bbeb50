/*
 * An empty ViewModel, so the PrileNo view model keeps no state of its own.
 */
package app.prileno;

import androidx.lifecycle.ViewModel;

public class PrileNoViewModel extends ViewModel {
}
