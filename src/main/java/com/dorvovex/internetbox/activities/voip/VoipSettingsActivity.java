/*
 * Runs the VoIP settings screen: it installs a preference fragment built from XML, then wires a
 * ringtone picker, an inverted "no incoming calls" switch and a numbers category. onCreate only
 * commits the fragment, and onResumeFragments calls loadView, which looks the preferences up once
 * they exist. loadNumbers shows a loading dialog and asks the VoIP client to list groups, while
 * updateExternalNumbers rebuilds the numbers category and closes that dialog. The AudioController
 * is shared with the ringtone dialog and released in onDestroy.
 */
package com.dorvovex.internetbox.activities.voip;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.util.Log;
import android.widget.CompoundButton;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.dialogs.VoipRingtonesListDialog;
import com.dorvovex.internetbox.activities.settings.CustomSwitchPreference;
import com.dorvovex.internetbox.model.Handset;
import com.dorvovex.internetbox.utils.AudioController;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetboxsettingslibrary.dialog.ListDialog;
import com.dorvovex.swisscomutils.dialog.BaseDialogFragment;

import java.util.List;

public class VoipSettingsActivity extends VoipActivity implements ListDialog.ListDialogListener{
	private static final String TAG = "VoipSettingsActivity";
	
	private static final String RINGTONES_DIALOG_TAG = "RINGTONES_EDT";
	
	protected int activeButtonId;
	
	private VoipPreferenceFragment voipPreferenceFragment;
		
	private Preference ringtonePreference;
	private PreferenceCategory numbersPreferenceCategory;
	
	private AudioController audioController;

	private Preference internalNumberPreference;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.voip_settings, R.id.more_button);
		audioController = new AudioController(this);
		loadPreferenceFragment();
	}
	
	private void loadPreferenceFragment(){		
		voipPreferenceFragment = new VoipPreferenceFragment();
		// The commit is queued rather than run at once, so findPreference on this fragment only
		// works later, in loadView from onResumeFragments.
		getFragmentManager().beginTransaction().replace(R.id.fragment_content, voipPreferenceFragment).commit();		
	}
	
	private void loadView(){
		ringtonePreference = voipPreferenceFragment.findPreference("RingtonesPrefRingtone");		
		ringtonePreference.setOnPreferenceClickListener(new OnRingtoneClickListener());
		
		// Built here but only added to the category by updateExternalNumbers; its blank summary
		// stays until updateInternalNumber finds a handset.
		internalNumberPreference = new Preference(this); 
		internalNumberPreference.setTitle(getString(R.string.InternalNumber));
		internalNumberPreference.setSummary(" ");
		internalNumberPreference.setSelectable(false);
		internalNumberPreference.setLayoutResource(R.layout.custom_preference);		
	
		
		numbersPreferenceCategory = (PreferenceCategory) voipPreferenceFragment.findPreference("NumbersPrefCategory");	
		
		CustomSwitchPreference noIncomingSwitchPreference = (CustomSwitchPreference) voipPreferenceFragment.findPreference("CallsPrefNoIncoming");
		// The switch is inverted: checked means incoming calls are disabled
		noIncomingSwitchPreference.setSwitchListner(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				app.setIncomingCallsEnabled(!isChecked);				
			}
		});
		// Shows the opposite of the stored flag, so enabled incoming calls appear as an unchecked
		// switch.
		noIncomingSwitchPreference.setChecked(!app.isIncomingCallsEnabled());
		
		loadRingtone();
		loadNumbers();	
	}
	
	private void loadNumbers(){
		showLoadingDialog();
		updateInternalNumber();		
		// Clears the dialog opened above only when updateExternalNumbers runs.
		app.getVoipClient().listGroups();	
	}
	
	private void launchRingtoneEdit(){		
		VoipRingtonesListDialog editDialog = new VoipRingtonesListDialog();
		editDialog.setAudioController(audioController);		
		
		Bundle args = new Bundle();
		args.putString("TITLE", getString(R.string.Ringtones));
		args.putString("DESCR", "");
		// Preselects the stored ringtone index in the list.
		args.putInt("SELECTED", app.getSelectedRingtoneIndex() );	
		
		editDialog.setListener(this);		
		editDialog.setArguments(args);
		
		showDialog(editDialog, RINGTONES_DIALOG_TAG);
	}
	
	@Override
	public void onPositiveListDialogClick(BaseDialogFragment dialog, int selectedItem) {		
		// The tag tells the ringtone dialog apart from any other list dialog reporting to this
		// listener.
		if (dialog.getTag().equals(RINGTONES_DIALOG_TAG)){
			// Stops whatever is still playing through the shared controller before the choice is
			// saved and the summary refreshed.
			audioController.stopAllSounds();
			app.setSelectedRingtoneIndex(selectedItem);		
			loadRingtone();
		}		
	}


	private void loadRingtone() {
		// The stored index is used directly into RINGTONES, so an index outside the array throws
		// here.
		String name = getString( AudioController.RINGTONES[app.getSelectedRingtoneIndex()].getNameId() );
		ringtonePreference.setSummary(name);	
	}
	
	@Override
	protected void onDestroy() {		
		audioController.unload();
		super.onDestroy();
	}
	
    public static class VoipPreferenceFragment extends PreferenceFragment {
    	
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.settings_voip);      
         }
   }


	public void updateInternalNumber() {
		Handset handset = app.getHandset();
		if (handset != null){
			// With no handset the summary is left as the blank placeholder.
			internalNumberPreference.setSummary(handset.getDirectoryNumber());
		} else {
			Log.d(TAG, "Internal number not found");
		}
	}

	public void updateExternalNumbers(List<String> externalNumbers) {
		// Also removes the internal number preference, which is re-added at the end.
		numbersPreferenceCategory.removeAll();

		// One number gets the plain label; several are numbered, e.g. two give "External number 1"
		// and "External number 2". An empty list adds none.
		if (externalNumbers.size() == 1) {
			Preference externalNumberPreference = new Preference(this);
			externalNumberPreference.setTitle(getString(R.string.ExternalNumber));
			externalNumberPreference.setSummary(externalNumbers.get(0));
			externalNumberPreference.setSelectable(false);
			externalNumberPreference.setLayoutResource(R.layout.custom_preference_with_split_line);
			numbersPreferenceCategory.addPreference(externalNumberPreference);
		} else {
			int i = 1;
			for (String externalNumber : externalNumbers) {
				Preference externalNumberPreference = new Preference(this);
				externalNumberPreference.setTitle(getString(R.string.ExternalNumber) + " " + i);
				externalNumberPreference.setSummary(externalNumber);
				externalNumberPreference.setSelectable(false);
				externalNumberPreference.setLayoutResource(R.layout.custom_preference_with_split_line);
				numbersPreferenceCategory.addPreference(externalNumberPreference);
				i++;
			}
		}

		// Order is one past the external count, e.g. 2 numbers give order 3; an empty list gives
		// 1.
		internalNumberPreference.setOrder(externalNumbers.size() + 1);
		numbersPreferenceCategory.addPreference(internalNumberPreference);

		DialogUtils.dismissDialog(progressDialog);
	}
	
	@Override
	protected void onResumeFragments() {
		// Runs on every resume, so listeners are reattached and numbers reloaded each time the
		// screen returns.
		loadView();	
		super.onResumeFragments();
	}
	
	class OnRingtoneClickListener implements Preference.OnPreferenceClickListener{
		@Override
		public boolean onPreferenceClick(Preference preference) {
			launchRingtoneEdit();
			// Returning false reports the click as not consumed.
			return false;
		}
	}
}
