/*
 * A singleton that runs contact list, get, add, delete and edit requests against
 * StargateContactsAPI, each on a new background thread. Every request first reloads the context,
 * session and device IDs from shared preferences. It then calls the API while holding the instance
 * lock and posts the outcome to the main looper of the Context supplied by its handler. Any
 * exception is logged and delivered as a null result. getContact reuses getContacts and filters by
 * id. initMaxNumberOfContacts fills a static capacity without any callback.
 */
package com.dorvovex.internetboxsettingslibrary.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.dorvovex.internetboxsettingslibrary.api.StargateContactsAPI;
import com.dorvovex.internetboxsettingslibrary.model.Contact;
import com.weldenor.commonutilityandroid.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContactsManager {
	/**
	 * Slots subtracted from the API maximum; for example, an API value of 100 gives a usable
	 * capacity of 95.
	 */
	protected static final int DISABLED_CONTACTS_SLOTS = 5;
	private static final String TAG = "ContactsManager";
	private static ContactsManager instance = null;
	/**
	 * A value of 0 means not loaded, so a failed fetch leaves 0 and the next init call retries; an
	 * API value of exactly 5 also gives 0 and retries.
	 */
	private static int maxContactsNum = 0;

	private String contextID;
	private String deviceID;
	private String sessionID;

	/**
	 * One API instance is shared by all request threads; calls to it are made inside
	 * synchronized(this) blocks.
	 */
	private StargateContactsAPI api = new StargateContactsAPI();

	private ContactsManager() {
	}

	/**
	 * Lazily created under the class lock, so concurrent first calls get one instance.
	 */
	public synchronized static ContactsManager get() {
		if (instance == null) {
			instance = new ContactsManager();
		}
		return instance;
	}

	/**
	 * A new, unpooled thread per request; concurrent requests complete in no guaranteed order.
	 */
	private void startThread(Runnable r) {
		Thread thread = new Thread(r);
		thread.start();
	}

	/**
	 * Posts to the main looper, so every response handler runs on the UI thread.
	 */
	private void postResponse(Context context, Runnable r) {
		Handler handler = new Handler(context.getMainLooper());
		handler.post(r);
	}

	public void log(String s) {
		Log.w(TAG, s);
	}

	/**
	 * Writes the message plus the full stack trace as one warning entry.
	 */
	public void log(Exception e) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		PrintStream stream = new PrintStream(output);
		e.printStackTrace(stream);
		stream.flush();
		String message = e.getMessage() + ": " + output.toString();
		log(message);
	}

	public void log(String m, Exception e) {
		log(m);
		log(e);
	}

	private Contact jsonObjectToContact(JSONObject contactJson) throws Exception {
		return Contact.fromJson(contactJson);
	}

	/**
	 * This method is synchronized on the same lock as the API calls, so the three IDs never change
	 * while a call is using them. They are re-read on every request, so IDs saved to preferences
	 * later are picked up.
	 */
	private synchronized void setSession(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(Constants.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
		contextID = prefs.getString(Constants.KEY_CONTEXT_ID, null);
		sessionID = prefs.getString(Constants.KEY_SESSION_ID, null);
		deviceID = prefs.getString(Constants.KEY_DEVICE_ID, null);
	}

	/**
	 * Asynchronous and without a callback: getMaxContactsNum() returns 0 until the thread
	 * finishes.
	 */
	public void initMaxNumberOfContacts(final Context context) {
		if (maxContactsNum == 0) {
			log("getMaxNumberOfContacts");
			startThread(new Runnable() {
				public void run() {
					try {
						setSession(context);
						synchronized (ContactsManager.this) {
							maxContactsNum = api.getMaxContactsNum(contextID, sessionID, deviceID)
									- DISABLED_CONTACTS_SLOTS;
						}
					} catch (Exception e) {
						log(e);
					}
					;
				};
			});
		}
	}
	
	/**
	 * Static, so it reflects whichever load finished last and can be read before any load.
	 */
	public static int getMaxContactsNum() {
		return maxContactsNum;
	}

	/**
	 * Delivers the contacts sorted by Contact's natural ordering, or null on any failure,
	 * including a single unparseable entry.
	 */
	public void getContacts(final ContactsResponseHandler responseHandler) {
		log("getContacts");
		startThread(new Runnable() {
			public void run() {
				try {
					setSession(responseHandler.context());
					
					JSONArray array;
					// The lock is held for the network call, so requests from all threads take
					// turns here.
					synchronized (ContactsManager.this) {
						array = api.getContacts(contextID, sessionID, deviceID);
					}

					final List<Contact> contacts = new ArrayList<Contact>();
					int contactsLength = array.length();
					for (int i = 0; i < contactsLength; i++) {
						JSONObject contactJson = array.getJSONObject(i);
						Contact contact = jsonObjectToContact(contactJson);
						contacts.add(contact);
					}

					Collections.sort(contacts);
					postResponse(responseHandler.context(), new Runnable() {
						public void run() {
							responseHandler.handleResponse(contacts);
						};
					});
				} catch (Exception e) {
					log(e);
					postResponse(responseHandler.context(), new Runnable() {
						public void run() {
							responseHandler.handleResponse(null);
						};
					});
				}
			}
		});
	}

	/**
	 * Fetches the full list and scans it for the id rather than calling the API for one contact.
	 * Because getContacts' callback already runs on the main thread, this posts again, so the
	 * result arrives one main-loop turn later. Both a missing contact and a failed fetch produce
	 * null.
	 */
	public void getContact(final String id, final GetContactResponseHandler responseHandler) {
		log("getting single contact: " + id);
		getContacts(new ContactsResponseHandler() {
			@Override
			public Context context() {
				return responseHandler.context();
			}

			@Override
			public void handleResponse(List<Contact> contacts) {
				if (contacts != null) {
					for (Contact contact : contacts) {
						// The first contact in sorted order with an equal id wins.
						if (id.equals(contact.getId())) {
							log("found contact");
							postResponse(responseHandler.context(), new Runnable() {
								public void run() {
									responseHandler.handleResponse(contact);
								};
							});
							return;
						}
					}
				}
				log("contact not found");
				postResponse(responseHandler.context(), new Runnable() {
					public void run() {
						responseHandler.handleResponse(null);
					};
				});
			}
		});
	}

	/**
	 * There are three outcomes: the new id on success, "" when the API returns no id, and null
	 * when an exception occurred.
	 */
	public void addContact(final Contact contact, final AddContactResponseHandler responseHandler) {
		if (contact != null) {
			log("addContact");
		} else {
			log("addContact: null");
		}

		startThread(new Runnable() {
			public void run() {
				try {
					setSession(responseHandler.context());
					
					JSONObject contactJson;
					String id;
					synchronized (ContactsManager.this) {
						contactJson = Contact.toJson(contact);
						id = api.addContact(contactJson, contextID, sessionID, deviceID);
					}
					if (id != null) {
						log("addContact success: " + id);
					} else {
						log("addContact failed, contact json: " + contactJson);
						// An empty string tells the caller the API answered but gave no id, unlike
						// null, which signals an exception.
						id = "";
					}

					final String fid = id;
					postResponse(responseHandler.context(), new Runnable() {
						public void run() {
							responseHandler.handleResponse(fid);
						};
					});
				} catch (Exception e) {
					log(e);
					postResponse(responseHandler.context(), new Runnable() {
						public void run() {
							responseHandler.handleResponse(null);
						};
					});
				}
			}
		});
	}

	/**
	 * With a null contact, getId() throws inside the try, so the handler receives null.
	 */
	public void deleteContact(final Contact contact, final DeleteContactResponseHandler responseHandler) {
		if (contact != null) {
			log("deleteContact: " + contact.getId());
		} else {
			log("deleteContact: null");
		}

		startThread(new Runnable() {
			public void run() {
				try {
					setSession(responseHandler.context());
					
					boolean success;
					synchronized (ContactsManager.this) {
						success = api.deleteContact(contact.getId(), contextID, sessionID, deviceID);
					}

					log("delete success: " + success);

					// The API's true/false is delivered as is; only exceptions produce null.
					final boolean result = success;
					postResponse(responseHandler.context(), new Runnable() {
						public void run() {
							responseHandler.handleResponse(result);
						};
					});
				} catch (Exception e) {
					log(e);
					postResponse(responseHandler.context(), new Runnable() {
						public void run() {
							responseHandler.handleResponse(null);
						};
					});
				}
			}
		});
	}

	/**
	 * Same pattern as deleteContact: true/false comes from the API and null means an exception,
	 * including a failure while serializing the contact to JSON.
	 */
	public void editContact(final Contact contact, final EditContactResponseHandler responseHandler) {
		if (contact != null) {
			log("editContact: " + contact.getId());
		} else {
			log("editContact: null");
		}

		startThread(new Runnable() {
			public void run() {
				try {
					setSession(responseHandler.context());
					
					boolean success;
					synchronized (ContactsManager.this) {
						success = api.editContact(Contact.toJson(contact), contextID, sessionID, deviceID);
					}

					log("edit success: " + success);
					final boolean result = success;
					postResponse(responseHandler.context(), new Runnable() {
						public void run() {
							responseHandler.handleResponse(result);
						};
					});
				} catch (Exception e) {
					log(e);
					postResponse(responseHandler.context(), new Runnable() {
						public void run() {
							responseHandler.handleResponse(null);
						};
					});
				}
			}
		});
	}

	/**
	 * The Context supplies both the shared preferences and the main looper used for replies.
	 */
	public interface ResponseHandler {
		public Context context();
	}

	public interface ContactsResponseHandler extends ResponseHandler {
		public void handleResponse(List<Contact> contacts);
	}

	public interface GetContactResponseHandler extends ResponseHandler {
		public void handleResponse(Contact contact);
	}

	public interface AddContactResponseHandler extends ResponseHandler {
		public void handleResponse(String id);
	}

	/**
	 * Boolean rather than boolean so that null can signal an exception.
	 */
	public interface DeleteContactResponseHandler extends ResponseHandler {
		public void handleResponse(Boolean success);
	}

	public interface EditContactResponseHandler extends ResponseHandler {
		public void handleResponse(Boolean success);
	}
 
}
