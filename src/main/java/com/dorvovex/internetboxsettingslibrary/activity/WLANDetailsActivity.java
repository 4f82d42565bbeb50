/*
 * Shows and edits the Wi-Fi settings of a box for its 2.4 GHz and 5 GHz bands. The settings are
 * shown either as one combined block or as two separate blocks. Each start loads a model
 * asynchronously into savedModel, and currentModel holds a copy that the user edits. The edits go
 * through dialogs that report back by tag, and every change rebuilds the list and the action bar.
 * Comparing currentModel with savedModel by equals decides whether Save and Cancel appear, whether
 * Back asks to save, and which HTTP posts saveWLANConfiguration sends.
 */
package com.dorvovex.internetboxsettingslibrary.activity;

import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.adapter.WLANDetailsListAdapter;
import com.dorvovex.internetboxsettingslibrary.dialog.ChoiceDialog;
import com.dorvovex.internetboxsettingslibrary.dialog.EditTextDialog;
import com.dorvovex.internetboxsettingslibrary.dialog.ListDialog;
import com.dorvovex.internetboxsettingslibrary.dialog.ValidatingEditTextDialog;
import com.dorvovex.internetboxsettingslibrary.http.AsyncHttpPost;
import com.dorvovex.internetboxsettingslibrary.http.HttpRequestFactory;
import com.dorvovex.internetboxsettingslibrary.interfaces.BaseListItem;
import com.dorvovex.internetboxsettingslibrary.interfaces.WLANSettingsModel;
import com.dorvovex.internetboxsettingslibrary.model.EncryptionType;
import com.dorvovex.internetboxsettingslibrary.model.listitems.DescriptionListItem;
import com.dorvovex.internetboxsettingslibrary.model.listitems.EmptyListItem;
import com.dorvovex.internetboxsettingslibrary.model.listitems.ListSeparatorItem;
import com.dorvovex.internetboxsettingslibrary.model.loader.WLANSettingsAsyncLoader;
import com.dorvovex.internetboxsettingslibrary.model.loader.WLANSettingsLoader;
import com.dorvovex.swisscomutils.dialog.BaseDialogFragment;
import com.dorvovex.swisscomutils.receivers.NetworkChangeReceiver;
import com.weldenor.commonutilityandroid.log.Log;
import com.dorvovex.swisscomutils.utils.TrackingHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;

