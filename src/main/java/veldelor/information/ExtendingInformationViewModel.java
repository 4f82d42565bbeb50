/*
 * Empty view model with no state, fetched by class for the extending-information view.
 */
package veldelor.information;

import androidx.lifecycle.ViewModel;

public class ExtendingInformationViewModel extends ViewModel {
}
