/*
 * Gives Dagger the VeldeLorPresenter for a VeldeLorView, obtained through a ViewModel provider
 * scoped to that view.
 */
package nl.symevan.homengti.internal.veldelor;

import dagger.Provides;

import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public class VeldeLorModule {

  @Provides
  static VeldeLorPresenter providePresenter(VeldeLorView view, Settings settings) {
    // createPresenter is only the factory passed to the provider; the instance returned is
    // whatever get() yields for VeldeLorPresenter.class.
    return ViewModelUtils.createProvider(view, () -> createPresenter(settings)).get(VeldeLorPresenter.class);
  }

  private static VeldeLorPresenter createPresenter(Settings settings) {
    return new VeldeLorPresenter(settings);
  }
}
