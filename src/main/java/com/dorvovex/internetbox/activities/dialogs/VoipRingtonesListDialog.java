/*
 * Shows the ringtones in AudioController.RINGTONES as a selectable list, playing each one as a
 * preview when tapped and stopping all sounds when the negative action is chosen. The audio
 * controller must be set through setAudioController before any item is clicked or the dialog is
 * cancelled.
 */
package com.dorvovex.internetbox.activities.dialogs;

import android.view.View;
import android.widget.AdapterView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.Ringtone;
import com.dorvovex.internetbox.utils.AudioController;
import com.dorvovex.internetboxsettingslibrary.dialog.ListDialog;
import com.dorvovex.internetboxsettingslibrary.interfaces.BaseListItem;
import com.dorvovex.internetboxsettingslibrary.model.listitems.DialogListItem;

import java.util.ArrayList;
import java.util.List;

public class VoipRingtonesListDialog extends ListDialog {
	
	private AudioController audioController;
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The list position is used directly as a RINGTONES index, which works because
		// getListElements builds the items in array order.
		audioController.playRingtone(AudioController.RINGTONES[position]);
		super.onItemClick(adapterView, view, position, id);
	}
	
	@Override
	protected void onNegativeListDialogClick() {
		super.onNegativeListDialogClick();
		audioController.stopAllSounds();
		
	}

	@Override
	public List<BaseListItem> getListElements() {
		Ringtone[] ringtones = AudioController.RINGTONES;
		
		List<BaseListItem> listElements = new ArrayList<BaseListItem>();  
		for (int i = 0; i < ringtones.length; i++) {
			String name = getString(ringtones[i].getNameId());
			// Only the item whose index equals chosenItem from the base dialog is marked as
			// checked.
			listElements.add(new DialogListItem(name, i == chosenItem));
		}
		
		return listElements;
	}

	@Override
	protected int getDialogLayoutResId() {
		return R.layout.voip_ringtones_list_dialog;
	}

	public AudioController getAudioController() {
		return audioController;
	}

	public void setAudioController(AudioController audioController) {
		this.audioController = audioController;
	}

}
