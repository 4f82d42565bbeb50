package com.dorvovex.internetbox.rest;

import android.net.Uri;

import com.dorvovex.internetbox.utils.CustomResponseHandler;
import com.dorvovex.swisscomutils.utils.Log;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Date;
import java.util.HashMap;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * RESTClient
 * This class uses HTTP GET, POST, PUT, DELETE requests via HTTPClient
 * The REST class is called from RESTAsyncTask that decides which request is needed: GET, POST, PUT, DELETE
 */
public class RestClient {

	// DEBUG
	private static final String TAG = "RestClient";
	
	/**
	 * Only requests carrying a port go to this loopback host; port-less requests use their own
	 * full url.
	 */
	public static final String BASE_URL = "127.0.0.1";
	
	/**
	 * Http POST GET PUT DELETE request handling with a JSON object result
	 * @param port - port on the local host, or null to use mUrl as the full url
	 * @param mUrl - path of the request, or the full url when port is null
	 * @param req - query of the request
	 * @param paramsMap - parameters for the request body
	 * @param httpRequestType - decide recieve or send data; POST is send, GET is receive data;
	 * @param httpClient - client executing the request; shut down afterwards
	 * @return JSONObject on success
	 */
	public static JSONObject handleRequest(String port, String mUrl, String req, HashMap<String, String> paramsMap, HttpRequestType httpRequestType, DefaultHttpClient httpClient) {
		String url, httpResponseBody = null;
		ResponseHandler<String> responseHandler = new CustomResponseHandler();
		JSONObject jsonResult = null;
		
		try {
			// The query is appended raw here, so callers pass it with its leading "?" and already
			// encoded.
			if (port == null) {
				url = mUrl + (req == null ? "" : req);
			}
			else {
				// This URI constructor adds the "?" and quotes illegal characters in path and
				// query. The port must parse as an int.
				URI uri = new URI("http", null, BASE_URL, Integer.parseInt(port), mUrl, req, null);
				url = uri.toASCIIString();
			}
			Log.d(TAG, "url="+url);
			
			switch (httpRequestType) {
				case POST:
					JSONObject jsonParam = new JSONObject();
					HttpPost httppost = new HttpPost(url);
					// A POST without a map returns null without sending anything. The finally
					// block still shuts the client down.
					if (paramsMap != null) {
						for (String key : paramsMap.keySet()) {
							String value =paramsMap.get(key);
							// Every value becomes a JSON string property, whatever its content.
							jsonParam.put(key, value);
						}
						httppost.setEntity(new ByteArrayEntity(jsonParam.toString().getBytes("UTF8")));
						httppost.setHeader("Content-Type", "application/json");						
					}
					else
						return null;
					httpResponseBody = httpClient.execute(httppost, responseHandler);
					break;
				case GET:
					HttpGet httpget = new HttpGet(url);
					httpResponseBody = httpClient.execute(httpget, responseHandler);
					break;
				case PUT:
					HttpPut httpput = new HttpPut(url);
					if (paramsMap != null) {
						// Only the "details" entry is sent, parsed as JSON. Other entries are
						// ignored.
						jsonParam = new JSONObject(paramsMap.get("details"));
						httpput.setEntity(new ByteArrayEntity(jsonParam.toString().getBytes("UTF8")));
						httpput.setHeader("Content-Type", "application/json");
					}
					else
						return null;
					httpResponseBody = httpClient.execute(httpput, responseHandler);
					break;
				case DELETE:
					HttpDelete httpdelete = new HttpDelete(url); 
					httpResponseBody = httpClient.execute(httpdelete, responseHandler);
					break;
			}
			
			Log.d(TAG, "ResponseBody: " + httpResponseBody);

			if (httpResponseBody != null) {
				// A top-level array is wrapped so it fits a JSONObject: [1,2] becomes
				// {"array":[1,2]}.
				if (httpResponseBody.startsWith("[")) 
					jsonResult = new JSONObject("{\"array\":" + httpResponseBody + "}");
				else if (httpResponseBody.equals("test")) {
					jsonResult = new JSONObject("{\"test\":true}");					
				}
				else if (httpResponseBody != null) {
					jsonResult = new JSONObject(httpResponseBody);
				}
			}
			// Stays null when the body is null. An exception caught below also returns null.
			return jsonResult;
		}
		catch (URISyntaxException e) {
			Log.w(TAG, "ClientProtocolException: " + e.getMessage());
			return jsonResult;
		}
		catch (ClientProtocolException e) {
			Log.w(TAG, "ClientProtocolException: " + e.getMessage());
			return jsonResult;
		}
		catch (JSONException e) {
			Log.w(TAG, "JSONException: " + e.getMessage());
			return jsonResult;
		}
		catch (IOException e) {
			Log.w(TAG, "IOException: " + e.getMessage());
			return jsonResult;
		} finally {
			// shutting down the client 
			httpClient.getConnectionManager().shutdown(); 
		}
	}
	
