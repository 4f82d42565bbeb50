/*
 * Builds, without showing, a picture dialog reporting a failed refresh, with one button labelled
 * with the ok string and tagged "OK", and with the close control and secondary button hidden. The
 * fragment both supplies the button text and receives the click, and requestCode lets it tell this
 * dialog's clicks apart.
 */
package nl.symevan.homengti.internal;

import android.view.View;

import androidx.fragment.app.Fragment;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.dialog.DialogPictureView;
import nl.symevan.homengti.internal.dialog.OnDialogClickListener;

public class RefreshFailedDialogCreator {

    public static <T extends Fragment & OnDialogClickListener> DialogPictureView
    createFailedDialog(T fragment, int requestCode, String title, String infoLabel, String description) {

        DialogPictureView dialog = new DialogPictureView.Builder<>()
                .setRequestCode(requestCode)
                .setInfoLabel(infoLabel)
                .setDescription(description)
                .setButtonText(fragment.getString(R.string.ok))
                .setImageRes(R.drawable.ic_cloud)
                .setCloseVisibility(View.GONE)
                .setSecondaryButtonVisibility(View.GONE)
                .setTitle(title)
                .setButtonTag("OK")
                .setOnDialogClickListener(fragment)
                .build();

        return dialog;

    }

}
