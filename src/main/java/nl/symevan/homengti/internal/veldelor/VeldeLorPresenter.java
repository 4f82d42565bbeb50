/*
 * ViewModel that writes the user's expand choice into Settings.
 */
package nl.symevan.homengti.internal.veldelor;

import androidx.lifecycle.ViewModel;

import nl.symevan.homengti.internal.Settings;

public class VeldeLorPresenter extends ViewModel {
  private final Settings settings;

  VeldeLorPresenter(Settings settings) {
    this.settings = settings;
  }

  /**
   * Persistence is left to Settings; this only forwards the value.
   */
  void setExpandType(Settings.ExpandType expandType) {
    settings.setExpandType(expandType);
  }
}
