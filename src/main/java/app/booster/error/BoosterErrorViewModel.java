/*
 * ViewModel with no fields or methods, used as the view model type for all three booster error
 * screens.
 */
package app.booster.error;

import androidx.lifecycle.ViewModel;

public class BoosterErrorViewModel extends ViewModel {

}
