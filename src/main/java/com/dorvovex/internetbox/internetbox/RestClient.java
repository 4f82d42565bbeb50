/*
 * Builds and sends HTTP requests for the file-browsing API and turns responses into JSONObjects.
 * Each public helper creates an InternetBoxAsyncTask and passes it a string tuple of request type,
 * port, path and query; prepareRequest reads that tuple back and builds the matching Apache
 * request. With a port the URL targets BASE_URL over http and the URI class encodes path and
 * query; without one, the path is taken as a full URL and the query is appended verbatim.
 * buildPath composes disk, folder and file name into one path, and getJSONFromResponse normalises
 * array and plain-text replies.
 */
package com.dorvovex.internetbox.internetbox;

import android.net.Uri;

import com.dorvovex.swisscomutils.http.HttpRequestType;
import com.dorvovex.swisscomutils.http.InternetBoxAsyncTask;
import com.dorvovex.swisscomutils.http.InternetBoxClient;
import com.dorvovex.swisscomutils.http.InternetBoxResponseCallback;
import com.dorvovex.swisscomutils.model.InternetBoxResponse;
import com.dorvovex.swisscomutils.utils.Log;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class RestClient extends InternetBoxClient {

	/**
	 * Host used for every port-based URL built in prepareRequest.
	 */
	public static final String BASE_URL = "127.0.0.1";
	
	private final static String TAG = "RestClient";

	@Override
	protected HttpUriRequest prepareRequest(String... params)
            throws UnsupportedEncodingException, NumberFormatException,
            URISyntaxException, JSONException {

        HttpRequestType requestType;
        String port = null;
        String path = null;
        String query = null;
        HashMap<String, String> paramsMap = null;

        // params: request type, port, path, query, then key/value pairs
        requestType = HttpRequestType.valueOf(params[0]);
        port = params[1];
        path = params[2];
        query = params[3];
        // Pairs start at index 4: six params give one pair (4,5); four params or any odd count
        // give an empty map.
        paramsMap = parseParams(params);

        String client = port;
        String targetURL;
        if (client == null) {
            // Nothing is inserted between path and query, so callers of this branch pass the
            // leading "?" themselves, as removeFile and renameFile do.
            targetURL = path + (query != null ? query : "");
        } else {
            // This URI constructor quotes illegal characters and adds the "?" itself; a
            // non-numeric port throws NumberFormatException.
            URI uri = new URI("http", null, BASE_URL, Integer.parseInt(client), path, query, null);
            targetURL = uri.toASCIIString();

        }
        Log.d(TAG, "url="+targetURL);
        HttpUriRequest request = null;

        // Any type not listed falls through with request left null.
        switch (requestType) {
            case GET:
                request = new HttpGet(targetURL);
                break;

            case DELETE:
                request = new HttpDelete(targetURL);
                break;

            case PUT:
                request = new HttpPut(targetURL);
                if (paramsMap == null) {
                    request = null;
                    break;
                }
                // The PUT body is the "details" value parsed and reserialised as JSON.
                JSONObject detailsJson = new JSONObject(paramsMap.get("details"));
                ((HttpPut) request).setEntity(new ByteArrayEntity(detailsJson.toString().getBytes(
                        "UTF8")));
                request.setHeader("Content-Type", "application/json");
                break;

            case POST:
                // The POST body puts each parsed pair into one JSON object as string fields.
                JSONObject json = new JSONObject();
                request = new HttpPost(targetURL);
                if (paramsMap == null) {
                    request = null;
                    break;
                }
                Iterator<String> it = paramsMap.keySet().iterator();
                while (it.hasNext()) {
                    String k = it.next();
                    String v = paramsMap.get(k);
                    json.put(k, v);
                }
                ((HttpPost) request)
                        .setEntity(new ByteArrayEntity(json.toString().getBytes("UTF8")));
                request.setHeader("Content-Type", "application/json");
                break;

            default:
                break;
        }
        return request;

    }

	@Override
	protected JSONObject getJSONFromResponse(InternetBoxResponse response,
			HttpRequestType requestType) throws JSONException {
		JSONObject jsonResult = null;
		// Returns null for a missing or failed response, or one with no text.
		if (response != null && response.isOk()){
			String responseText = response.getText();
			if (responseText != null){
				
				// JSON arrays are wrapped into an object under the "array" key
				if (responseText.startsWith("[")){
					jsonResult = new JSONObject("{\"array\":"+responseText+"}");					
				} else if (responseText.equals("test")){
					// A bare "test" body is not JSON, so it is mapped to {"test":true}.
					jsonResult = new JSONObject("{\"test\":true}");
				} else{
					// Any other text must be a JSON object or this throws JSONException.
					jsonResult = new JSONObject(responseText);
				}	
			}
		}
		return jsonResult;
	}
	
    private HashMap<String, String> parseParams(String... params) {

        HashMap<String, String> paramsMap = new HashMap<String, String>();
        if (params.length % 2 == 0) {
            for (int i = 2; i < params.length / 2; ++i) {
                paramsMap.put(params[i * 2], params[i * 2 + 1]);
            }
        } else {
            return paramsMap;
        }
        return paramsMap;
    }
	
    public static String buildPath(String diskPath, String currentPath, String fileName) {

        String path;
        // A null disk ignores the other arguments and yields the root "/".
        if (diskPath == null) {
            path = "/";
        } else {
            StringBuilder pathBuilder = new StringBuilder("");
            // E.g. disk "usb1", folder "/docs", file "a.txt" gives "/usb1/docs/a.txt"; an empty or
            // "/" file name adds nothing.
            if (!diskPath.equals("/") && !diskPath.equals("")) {
                pathBuilder.append("/");
            }
            pathBuilder.append(diskPath).append(currentPath);

            if (!fileName.equals("") && !fileName.equals("/")) {
                pathBuilder.append("/").append(fileName);
            }
            path = pathBuilder.toString();
        }
        return path;
    }	

	public InternetBoxAsyncTask getPath( int port, String diskName, String path,
			InternetBoxResponseCallback callback,
			DefaultHttpClient httpClient) {
		return getPath(port, diskName, path, null, callback, httpClient);
	}

    public InternetBoxAsyncTask getPath(int port, String diskName, String path,
			String query, InternetBoxResponseCallback callback,
			DefaultHttpClient httpClient) {

		InternetBoxAsyncTask getPathAsyncTask = new InternetBoxAsyncTask(this,
				callback, httpClient);

        // Passing an empty file name makes the path end at the folder.
        String url = buildPath(diskName, path, "");
        Log.d(TAG, "GetPath executeTask url="+url);
        getPathAsyncTask.executeTask(HttpRequestType.GET.name(), port + "", url, query);
		return getPathAsyncTask;
	}

	public InternetBoxAsyncTask getPath( String url,
			InternetBoxResponseCallback callback,
			DefaultHttpClient httpClient) {

		InternetBoxAsyncTask getPathAsyncTask = new InternetBoxAsyncTask(this,
				callback, httpClient);

		// A null port makes prepareRequest use the url as given.
		getPathAsyncTask.executeTask(HttpRequestType.GET.name(), null, url, null);
		return getPathAsyncTask;
	}

	public InternetBoxAsyncTask createNewFolder(int port, String diskPath, String currentDir, String fileName,
			InternetBoxResponseCallback callback,
			DefaultHttpClient httpClient) {

		InternetBoxAsyncTask createDirAsyncTask = new InternetBoxAsyncTask(this,
				callback, httpClient);

		// The directory to create is the last path segment; mkdir is requested through the query
		// on a GET.
		createDirAsyncTask.executeTask(HttpRequestType.GET.name(),
                port + "", buildPath(diskPath, currentDir, fileName), "action=mkdir");

		return createDirAsyncTask;
	}

	public InternetBoxAsyncTask removeEntry(int port, String diskPath, String path, String fileName, boolean isDir,
			InternetBoxResponseCallback callback,
			DefaultHttpClient httpClient) {

		InternetBoxAsyncTask createRemoveAsyncTask = new InternetBoxAsyncTask(this,
				callback, httpClient);

        // Folders are removed recursively; files use unlink.
        if (isDir){
            createRemoveAsyncTask.executeTask(HttpRequestType.GET.name(), port + "", buildPath(diskPath, path, fileName), "action=rmdir&recursive=1");
        } else{
            createRemoveAsyncTask.executeTask(HttpRequestType.GET.name(), port + "", buildPath(diskPath, path, fileName), "action=unlink");
        }

		return createRemoveAsyncTask;
	}

	public InternetBoxAsyncTask removeFile(String url,
			InternetBoxResponseCallback callback,
			DefaultHttpClient httpClient) {

		InternetBoxAsyncTask createRemoveAsyncTask = new InternetBoxAsyncTask(this,
				callback, httpClient);

        // No port, so the "?" must be part of the query string.
        createRemoveAsyncTask.executeTask(HttpRequestType.GET.name(), null, url, "?action=unlink");

		return createRemoveAsyncTask;
	}

    public InternetBoxAsyncTask rename(int port, String diskPath, String path, String oldName,
            String newName, InternetBoxResponseCallback callback, DefaultHttpClient httpClient) {

        InternetBoxAsyncTask renameAsyncTask = new InternetBoxAsyncTask(this,
                callback, httpClient);

        // Targets path/newName with replace=0; newName is encoded only by the URI constructor in
        // prepareRequest.
        renameAsyncTask.executeTask(HttpRequestType.GET.name(), port + "",
                buildPath(diskPath, path, oldName), "action=rename&to=" + path +
                "/" + newName + "&replace=0");

        return renameAsyncTask;
    }

    public InternetBoxAsyncTask renameFile(String diskPath, String oldFileUrl, String newName,
                                           InternetBoxResponseCallback callback, DefaultHttpClient httpClient) {

        InternetBoxAsyncTask renameAsyncTask = new InternetBoxAsyncTask(this,
                callback, httpClient);
        // E.g. ".../usb1/docs/a.txt" with disk "usb1" gives "/docs/a.txt", cut below to "/docs"; a
        // url without diskPath makes indexOf return -1 and substring throw.
        String oldFilePath = oldFileUrl.substring(oldFileUrl.indexOf(diskPath)).replace(diskPath, "");
        oldFilePath = oldFilePath.substring(0, oldFilePath.lastIndexOf("/"));
        renameAsyncTask.executeTask(HttpRequestType.GET.name(), null, oldFileUrl,
                "?action=rename&to=" + oldFilePath +
                        "/" + Uri.encode(newName) + "&replace=1");

        return renameAsyncTask;
    }

    public InternetBoxAsyncTask moveFile(int port, String fromPath, String toPath,
			InternetBoxResponseCallback callback,
			DefaultHttpClient httpClient) {
		
		InternetBoxAsyncTask moveAsyncTask = new InternetBoxAsyncTask(this,
				callback, httpClient);
		
		// Same-disk move through rename, with replace=0 and transport=stream.
		moveAsyncTask.executeTask(HttpRequestType.GET.name(), port + "", fromPath,
				"action=rename&to=" + toPath+"&replace=0&transport=stream");
		
		return moveAsyncTask;
	}

	public InternetBoxAsyncTask moveFileBetweenDisks(int port, String fromPath, String toPath,
					InternetBoxResponseCallback callback,
					DefaultHttpClient httpClient) {

		InternetBoxAsyncTask moveAsyncTask = new InternetBoxAsyncTask(this,
				callback, httpClient);

		// Cross-disk moves use action=move instead of rename.
		moveAsyncTask.executeTask(HttpRequestType.GET.name(), port + "", fromPath,
				"action=move&to=" + toPath + "&replace=0");

		return moveAsyncTask;
	}

	public InternetBoxAsyncTask checkAppVersion(InternetBoxResponseCallback callback,
												DefaultHttpClient httpClient, String domain) {
		InternetBoxAsyncTask moveAsyncTask = new InternetBoxAsyncTask(this,
				callback, httpClient);
		// The timestamp makes each request URL different; no port means domain must be a full base
		// URL ending in "/".
		moveAsyncTask.executeTask(HttpRequestType.GET.name(), null, domain + "files/RemoteNASVersion.json?v=" + (new Date().getTime()), null);
		return moveAsyncTask;
	}
}
