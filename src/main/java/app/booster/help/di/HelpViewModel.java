/*
 * Empty ViewModel subclass with no fields or methods, injected into BoosterHelpView.
 */
package app.booster.help.di;

import androidx.lifecycle.ViewModel;

public class HelpViewModel extends ViewModel {
}
