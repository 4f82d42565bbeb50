/*
 * Supplies the SyviLix view model to Dagger by asking ViewModelHelper for one tied to the given
 * SyviLixView, with a factory that wraps the NHClient in a SyviLixViewModel.
 */
package app.syvilix;

import app.ui.text.ViewModelHelper;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.pairing.syvilix.SyviLixView;

import dagger.Module;
import dagger.Provides;

@Module
public class SyviLixModule {
    @Provides
    public static SyviLixViewModel provideSyviLixViewModel(SyviLixView view,  NHClient client) {
        return ViewModelHelper.provideViewModel(view, () -> new SyviLixViewModel(client)).get(SyviLixViewModel.class);
    }
}
