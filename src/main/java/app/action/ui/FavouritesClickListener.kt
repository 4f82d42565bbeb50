package app.action.ui

import android.os.Bundle
import android.view.View
import app.ui.NavigationUtils
import com.dorvovex.internetbox.activities.home.ActionsFavoritesListActivity

/**
 * Listener to be triggered when the favourites intent is
 * to be opened.
 */
class FavouritesClickListener(
        private val speakerView: SpeakerActionsView,
        private val deviceId: String) :
    View.OnClickListener {

    /**
     * This opens the favourites selection activity, in order to
     * select a certain favourite track to be used in a
     * speaker action.
     */
    override fun onClick(v: View?) {
        val extras = Bundle()
        // DEVICE_INFO carries the speaker id the list is opened for.
        extras.putString("DEVICE_INFO", deviceId)

        speakerView.dataAdapter.favourite?.let{
                it.favName?.isNotEmpty()
            }

        // Null when no favourite is stored; it is still put into the extras.
        val favUri = speakerView.dataAdapter.favourite?.uri

        // Start the favourites list activity.
        extras.putString("FAVORITE_INFO_URI", favUri)
        // The request code must equal the one SpeakerActionsView checks in onActivityResult, or
        // the chosen favourite is never applied.
        NavigationUtils.startActivityForResult(ActionsFavoritesListActivity::class.java,
                extras, speakerView.requestCode)

    }
}