	/**
	 * Build the path for different purposes
	 * @param diskName
	 * @param path
	 * @param fileName
	 * @return
	 */
	public static String buildPath(String diskName, String path, String fileName) {
		// A null disk gives "/" and ignores path and fileName. Otherwise fileName must not be
		// null. The path is appended unchanged, so it should start with "/" or be empty. For
		// example, ("USB", "/photos", "a.jpg") gives "/USB/photos/a.jpg".
		String url;
		if (diskName == null) { 
			url = "/";
		}
		else {
			StringBuilder mUrl = new StringBuilder("");
			// A disk of "/" or "" gets no extra slash, so ("/", "/x", "") gives "/x".
			if (! (diskName.equals("/") || diskName.equals("")) )
				mUrl.append("/");
			mUrl.append(diskName).append(path);
			if (! (fileName.equals("") || fileName.equals("/")) )
				mUrl.append("/").append(fileName);
			url = mUrl.toString();
		}
		return url;
	}
	
	/**
	 * GET path asyncTask
	 * @return
	 */
	public static RESTAsyncTask getPath(int port, String diskName, String path, HttpResponseCallback cc, DefaultHttpClient httpClient) {	
		return getPath(port, diskName, path, null, cc, httpClient);
	}
	
	public static RESTAsyncTask getPath(int port, String diskName, String path, String params, HttpResponseCallback cc, DefaultHttpClient httpClient) {
		// Start the request
		RESTAsyncTask ct = new RESTAsyncTask(cc, httpClient);
		
		String url = buildPath(diskName, path, "");
		Log.d(TAG, "GetPath executeTask url="+url);
		// The task is already started when it is returned. A null params means no query.
		ct.executeTask(new String[] { HttpRequestType.GET.name(), "" + port, url, params });
		
		return ct;
	}
	
	/**
	 * GET path asyncTask
	 * @return
	 */
	public static RESTAsyncTask getPath(String url, HttpResponseCallback cc, DefaultHttpClient httpClient) {	
		
		RESTAsyncTask ct = new RESTAsyncTask(cc, httpClient);
		
		// A null port makes handleRequest use url verbatim.
		ct.executeTask(new String[] { HttpRequestType.GET.name(), null, url, null });
		
		return ct;
	}
	
	/**
	 * Add new folder
	 * @return
	 */
	public static RESTAsyncTask createNewFolder(int port, String diskName, String path, String folderName, HttpResponseCallback cc, DefaultHttpClient httpClient) {
		// Start the request
		
		RESTAsyncTask ct = new RESTAsyncTask(cc, httpClient);
		
		ct.executeTask(new String[] { HttpRequestType.GET.name(), "" + port, 
				buildPath(diskName, path, folderName), "action=mkdir" });
		
		return ct;
	}
	
