/*
 * VoipClient sends JSON POST requests to the Internet Box's user-management, login and voice
 * services, and passes the parsed results to the application object. Each public request method
 * builds a service path and a JSON body, then hands them with its own callback to the inherited
 * sendPostRequest or to sendPostLoginRequest. The async task later calls prepareRequest with a
 * string argument array to build the HTTP request. A login marker in that array makes it a plain
 * login POST, while every other POST carries whatever session app.getAuthorizedSession() returns
 * at that moment. All callbacks derive from VoipClientCallback, and most turn the response's
 * "status" array into model objects for an app handler.
 */
package com.dorvovex.internetbox.internetbox;

import android.app.Activity;

import com.dorvovex.internetbox.RemoteNAS;
import com.dorvovex.internetbox.activities.interfaces.VoipGetHandsetListener;
import com.dorvovex.internetbox.activities.interfaces.VoipLoginListener;
import com.dorvovex.internetbox.model.Handset;
import com.dorvovex.internetbox.model.Trunk;
import com.dorvovex.swisscomutils.http.HttpRequestType;
import com.dorvovex.swisscomutils.http.InternetBoxAsyncTask;
import com.dorvovex.swisscomutils.interfaces.DialogActivityInterface;
import com.dorvovex.swisscomutils.json.BaseJSONFactory;
import com.dorvovex.swisscomutils.model.Call;
import com.dorvovex.swisscomutils.model.InternetBoxResponse;
import com.dorvovex.swisscomutils.utils.AuthenticationHandler;
import com.dorvovex.swisscomutils.utils.AuthenticationResult;
import com.dorvovex.swisscomutils.utils.Log;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.auth.AuthenticationException;
import org.apache.http.client.methods.HttpUriRequest;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoipClient extends InternetBox { 
	
	private static final String TAG = "VoipClient";
	
	/**
	 * Marker placed in args[4] by sendPostLoginRequest; prepareRequest compares with equals, so
	 * the text only has to match itself.
	 */
	private static final String LOGIN_REQUEST = "LOGIN_REQUEST";
	
	public static String[] AVAILABLE_DIRECTORY_NUMBERS = {"210", "211", "212", "213", "214", "215","216","217","218","219"};
	
	public VoipClient(RemoteNAS app) {
		super(app);
	}  

	/**
	 * Adds a user with name = {@code username} to the Internet Box.
	 */
	public void addPCBUser(String username, String password) {
		String service = "UserManagement:addUser";
		// JSONObject.quote escapes each value and wraps it in quotes, so a name such as a"b is
		// sent as "a\"b" and the body stays valid JSON. The enable flag is sent as the string
		// "true", not as a boolean.
		String body = String.format("{\"parameters\":{\"name\":%s, \"password\":%s, \"enable\":\"true\", \"groups\":\"http,admin\", \"usertype\":\"limited\"}}", JSONObject.quote(username), JSONObject.quote(password));
		sendPostRequest(service, body, new AddPCBUserCallback(username, password));
	}
	
	/**
	 * Removes a user with name = {@code username}
	 */
	public void removePCBUser(String username) {
		String service = "UserManagement:removeUser";
		String body = String.format("{\"parameters\":{\"name\":%s}}", JSONObject.quote(username));
		sendPostRequest(service, body, new RemovePCBUserCallback());
	}
	
	/**
	 * Logs in to the Internet Box with the given credentials.
	 */
	public void login(String username, String password, VoipLoginListener listener) {
		String service = "ws";
		// Login goes to the generic "ws" service as a createContext call, and it is the only
		// request sent through sendPostLoginRequest.
		String body = String.format("{\"service\":\"sah.Device.Information\",\"method\":\"createContext\",\"parameters\":{\"applicationName\":\"webui\",\"username\":%s,\"password\":%s}}", JSONObject.quote(username), JSONObject.quote(password));
		sendPostLoginRequest(service, body, new LoginCallback(listener));
	} 
	
	public void getCalls() {
		String service = "VoiceService/VoiceApplication:getCallList";
		String body = String.format("{\"parameters\":{}}");
		sendPostRequest(service, body, new GetCallsCallback());
	}
	
	public void removeCall(Call call) {
		String service = "VoiceService/VoiceApplication:clearCallList";
		String body = String.format("{\"parameters\":{\"callId\":\"%s\"}}", call.getId());
		sendPostRequest(service, body, new RemoveCallCallback(call));
	}
	
	
	public void setHandset(Handset handset) throws JSONException {
		String service = "VoiceService/VoiceApplication:setHandset";
		// The handset is serialized before anything is queued, so a JSONException reaches the
		// caller and no request is sent.
		JSONObject jsonObject = BaseJSONFactory.createSetHandsetJSON(Handset.toJson(handset));
		String body = jsonObject.toString();
		sendPostRequest(service, body, new SetHandsetCallback(handset));
	}
	
	public void listHandsets() {
		String service = "VoiceService/VoiceApplication:listHandsets";
		String body = String.format("{\"parameters\":{}}");
		sendPostRequest(service, body, new ListHandsetsCallback());
	}
	
	public void getHandset(String line, VoipGetHandsetListener listener) {
		String service = "VoiceService/VoiceApplication:listHandsets";
		String body = String.format("{\"parameters\":{}}");
		// Uses the same listHandsets service as listHandsets(); the filtering by line happens in
		// GetHandsetCallback on the client side.
		sendPostRequest(service, body, new GetHandsetCallback(line, listener));
	}
	
    /**
     * Fetches the trunk list.
     */
    public void listTrunks() {
    	String service = "VoiceService/VoiceApplication:listTrunks";
		String body = String.format("{\"parameters\":{}}");
		sendPostRequest(service, body, new ListTrunksCallback());
    }
    
    public void listGroups() {
    	String service = "VoiceService/VoiceApplication:listGroups";
		String body = String.format("{\"parameters\":{}}");
		sendPostRequest(service, body, new ListGroupsCallback());
    }
	
    /**
     * Builds the request for the asynchronous task.
     * 
     * @param args array of string: [0] -> httpMethod, [1] -> service, [2] -> argument, [3] -> body,
     *             optional [4] -> login marker
     * @return POST request, null for other methods
     * @throws URISyntaxException 
     * @throws NumberFormatException 
     * @throws UnsupportedEncodingException 
     * @throws JSONException 
     */
    @Override
	protected HttpUriRequest prepareRequest(String... args) throws UnsupportedEncodingException, NumberFormatException, URISyntaxException, JSONException {
    	HttpUriRequest request = null;

		boolean login = false;
		// valueOf throws IllegalArgumentException if args[0] is not the exact name of an
		// HttpRequestType constant.
		HttpRequestType httpMethod = HttpRequestType.valueOf(args[0]);
		String service = args[1];
		String argument = args[2];
		String body = args[3];
		
		// The length check guards the args[4] access, so an array of only four elements is treated
		// as an ordinary authorized request.
		if (args.length > 4 && args[4].equals(LOGIN_REQUEST)) {
			login = true;
		}
		
		// The argument is appended with no separator: service "X" and argument "/1" give "X/1",
		// and a null argument leaves the service unchanged.
		service += argument == null ? "" : argument;
		
		Log.d(TAG, "url=" + service);
		
		switch (httpMethod) {
			case POST:
				if (login) {
					request = getPostWithLogin(service, body);
				} else {
					// The session is read when the task prepares the request, not when the public
					// method was called.
					request = getPostWithAuthorization(service, app.getAuthorizedSession(), true, body);
				}
				break;
			// Only POST builds a request; GET and any other type fall through and return null.
			case GET:
			default:
				break;
		}
		
		return request;
	}
	
    /**
     * Sends a login request for the provided Voip service
     * 
     *
     * @param service the service url
     * @param body send json body with POST request
     * @param callback
     */
	protected void sendPostLoginRequest(String service, String body, InternetBoxCallback callback) {
		final InternetBoxAsyncTask httpAsyncTask = new InternetBoxAsyncTask(this, callback, app.getHttpClient());
		// The task is recorded in the inherited asyncTasks list before it runs.
		asyncTasks.add(httpAsyncTask);
		
		String[] args = new String[5];
		args[0] = HttpRequestType.POST.name();
		args[1] = service;
		// A null argument means prepareRequest appends nothing to the service path.
		args[2] = null;
		args[3] = body;
		args[4] = LOGIN_REQUEST;
		
		httpAsyncTask.executeTask(args);
	}
    
    /**
     * Keeps the credentials so that a successful creation can pass them on to
     * app.handlePCBUserAdded.
     */
    class AddPCBUserCallback extends VoipClientCallback {
    	
    	String username, password;
    	
		public AddPCBUserCallback(String username, String password) {
			this.username = username; 
			this.password = password;
		}

		@Override
		protected void handleResponseOk(JSONObject result) {
			// An OK response can still report failure through an "errors" key, and that key alone
			// decides between success and handleError.
			if (!result.has("errors")) {
				Log.d(TAG, "AddPCBUserCallback success user: " + username);
				app.handlePCBUserAdded(username, password);
			} else {
				handleError("AddPCBUserCallback failed user not created: " + username);
			}
		}
	}
    
    class RemovePCBUserCallback extends VoipClientCallback {

		@Override
		protected void handleResponseOk(JSONObject result) {
			if (!result.has("errors")) {
				Log.d(TAG, "RemovePCBUserCallback success");
				app.handlePCBUserRemoved();
			} else {
				handleError("RemovePCBUserCallback failed");
			}
		}
	}
    
    /**
     * Overrides onSuccess completely, so the shared handleResponseOk path is bypassed and the
     * authentication result is built from the full response, not only its JSON.
     */
    class LoginCallback extends VoipClientCallback {

    	private VoipLoginListener listener;

    	public LoginCallback(VoipLoginListener listener) {
    		this.listener = listener;
    	}
    	
		@Override
		protected void handleResponseOk(JSONObject response) {
			// the login response is handled in onSuccess
		}
		
		
		@Override
		public void onSuccess(final InternetBoxResponse response) {
			
			Activity activity = app.getCurrentContext();
			
			// With no current activity the response is dropped, and the listener is never called,
			// not even with false.
			if (activity != null) {
				activity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {

						// Any non-OK status ends here and handleError reports false to the
						// listener.
						if (!response.isOk()) {
							handleError("Response with status " + response.getStatusCode());
							return;
						}

						JSONObject result = response.getJson();
						
						if (result != null) {
							if (!result.has("errors")) {
								try {								
									Log.d(TAG, "Login response no errors");
									AuthenticationResult res;
									// Throws AuthenticationException when no authentication result
									// can be derived; that is turned into a failed login below.
									res = AuthenticationHandler.getAuthenticationResult(response);
									
									// inform the application that the user login has been performed successfully
									app.handleVoipAuthorizationSuccess(res, listener);
								} catch (AuthenticationException e) {
									handleError("Exception: " + e.getMessage());
								}
							} else {
								handleError("LoginCallback failed");
							}
						} else {
							handleError(classsName + " result json null");
						}
						
					}
				});
			} 
		
		}
		
		/**
		 * Unlike the base handler, it does not ask the activity to show a communication problem;
		 * it only logs and reports false to a non-null listener.
		 */
		@Override
		protected void handleError(String msg) {
			Log.e(classsName, "Error: " + msg);
			if (listener != null) {
				listener.handleVoipLogin(false);
			}
		}

	}
    
    
   class GetCallsCallback extends VoipClientCallback {
		
		@Override
		protected void handleResponseOk(JSONObject result) {
			
			try {
				// the call list provided by the Internet Box 
				List<Call> callsList = new ArrayList<Call>();
				JSONObject c;
				Call call;
				
				// getJSONArray throws if "status" is missing. Because every exception is caught, a
				// failure on any element discards the partial list and handleGetCallsList is not
				// called.
				JSONArray status = result.getJSONArray("status");
				for (int i = 0; i < status.length(); i++) {
					c = status.getJSONObject(i);
					call = Call.fromJson(c);
					callsList.add(call);
 				}

				app.handleGetCallsList(callsList);
			} catch (Exception e) {
				handleError("Exception: " + e.getMessage());
			}		
		}
	}
   
    class RemoveCallCallback extends VoipClientCallback {
    	
    	private Call call;
    	
    	public RemoveCallCallback(Call call) {
    		this.call = call;
    	}

		@Override
		protected void handleResponseOk(JSONObject result) {
			// A failed removal goes to app.handleRemoveCallFailed instead of handleError, so no
			// communication-problem dialog is triggered.
			if (!result.has("errors")) {
				app.handleRemoveCallSuccess(call);
			} else {
				app.handleRemoveCallFailed();
			}
		}
    }
    
    class GetHandsetCallback extends VoipClientCallback {

    	private String line;
    	private VoipGetHandsetListener listener;

    	public GetHandsetCallback(String line, VoipGetHandsetListener listener) {
    		this.line = line;
    		this.listener = listener;
    	}
    		
		@Override
		protected void handleResponseOk(JSONObject result) {
			
			try {
				Handset handset = null;
				JSONObject jsonObject;
				String l;
				// Takes the first entry whose "line" equals the requested line. optString yields
				// "" for entries without a line, and a null line throws inside the try and is
				// routed to handleError.
				JSONArray status = result.getJSONArray("status");
				for (int i = 0; i < status.length(); i++) {
					jsonObject = status.getJSONObject(i);
					l = jsonObject.optString("line");
					if (line.equals(l)) {
						handset = Handset.fromJson(jsonObject);
						break;
					} 
 				}
				
				// The listener receives null when no entry matches, so callers must handle a
				// missing handset.
				if (listener != null) {
					listener.handleGetHandset(handset);
				}
			} catch (Exception e) {
				handleError("Exception: " + e.getMessage());
			}
		}
	}
    
    class ListHandsetsCallback extends VoipClientCallback {

		@Override
		protected void handleResponseOk(JSONObject result) {
			
			try {
				// the list of the handsets to be added
				List<Handset> handsetsList = new ArrayList<Handset>();
				
				JSONObject jsonObject;
				Handset handset;
				
				JSONArray status = result.getJSONArray("status");
				for (int i = 0; i < status.length(); i++) {
					jsonObject = status.getJSONObject(i);
					handset = Handset.fromJson(jsonObject);
					handsetsList.add(handset);
 				}
				
				app.handleListHandsets(handsetsList);
			} catch (Exception e) {
				handleError("Exception: " + e.getMessage());
			}
		}
	}
   
    class SetHandsetCallback extends VoipClientCallback {
    	
    	private Handset handset;
    	
    	public SetHandsetCallback(Handset handset) {
    		this.handset = handset;
    	}

		@Override
		protected void handleResponseOk(JSONObject result) {
			// A failure is only logged; neither the app nor the user is told.
			if (!result.has("errors")) {
				Log.d(TAG, "SetHandsetCallback success");
				app.handleSetHandset(handset);
			} else {
				Log.d(TAG, "SetHandsetCallback failed");
			}
		}	
    }
    
    class ListTrunksCallback extends VoipClientCallback {

		@Override
		protected void handleResponseOk(JSONObject result) {
			try {
				// the list of the trunks to be added
				List<Trunk> trunksList = new ArrayList<Trunk>();
				
				JSONObject jsonObject;
				Trunk trunk;
				
				// As with the other list callbacks, any parse error skips app.setTrunks entirely.
				JSONArray status = result.getJSONArray("status");

				for (int i = 0; i < status.length(); i++) {
					jsonObject = status.getJSONObject(i);
					trunk = Trunk.fromJson(jsonObject);
					trunksList.add(trunk);
 				}
				
				app.setTrunks(trunksList);
			} catch (Exception e) {
				handleError("Exception: " + e.getMessage());
			}
		}
	}
   
    class ListGroupsCallback extends VoipClientCallback {

		@Override
		protected void handleResponseOk(JSONObject result) {
			try {
				if (!result.has("errors")) {
					Log.d(TAG, "ListGroupsCallback success");
					
					JSONArray status = result.getJSONArray("status");
					JSONArray epNames; 
					JSONObject statusElement;
					
					// the list of external numbers
					List<String> externalNumbers = new ArrayList<String>();
					
					// External numbers are collected only for the group entries whose ep_names
					// contain the current handset line.
					String account = app.getHandsetLine();
					
					// without a handset line the list stays empty
					if (account != null) {
						for (int i = 0; i < status.length(); i++) {
							statusElement = status.getJSONObject(i);
							// get epNames
							epNames = statusElement.getJSONArray("ep_names");
							for (int j = 0 ; j < epNames.length(); j++){
								
				                if(epNames.getString(j).equals(account)){   
				                	// group_id : "*210" e.g. 210 is the external number
				                    externalNumbers.add(statusElement.getString("group_id").substring(1));
				                    // Stops after the first match, so each group adds its number
				                    // at most once, even if the account appears twice in ep_names.
				                    break;
				                }
				            }
	 					}
					}
					
					// tell the application
					app.handleListGroups(externalNumbers);
					
				} else {
					Log.d(TAG, "ListGroupsCallback failed");
				}
				} catch (JSONException e) {
					handleError("Exception: " + e.getMessage());
				}
		}
	}
   
    /**
     * Common base for the callbacks above; the default error path requires the current context to
     * implement DialogActivityInterface, otherwise the cast throws ClassCastException.
     */
    abstract public class VoipClientCallback extends InternetBoxCallback {
    	
    	@Override
    	protected void handleError(String msg) {
    		Log.e(classsName, "Error: " + msg);
			((DialogActivityInterface) app.getCurrentContext()).handleCommunicationProblem();
    	}
    }
}
