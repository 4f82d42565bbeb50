package app.ui.callback;

/**
 * A contacts view that also supplies its manager; its contacts adapter reports loading, selection and
 * Stargate state to it.
 */
public interface ContactsScreen extends ContactsProvider {

    void setSelectionMode(boolean enabled);

    void onContactsLoaded();

    void onSelectionChanged();

    boolean isStargateEnabled();

    boolean isInSelectionMode();

    void updateStargate();

    void cancelPendingRequests();

}
