/*
 * Shows the VoIP call history with All and Missed tabs and an edit mode for deleting calls. Each
 * resume reloads the list: it shows a loading dialog, fetches contacts through ContactsManager,
 * and then asks the VoIP client for the calls. setCalls takes the resulting list, resolves display
 * names from mobile contacts and then from those contacts, splits out missed calls and refreshes
 * the adapter. Deletion removes selected calls one at a time: deleteItems removes the first
 * selected call, handleRemoveCallSuccess drops it from the selection and repeats, and an empty
 * selection triggers a fresh call fetch.
 */
package com.dorvovex.internetbox.activities.voip;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.VoipHistoryAdapter;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetboxsettingslibrary.api.MobileContactsAPI;
import com.dorvovex.internetboxsettingslibrary.model.Contact;
import com.dorvovex.internetboxsettingslibrary.model.Phone;
import com.dorvovex.internetboxsettingslibrary.util.ContactsManager;
import com.dorvovex.internetboxsettingslibrary.util.TextUtils;
import com.dorvovex.swisscomutils.model.Call;
import com.dorvovex.swisscomutils.model.SimpleContact;
import com.dorvovex.swisscomutils.utils.BaseTextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoipHistoryActivity extends VoipActivity implements View.OnClickListener {

	private ListView listview;
	private TextView btnAll, btnMissed;

	/**
	 * Only ever set to false, in refreshActionBar; the listeners toggle the adapter's own edit
	 * flag instead.
	 */
	private boolean isEdit;

	public enum ViewType {
		ALL_CALLS, MISSED_CALLS 
	};

	private VoipHistoryAdapter adapter = null;

	@SuppressWarnings("unused")
	private static final String TAG = "VoipActivity";

	protected View voipHistoryListEmpty;

	protected int activeButtonId;

	private android.view.View.OnClickListener backListener;

	private android.view.View.OnClickListener cancelListener;

	private android.view.View.OnClickListener editListener;

	private android.view.View.OnClickListener deleteListener;
	
	private ContactsManager contactsManager;
	
	/**
	 * Null until the first setCalls, after which it holds the name-resolved calls built by
	 * prepareContactsNames.
	 */
	private List<Call> callsList;
	
	/**
	 * Reset to an empty list at each reload, so name resolution has a list to iterate even when
	 * the contacts response is null.
	 */
	private List<Contact> stargateContacts;
	
	/**
	 * Rebuilt in setCalls from the callsList entries whose type is "missed".
	 */
	private List<Call> missedCallsList = new ArrayList<Call>();

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState, R.layout.voip_history, R.id.history_button);

		listview = (ListView) findViewById(R.id.voip_history_listview);
		btnAll = (TextView) findViewById(R.id.button_all);
		btnMissed = (TextView) findViewById(R.id.button_missed);

		adapter = new VoipHistoryAdapter(this);

		listview.setAdapter(adapter);
		voipHistoryListEmpty = findViewById(R.id.voip_history_list_empty);
		
		contactsManager = ContactsManager.get(app);

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			}
		});

		setActionBarButtonsListeners();
		setCallsHistoryActionBar();

		btnAll.setOnClickListener(this);
		btnMissed.setOnClickListener(this);
	}

	@Override
	public void onResume() {
		// reloading history content
		super.onResume();	
		// Reloads on every resume, including the first one after onCreate.
		reloadList();
	}

	public void reloadList() {
		showLoadingDialog();
		getStargateContacts(this);
	}
	
	public ArrayList<Call> getCallsFromRequest() {
		return null;
	}

	@Override
	public void onClick(View view) {
		if (view == btnMissed) {
			setMissedCallsView();
		} else if (view == btnAll) {
			setAllCallsView();
		}
		// The view setters already swap the adapter's list; this redraws it.
		adapter.notifyDataSetChanged();
	}

	public boolean isEdit() {
		return isEdit;
	}

	public void setMissedCallsView() {

		btnMissed.setTextAppearance(this, R.style.voipMenuItem_selected);
		btnAll.setTextAppearance(this, R.style.voipMenuItem);

		// Arranges the action bar buttons
		refreshActionBar();

		adapter.setList(missedCallsList, ViewType.MISSED_CALLS);
		voipHistoryListEmpty
				.setVisibility(missedCallsList.size() == 0 ? View.VISIBLE : View.GONE);
	}

	public void setAllCallsView() {

		btnMissed.setTextAppearance(this, R.style.voipMenuItem);
		btnAll.setTextAppearance(this, R.style.voipMenuItem_selected);

		// Arranges the action bar buttons
		refreshActionBar();

		adapter.setList(callsList, ViewType.ALL_CALLS);
		voipHistoryListEmpty.setVisibility(callsList.size() == 0 ? View.VISIBLE
				: View.GONE);

	}

	public void setActionBarButtonsListeners() {
		// Leaves edit mode and sets the empty-state view from the current list sizes, then starts
		// the delete chain.
		this.deleteListener = new View.OnClickListener() {

			public void onClick(View v) {
				adapter.setIsEdit(false);
				setCallsHistoryActionBar();
				if(adapter.getViewType() == ViewType.ALL_CALLS){
					voipHistoryListEmpty.setVisibility(callsList.size() == 0 ? View.VISIBLE
							: View.GONE);
				}else{
					voipHistoryListEmpty.setVisibility(missedCallsList.size() == 0 ? View.VISIBLE
							: View.GONE);
				}			 
				deleteItems();
			}
		};

		this.editListener = new View.OnClickListener() {

			public void onClick(View v) {
				adapter.setIsEdit(true);
				adapter.setItemsToDelete();
				adapter.notifyDataSetChanged();
				setCallsDeleteActionBar();
			}
		};

		this.backListener = new View.OnClickListener() {

			public void onClick(View v) {
				finish();
			}
		};

		this.cancelListener = new View.OnClickListener() {

			public void onClick(View v) {
				setCallsHistoryActionBar();
				// Clearing the selection keeps a later delete from removing calls that were picked
				// before cancelling.
				adapter.getSelected().clear();
				adapter.setIsEdit(false);
				adapter.notifyDataSetChanged();
			}
		};
	}

	public void refreshActionBar() {
		// Any switch between tabs leaves edit mode and restores the Back and Edit buttons.
		isEdit = false;
		this.adapter.setIsEdit(isEdit);
		setCallsHistoryActionBar();
	}

	public void setCalls(List<Call> list) {
		DialogUtils.dismissDialog(progressDialog);
		this.callsList = list;
		this.missedCallsList.clear();
		// Preparing contacts names from stargate and mobile contacts
		prepareContactsNames(this);
		for(Call call : callsList){
			// The type string is compared exactly, so "missed" matches but "Missed" does not.
			if(call.getCallType().equals("missed")){
				missedCallsList.add(call);
			}
		}
		
		// Keeps whichever tab the adapter is currently showing.
		if(adapter.getViewType() == ViewType.ALL_CALLS){
			adapter.setList(callsList, ViewType.ALL_CALLS);
		}else{
			adapter.setList(missedCallsList, ViewType.MISSED_CALLS);
		}
		adapter.notifyDataSetChanged();
		List<Call> shownList = adapter.getViewType() == ViewType.ALL_CALLS ? callsList : missedCallsList;
		voipHistoryListEmpty.setVisibility(shownList.size() == 0 ? View.VISIBLE
				: View.GONE);
		TextUtils.overrideFonts(this, findViewById(android.R.id.content));
	}

	public void deleteItems() {
		List<Call> deleteList = this.adapter.getSelected();
		// Removes only the first selected call; the chain continues when handleRemoveCallSuccess
		// is called for it.
		if (!deleteList.isEmpty()) {
			app.getVoipClient().removeCall(deleteList.get(0));
		} else {
			// Once nothing is selected, the calls are fetched again to refresh the list.
			app.getVoipClient().getCalls();
		}
	}

	public void handleRemoveCallSuccess(Call call) {
		DialogUtils.dismissDialog(progressDialog);
		// Index 0 is the call just passed to removeCall, so dropping it and recursing walks the
		// selection; three selected calls give three removals and then one fetch.
		adapter.getSelected().remove(0);
		deleteItems();
	}
	
	public void prepareContactsNames(Context context){
		Map<String, com.dorvovex.swisscomutils.model.SimpleContact> mobileContactsMap = MobileContactsAPI.getContactsByNumber(context);
		
		// Keyed by the phone number with all whitespace removed, so "12 34" and "1234" share a
		// key; a later contact with the same number overwrites an earlier one.
		Map<String, com.dorvovex.swisscomutils.model.SimpleContact> stargateContactMap = new HashMap<String, com.dorvovex.swisscomutils.model.SimpleContact>();
		for (Contact contact : stargateContacts) {
			if (!contact.getPhone().isEmpty())
				for (Phone phone : contact.getPhone()) {
					com.dorvovex.swisscomutils.model.SimpleContact simpleContact = new com.dorvovex.swisscomutils.model.SimpleContact(contact.getDisplayName(), phone.getType());
					simpleContact.setId(contact.getId());
					String myNum = phone.getNumber().replaceAll("\\s", "");
					stargateContactMap.put(myNum, simpleContact);
				}
		}
		
		List<Call> resultList = new ArrayList<>();
		// Iterates the list of calls, each call contains ID, a remote number, a remote name (if it could be retrieved) and a call type.
		for (Call call : callsList) {
			/*
			 * The remote number is used as key; the name and the contact type are taken from a matching contact if one is found.
			 * Calls without a remote number are skipped.
			 */
			if (BaseTextUtils.isBlank(call.getRemoteNumber())) {
				continue;
			}
			// Looked up as-is, while the contact map built above has whitespace-free keys, so a
			// remote number containing spaces never matches it.
			String remoteNumber = call.getRemoteNumber();
			String remoteName = call.getRemoteName();
			// The call's own type, such as missed, is kept, while contactType comes from the
			// matched contact or stays empty.
			String remoteType = call.getCallType();
			String contactType = "";
			com.dorvovex.swisscomutils.model.SimpleContact contact = new com.dorvovex.swisscomutils.model.SimpleContact();
			/*
			 * Mobile contacts have priority over Stargate contacts. For this reason, before looking into the Stargate contacts
			 * it will be searched for a contact with key = remoteNumber. If found, the name and the type will be replaced.
			 */
			if (mobileContactsMap.containsKey(remoteNumber)) {
				contact = mobileContactsMap.get(remoteNumber);
				if (!BaseTextUtils.isBlank(contact.getName())) {
					remoteName = contact.getName();
				}
				if (!BaseTextUtils.isBlank(contact.getType())) {
					contactType = contact.getType();
				}
			} else if (stargateContactMap.containsKey(remoteNumber)) {
				contact = stargateContactMap.get(remoteNumber);
				if (!BaseTextUtils.isBlank(contact.getName())) {
					remoteName = contact.getName();
				}
				if (!BaseTextUtils.isBlank(contact.getType())) {
					contactType = contact.getType();
				}
			} 
			/*
			 * If no name was found, the number takes place of the name on the calls list.
			 */
			if (BaseTextUtils.isBlank(remoteName)) {
				remoteName = remoteNumber;
			}
			Date startTime = call.getStartTime();
			String id = call.getId();
			String callOrigin = call.getCallOrign();
			// remoteNumber is not among the constructor arguments; it only serves as the fallback
			// name.
			resultList.add(new Call(remoteName, remoteType, contactType, startTime, id, callOrigin));
		}
		
	    callsList = resultList;
	}
	
	public void getCallsHistory() {
		app.getVoipClient().getCalls();
	}
	
	public void getStargateContacts(final Context context) {
		stargateContacts = new ArrayList<Contact>();
		contactsManager.getContacts(new ContactsManager.ContactsResponseHandler() {
			
			@Override
			public void handleResponse(List<Contact> contacts) {
				// A null response keeps the empty list set before the request, and calls are
				// fetched either way.
				if (contacts != null) {
					stargateContacts = contacts;
				}
				// Call history is requested only after contacts arrive, so names can be resolved
				// when the calls come in.
				getCallsHistory();
			}

			@Override
			public Context context() {
				return context;
			}
		});
	}

	private void setCallsHistoryActionBar() {
		// Normal mode: Back finishes the screen, and Edit enters selection mode.
		setActionBarWithTwoButtons(backListener, editListener, R.string.Back, R.string.Edit);
	}

	private void setCallsDeleteActionBar() {
		// Edit mode: Cancel clears the selection, and Delete removes the selected calls.
		setActionBarWithTwoButtons(cancelListener, deleteListener, R.string.Cancel, R.string.Delete);
	}

}
