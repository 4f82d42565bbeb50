/*
 * Static entry point that builds the DeviceDetailsViewModel through
 * DetailsModule.provideDetailsPresenter. It passes the view, client, repository and brightness
 * store straight through, and throws a NullPointerException with the given message if the module
 * returns null.
 */
package app.details.ui;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListView;

import app.symevan.internal.SerializableStore;

import dagger.internal.Preconditions;

public final class DetailsPresenterFactory {
    public static DeviceDetailsViewModel createPresenter(FullDetailsListView view, NHClient client, DeviceDetailsRepository repository, SerializableStore<DeviceSelection> brightnessSubject) {
        return Preconditions.checkNotNull(
                DetailsModule.provideDetailsPresenter(view, client, repository, brightnessSubject), "Cannot return null from a non-@Nullable @Provides method");
    }
}
