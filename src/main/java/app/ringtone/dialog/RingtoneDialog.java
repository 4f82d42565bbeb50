/*
 * Shows the ringtones as a single-choice list and previews each pick. A tap stores the index,
 * stops any preview and requests audio focus through the inner Callbacks; when focus is gained,
 * the volume is ducked and that ringtone plays. Saving, or any pick when there are no buttons,
 * reports the index to the listener and dismisses. The dismiss listener releases focus, stops
 * playback and restores the volume.
 */
package app.ringtone.dialog;

import android.os.Bundle;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.Ringtone;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.callbacks.ItemCallback;
import app.ui.AudioController;

public class RingtoneDialog extends MaterialDialog {

	public AudioController audioController;
	public boolean noButtons;
	public int selectedIndex;
	public ItemCallback listener;
	public Callbacks callbacks = new Callbacks();
	/**
	 * Set once a choice is reported. After that, item taps no longer change the index or restart
	 * the preview.
	 */
	public boolean confirmed = false;


	public RingtoneDialog( MaterialDialog.Builder builder ) {
		super( builder );
	}

	public final void confirm() {
		if( listener != null ) {
			listener.onItemChanged( this, selectedIndex );
		}
		confirmed = true;
		dismiss();
	}

	/**
	 * Runs when focus is gained, so it plays whatever index is current at that moment.
	 */
	public final void applySelection() {
		if( audioController != null ) {
			audioController.duckVolume();
			audioController.playRingtone( selectedIndex );
		}
	}

	public final void setupButtons() {
		if( !noButtons ) {
			builder.onPositive( ( handle, which ) -> {
				if( listener != null ) {
					listener.onItemChanged( this, selectedIndex );
				}
				confirmed = true;
				dismiss();
			} );
			builder.onNegative( ( handle, which ) -> {
				if( listener != null ) {
					listener.onItemClicked( this );
				}
				dismiss();
			} );
		}
		// Registered for every way the dialog closes (save, cancel or no-button confirm), so the
		// preview is stopped and the volume restored in each case.
		setOnDismissListener( d -> {
			callbacks.releaseFocus();
			notifyCanceled();
			if( audioController != null ) {
				audioController.restoreVolume();
			}
		} );
	}

	public final void notifyCanceled() {
		if( audioController != null ) {
			audioController.stopRingtone();
		}
	}

	/**
	 * Stops the current preview before asking for focus again, so rapid taps on different rows do
	 * not overlap two ringtones.
	 */
	public final void restartPreview() {
		notifyCanceled();
		callbacks.startOrResume();
	}

	public static RingtoneDialog create( MaterialDialog.Builder builder,
										 Bundle params ) {
		String title = params.getString( "TITLE", null );
		String descr = params.getString( "DESCR", null );
		int selected = params.getInt( "SELECTED", 0 );
		int positive = params.getInt( "POSITIVE_BUTTON", 0 );
		boolean noButtons = params.getBoolean( "NO_BUTTONS" );


		builder.cancelable( false );
		builder.content( descr );
		builder.title( title );
		if( !noButtons ) {
			// A POSITIVE_BUTTON of 0, or one that is absent, shows the save label; any other value
			// is used as the string resource id.
			builder.positiveText( positive == 0 ? R.string.save : positive );
			builder.negativeText( R.string.Cancel );
		}

		Ringtone[] rings = AudioController.ringtones;
		CharSequence[] items = new CharSequence[rings.length];
		for( int i = 0; i < rings.length; i++ ) {
			items[i] = AppHolder.getString( rings[i].getNameId() );
		}
		builder.items( items );
		// The callback accepts every tap, and alwaysCallSingleChoiceCallback makes the selection
		// report on each click rather than only on a button press.
		builder.itemsCallbackSingleChoice( selected, ( index, listView, position, selectedItem ) -> true );
		builder.alwaysCallSingleChoiceCallback();
		RingtoneDialog ad = new RingtoneDialog( builder );
		ad.noButtons = noButtons;
		ad.selectedIndex = selected;
		ad.setupButtons();

		return ad;
	}

	// previews the picked ringtone; without buttons the pick is final
	@Override
	public boolean onItemSelected( MaterialDialog dialog,
								   View view,
								   int which,
								   CharSequence text,
								   boolean isChecked ) {
		if( !confirmed ) {
			selectedIndex = which;
			restartPreview();
			if( noButtons ) {
				confirm();
			}
		}
		return super.onItemSelected( dialog, view, which, text, isChecked );
	}

	public void setActions( AudioController audioController ) {
		this.audioController = audioController;
	}

	public void setListener( ItemCallback listener ) {
		this.listener = listener;
	}

	class Callbacks extends AudioController.AudioFocusRunnable {
		public Callbacks() {}

		@Override
		public boolean shouldPlay() {
			return RingtoneDialog.this.isShowing();
		}

		@Override
		public void markFocusGained() {
			super.markFocusGained();
			applySelection();
		}

		@Override
		public void onFocusLost() {
			notifyCanceled();
			super.onFocusLost();
		}
	}
}
