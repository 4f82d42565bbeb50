/*
 * Single-choice list dialog set up from a Bundle by create, which reports the chosen index through
 * an ItemCallback. Each tap stores the tapped position in selectedIndex. With buttons, the
 * positive button confirms through onItemChanged and Cancel reports through onItemClicked. In
 * NO_BUTTONS mode the first tap confirms at once, and after that the confirmed flag stops further
 * taps from changing the index.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.View;

import app.callbacks.ItemCallback;
import com.dorvovex.internetbox.R;
import com.afollestad.materialdialogs.MaterialDialog;

public class SingleChoiceDialog extends MaterialDialog {

    public boolean noButtons;
    public int selectedIndex;
    public ItemCallback listener;

    public SingleChoiceDialog(MaterialDialog.Builder b) {
        super(b);
        if(!noButtons) {
            b.onPositive((dialog, which) -> notifyConfirmed());

            b.onNegative((dialog, which) -> notifyCancelled());
        }
    }

    /**
     * Set when notifyConfirmed runs and never cleared, so any later selection is ignored.
     */
    public boolean confirmed = false;

    /**
     * Reports cancellation through onItemClicked rather than onItemChanged, so no index is passed.
     */
    public void notifyCancelled() {
        if(listener != null){
            listener.onItemClicked(this);
        }
        dismiss();
    }

    public final void notifyConfirmed() {
        if(listener != null){
            listener.onItemChanged(this,selectedIndex);
        }
        confirmed = true;
        dismiss();
    }



    @Override
    public boolean onItemSelected(MaterialDialog dialog, View itemView, int which, CharSequence text, boolean isSelected) {

        // For example, with initial index 2, a tap on item 4 sets selectedIndex to 4; without
        // buttons, the listener then gets onItemChanged(this, 4) and the dialog closes.
        if(!confirmed) {
            setSelectedIndex(which);
            if (noButtons) {
                notifyConfirmed();
            }
        }
        return super.onItemSelected(dialog, itemView, which, text, isSelected);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }



    public static SingleChoiceDialog create(MaterialDialog.Builder builder, Bundle args) {
        String title = args.getString("TITLE", null);
        String dialogText = args.getString("DESCR", null);


        int selectedItemIndex = args.getInt("SELECTED", 0);
        int confirmButtonText = args.getInt("POSITIVE_BUTTON", 0);
        boolean noButtons = args.getBoolean("NO_BUTTONS");

        // Auto-dismiss is off, so the dialog closes only through notifyConfirmed or
        // notifyCancelled.
        builder.autoDismiss(false);
        builder.content(dialogText);
        builder.title(title);
        if(!noButtons) {
            // A POSITIVE_BUTTON of 0, which is also the value when the key is absent, falls back
            // to the save label.
            builder.positiveText(confirmButtonText == 0 ? R.string.save : confirmButtonText);
            builder.negativeText(R.string.Cancel);
        }

        String[] description = args.getStringArray("LIST");
        builder.items(description);

        // the chosen index is stored when an item is selected
        builder.itemsCallbackSingleChoice(selectedItemIndex, (itemDialog, itemView, which, text) -> true);

        // Asks the library to report each selection change as it happens, not only when the
        // positive button is pressed.
        builder.alwaysCallSingleChoiceCallback();

        SingleChoiceDialog dialog =  new SingleChoiceDialog(builder);
        dialog.noButtons = noButtons;
        // Assigned after construction; onItemSelected and notifyConfirmed read these values.
        dialog.selectedIndex = selectedItemIndex;

        return dialog;
    }

    public void setListener(ItemCallback listener) {
        this.listener = listener;
    }
}
