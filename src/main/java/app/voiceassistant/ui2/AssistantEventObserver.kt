/*
 * Turns each ViewEvent from the view model into a UI step on the activity: a dialog, the Spotify
 * auth screen, an external app, or finishing. Several branches answer the view model directly with
 * a CompletedAction or FinishedAction when no dialog is needed, so the flow moves on without user
 * input. Dialog buttons send their results back through handleAction, closing the loop between
 * activity and view model.
 */
package app.voiceassistant.ui2

import android.content.Intent
import androidx.lifecycle.Observer
import app.dialogs.WarningDialogContent
import app.ui.AppAccessor
import app.ui.DialogFactory
import app.voiceassistant.ui.VoiceAssistantType
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.voice.assistant.spotify.SpotifyAuthActivity
import com.dorvovex.internetbox.activities.voice.assistant.third.VoiceAssistantActivity
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.utils.AndroidUtils

class AssistantEventObserver(val activity: VoiceAssistantActivity) : Observer<ViewEvent> {

    override fun onChanged(event: ViewEvent) {

        when (event) {

            is ViewEvent.ShowPermission -> {

                val skill = activity.toSkill(event.type)

                // A skill already marked ready in the rule store skips the terms dialog and
                // completes with NotNeeded.
                if (AppAccessor.getRuleStore().isSkillReady(event.type.key)) {
                    activity.viewModel.handleAction(ViewAction.CompletedAction(ViewAction.ResultCode.NotNeeded))
                } else {

                    // Otherwise the terms dialog appears only when hasDashResource is false for
                    // the skill's terms resource; when it is true the step completes as NotNeeded.
                    if (activity.hasDashResource(skill.termsRes)) {
                        activity.viewModel.handleAction(ViewAction.CompletedAction(ViewAction.ResultCode.NotNeeded))
                    } else {
                        activity.showTermsDialog(skill)
                    }
                }
            }

            is ViewEvent.ShowSpotifyLink -> {

                activity.showLoginDialog(activity.toSkill(event.type))
            }

            is ViewEvent.ShowError -> {

                val skill = activity.toSkill(event.type)

                // The activate dialog is skipped with a NotNeeded FinishedAction when
                // hasDashResource is true for its title or viewModel.requested is already set.
                if (activity.hasDashResource(skill.activateDialogTitleRes) || activity.viewModel.requested) {
                    activity.viewModel.handleAction(ViewAction.FinishedAction(ViewAction.ResultCode.NotNeeded))
                } else {
                    activity.showActivateDialog(skill)
                }
            }

            is ViewEvent.Dismiss -> {

                // Confirming this warning sends DismissAction back to the view model through
                // DialogConfirmListener.
                DialogFactory.showWarningDialog(
                    R.string.Error,
                    WarningDialogContent.WarningType.WARNING,
                    R.string.CredentialsForInternetBoxSkillAreNotValid,
                    R.string.OK,
                    R.string.Cancel,
                    DialogConfirmListener(this)
                )
            }

            is ViewEvent.ShowAdvanced -> {

                when (event.type) {

                    VoiceAssistantType.SPOTIFY -> {
                        // The auth screen's result comes back to the activity's onActivityResult
                        // under request code 666.
                        activity.startActivityForResult(Intent(activity, SpotifyAuthActivity::class.java), 666)
                    }
                    else -> {}
                }

            }

            is ViewEvent.ShowSetup -> {

                when (event.type) {
                    VoiceAssistantType.MY_CLOUD -> {

                        AndroidUtils.openExternalAppOrGooglePlayAppDetails("com.dorvovex.mycloud", AppHolder.getString(R.string.my_cloud_connect_to_tv_uri))
                    }
                    else -> {}
                }

            }

            is ViewEvent.HideDialog -> {

                activity.finish()
            }

        }

    }

}
