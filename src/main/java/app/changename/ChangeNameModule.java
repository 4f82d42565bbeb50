/*
 * Dagger module that wires the rename screen. It supplies an interactor over the service, a new
 * SerializableStore on each request, and a view model that ViewModelHelper obtains for the view.
 */
package app.changename;

import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameView;

import app.symevan.internal.SerializableStore;
import app.api.model.SahWsService;
import app.devicedetails.TopologyNodeItem;
import app.ui.text.ViewModelHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class ChangeNameModule {

    @Provides
    public static ChangeNameInteractor provideInteractor(SahWsService deviceRepository) {
        return new ChangeNameInteractor(deviceRepository);
    }

    @Provides
    public static SerializableStore<TopologyNodeItem> provideSubject() {
        // Each call builds a new store, which ChangeNameViewModel wraps in a
        // CachedValueRepository.
        return new SerializableStore<>();
    }

    @Provides
    public static ChangeNameViewModel provideViewModel(
            ChangeNameView view,
            ChangeNameInteractor interactor,
            SerializableStore<TopologyNodeItem> subject
    ) {
        // The lambda reads the device item from the view only when the helper runs it, then builds
        // the view model from the injected interactor and store. get asks for the instance by
        // class.
        return ViewModelHelper.provideViewModel(view, () -> {
            final TopologyNodeItem deviceItem = view.getModel();
            return new ChangeNameViewModel(interactor, subject, deviceItem);
        }).get(ChangeNameViewModel.class);
    }

}
