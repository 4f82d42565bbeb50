/*
 * Builds a picture dialog showing the cloud image, the given title and description, and only an OK
 * button whose label comes from the target's string resources; the target must be a Fragment for
 * that lookup and an ItemActionListener.
 */
package app.symevan.internal;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogPictureView;

import dialog.progress.ItemActionListener;

public class DialogPictureFactory {

    public static <T extends Fragment & ItemActionListener> DialogPictureView create(T target, int requestTag, String okAction, String title, String description) {
        return new DialogPictureView.PictureDialogBuilder<>().withDialogTag(requestTag).withTitle(title).withDescription(description).withOkButtonText(target.getString(R.string.OK)).withImageResource(R.drawable.ic_cloud).withAction2ButtonVisibility(View.GONE).withCancelButtonVisibility(View.GONE).withTag(okAction).withOkAction("OK").withTarget(target).build();
    }
}
