/*
 * Callbacks for select, remove, edit and clear actions on a list position.
 */
package dialog.progress;

public interface ItemActionListener {

    void onSelected(int position);

    void onRemoved(int position);
    
    void onEdited(int position);
    
    void onCleared(int position);

}