	/**
	 * Remove files or a folder
	 * @return
	 */
	public static RESTAsyncTask removeEntry(int port, String diskName, String path, String fileName, boolean isDir, HttpResponseCallback cc, DefaultHttpClient httpClient) {
		// Start the request
		
		RESTAsyncTask ct = new RESTAsyncTask(cc, httpClient);
		
		// Directories are removed recursively. Files are unlinked.
		ct.executeTask(new String[] { HttpRequestType.GET.name(), "" + port, 
				buildPath(diskName, path, fileName), isDir ? "action=rmdir&recursive=1" : "action=unlink" });
		
		return ct;
	}
	
	public static RESTAsyncTask removeFile(String url, HttpResponseCallback cc, DefaultHttpClient httpClient) {
		
		RESTAsyncTask ct = new RESTAsyncTask(cc, httpClient);
		
		// The port is null, so the "?" must be supplied here.
		ct.executeTask(new String[] { HttpRequestType.GET.name(), null, url, "?action=unlink" });
		
		return ct;
	}
	
	/**
	 * Rename a file or folder
	 * @return
	 */
	public static RESTAsyncTask rename(int port, String diskName, String path, String oldName, String newName, HttpResponseCallback cc, DefaultHttpClient httpClient) {
		// Start the request
		
		RESTAsyncTask ct = new RESTAsyncTask(cc, httpClient);
		
		// The target is made from path and newName unencoded; the URI constructor quotes it.
		// replace=0 is passed as the query.
		ct.executeTask(new String[] { HttpRequestType.GET.name(), "" + port, 
				buildPath(diskName, path, oldName), "action=rename&to=" + path + "/" + newName + "&replace=0" });
		
		return ct;
	}
	
	public static RESTAsyncTask renameFile(String diskName, String url, String newFileName, HttpResponseCallback cc, DefaultHttpClient httpClient) {
		// Start the request
		RESTAsyncTask ct = new RESTAsyncTask(cc, httpClient);
		
		String toUrl = url.substring(url.indexOf(diskName)).replace(diskName, "");
		toUrl = toUrl.substring(0, toUrl.lastIndexOf("/"));
		// The name is encoded by hand because port-less urls bypass URI quoting. replace=1 is
		// passed here, unlike rename.
		ct.executeTask(new String[] { HttpRequestType.GET.name(), null,  
				url, "?action=rename&to=" + toUrl + "/" + Uri.encode(newFileName) + "&replace=1" });
		
		return ct;
	}
	
	/**
	 * Move files
	 * @param port
	 * @param fromUrl
	 * @param toUrl
	 * @return
	 */
	public static RESTAsyncTask moveFile(int port, String fromUrl, String toUrl, HttpResponseCallback cc, DefaultHttpClient httpClient) {
		RESTAsyncTask ct = new RESTAsyncTask(cc, httpClient);
		
		// Same-disk move, done as a rename with transport=stream.
		ct.executeTask(new String[] { HttpRequestType.GET.name(), "" + port, 
				fromUrl, "action=rename&to=" + toUrl + "&replace=0&transport=stream" });
		
		return ct;
	}
	
	public static RESTAsyncTask moveFileBetweenDisks(int port, String fromUrl, String toUrl, HttpResponseCallback cc, DefaultHttpClient httpClient) {
		RESTAsyncTask ct = new RESTAsyncTask(cc, httpClient);
		
		// Cross-disk move uses action=move instead of rename.
		ct.executeTask(new String[] { HttpRequestType.GET.name(), "" + port, 
				fromUrl, "action=move&to=" + toUrl + "&replace=0" });
		
		return ct;
	}
	
	/**
	 * Check the app version on server
	 * @param cc
	 * @param httpClient
	 * @return
	 */
	public static RESTAsyncTask checkAppVersion(HttpResponseCallback cc, DefaultHttpClient httpClient, String url) {
		// Start the request; the timestamp avoids cached responses
		RESTAsyncTask ct = new RESTAsyncTask(cc, httpClient);
		
		// url must end with "/" since the file path is appended directly.
		ct.executeTask(new String[] { HttpRequestType.GET.name(), null, url + "files/RemoteNASVersion.json?v=" + new Date().getTime(), null });
		
		return ct;
	}
}