public class WLANDetailsActivity extends BaseActivity implements AdapterView.OnItemClickListener,
WLANSettingsLoader.ModelLoadedListener, AsyncHttpPost.HttpPostResponseListener,
ChoiceDialog.ChoiceDialogListener, EditTextDialog.EditTextDialogListener, ListDialog.ListDialogListener,
View.OnClickListener
{
	private static final String TAG = "WLANDetailsActivity";
	private static final String WLAN_MODE_DIALOG_TAG = "WLAN_MODE";
	private static final String WLAN_CHANGES_DIALOG_TAG = "WLAN_CHANGES";
	private static final String WLAN_RESTART_DIALOG_TAG = "WLAN_RESTART";
	/**
	 * Dialog tags identify which dialog a shared listener callback came from, so each must be
	 * distinct from the others.
	 */
	private static final String SSID_2GHZ_DIALOG_TAG = "2SDT";
	private static final String SSID_5GHZ_DIALOG_TAG = "5SDT";
	private static final String PASSWORD_2GHZ_DIALOG_TAG = "2PDT";
	private static final String PASSWORD_5GHZ_DIALOG_TAG = "5PDT";
	private static final String ENCRYPTION_2GHZ_DIALOG_TAG = "2EDT";
	private static final String ENCRYPTION_5GHZ_DIALOG_TAG = "5EDT";
		
	/**
	 * Encryption indices last applied per band, used to skip a list-dialog choice that equals the
	 * current one. They stay at -1 until updateUI first copies them from the model.
	 */
	int spinnerSelection2GHz;
	int spinnerSelection5GHz;
	/**
	 * Set by saveWLANConfiguration when a band's details are posted, which takes the reset path
	 * instead of committing savedModel locally.
	 */
	boolean incomingReset;
	/**
	 * currentModel is the editable copy and savedModel the last loaded or committed state. Their
	 * equality is the dirty check used throughout.
	 */
	WLANSettingsModel currentModel;
	WLANSettingsModel savedModel;
	ListView listView;
	WifiManager manager;
	WifiInfo info;
	WLANSettingsLoader loader;
		
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wlan_main_menu_layout);
		listView = (ListView) findViewById(android.R.id.list);
		listView.setOnItemClickListener(this);
		manager = (WifiManager) getSystemService(WIFI_SERVICE);
		
		// Without all three IDs no request can be built, so onCreate stops after the expiry notice
		// and leaves the spinner selections at 0.
		if(contextID == null || sessionID == null || deviceID == null)
		{
			showExpiredSessionNotice();
			return;
		}
		
		spinnerSelection5GHz = -1;
		spinnerSelection2GHz = -1;
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		// Runs on every start, so returning to the screen reloads the model from the box and
		// replaces both models.
		info = manager.getConnectionInfo();
		loader = new WLANSettingsAsyncLoader(this, contextID, sessionID, deviceID);
		loader.loadModel();
		showProgressDialog();
	}
	
	@Override
	public void onBackPressed()
	{
		// A null savedModel means nothing has loaded yet, so Back proceeds without asking. Unsaved
		// edits open the save-or-discard dialog instead.
		if(savedModel == null || savedModel.equals(currentModel))
		{
			super.onBackPressed();
		}
		else
		{
			showChoiceDialog(getString(R.string.SaveChanges), getString(R.string.PleasePressSave), 
					getString(R.string.Save), getString(R.string.Discard), WLAN_CHANGES_DIALOG_TAG);
		}
	}	
		
	/**
	 * Unchanged settings show the normal up navigation. Changed settings replace the bar with a
	 * custom save/cancel view whose buttons route to onClick. Callers must have both models
	 * loaded, because savedModel is dereferenced.
	 */
	private void updateActionBar()
	{
		if(savedModel.equals(currentModel))
		{
			getActionBar().setDisplayShowCustomEnabled(false);
			getActionBar().setDisplayHomeAsUpEnabled(true);
			setHomeIndicator(true);
		}
		else
		{		
			getActionBar().setDisplayShowCustomEnabled(true);
			getActionBar().setCustomView(R.layout.save_cancel_action_bar);
			getActionBar().getCustomView().findViewById(R.id.action_bar_cancel).setOnClickListener(this);
			getActionBar().getCustomView().findViewById(R.id.action_bar_save).setOnClickListener(this);
			
			getActionBar().setDisplayHomeAsUpEnabled(false);
			setHomeIndicator(false);
		}
	}
	
	/**
	 * The dialog is pre-filled with the current 2.4 GHz SSID. Its pattern accepts 3 to 32
	 * characters from the listed set, and the result arrives in onPositiveEditTextDialogClick
	 * under SSID_2GHZ_DIALOG_TAG.
	 */
	private void launch2GHzSSIDEdit()
	{
		ValidatingEditTextDialog editDialog = new ValidatingEditTextDialog();
		Bundle args = new Bundle();
		args.putString("TITLE", getString(R.string.wlan_name_title));
		args.putString("SHORT_DESCR", getString(R.string.wlan_name_title));
		args.putString("LONG_DESCR", getString(R.string.wlan_name_description));
		args.putString("EDIT_TEXT", currentModel.get2GHzWiFiDetails().getSSID());
		args.putString("VALIDATION_PATTERN", "^[a-zA-Z0-9\\s_@=:,;#%&!\\-\\*\\.\\(\\)\\{\\}\\/]{3,32}$");
		args.putString("VALIDATION_ERROR_MESSAGE", getString(R.string.wlan_name_validation_error));
		editDialog.setListener(this);
		editDialog.setArguments(args);
		super.showDialog(editDialog, SSID_2GHZ_DIALOG_TAG);
	}
	
	private void launch5GHzSSIDEdit()
	{
		ValidatingEditTextDialog editDialog = new ValidatingEditTextDialog();
		Bundle args = new Bundle();
		args.putString("TITLE", getString(R.string.wlan_name_title));
		args.putString("SHORT_DESCR", getString(R.string.wlan_name_title));
		args.putString("LONG_DESCR", getString(R.string.wlan_name_description));
		args.putString("EDIT_TEXT", currentModel.get5GHzWiFiDetails().getSSID());
		args.putString("VALIDATION_PATTERN", "^[a-zA-Z0-9\\s_@=:,;#%&!\\-\\*\\.\\(\\)\\{\\}\\/]{3,32}$");
		args.putString("VALIDATION_ERROR_MESSAGE", getString(R.string.wlan_name_validation_error));
		editDialog.setListener(this);
		editDialog.setArguments(args);
		super.showDialog(editDialog, SSID_5GHZ_DIALOG_TAG);
	}
	
	/**
	 * The password pattern accepts 8 to 63 characters and allows more symbols than the SSID
	 * pattern, for example $, +, ?, brackets and backslash.
	 */
	private void launch2GHzPasswordEdit()
	{
		ValidatingEditTextDialog editDialog = new ValidatingEditTextDialog();
		Bundle args = new Bundle();
		args.putString("TITLE", getString(R.string.wlan_password_title));
		args.putString("SHORT_DESCR", getString(R.string.wlan_password_title));
		args.putString("LONG_DESCR", getString(R.string.wlan_password_description));
		args.putString("EDIT_TEXT", currentModel.get2GHzWiFiDetails().getPassword());
		args.putString("VALIDATION_PATTERN",
				"^[a-zA-Z0-9\\s_@=:,;#%&$!\\+\\-\\*\\.\\?\\(\\)\\[\\]\\{\\}\\\\\\/]{8,63}$");
		args.putString("VALIDATION_ERROR_MESSAGE", getString(R.string.wlan_password_validation_error));
		editDialog.setListener(this);
		editDialog.setArguments(args);
		super.showDialog(editDialog, PASSWORD_2GHZ_DIALOG_TAG);
	}
	
	private void launch5GHzPasswordEdit()
	{
		ValidatingEditTextDialog editDialog = new ValidatingEditTextDialog();
		Bundle args = new Bundle();
		args.putString("TITLE", getString(R.string.wlan_password_title));
		args.putString("SHORT_DESCR", getString(R.string.wlan_password_title));
		args.putString("LONG_DESCR", getString(R.string.wlan_password_description));
		args.putString("EDIT_TEXT", currentModel.get5GHzWiFiDetails().getPassword());
		args.putString("VALIDATION_PATTERN",
				"^[a-zA-Z0-9\\s_@=:,;#%&$!\\+\\-\\*\\.\\?\\(\\)\\[\\]\\{\\}\\\\\\/]{8,63}$");
		args.putString("VALIDATION_ERROR_MESSAGE", getString(R.string.wlan_password_validation_error));
		editDialog.setListener(this);
		editDialog.setArguments(args);
		super.showDialog(editDialog, PASSWORD_5GHZ_DIALOG_TAG);
	}
	
	/**
	 * The list index given to the dialog is the encryption type's index. This relies on
	 * R.array.encryption_array being ordered the same way as
	 * EncryptionType.getEncryptionTypeByIndex.
	 */
	private void launch2GHzEncryptionEdit()
	{
		ListDialog editDialog = new ListDialog();
		Bundle args = new Bundle();
		args.putString("TITLE", getString(R.string.wlan_encryption_title));
		args.putString("DESCR", getString(R.string.wlan_encryption_description));
		args.putInt("SELECTED", currentModel.get2GHzWiFiDetails().getEncryption().getIndex());
		args.putStringArray("LIST", getResources().getStringArray(R.array.encryption_array));
		editDialog.setListener(this);
		editDialog.setArguments(args);
		super.showDialog(editDialog, ENCRYPTION_2GHZ_DIALOG_TAG);
	}
	
	private void launch5GHzEncryptionEdit()
	{
		ListDialog editDialog = new ListDialog();
		Bundle args = new Bundle();
		args.putString("TITLE", getString(R.string.wlan_encryption_title));
		args.putString("DESCR", getString(R.string.wlan_encryption_description));
		args.putInt("SELECTED", currentModel.get5GHzWiFiDetails().getEncryption().getIndex());
		args.putStringArray("LIST", getResources().getStringArray(R.array.encryption_array));
		editDialog.setListener(this);
		editDialog.setArguments(args);
		super.showDialog(editDialog, ENCRYPTION_5GHZ_DIALOG_TAG);
	}
	
	// Positions match the rows built in updateUI() for the combined view
	private void combinedViewClick(AdapterView<?> list, View view, int position, long id)
	{
		// Combined rows are: 0 header, 1 name, 2 password, 3 encryption, 4 view header, 5
		// separate-view switch, 6 footer text and 7 empty. Only 1, 2, 3 and 5 act.
		switch(position)
		{
		case 1:
			launch2GHzSSIDEdit();
			break;
			
		case 2:
			launch2GHzPasswordEdit();
			break;
			
		case 3:
			launch2GHzEncryptionEdit();
			break;
			
		case 5:
			// Switching to the separate view only flips the flag on currentModel. Both bands keep
			// their values, and the change counts as unsaved until Save.
			currentModel.setWLANCombined(false);
			updateUI();
			updateActionBar();
			break;
			
		default:
			break;
		}
	}
	
	// Positions match the rows built in updateUI() for the separate view
	private void separateViewClick(AdapterView<?> list, View view, int position, long id)
	{
		// Separate rows are: 0 header, 1 to 3 for 2.4 GHz, 4 header, 5 to 7 for 5 GHz, 8 view
		// header, 9 combined-view switch and 10 empty.
		switch(position)
		{
		case 1:
			launch2GHzSSIDEdit();
			break;
			
		case 2:
			launch2GHzPasswordEdit();
			break;
			
		case 3:
			launch2GHzEncryptionEdit();
			break;
			
		case 5:
			launch5GHzSSIDEdit();
			break;
			
		case 6:
			launch5GHzPasswordEdit();
			break;
			
		case 7:
			launch5GHzEncryptionEdit();
			break;
			
		case 9:
			activateCombinedMode();
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * Compares currentModel with savedModel and queues one post for the mode toggle and one per
	 * band whose details differ. For example, toggling only the mode yields one post, leaves
	 * incomingReset false and commits savedModel at once. Editing a 2.4 GHz password yields one
	 * band post and goes through handleWLANReset. Analytics pages are added only for mode and SSID
	 * changes, not for password or encryption changes.
	 */
	private void saveWLANConfiguration()
	{
		try
		{
			List<HttpPost> posts = new ArrayList<HttpPost>();
			incomingReset = false;
			List<TrackingHelper.Page> pages = new ArrayList<TrackingHelper.Page>();
			
			if(currentModel.isWLANCombined() != savedModel.isWLANCombined())
			{
				pages.add(TrackingHelper.Page.WLAN_NAME_CHANGED_COMBINED);
				posts.add(HttpRequestFactory.getToggleWLANPost(contextID, sessionID, deviceID, currentModel));
			}
			
			if(!currentModel.get2GHzWiFiDetails().equals(savedModel.get2GHzWiFiDetails()))
			{
				if(!currentModel.get2GHzWiFiDetails().getSSID().equals(savedModel.get2GHzWiFiDetails().getSSID()))
				{
					pages.add(TrackingHelper.Page.WLAN_NAME_CHANGED_2_4);
				}
				
				posts.add(HttpRequestFactory.get2GHzWiFiSettingsPost(contextID, sessionID, deviceID, currentModel));
				incomingReset = true;
			}
			
			if(!currentModel.get5GHzWiFiDetails().equals(savedModel.get5GHzWiFiDetails()))
			{
				if(!currentModel.get5GHzWiFiDetails().getSSID().equals(savedModel.get5GHzWiFiDetails().getSSID()))
				{
					pages.add(TrackingHelper.Page.WLAN_NAME_CHANGED_5);
				}
				
				posts.add(HttpRequestFactory.get5GHzWiFiSettingsPost(contextID, sessionID, deviceID, currentModel));
				incomingReset = true;
			}
			
			// Band changes go to handleWLANReset instead of committing savedModel here. Only the
			// mode-only path updates savedModel locally.
			if(incomingReset)
			{
				handleWLANReset();
			}
			else
			{
				// A copy is stored, so later edits to currentModel cannot alter the committed
				// state.
				savedModel = currentModel.copy();
				updateActionBar();
				updateUI();
			}
			
			// Posts are started after the local state is updated, one AsyncHttpPost per request,
			// and are not waited for.
			for(int i = 0; i < posts.size(); i++)
			{
				AsyncHttpPost post = new AsyncHttpPost(posts.get(i));
				post.execute();
			}
			
			NetworkChangeReceiver.setListener(this);
			
			for(int i = 0; i < pages.size(); i++)
			{
				app.settingAnalyticsReport(pages.get(i));
			}
		}
		catch(Exception e)
		{
			Log.e(TAG, "Exception in saveWLANConfiguration " + e.getMessage());
			handleWLANResetError();
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> list, View view, int position, long id)
	{		
		// The same position means different rows in the two layouts, so dispatch follows the
		// current mode.
		if(currentModel.isWLANCombined())
		{
			combinedViewClick(list, view, position, id);
		}
		else
		{
			separateViewClick(list, view, position, id);
		}
	}
	
	private void updateUI()
	{
		// Row order here must stay in step with combinedViewClick and separateViewClick. Adding or
		// removing a row shifts their position numbers.
		List<BaseListItem> listItems = new ArrayList<BaseListItem>();
		
		// Resyncs the spinner fields on each rebuild, so a later list choice is compared with the
		// model's actual encryption.
		spinnerSelection2GHz = currentModel.get2GHzWiFiDetails().getEncryption().getIndex();
		spinnerSelection5GHz = currentModel.get5GHzWiFiDetails().getEncryption().getIndex();
		if(currentModel.isWLANCombined())
		{
			listItems.add(new ListSeparatorItem(getString(R.string.wlan_combined_header), true));
			// The combined view shows only the 2.4 GHz values, because edits in this mode are
			// mirrored onto 5 GHz.
			listItems.add(new DescriptionListItem(getString(R.string.wlan_name_title), currentModel.get2GHzWiFiDetails().getSSID()));
			// Passwords are always masked in the list. The real value is shown only inside the
			// edit dialog.
			listItems.add(new DescriptionListItem(getString(R.string.wlan_password_title), "***"));
			listItems.add(new DescriptionListItem(getString(R.string.wlan_encryption), currentModel.get2GHzWiFiDetails().getEncryption().getLocalisedString(this)));
			listItems.add(new ListSeparatorItem(getString(R.string.view), true));
			listItems.add(new DescriptionListItem(getString(R.string.wlan_separate_view), getString(R.string.wlan_separate_view_description)));
			listItems.add(new ListSeparatorItem(getString(R.string.wlan_view_description), false));
		}
		else 
		{
			listItems.add(new ListSeparatorItem(getString(R.string.wlan_2_4_ghz_header), true));
			listItems.add(new DescriptionListItem(getString(R.string.wlan_name_title), currentModel.get2GHzWiFiDetails().getSSID()));
			listItems.add(new DescriptionListItem(getString(R.string.wlan_password_title), "***"));
			listItems.add(new DescriptionListItem(getString(R.string.wlan_encryption), currentModel.get2GHzWiFiDetails().getEncryption().getLocalisedString(this)));
			listItems.add(new ListSeparatorItem(getString(R.string.wlan_5_ghz_header), true));
			listItems.add(new DescriptionListItem(getString(R.string.wlan_name_title), currentModel.get5GHzWiFiDetails().getSSID()));
			listItems.add(new DescriptionListItem(getString(R.string.wlan_password_title), "***"));
			listItems.add(new DescriptionListItem(getString(R.string.wlan_encryption), currentModel.get5GHzWiFiDetails().getEncryption().getLocalisedString(this)));
			listItems.add(new ListSeparatorItem(getString(R.string.view), true));
			listItems.add(new DescriptionListItem(getString(R.string.wlan_combined_view), getString(R.string.wlan_combined_view_description)));
		}
		listItems.add(new EmptyListItem());
		listView.setAdapter(new WLANDetailsListAdapter(listItems, this));
	}

	@Override
	public void modelLoaded(WLANSettingsModel model)
	{	
		// The loaded instance becomes the committed state and a copy becomes the editable one, so
		// the two start out equal and the save bar is hidden.
		savedModel = model;
		currentModel = model.copy();
		updateUI();
		updateActionBar();
		// Both the initial load and the reload after a successful post end here, closing the
		// progress dialog opened in onStart.
		dismissProgressDialog();
	}

	private void activateCombinedMode()
	{
		// Identical band details can be merged directly. Otherwise the user must confirm, and
		// onPositiveChoiceDialogClick then overwrites 2.4 GHz with 5 GHz.
		if(currentModel.get2GHzWiFiDetails().equals(currentModel.get5GHzWiFiDetails()))
		{
			currentModel.setWLANCombined(true);
			updateActionBar();
			updateUI();
		}
		else
		{
			showChoiceDialog(getString(R.string.wlan_combined_view), getString(R.string.DifferentSSIDs),
				getString(R.string.combine), getString(R.string.Cancel), WLAN_MODE_DIALOG_TAG);
		}
	}

	@Override
	public void modelLoadingError(Exception e)
	{
		// Any load failure is treated as the box being unreachable.
		internetBoxNotFound();
	}

	@Override
	public void onResponseReceived(HttpResponse response)
	{
		// Only HTTP 200 counts as success, and it triggers a fresh load so both models reflect
		// what the box now reports. A null response or any other status goes to
		// internetBoxNotFound.
		if(response != null && response.getStatusLine().getStatusCode() == 200)
		{
			loader = new WLANSettingsAsyncLoader(this, contextID, sessionID, deviceID);
			loader.loadModel();
		}
		else
		{
			internetBoxNotFound();
		}
	}

	@Override
	public void onException(Exception e)
	{
		Log.e(TAG, "Exception " + e.getMessage());
		internetBoxNotFound();
	}

	@Override
	public void onPositiveChoiceDialogClick(BaseDialogFragment dialog)
	{
		if(WLAN_MODE_DIALOG_TAG.equals(dialog.getTag()))
		{
			// Merging keeps the 5 GHz settings. A copy is used so the two bands do not share one
			// mutable object, which would make later single-band edits change both.
			currentModel.set2GHzWiFiDetails(currentModel.get5GHzWiFiDetails().copy());
			currentModel.setWLANCombined(true);
			updateUI();
			updateActionBar();
		}
		else if(WLAN_RESTART_DIALOG_TAG.equals(dialog.getTag()))
		{
			// The restart dialog's positive choice opens the system Wi-Fi settings, presumably so
			// the device can reconnect to the changed network.
			startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
		}
		else if(WLAN_CHANGES_DIALOG_TAG.equals(dialog.getTag()))
		{
			saveWLANConfiguration();
		}
	}

	@Override
	public void onNegativeChoiceDialogClick(BaseDialogFragment dialog)
	{
		if(WLAN_MODE_DIALOG_TAG.equals(dialog.getTag()))
		{
			dialog.dismiss();
		}
		else if(WLAN_RESTART_DIALOG_TAG.equals(dialog.getTag()))
		{
			// The negative choice of the restart dialog returns to BoxSettingsActivity, clears the
			// activities above it, and flags the session as expired.
			Intent intent = new Intent(this, BoxSettingsActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("SESSION_EXPIRED", true);
			startActivity(intent);
			finish();
		}
		else if(WLAN_CHANGES_DIALOG_TAG.equals(dialog.getTag()))
		{
			// Discarding simply finishes, so currentModel is dropped and nothing is posted.
			finish();
		}		
	}

	@Override
	public void onPositiveEditTextDialogClick(BaseDialogFragment dialog, String newValue)
	{
		String dialogTag = dialog.getTag();
		
		// In combined mode only the 2.4 GHz dialogs can be opened, so their values are copied to 5
		// GHz to keep both bands equal. The 5 GHz dialogs update only their own band.
		if(dialogTag.equals(PASSWORD_2GHZ_DIALOG_TAG))
		{
			currentModel.get2GHzWiFiDetails().setPassword(newValue);
			
			if(currentModel.isWLANCombined())
			{
				currentModel.get5GHzWiFiDetails().setPassword(newValue);
			}
		}
		else if(dialogTag.equals(PASSWORD_5GHZ_DIALOG_TAG))
		{
			currentModel.get5GHzWiFiDetails().setPassword(newValue);
		}
		else if(dialogTag.equals(SSID_2GHZ_DIALOG_TAG))
		{
			currentModel.get2GHzWiFiDetails().setSSID(newValue);
			
			if(currentModel.isWLANCombined())
			{
				currentModel.get5GHzWiFiDetails().setSSID(newValue);
			}
		}
		else if(dialogTag.equals(SSID_5GHZ_DIALOG_TAG))
		{
			currentModel.get5GHzWiFiDetails().setSSID(newValue);
		}
		else
		{
			// Unknown tags return early, so no redraw happens for dialogs this method does not
			// handle.
			return;
		}
		
		updateActionBar();
		updateUI();
	}

	@Override
	public void onPositiveListDialogClick(BaseDialogFragment dialog, int selectedItem)
	{
		// A choice equal to the stored index changes nothing in the model. The list and action bar
		// are still rebuilt after it.
		if(dialog.getTag().equals(ENCRYPTION_2GHZ_DIALOG_TAG) && spinnerSelection2GHz != selectedItem)
		{
			spinnerSelection2GHz = selectedItem;
			EncryptionType newEncryption = EncryptionType.getEncryptionTypeByIndex(selectedItem);
			
			currentModel.get2GHzWiFiDetails().setEncryptionType(newEncryption);
			
			if(currentModel.isWLANCombined())
			{
				// As with SSID and password, combined mode keeps the 5 GHz encryption equal to 2.4
				// GHz.
				currentModel.get5GHzWiFiDetails().setEncryptionType(newEncryption);
			}
		}
		else if(dialog.getTag().equals(ENCRYPTION_5GHZ_DIALOG_TAG) && spinnerSelection5GHz != selectedItem)
		{
			spinnerSelection5GHz = selectedItem;
			currentModel.get5GHzWiFiDetails().setEncryptionType(EncryptionType.getEncryptionTypeByIndex(selectedItem));
		}
	
		updateActionBar();
		updateUI();
	}
	
	@Override
	public void onClick(View v)
	{
		if(v.getId() == R.id.action_bar_save)
		{
			saveWLANConfiguration();
		}
		else if(v.getId() == R.id.action_bar_cancel)
		{
			// Cancel restores a copy of the committed state, which makes the models equal again so
			// updateActionBar shows normal navigation.
			currentModel = savedModel.copy();
			updateUI();
			updateActionBar();
		}
	}
}
