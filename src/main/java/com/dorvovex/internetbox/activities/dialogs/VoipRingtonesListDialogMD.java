/*
 * Shows the ringtones of AudioController.RINGTONES as a single-choice list. Tapping one previews
 * it once audio focus is granted, and the choice is reported to the listener on the positive
 * button or, without buttons, at once on the tap. create reads the title, description, preselected
 * index, button label and no-buttons flag from the Bundle, and then builds the dialog. Any
 * dismissal releases focus, stops the preview and restores the volume. The audio controller and
 * listener are set after create; without them there is no preview and no report.
 */
package com.dorvovex.internetbox.activities.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.interfaces.MaterialDialogListener;
import com.dorvovex.internetbox.model.Ringtone;
import com.dorvovex.internetbox.utils.AudioController;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class VoipRingtonesListDialogMD extends MaterialDialog {
   /**
    * Index into AudioController.RINGTONES; it starts at the SELECTED argument, or 0 when that is
    * absent.
    */
   protected int selectedIndex;

   private AudioController audioController;
   private boolean noButtons;
   private MaterialDialogListener listener;
   private RequestAudioFocusForRingtoneTask audioFocusTask = new RequestAudioFocusForRingtoneTask();
   /**
    * Set once a choice has been reported, after which item taps neither change the selection nor
    * play a preview.
    */
   private boolean confirmed = false;

   protected VoipRingtonesListDialogMD(Builder builder) {
      super(builder);
   }

   public static VoipRingtonesListDialogMD create(Builder builder, Bundle args) {
      String title = args.getString("TITLE", null);
      String description = args.getString("DESCR", null);
      int selected = args.getInt("SELECTED", 0);
      int okButton = args.getInt("POSITIVE_BUTTON", 0);
      boolean noButtons = args.getBoolean("NO_BUTTONS");

      // Taps do not close the dialog on their own; the handlers call dismiss themselves.
      builder.autoDismiss(false);
      builder.content(description).title(title);

      if (!noButtons) {
         // A label id of 0 means none was given, so the default positive text is used.
         builder.positiveText(okButton == 0 ? R.string.list_dialog_default_positive : okButton).negativeText(R.string.dialog_negative_default);
      }


      Ringtone[] ringtones = AudioController.RINGTONES;
      CharSequence[] strings = new CharSequence[ringtones.length];
      for (int i = 0; i < ringtones.length; i++) {
         strings[i] = AppHolder.getString(ringtones[i].getNameId());
      }
      builder.items(strings);

      // The callback accepts every choice. The selection itself is handled in onItemSelected.
      builder.itemsCallbackSingleChoice(selected, (dialog, view, which, text) -> {
         return true;
      }).alwaysCallSingleChoiceCallback();

      VoipRingtonesListDialogMD voipRingtonesListDialogMD = new VoipRingtonesListDialogMD(builder);
      // noButtons must be set before setupListeners, since it decides whether the button handlers
      // are registered.
      voipRingtonesListDialogMD.noButtons = noButtons;
      voipRingtonesListDialogMD.selectedIndex = selected;
      voipRingtonesListDialogMD.setupListeners();
      return voipRingtonesListDialogMD;
   }

   @Override
   public boolean onItemSelected(MaterialDialog dialog, View itemView, int which, CharSequence text, boolean longClick) {
      if (!confirmed) {
         selectedIndex = which;
         onSelectionChanged();
         // Without buttons, there is nothing to confirm with, so the tapped item is reported
         // straight away.
         if (noButtons) {
            confirmSelection();
         }
      }

      return super.onItemSelected(dialog, itemView, which, text, longClick);
   }

   private void confirmSelection() {
      if (listener != null) {
         listener.onDialogItemSelected(this, this.selectedIndex);
      }
      confirmed = true;
      dismiss();
   }

   private void setupListeners() {
      if (!noButtons) {
         builder.onPositive((dialog, which) -> onPositiveClicked(dialog, which));
         builder.onNegative((dialog, which) -> onNegativeClicked(dialog, which));
      }
      setOnDismissListener((dialog) -> onDialogDismissed(dialog));
   }

   private void onPositiveClicked(MaterialDialog dialog, DialogAction which) {
      if (listener != null) {
         listener.onDialogItemSelected(this, this.selectedIndex);
      }
      confirmed = true;
      dismiss();
   }

   private void onNegativeClicked(MaterialDialog dialog, DialogAction which) {
      if (listener != null) {
         // Cancelling reports a close and leaves confirmed false.
         listener.onDialogClosed(this);
      }
      dismiss();
   }

   /**
    * Runs on every dismissal, confirmed or cancelled: gives up focus, stops playback and restores
    * the ring volume lowered for the preview.
    */
   private void onDialogDismissed(DialogInterface dialogInterface) {
      audioFocusTask.releaseFocus();
      stopRingtone();
      if (audioController != null) {
         audioController.restoreVolume();
      }
   }

   public void setAudioController(AudioController audioController) {
      this.audioController = audioController;
   }

   private void onSelectionChanged() {
      // stop ringtone if playing
      stopRingtone();

      // Playback does not start here; it starts from onFocusGranted once focus is held.
      audioFocusTask.ensureFocus();
   }

   private void playSelectedRingtone() {
      if (audioController != null) {
         // The volume is lowered before every preview and restored only once, when the dialog is
         // dismissed.
         audioController.lowerVolume();
         audioController.playRingtoneIndex(selectedIndex);
      }
   }

   private void stopRingtone() {
      if (audioController != null) {
         audioController.stopPlayback();
      }
   }

   public void setListener(MaterialDialogListener listener) {
      this.listener = listener;
   }

   class RequestAudioFocusForRingtoneTask extends AudioController.RequestAudioFocusTask {
      @Override
      protected boolean isFocusRequired() {
         // Focus is wanted only while the dialog is on screen.
         return VoipRingtonesListDialogMD.this.isShowing();
      }

      @Override
      protected void onFocusGranted() {
         super.onFocusGranted();
         playSelectedRingtone();
      }

      @Override
      protected void onFocusLost() {
         // The preview is stopped before the base class handles the loss.
         stopRingtone();
         super.onFocusLost();
      }
   }
}
