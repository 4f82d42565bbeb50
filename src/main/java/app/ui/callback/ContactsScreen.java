package app.ui.callback;

/**
 * A contacts view that also supplies its manager, plus loading, selection and edit state.
 */
public interface ContactsScreen extends ContactsProvider {

    void setLoading(boolean isLoading);

    void showEmpty();

    void clearSelection();

    boolean isEditing();

    boolean isSelectable();

    void clearContacts();

    void reload();

}
