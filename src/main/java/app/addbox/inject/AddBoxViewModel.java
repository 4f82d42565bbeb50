/*
 * Empty androidx ViewModel with no state of its own, injected into AddBoxView.
 */
package app.addbox.inject;

import androidx.lifecycle.ViewModel;

public class AddBoxViewModel extends ViewModel {
}
