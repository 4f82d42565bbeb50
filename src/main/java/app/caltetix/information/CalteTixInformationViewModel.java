/*
 * ViewModel for the CalteTix information screen; it holds no state or behaviour.
 */
package app.caltetix.information;

import androidx.lifecycle.ViewModel;

public class CalteTixInformationViewModel extends ViewModel {
}
