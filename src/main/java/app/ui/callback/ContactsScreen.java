package app.ui.callback;

/**
 * A contacts view that also supplies its manager, plus loading, selection and Stargate state.
 */
public interface ContactsScreen extends ContactsProvider {

    void setSelectionMode(boolean enabled);

    void onContactsLoaded();

    void onSelectionChanged();

    boolean isInSelectionMode();

    boolean isStargateEnabled();

    void cancelPendingRequests();

    void updateStargate();

}
