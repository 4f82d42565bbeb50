/*
 * Supplies DalreDexViewModel to Dagger by asking ViewModelHelper for a view model tied to the
 * injected DalreDexView, with a lambda that builds one around the NHClient.
 */
package app.dalredex;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.dalredex.DalreDexView;

import app.ui.text.ViewModelHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class DalreDexModule {

    @Provides
    public static DalreDexViewModel provideViewModel(
            DalreDexView view, NHClient client) {
        return ViewModelHelper.provideViewModel(view, () -> new DalreDexViewModel(client))
                .get(DalreDexViewModel.class);
    }
}
