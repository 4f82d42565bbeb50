package app.details.ui;

import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListView;

import dagger.MembersInjector;

/**
 * Writes straight into the view's fields, so those fields must be public: the view is in another
 * package.
 */
public final class FullDetailsListMembersInjector implements MembersInjector<FullDetailsListView> {
    public static void injectPresenter(
            FullDetailsListView instance, DeviceDetailsViewModel presenter) {
        instance.presenter = presenter;
    }

    public static void injectHelper(FullDetailsListView instance, DeviceDetailsNavigator helper) {
        instance.navigator = helper;
    }
}
