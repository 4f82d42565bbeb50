/*
 * Talks to the phonebook service on the box. Each public request method builds a JSON body and
 * sends an authorized POST to a named phonebook function. It pairs the request with a callback
 * that reads the reply's "status" field and passes the result to a listener. The list, by-ID and
 * by-number lookups all fetch the full contact list and filter it locally. Number matching first
 * compares the last few characters and only then compares the prepared full numbers. The
 * constructor builds a map of localized phone-type labels, and the maximum contact count is
 * fetched once into a static field shared by all instances.
 */
package com.dorvovex.internetboxsettingslibrary.phonebook;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.json.JSONFactory;
import com.dorvovex.internetboxsettingslibrary.model.Contact;
import com.dorvovex.internetboxsettingslibrary.model.Phone;
import com.dorvovex.internetboxsettingslibrary.util.TextUtils;
import com.dorvovex.swisscomutils.DorvovexApplication;
import com.dorvovex.swisscomutils.http.HttpRequestType;
import com.dorvovex.swisscomutils.http.InternetBoxClient;
import com.dorvovex.swisscomutils.http.InternetBoxResponseCallback;
import com.dorvovex.swisscomutils.interfaces.InternetBoxResponseListener;
import com.dorvovex.swisscomutils.json.BaseJSONFactory;
import com.dorvovex.swisscomutils.json.JSONUtils;
import com.dorvovex.swisscomutils.model.InternetBoxResponse;
import com.dorvovex.swisscomutils.model.Session;
import com.dorvovex.internetbox.model.SimpleContact;
import com.dorvovex.swisscomutils.utils.BaseTextUtils;
import com.weldenor.commonutilityandroid.log.Log;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.methods.HttpUriRequest;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactsManager extends InternetBoxClient 
{
	/**
	 * Result listeners for the asynchronous requests; handleFailed comes from
	 * InternetBoxResponseListener.
	 */
	public static interface GetContactsListener extends InternetBoxResponseListener
	{
		public void handleSuccess(List<Contact> list);
	}
	
	public static interface GetContactListener extends InternetBoxResponseListener
	{
		public void handleSuccess(Contact contact);
	}
	
	public static interface AddContactListener extends InternetBoxResponseListener
	{
		public void handleSuccess(String contactId);
	}
	
	/**
	 * Base for every callback here: it binds the callback to the manager's application and reports
	 * finishing only when a current context exists and that context is finishing.
	 */
	public abstract class PhonebookClientCallback extends InternetBoxResponseCallback
	{
		public PhonebookClientCallback()
		{
			super(app);
		}

		@Override
		protected boolean isFinishing()
		{
			return app.getCurrentContext() != null && app.getCurrentContext().isFinishing();
		}
	}
	
	class GetContactsCallback extends PhonebookClientCallback 
	{
		private List<Contact> contacts;
		private GetContactsListener listener;
		        
        public GetContactsCallback(GetContactsListener listener)
        {
        	this.listener = listener;
        }
        
		@Override
		protected void prepareResult(InternetBoxResponse response) throws Exception 
		{
			// Every element of the "status" array becomes a Contact, and the list is sorted by
			// Contact's natural order. An empty array gives an empty list, not null.
			JSONArray array = response.getJson().getJSONArray("status");
			contacts = new ArrayList<Contact>();
			for(int i = 0, contactsLength = array.length(); i < contactsLength; i++)
			{
				JSONObject contactJson = array.getJSONObject(i);
				Contact contact = Contact.fromJson(contactJson);
				contacts.add(contact);
			}
			Collections.sort(contacts);
		}
		
		@Override
		protected void sendResult() throws Exception
		{
			// Relies on prepareResult having filled contacts beforehand.
			if(listener != null)
				listener.handleSuccess(contacts);
		}
		@Override
		protected void handleError(String msg) 
		{
			// Request errors reach the listener as handleFailed(true) in every callback of this
			// class. Edit and delete use handleFailed(false) instead when the box answers without
			// confirming.
			Log.e(classsName, "Error: " + msg);
			if(listener != null)
				listener.handleFailed(true);
		}
	}
	
	class FindContactByIdCallback extends PhonebookClientCallback 
	{
		private Contact contact;
		private String id;
		private GetContactListener listener;
		        
        public FindContactByIdCallback(String id, GetContactListener listener)
        {
        	this.id = id;
        	this.listener = listener;
        }
        
		@Override
		protected void prepareResult(InternetBoxResponse response) throws Exception 
		{
			JSONArray array = response.getJson().getJSONArray("status");

			// The scan stops at the first element whose uniqueID equals id exactly. If none
			// matches, contact stays null and the listener receives null. An element without
			// uniqueID makes getString throw.
			for(int i = 0, contactsLength = array.length(); i < contactsLength; i++)
			{
				JSONObject contactJson = array.getJSONObject(i);
				if(contactJson.getString("uniqueID").equals(id))
				{
					contact = Contact.fromJson(contactJson);
					break;
				}
			}
		}
		
		@Override
		protected void sendResult() throws Exception
		{
			if(listener != null)
				listener.handleSuccess(contact);
		}
		@Override
		protected void handleError(String msg) 
		{
			Log.e(classsName, "Error: " + msg);
			if(listener != null)
				listener.handleFailed(true);
		}
	}
	
	class FindContactByNumberCallback extends PhonebookClientCallback 
	{
		private Contact contact;
		private String number;
		private GetContactListener listener;
		        
        public FindContactByNumberCallback(String number, GetContactListener listener)
        {
        	this.number = number;
        	this.listener = listener;
        }
        
		@Override
		protected void prepareResult(InternetBoxResponse response) throws Exception 
		{
			JSONArray array = response.getJson().getJSONArray("status");

			// Every element is parsed and each of its phones is compared with contactNumberMatch.
			// If no phone matches, contact stays null.
			for(int i = 0, contactsLength = array.length(); i < contactsLength; i++)
			{
				JSONObject contactJson = array.getJSONObject(i);
				Contact c = Contact.fromJson(contactJson);
				for(Phone p : c.getPhone()) {
					if(ContactsManager.this.contactNumberMatch(number, p.getNumber())) {
						contact = c;
						break;
					}
				}
			}
		}
		
		@Override
		protected void sendResult() throws Exception
		{
			if(listener != null)
				listener.handleSuccess(contact);
		}
		@Override
		protected void handleError(String msg) 
		{
			Log.e(classsName, "Error: " + msg);
			if(listener != null)
				listener.handleFailed(true);
		}
	}
	
	class GetContactCallback extends PhonebookClientCallback 
	{
		private Contact contact;
		private GetContactListener listener;
		        
        public GetContactCallback(GetContactListener listener)
        {
        	this.listener = listener;
        }
        
		@Override
		protected void prepareResult(InternetBoxResponse response) throws Exception 
		{
			JSONObject result = response.getJson();
			result.toString();
			// Unlike the list callbacks, "status" here holds one contact object rather than an
			// array.
			JSONObject contactJson = result.getJSONObject("status");
			contact = Contact.fromJson(contactJson);
		}
		
		@Override
		protected void sendResult() throws Exception
		{
			if(listener != null)
				listener.handleSuccess(contact);
		}
		@Override
		protected void handleError(String msg) 
		{
			Log.e(classsName, "Error: " + msg);
			if(listener != null)
				listener.handleFailed(true);
		}
	}
	
	class AddContactCallback extends PhonebookClientCallback 
	{
		private String id;
		private AddContactListener listener;
		        
        public AddContactCallback(AddContactListener listener)
        {
        	this.listener = listener;
        }
        
		@Override
		protected void prepareResult(InternetBoxResponse response) throws Exception 
		{
			// The reply's "status" string is taken as the new contact's ID and passed to the
			// listener.
			id = response.getJson().getString("status");
		}
		
		@Override
		protected void sendResult() throws Exception
		{
			if(listener != null)
				listener.handleSuccess(id);
		}
		@Override
		protected void handleError(String msg) 
		{
			Log.e(classsName, "Error: " + msg);
			if(listener != null)
				listener.handleFailed(true);
		}
	}
	
	class EditContactCallback extends PhonebookClientCallback 
	{
		private String status;
		private InternetBoxResponseListener listener;
		        
        public EditContactCallback(InternetBoxResponseListener listener)
        {
        	this.listener = listener;
        }
        
		@Override
		protected void prepareResult(InternetBoxResponse response) throws Exception 
		{
			status = response.getJson().getString("status");
		}
		
		@Override
		protected void sendResult() throws Exception
		{
			if(listener != null)
			{
				// Only the exact string "true" counts as success. Any other value, such as
				// "false", gives handleFailed(false).
				if("true".equals(status))
					listener.handleSuccess();
				else
					listener.handleFailed(false);
			}
		}
		@Override
		protected void handleError(String msg) 
		{
			Log.e(classsName, "Error: " + msg);
			if(listener != null)
				listener.handleFailed(true);
		}
	}
	
	class DeleteContactCallback extends PhonebookClientCallback 
	{
		private String status;
		private InternetBoxResponseListener listener;
		        
        public DeleteContactCallback(InternetBoxResponseListener listener)
        {
        	this.listener = listener;
        }
        
		@Override
		protected void prepareResult(InternetBoxResponse response) throws Exception 
		{
			status = response.getJson().getString("status");
		}
		
		@Override
		protected void sendResult() throws Exception
		{
			if(listener != null)
			{
				if("true".equals(status))
					listener.handleSuccess();
				else
					listener.handleFailed(false);
			}
		}
		@Override
		protected void handleError(String msg) 
		{
			Log.e(classsName, "Error: " + msg);
			if(listener != null)
				listener.handleFailed(true);
		}
	}
	
	class InitMaxContactsNumCallback extends PhonebookClientCallback 
	{
        InitMaxContactsNumCallback()
        {
        }
        
		@Override
		protected void prepareResult(InternetBoxResponse response) throws Exception 
		{
			String status = response.getJson().getString("status");
			// For example, a status of "255" gives 255 - 5 = 250. Non-numeric text makes parseInt
			// throw out of prepareResult.
			ContactsManager.maxContactsNum = Integer.parseInt(status) - DISABLED_CONTACTS_SLOTS;	
		}
		
		/**
		 * There is no listener; the only effect is the static field set in prepareResult.
		 */
		@Override
		protected void sendResult() throws Exception
		{
		}
		@Override
		protected void handleError(String msg) 
		{
			// Errors are only logged. maxContactsNum stays null, so the default applies and a
			// later initMaxNumberOfContacts call asks again.
			Log.e(classsName, "Error: " + msg);
		}
	}
		
	/**
	 * Fallback capacity used until the box answers. getMaxContactsNum then yields 250 - 5 = 245.
	 */
	protected static final int DEFAULT_MAX_CONTACTS_NUM = 250;
	protected static final int DISABLED_CONTACTS_SLOTS = 5;
	/**
	 * Null until the box reply is parsed. Because it is static, every instance shares it.
	 */
	private static Integer maxContactsNum;
	/**
	 * Maps upper-case type keys to localized labels; it is filled once in the constructor.
	 */
	private Map<String, String> callTypes = new HashMap<String, String>();
	private static final String TAG = "PhonebookClient";
    
    private static ContactsManager instance;
	
	public ContactsManager(DorvovexApplication app) {
		super(app);
		// setContactsTypes reads app, so it runs after the superclass constructor.
		setContactsTypes();
	}
	
    private void setContactsTypes() {
		callTypes.put("HOME", app.getString(R.string.Home));
		callTypes.put("CELL", app.getString(R.string.Mobile));
		callTypes.put("WORK", app.getString(R.string.Office));
		callTypes.put("UNKNOWN", app.getString(R.string.Unknown));
		callTypes.put("FAX_WORK", app.getString(R.string.FaxWork));
		callTypes.put("FAX_HOME", app.getString(R.string.FaxHome));
		callTypes.put("PAGER", app.getString(R.string.Pager));
		callTypes.put("OTHER", app.getString(R.string.Other));
		callTypes.put("CUSTOM", app.getString(R.string.Custom));
		callTypes.put("CALLBACK", app.getString(R.string.Callback));
		callTypes.put("CAR", app.getString(R.string.Car));
		callTypes.put("COMPANY_MAIN", app.getString(R.string.CompanyMain));
		callTypes.put("ISDN", app.getString(R.string.ISDN));
		callTypes.put("MAIN", app.getString(R.string.Main));
		callTypes.put("OTHER_FAX", app.getString(R.string.OtherFax));
		callTypes.put("RADIO", app.getString(R.string.Radio));
		callTypes.put("TELEX", app.getString(R.string.Telex));
		callTypes.put("WORK_MOBILE", app.getString(R.string.WorkMobile));
		callTypes.put("PAGER", app.getString(R.string.Pager));
		callTypes.put("ASSISTANT", app.getString(R.string.Assistant));
		callTypes.put("MMS", app.getString(R.string.MMS));
	}

	/**
     * Singleton getter
     */
    public static synchronized ContactsManager get(DorvovexApplication app)
    {
    	// Only the first call's app is used; later calls return the same instance whatever
    	// argument they pass. The synchronized keyword stops two threads from each creating an
    	// instance.
    	if (instance == null)
			instance = new ContactsManager(app);
    	return instance;
    }
    
    private void sendAuthorizedPostRequest(InternetBoxResponseCallback callback, String url)
    {
    	// The default body is an empty parameters object. Both helpers pass the POST type name,
    	// then the URL, then the body, which is the order prepareRequest reads back from params.
    	sendAuthorizedPostRequest(callback, HttpRequestType.POST.name(), url, "{\"parameters\":{}}");
    }
    
    private void sendAuthorizedPostRequest(InternetBoxResponseCallback callback, String url, String body)
    {
    	sendAuthorizedPostRequest(callback, HttpRequestType.POST.name(), url, body);
    }
    
    public void initMaxNumberOfContacts()
    {
    	// A request is sent only while the value is unknown; once the reply is stored, later calls
    	// send nothing.
    	if(maxContactsNum == null)
    	{
    		try 
    		{
    	    	JSONObject json = BaseJSONFactory.createMaxNumberOfContactsJSON();
				sendAuthorizedPostRequest(new InitMaxContactsNumCallback(), "Phonebook:getMaxNumberOfContacts", json.toString());
			}
			catch (JSONException e) 
			{
				// A failure while building the JSON is only logged, and the default capacity stays
				// in effect.
				Log.e(TAG, "initMaxNumberOfContacts exception: " + e.getMessage());
			}
    	}
    }
    
    public static int getMaxContactsNum()
    {
    	// Returns the box value minus the reserved slots, or 245 before any reply.
    	return maxContactsNum != null ? maxContactsNum : DEFAULT_MAX_CONTACTS_NUM - DISABLED_CONTACTS_SLOTS;
    }
    
    public void getContacts(GetContactsListener listener)
    {
    	// The full contact list is also the source for findContactById and findContactByNumber.
    	sendAuthorizedPostRequest(new GetContactsCallback(listener), "Phonebook:getAllContacts");
    }
    
    public void findContactById(String id, GetContactListener listener)
    {
    	sendAuthorizedPostRequest(new FindContactByIdCallback(id, listener), "Phonebook:getAllContacts");
    }
    
    public void findContactByNumber(String number, GetContactListener listener)
    {
    	sendAuthorizedPostRequest(new FindContactByNumberCallback(number, listener), "Phonebook:getAllContacts");
    }
    
    public void getContactById(String id, GetContactListener listener)
    {
    	try 
    	{
	    	JSONObject json = JSONFactory.createGetContactByIdJSON(id);
	    	sendAuthorizedPostRequest(new GetContactCallback(listener), "Phonebook:getContactByUniqueID", json.toString());
    	} 
    	catch (JSONException e) 
    	{
    		Log.e(TAG, "getContact id " + id + " exception: " + e.getMessage());
		}
    }
    
    public void getContactByNumber(String number, GetContactListener listener)
    {
    	try
    	{
	    	JSONObject json = JSONFactory.createGetContactByIdJSON(number);
	    	// GetContactCallback expects "status" to hold a single contact object here as well.
	    	sendAuthorizedPostRequest(new GetContactCallback(listener), "Phonebook:getContactByNumber", json.toString());
    	} 
    	catch (JSONException e) 
    	{
    		Log.e(TAG, "getContact number " + number + " exception: " + e.getMessage());
    	}
    }
    
    public void addContact(Contact contact, AddContactListener listener)
    {
    	try 
    	{
	    	// Any exception, including one from Contact.toJson, is only logged; the listener is
	    	// then never called.
	    	JSONObject json = JSONFactory.createAddContactJSON(Contact.toJson(contact));
	    	sendAuthorizedPostRequest(new AddContactCallback(listener), "Phonebook:addContactAndGenUUID", json.toString());
    	} 
    	catch (Exception e) 
    	{
    		Log.e(TAG, "getContact id " + contact.toString() + " exception: " + e.getMessage());
		}
    }
    
    public void editContact(Contact contact, InternetBoxResponseListener listener)
    {
    	try 
    	{
	    	JSONObject json = JSONFactory.createEditContactJSON(Contact.toJson(contact));
	    	// The whole contact is serialized, and the callback succeeds only on a "true" status.
	    	sendAuthorizedPostRequest(new EditContactCallback(listener), "Phonebook:modifyContactByUniqueID", json.toString());
    	}
    	catch (Exception e) 
    	{
    		Log.e(TAG, "getContact id " + contact.toString() + " exception: " + e.getMessage());
		}
    }
    
    public void deleteContact(String id, InternetBoxResponseListener listener)
    {
    	try 
    	{
	    	JSONObject json = JSONFactory.createGetContactByIdJSON(id);
	    	// The callback succeeds only on a "true" status.
	    	sendAuthorizedPostRequest(new DeleteContactCallback(listener), "Phonebook:removeContactByUniqueID", json.toString());
    	} 
    	catch (JSONException e) 
    	{
    		Log.e(TAG, "getContact id " + id + " exception: " + e.getMessage());
		}
    }
    
    /*
     * getting name & number data
     */
    public SimpleContact getContactByNumber(String number, String initialName, GetContactListener responseHandler) {
		// Device contacts are searched first, and a match is returned without any request.
		// Otherwise findContactByNumber starts a box lookup whose result goes to responseHandler,
		// and a SimpleContact built from number and initialName is returned at once.
		List<SimpleContact> mobileContacts = MobileContactsAPI.getContactsByNumber(app);
		SimpleContact contactMatchByNumber = getContactMatchByNumber(mobileContacts, number);
		if(contactMatchByNumber == null) {
			findContactByNumber(number, responseHandler);
			contactMatchByNumber = new SimpleContact(number, initialName);
		}
		return contactMatchByNumber;
	}
	
    /*
     * Number comparing
     */
	private boolean preContactNumberMatch(String number1, String number2)
	{
		// Compares only the last min(3, shorter length) characters as a quick filter. For example,
		// "0791234567" and "+41791234567" both end in "567" and go on to the full check, while
		// "0791234568" fails here. With a two-character number, only two characters are compared.
		int lengthNumber1 = number1.length();
		int lengthNumber2 = number2.length();
		int numberMatchSize = Math.min(3, Math.min(lengthNumber1, lengthNumber2));
		
		return number1.substring(lengthNumber1 - numberMatchSize).equals(number2.substring(lengthNumber2 - numberMatchSize));
	}
	
	public boolean contactNumberMatch(String number1, String number2) 
	{
		// Blank input never matches. The suffix check runs before both numbers go through
		// prepareNumber, and the prepared strings must then be equal.
		if(BaseTextUtils.isBlank(number1))
			return false;
		if(BaseTextUtils.isBlank(number2))
			return false;
		if(!preContactNumberMatch(number1, number2))
			return false;
		
		number1 = TextUtils.prepareNumber(number1, true);
		number2 = TextUtils.prepareNumber(number2, true);
		
		return number1.equals(number2);
	}
	
    public SimpleContact getContactMatchByNumber(List<SimpleContact> list, String number)
    {
    	// Returns the first match in list order, or null if the list is empty or nothing matches.
    	for(SimpleContact c : list)
    	{
    		String contactNumber = c.getNumber();
    		if(contactNumberMatch(contactNumber, number))
    		{
    			return c;
    		}	
    	}
    	return null;
    }
    
    public String getContactType(String type)
    {
    	// The lookup is case-insensitive. For example, "cell" becomes "CELL" and gives the Mobile
    	// label. Null, blank or unmapped types give the Unknown label.
    	String callTypeStr = callTypes.get("UNKNOWN");
    	if(!TextUtils.isBlank(type))
    	{
    		type = type.toUpperCase();
    		if(callTypes.containsKey(type))
    			callTypeStr = callTypes.get(type);
    	}
		return callTypeStr;
    }
    
	@Override
	protected HttpUriRequest prepareRequest(Session session, String... params) throws UnsupportedEncodingException, NumberFormatException, URISyntaxException, JSONException 
	{
		// params[0] must be the name of an HttpRequestType, or valueOf throws
		// IllegalArgumentException.
		HttpRequestType requestType = HttpRequestType.valueOf(params[0]);
        String url = params[1];
        String body = params[2];
        
        Log.d(TAG, "url=" + url + ", body=" + body);
                   
        HttpUriRequest request = null;

        // Only POST builds a request; any other type leaves it null.
        switch(requestType)
        {
            case POST:
            	request = getPostWithAuthorization(url, session, true, body);
                break;
            
            default:
        }
        
        return request;
	}

	@Override
	protected boolean responseUnauthorized(JSONObject result) 
	{
		// Detection of an unauthorized reply is delegated to JSONUtils.
		return JSONUtils.responseUnauthorized(result);
	}

	@Override
	protected boolean repeatUnauthorizedRequest(InternetBoxResponseListener listener) 
	{
		// Whether to retry is decided by the inherited tryRepeatUnauthorizedRequest.
		return tryRepeatUnauthorizedRequest(listener);
	}
	
}
