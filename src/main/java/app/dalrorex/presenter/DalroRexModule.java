/*
 * Dagger bindings for the DalroRex screen: a FullDeviceRepository built from the web service and
 * the client, and a DalroRexViewModel obtained through ViewModelHelper for the given view.
 */
package app.dalrorex.presenter;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexView;

import app.api.model.SahWsService;
import app.ui.text.ViewModelHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class DalroRexModule {
  @Provides
  public static FullDeviceRepository provideRepository(SahWsService sahWs, NHClient client) {
    return new FullDeviceRepository(sahWs, client);
  }

  @Provides
  public static DalroRexViewModel provideViewModel(DalroRexView dalroRexView,
                                                     FullDeviceRepository repository) {
    // The factory lambda captures the injected repository; get(DalroRexViewModel.class) returns
    // whatever instance ViewModelHelper supplies for that class.
    return ViewModelHelper.provideViewModel(dalroRexView,
        () -> new DalroRexViewModel(repository))
        .get(DalroRexViewModel.class);
  }
}
