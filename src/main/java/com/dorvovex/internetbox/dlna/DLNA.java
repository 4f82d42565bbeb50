/*
 * Finds the media server's folder ids by reading root folder "0" and then each root folder named
 * after a media type, and stores each category's folder id per device. Listing calls look up that
 * id and load the entries into the NAS. Every request answers through PathCallback, which turns a
 * missing or non-OK reply into DLNA off plus a status check.
 */
package com.dorvovex.internetbox.dlna;

import android.net.Uri;

import com.dorvovex.internetbox.RemoteNAS;
import com.dorvovex.internetbox.activities.dirlist.SimpleMediaListActivity;
import com.dorvovex.internetbox.http.responses.GetPathResponse;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.model.Location;
import com.dorvovex.internetbox.model.ResponseCode;
import com.dorvovex.internetbox.rest.HttpResponseCallback;
import com.dorvovex.internetbox.rest.RESTAsyncTask;
import com.dorvovex.internetbox.rest.RestClient;
import com.google.gson.Gson;

import app.dlna.DlnaMediaManager.BrowseCategory;
import app.dlna.DlnaMediaManager.MediaType2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the DLNA folder ids of each NAS device, per media type and browse category, and lists
 * DLNA folders for RemoteNAS.
 */
public class DLNA {

  private final RemoteNAS nas;
  /**
   * Device id, then media type, then category, then folder id; a type's map appears only after its
   * own category request answers.
   */
  private final Map<Integer, Map<MediaType2, Map<BrowseCategory, String>>> devicePaths = new HashMap<>();

  public DLNA(RemoteNAS nas) {
    this.nas = nas;
  }

  public RESTAsyncTask getEntries(SimpleMediaListActivity activity, MediaType2 mediaType, BrowseCategory viewType, String sort, boolean notify,
      boolean refresh) {
    // An unknown path sends no request and returns null, so callers must expect null.
    String path = getPath(nas.getDevice().getId(), mediaType, viewType);
    return path != null ? getEntries(activity, new Location(path, null), sort, notify, refresh) : null;
  }

  public RESTAsyncTask getEntries(final SimpleMediaListActivity activity, Location location, String sort, final boolean notify, boolean refresh) {
    // Path "12", no refresh, sort "title" gives device URL +
    // "/DLNA/12?service=dlna&dlnadir=yes&querypath=yes&sort=title".
    String url = dirUrl(location.getPath(), refresh) + "&querypath=yes" + (sort != null ? "&sort=" + Uri.encode(sort) : "");
    return RestClient.getPath(url, new PathCallback() {
      @Override
      void onPath(GetPathResponse response, JSONObject json) throws JSONException {
        // The entries are taken from the raw JSON, not from the parsed response.
        nas.loadEntries(json.getJSONArray("entries"), true, true, null, false);
        if (notify) {
          activity.refreshEntries();
        }
      }
    }, nas.getHttpClient());
  }

  public String getResourcePath(String diskEntry, String parentPath, String objectId, boolean stream) {
    // Slashes in parentPath stay as they are and other characters are encoded, so "/music/a b"
    // becomes "/music/a%20b".
    String url = nas.getUrlOfDevice() + Uri.encode(parentPath, "/") + String.format("?service=dlna&parent_id=%s&id=%s", Uri.encode(objectId), Uri.encode(diskEntry));
    return stream ? url + "&transport=stream" : url;
  }

  /**
   * False both before the root folders are read and while this type's category request is still
   * pending.
   */
  public boolean isReady(MediaType2 mediaType, BrowseCategory viewType) {
    return getPath(nas.getDevice().getId(), mediaType, viewType) != null;
  }

  public String getPath(int deviceId, MediaType2 mediaType, BrowseCategory viewType) {
    // A missing level at any depth gives null.
    Map<MediaType2, Map<BrowseCategory, String>> paths = devicePaths.get(deviceId);
    Map<BrowseCategory, String> categories = paths != null ? paths.get(mediaType) : null;
    return categories != null ? categories.get(viewType) : null;
  }

  public void clearDevicePaths() {
    devicePaths.clear();
  }

  /**
   * Known paths are reported ready at once; otherwise the root folders are loaded first.
   */
  public void prepareDevicePaths() {
    // A stored device map counts as known even if some of its types are still loading;
    // clearDevicePaths forces a full reload.
    if (devicePaths.containsKey(nas.getDevice().getId())) {
      nas.dlnaReady();
    } else {
      refreshDevicePaths();
    }
  }

  /**
   * Each root folder named after a media type gets its category folders loaded; DLNA is ready once
   * the root folders are read, and goes off on any failure.
   */
  public void refreshDevicePaths() {
    final int deviceId = nas.getDevice().getId();
    final Map<MediaType2, Map<BrowseCategory, String>> paths = new HashMap<>();
    RestClient.getPath(dirUrl("0", true), new PathCallback() {
      @Override
      void onPath(GetPathResponse response, JSONObject json) {
        // The map is stored before the nested requests answer, so a second prepareDevicePaths does
        // not reload; those requests fill the same map object later.
        devicePaths.put(deviceId, paths);
        for (DirEntry directory : response.getEntries()) {
          // Folders whose names match no media type are skipped.
          final MediaType2 mediaType = MediaType2.fromLocalizedName(directory.getName());
          if (mediaType != null) {
            RestClient.getPath(dirUrl(directory.getId(), true), new PathCallback() {
              @Override
              void onPath(GetPathResponse response, JSONObject json) {
                Map<BrowseCategory, String> categories = new HashMap<>();
                for (DirEntry dir : response.getEntries()) {
                  BrowseCategory category = BrowseCategory.fromLocalizedName(dir.getName());
                  if (category != null) {
                    categories.put(category, dir.getId());
                  }
                }
                paths.put(mediaType, categories);
                // Sent once per media type whose categories arrive, so screens waiting for a path
                // can retry.
                nas.sendStatusBroadcast(RemoteNAS.DLNA_MEDIA_PATHS_READY_ACTION);
              }
            }, nas.getHttpClient());
          }
        }
        // Ready is signalled as soon as the nested requests are sent, not when they answer.
        nas.dlnaReady();
        nas.startDLNAPathsCheck();
      }
    }, nas.getHttpClient());
  }

  private String dirUrl(String id, boolean refresh) {
    return nas.getUrlOfDevice() + "/DLNA/" + Uri.encode(id) + "?service=dlna&dlnadir=yes" + (refresh ? "&refresh=yes" : "");
  }

  private abstract class PathCallback implements HttpResponseCallback {

    abstract void onPath(GetPathResponse response, JSONObject json) throws JSONException;

    @Override
    public void onSuccess(JSONObject json) {
      try {
        // A null reply parses to nothing and ends in onFailure.
        GetPathResponse response = json != null ? new Gson().fromJson(json.toString(), GetPathResponse.class) : null;
        // Any result code other than OK counts as a failure.
        if (response != null && response.getResultCode() == ResponseCode.OK.getValue()) {
          onPath(response, json);
          return;
        }
      } catch (JSONException e) {
        // handled as a failure below
      }
      // Reached on a non-OK code, a null reply, or a JSONException from onPath, such as a reply
      // without "entries".
      onFailure(null);
    }

    @Override
    public void onFailure(Exception exception) {
      // A failure of any request, nested category requests included, turns DLNA off.
      nas.dlnaOff();
      nas.startDLNAStatusCheck();
    }
  }
}
