/*
 * Builds the HTTP POST requests for the box's web service, one static method per call, each
 * choosing a request path and, where needed, a JSON body from JSONFactory. Most of them go through
 * getPostWithAuthorization, whose overloads default to the ws-4 content type and no body, and
 * which stamps the session cookie, Authorization and X-Context headers from the caller's
 * contextID, sessID and deviceID before resolving the path with the inherited getUrl. Only the
 * login request comes back wrapped in an AsyncHttpPost with its handler; the rest are bare
 * HttpPost objects a caller can run, for instance through AsyncHttpPost.execute(HttpPost). The AP
 * status, AP info, AP toggle and data-on-the-move builders swallow every exception and return
 * null, while the others pass JSON, encoding and URI failures up to the caller.
 */
package com.dorvovex.internetboxsettingslibrary.http;

import com.dorvovex.internetboxsettingslibrary.api.StargateContactsAPI;
import com.dorvovex.internetboxsettingslibrary.interfaces.WLANScheduleModel;
import com.dorvovex.internetboxsettingslibrary.interfaces.WLANSettingsModel;
import com.dorvovex.internetboxsettingslibrary.json.JSONFactory;
import com.dorvovex.swisscomutils.http.BaseHttpFactory;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequestFactory extends BaseHttpFactory {

    private static final String TAG = HttpRequestFactory.class.getSimpleName();

    // Login Post
    public static AsyncHttpPost getLoginPost(String password, AsyncHttpPost.HttpPostResponseListener handler) throws UnsupportedEncodingException, JSONException {

        String loginUrl = getUrl("ws");
        AsyncHttpPost loginPost = new AsyncHttpPost(loginUrl);
        // The handler is read only in the task's onPostExecute, so setting it here, before the
        // caller invokes execute(), ensures the response or exception reaches it.
        loginPost.setHandler(handler);

        // Unlike the session calls, login carries no cookie or X-Context header, and its
        // Authorization is the fixed value X-Sah-Login rather than a context ID.
        Map<String, String> headers = new HashMap<>();

        headers.put("Content-Type", "application/x-sah-ws-4-call+json");
        headers.put("Accept", "*/*");
        headers.put("Authorization", "X-Sah-Login");

        loginPost.setHeaders(headers);
        // setEntity encodes the JSON as UTF-8 and may throw UnsupportedEncodingException;
        // createLoginJSON may throw JSONException; both propagate to the caller.
        loginPost.setEntity(JSONFactory.createLoginJSON(password));

        // The request is returned unsent; nothing goes over the network until the caller calls
        // execute() on it.
        return loginPost;

    }

    // Get NP version Post
    public static HttpPost getNPVersionPost(String contextID, String sessID, String deviceID) throws URISyntaxException, UnsupportedEncodingException {
        // A header-only call: the path alone names the operation and the default overload attaches
        // no JSON body.
        return getPostWithAuthorization("DeviceInfo:get", contextID, sessID, deviceID);
    }

    // Get AP Version Post
    public static HttpPost getAPVersionPost(String contextID, String sessID, String deviceID) throws URISyntaxException, JSONException, UnsupportedEncodingException {

        // Sets only Content-Type, so this request carries no session cookie, Authorization or
        // X-Context header, and its body is built from createGetAPVersionJSON alone.
        HttpPost post = new HttpPost();
        String deviceInfoUrl = getUrl("ws");
        post.setURI(new URI(deviceInfoUrl));

        post.setHeader("Content-Type", "application/x-sah-ws-4-call+json");
        post.setEntity(new StringEntity(JSONFactory.createGetAPVersionJSON().toString()));

        return post;
    }

    // Get SIP Status Post
    public static HttpPost getSIPStatusPost(String contextID, String sessID, String deviceID) throws URISyntaxException, UnsupportedEncodingException {
        return getPostWithAuthorization("VoiceService/VoiceApplication:listTrunks", contextID, sessID, deviceID);
    }

    // Get DECT Status Post
    public static HttpPost getDECTStatusPost(String contextID, String sessID, String deviceID) throws UnsupportedEncodingException, URISyntaxException {
        return getPostWithAuthorization("DECT:getBaseState", contextID, sessID, deviceID);
    }

    // Get parental control schedule for a device Post
    public static HttpPost getParentalControlSchedulePost(String contextID, String sessID, String deviceID, String deviceMac) throws URISyntaxException, JSONException, UnsupportedEncodingException {

        JSONObject json = JSONFactory.createGetParentalControlScheduleJSON(deviceMac);
        HttpPost post = getPostWithAuthorization("Scheduler:getSchedule", contextID, sessID, deviceID, json);
        // setHeader replaces the ws-4 Content-Type that getPostWithAuthorization already set, so
        // this call goes out as ws-1; the body attached by the builder is left untouched.
        post.setHeader("Content-Type", "application/x-sah-ws-1-call+json");
        return post;
    }

    // Get USB devices Post
    public static HttpPost getUSBDevicesPost(String contextID, String sessID, String deviceID) throws JSONException, URISyntaxException, UnsupportedEncodingException {

        JSONObject json = JSONFactory.createGetUSBDevicesJSON();
        // The path is the generic "ws" endpoint, so this request differs from the other ws-path
        // calls only in its JSON body.
        return getPostWithAuthorization("ws", contextID, sessID, deviceID, json);

    }

    // Toggle WiFi Post
    public static HttpPost getToggleWLANPost(String contextID, String sessID, String deviceID, WLANSettingsModel model) throws JSONException, UnsupportedEncodingException, URISyntaxException {

        // Both the combined flag and the enabled flag are read from the model here, so the model
        // must already hold the desired new state when this is built.
        JSONObject json = JSONFactory.createWLANToggleJSON(model.isWLANCombined(), model.isWLANEnabled());
        return getPostWithAuthorization("NMC/Wifi:set", contextID, sessID, deviceID, json);
    }

    // Get Guest WiFI Details Post
    public static HttpPost getGuestWiFIDetailsPost(String contextID, String sessID, String deviceID) throws URISyntaxException, JSONException, UnsupportedEncodingException {

        JSONObject json = JSONFactory.createGetWiFiDetailsJSON();
        return getPostWithAuthorization("NeMo/Intf/guest:getMIBs", contextID, sessID, deviceID, json);

    }

    // Change Guest WiFi Settings Post
    public static HttpPost getGuestWiFiSettingsPost(String contextID, String sessID, String deviceID, WLANSettingsModel model) throws URISyntaxException, JSONException, UnsupportedEncodingException {

        // getGuestWiFiDetails() and its getEncryption() must be non-null, since methods and
        // toString() are called on them; a NullPointerException is not among the declared
        // exceptions and would reach the caller unchecked.
        String ssid = model.getGuestWiFiDetails().getSSID();
        String password = model.getGuestWiFiDetails().getPassword();
        String encryption = model.getGuestWiFiDetails().getEncryption().toString();

        JSONObject json = JSONFactory.createGuestWiFiSettingsJSON(ssid, password, encryption);
        return getPostWithAuthorization("NeMo/Intf/wlguest2:setWLANConfig", contextID, sessID, deviceID, json);

    }

    // Get password recovery status Post
    public static HttpPost getPasswordRecoveryStatusPost() {

        // The method name goes straight to getUrl, and no session headers or body are added; of
        // the builders here, it is the only one that sends neither.
        HttpPost post = new HttpPost(getUrl("PasswordRecovery:getStatus"));
        post.setHeader("Content-Type", "application/x-sah-ws-4-call+json");
        return post;
    }

    // Toggle Guest WiFi Post
    public static HttpPost getToggleGuestWLANPost(String contextID, String sessID, String deviceID, WLANSettingsModel model) throws JSONException, UnsupportedEncodingException, URISyntaxException {

        // Only the guest enabled flag from the model goes into the body; the toggle path and the
        // ws-4 Content-Type come from the builder defaults.
        JSONObject json = JSONFactory.createGuestWLANToggleJSON(model.isGuestWLANEnabled());
        return getPostWithAuthorization("NMC/Guest:set", contextID, sessID, deviceID, json);
    }

    // Set activation timer Post
    public static HttpPost getGuestWLANActivateTimerPost(String contextID, String sessID, String deviceID, WLANSettingsModel model) throws URISyntaxException, JSONException, UnsupportedEncodingException {

        // The timer is sent in its toString() form, so getGuestWLANTimer() must be non-null.
        JSONObject json = JSONFactory.createGuestWLANTimerJSON(model.getGuestWLANTimer().toString());
        return getPostWithAuthorization("NMC/WlanTimer:setActivationTimer", contextID, sessID, deviceID, json);

    }

    // Change 2GHz WiFi Settings Post
    public static HttpPost get2GHzWiFiSettingsPost(String contextID, String sessID, String deviceID, WLANSettingsModel model) throws URISyntaxException, JSONException, UnsupportedEncodingException {

        String ssid = model.get2GHzWiFiDetails().getSSID();
        String password = model.get2GHzWiFiDetails().getPassword();
        String encryption = model.get2GHzWiFiDetails().getEncryption().toString();

        // The 2GHz variant passes true as the last argument and targets interface wl0;
        // get5GHzWiFiSettingsPost passes false and targets wl1, and the two are otherwise
        // identical.
        JSONObject json = JSONFactory.createWiFiSettingsJSON(ssid, password, encryption, true);
        return getPostWithAuthorization("NeMo/Intf/wl0:setWLANConfig", contextID, sessID, deviceID, json);

    }

    // Change 5GHz WiFi Settings Post
    public static HttpPost get5GHzWiFiSettingsPost(String contextID, String sessID, String deviceID, WLANSettingsModel model) throws URISyntaxException, JSONException, UnsupportedEncodingException {

        String ssid = model.get5GHzWiFiDetails().getSSID();
        String password = model.get5GHzWiFiDetails().getPassword();
        String encryption = model.get5GHzWiFiDetails().getEncryption().toString();

        JSONObject json = JSONFactory.createWiFiSettingsJSON(ssid, password, encryption, false);
        return getPostWithAuthorization("NeMo/Intf/wl1:setWLANConfig", contextID, sessID, deviceID, json);

    }

    // Get WiFi schedule for all devices Post
    public static HttpPost getWLANSchedulePost(String contextID, String sessID, String deviceID) throws URISyntaxException, JSONException, UnsupportedEncodingException {

        JSONObject json = JSONFactory.createGetWLANScheduleJSON();
        // Fetches schedules in one call; the per-device add calls below share a different
        // Scheduler path.
        return getPostWithAuthorization("Scheduler:getCompleteSchedules", contextID, sessID, deviceID, json);

    }

    // Add WiFi schedule for a device Post
    public static HttpPost getWLANScheduleAddPost(String contextID, String sessID, String deviceID, WLANScheduleModel wlanSchedule) throws URISyntaxException, UnsupportedEncodingException, JSONException {

        // Both schedule-add builders use the Scheduler:addSchedule path; only the JSON differs,
        // the parental-control version also handing the device MAC to JSONFactory.
        JSONObject jsonEntity = JSONFactory.createAddWLANScheduleJSON(wlanSchedule);
        return getPostWithAuthorization("Scheduler:addSchedule", contextID, sessID, deviceID, jsonEntity);

    }

    // Add parentalControl schedule for a device Post
    public static HttpPost getParentalControlScheduleAddPost(String contextID, String sessID, String deviceID, String deviceMAC, WLANScheduleModel parentalControlSchedule) throws URISyntaxException, UnsupportedEncodingException, JSONException {

        JSONObject jsonEntity = JSONFactory.createAddParentalControlScheduleJSON(deviceMAC, parentalControlSchedule);
        return getPostWithAuthorization("Scheduler:addSchedule", contextID, sessID, deviceID, jsonEntity);

    }

    // Get Main WiFI Details Post
    public static HttpPost getMainWiFIDetailsPost(String contextID, String sessID, String deviceID) throws URISyntaxException, JSONException, UnsupportedEncodingException {

        JSONObject json = JSONFactory.createGetWiFiDetailsJSON();
        HttpPost post = getPostWithAuthorization("NeMo/Intf/lan:getMIBs", contextID, sessID, deviceID, json);
        post.setEntity(new StringEntity(json.toString()));

        return post;

    }

    // Get Time Post
    public static HttpPost getTimePost(String contextID, String sessID, String deviceID) throws URISyntaxException, UnsupportedEncodingException {

        // Time:getTime sends no body, so the path and headers alone identify the call.
        HttpPost post = getPostWithAuthorization("Time:getTime", contextID, sessID, deviceID);

        // mark the request as idle
        post.setHeader("idle", "true");
        // Both idle headers are added after the builder, so they sit alongside the session headers
        // rather than replacing any of them.
        post.setHeader("X-Sah-Request-Type", "idle");

        return post;

    }

    // Get Guest WLAN Timer state Post
    public static HttpPost getGuestWLANTimerPost(String contextID, String sessID, String deviceID) throws URISyntaxException, JSONException, UnsupportedEncodingException {

        JSONObject json = JSONFactory.createGetGuestWLANTimerJSON();
        // Reads the timer that getGuestWLANActivateTimerPost sets; the two use matching WlanTimer
        // paths with get and set methods.
        return getPostWithAuthorization("NMC/WlanTimer:getActivationTimer", contextID, sessID, deviceID, json);
    }

    // Get Guest state Post
    public static HttpPost getGuestWLANStatePost(String contextID, String sessID, String deviceID) throws URISyntaxException, UnsupportedEncodingException {

        return getPostWithAuthorization("NMC/Guest:get", contextID, sessID, deviceID);

    }

    // Get general WLAN settings Post
    public static HttpPost getWLANBaseStatePost(String contextID, String sessID, String deviceID) throws URISyntaxException, UnsupportedEncodingException {

        return getPostWithAuthorization("NMC/Wifi:get", contextID, sessID, deviceID);

    }

    // Get LAN Devices Post
    public static HttpPost getLANDevicesPost(String contextID, String sessID, String deviceID) throws URISyntaxException, UnsupportedEncodingException {

        // Passing false selects the application/x-sah-event-1-call+json Content-Type instead of
        // ws-4; this is the only builder here that does so.
        return getPostWithAuthorization("Hosts:getDevices", contextID, sessID, deviceID, false);

    }

    // (new firmware) Get LAN Devices Post
    public static HttpPost newFirmwareGetLANDevicesPost(String contextID, String sessID, String deviceID, boolean active) throws URISyntaxException, JSONException, UnsupportedEncodingException {

        // The active flag is handed to JSONFactory and appears only in the body; the three
        // new-firmware device lists all share the "ws" path.
        JSONObject json = JSONFactory.createGetLANDevicesJSON(active);
        return getPostWithAuthorization("ws", contextID, sessID, deviceID, json);

    }

    // (new firmware) Get Ethernet Devices Post
    public static HttpPost newFirmwareGetEthernetDevicesPost(String contextID, String sessID, String deviceID, boolean active) throws URISyntaxException, JSONException, UnsupportedEncodingException {

        JSONObject json = JSONFactory.createGetEthernetDevicesJSON(active);
        return getPostWithAuthorization("ws", contextID, sessID, deviceID, json);

    }

    // (new firmware) Get WiFi Devices Post
    public static HttpPost newFirmwareGetWLANDevicesPost(String contextID, String sessID, String deviceID, boolean active) throws URISyntaxException, JSONException, UnsupportedEncodingException {

        JSONObject json = JSONFactory.createGetWLANDevicesJSON(active);
        return getPostWithAuthorization("ws", contextID, sessID, deviceID, json);

    }

    // Get Internet Box External IP Post
    public static HttpPost getInternetBoxDeviceExternalIPPost(String contextID, String sessID, String deviceID) throws URISyntaxException, UnsupportedEncodingException {

        // The external and local IP requests differ only in their path, and neither sends a body.
        return getPostWithAuthorization("NMC:getWANStatus", contextID, sessID, deviceID);

    }

    // Get Internet Box Local IP Post
    public static HttpPost getInternetBoxDeviceLocalIPPost(String contextID, String sessID, String deviceID) throws URISyntaxException, UnsupportedEncodingException {

        return getPostWithAuthorization("NMC:getLANIP", contextID, sessID, deviceID);

    }

    // Get All Telephone devices Post
    public static HttpPost getTelephoneDevicesPost(String contextID, String sessID, String deviceID) throws URISyntaxException, UnsupportedEncodingException {

        return getPostWithAuthorization("VoiceService/VoiceApplication:listHandsets", contextID, sessID, deviceID);

    }

    // Get AP status Post
    public static HttpPost getFirstAPStatusPost(String contextID, String sessID, String deviceID) {

        // post starts as null so that, if getPostWithAuthorization throws, null is returned
        // instead of an exception; callers must check for null before executing.
        HttpPost post = null;

        try {
            post = getPostWithAuthorization("APController/PowerManagement:getMode", contextID, sessID, deviceID);
        } catch (Exception e) {
            // if the POST cannot be created, null is returned
        }

        return post;

    }

    // Get AP status via ws Post
    public static HttpPost getSecondAPStatusPost(String contextID, String sessID, String deviceID) {

        HttpPost post = null;

        try {
            // The JSON build sits inside the try as well, so a JSONException from JSONFactory also
            // yields null rather than propagating.
            JSONObject json = JSONFactory.createGetAPStatusJSON();
            post = getPostWithAuthorization("ws", contextID, sessID, deviceID, json);
        } catch (Exception e) {
            // if the POST cannot be created, null is returned
        }

        return post;

    }

    // Get AP info
    public static HttpPost getAPInfoPost(String contextID, String sessID, String deviceID) {

        HttpPost post = null;

        try {
            post = getPostWithAuthorization("APController/LAN:get", contextID, sessID, deviceID);
        } catch (Exception e) {
            // if the POST cannot be created, null is returned
        }

        return post;

    }

    // Toggle AP Post
    public static HttpPost getAPTogglePost(String contextID, String sessID, String deviceID, boolean newState) {

        HttpPost post = null;

        try {
            // newState is serialized into the body by JSONFactory; a failure there or in URI
            // creation leaves post null.
            JSONObject json = JSONFactory.createToggleAPStatusJSON(newState);
            post = getPostWithAuthorization("APController/PowerManagement:setMode", contextID, sessID, deviceID, json);
        } catch (Exception e) {
            // if the POST cannot be created, null is returned
        }

        return post;

    }

    // Toggle Data On The Move Post
    public static HttpPost getDataOnTheMoveTogglePost(String contextID, String sessID, String deviceID, boolean enabled) {

        HttpPost post = null;

        try {

            // Same null-on-failure pattern as the AP builders: the enabled flag goes into the
            // JSON, and any exception leaves post as null.
            JSONObject json = JSONFactory.createToggleDataOnTheMoveJSON(enabled);
            post = getPostWithAuthorization("ws", contextID, sessID, deviceID, json);

        } catch (Exception e) {
            // if the POST cannot be created, null is returned
        }

        return post;

    }

    // Get whether or not data on the move is enabled
    public static HttpPost getDataOnTheMoveEnabledPost(String contextID, String sessID, String deviceID) {

        HttpPost post = null;

        try {

            JSONObject json = JSONFactory.createGetDataOnTheMoveEnabledJSON();
            post = getPostWithAuthorization("ws", contextID, sessID, deviceID, json);

        } catch (Exception e) {
            // if the POST cannot be created, null is returned
        }

        return post;

    }

    // Get data on the move pairing Post
    public static HttpPost getDataOnTheMovePairingPost(String contextID, String sessID, String deviceID) {

        HttpPost post = null;

        try {

            JSONObject json = JSONFactory.createGetDataOnTheMovePairingJSON();
            post = getPostWithAuthorization("ws", contextID, sessID, deviceID, json);

        } catch (Exception e) {
            // if the POST cannot be created, null is returned
        }

        return post;

    }

    // Get Contacts Post
    public static HttpPost getContactsPost(String contextID, String sessID, String deviceID) throws URISyntaxException, UnsupportedEncodingException {

        return getPostWithAuthorization("Phonebook:getAllContacts", contextID, sessID, deviceID);

    }

    // Add contact Post
    public static HttpPost addContactPost(JSONObject contact, String contextID, String sessID, String deviceID) throws JSONException, UnsupportedEncodingException, URISyntaxException {

        // The object returned by JSONFactory, not contact itself, becomes the request body.
        JSONObject jsonEntity = JSONFactory.createAddContactJSON(contact);
        return getPostWithAuthorization("Phonebook:addContactAndGenUUID", contextID, sessID, deviceID, jsonEntity);

    }

    // Edit contact Post
    public static HttpPost editContactPost(JSONObject contact, String contextID, String sessID, String deviceID) throws JSONException, UnsupportedEncodingException, URISyntaxException, StargateContactsAPI.StargateAPIException {

        // This is the only builder declaring StargateContactsAPI.StargateAPIException; it can come
        // only from createEditContactJSON, since getPostWithAuthorization does not declare it.
        JSONObject jsonEntity = JSONFactory.createEditContactJSON(contact);
        return getPostWithAuthorization("Phonebook:modifyContactByUniqueID", contextID, sessID, deviceID, jsonEntity);

    }

    // Delete contact Post
    public static HttpPost deleteContactPost(String id, String contextID, String sessID, String deviceID) throws JSONException, UnsupportedEncodingException, URISyntaxException {

        // The unique id is given to JSONFactory for the body; the path names the
        // remove-by-unique-ID method.
        JSONObject jsonEntity = JSONFactory.createDeleteContactJSON(id);
        return getPostWithAuthorization("Phonebook:removeContactByUniqueID", contextID, sessID, deviceID, jsonEntity);

    }

    // Get contact numbers cap Post
    public static HttpPost getMaxNumberOfContactsPost(String contextID, String sessID, String deviceID) throws JSONException, UnsupportedEncodingException, URISyntaxException {

        JSONObject jsonEntity = JSONFactory.createMaxNumberOfContactsJSON();
        return getPostWithAuthorization("Phonebook:getMaxNumberOfContacts", contextID, sessID, deviceID, jsonEntity);

    }

    // Edit device name and type Post
    public static HttpPost getEditDevicePost(String contextID, String sessID, String deviceID, String mac, String name, String type) throws UnsupportedEncodingException, URISyntaxException, JSONException {

        // mac, name and type go only into the JSON body; the path is the generic ws endpoint.
        JSONObject json = JSONFactory.createEditDeviceJSON(mac, name, type);
        return getPostWithAuthorization("ws", contextID, sessID, deviceID, json);
    }

    /**
     * Default overload: ws-4 Content-Type and no body, for calls whose path alone identifies the
     * operation.
     */
    public static HttpPost getPostWithAuthorization(String path, String contextID, String sessID, String deviceID) throws UnsupportedEncodingException, URISyntaxException {
        return getPostWithAuthorization(path, contextID, sessID, deviceID, true, null);
    }

    /**
     * Lets the caller pick the Content-Type through xSahWs while still sending no body.
     */
    public static HttpPost getPostWithAuthorization(String path, String contextID, String sessID, String deviceID, boolean xSahWs) throws UnsupportedEncodingException, URISyntaxException {
        return getPostWithAuthorization(path, contextID, sessID, deviceID, xSahWs, null);
    }

    /**
     * Adds a JSON body with the default ws-4 Content-Type; a null json behaves like the
     * four-argument overload.
     */
    public static HttpPost getPostWithAuthorization(String path, String contextID, String sessID, String deviceID, JSONObject json) throws UnsupportedEncodingException, URISyntaxException {
        return getPostWithAuthorization(path, contextID, sessID, deviceID, true, json);
    }

    // Build a post with authorization headers
    public static HttpPost getPostWithAuthorization(String path, String contextID, String sessID, String deviceID, boolean xSahWs, JSONObject json) throws UnsupportedEncodingException, URISyntaxException {

        // All overloads end here: headers are set first, the optional body next and the URI last.
        HttpPost post = new HttpPost();

        // With deviceID "d", sessID "s" and contextID "c", the cookie becomes "swc/deviceID=d;
        // d/sessid=s; d/context=c"; a null ID is concatenated as the text null and is not
        // rejected.
        post.setHeader("Cookie", "swc/deviceID=" + deviceID + "; " +
                deviceID + "/sessid=" + sessID + "; " +
                deviceID + "/context=" + contextID);
        post.setHeader("Accept", "*/*");
        // Authorization and X-Context both carry the context ID, so with contextID "c" they become
        // "X-Sah c" and "c".
        post.setHeader("Authorization", "X-Sah " + contextID);
        post.setHeader("X-Context", contextID);
        post.setHeader("Accept-Charset", "utf-8");

        if (xSahWs) {
            post.setHeader("Content-Type", "application/x-sah-ws-4-call+json");
        } else {
            post.setHeader("Content-Type", "application/x-sah-event-1-call+json");
        }

        // A null json leaves the post without an entity, which is how the header-only calls are
        // sent.
        if (json != null) {
            // getBytes("UTF8") uses Java's alias for UTF-8 and is the source of the declared
            // UnsupportedEncodingException; the Content-Type header set above describes this body.
            post.setEntity(new ByteArrayEntity(json.toString().getBytes("UTF8")));
        }

        // The URI is resolved after all headers, so a path that getUrl turns into an invalid URI
        // throws URISyntaxException and no partly built post is returned.
        String url = getUrl(path);
        post.setURI(new URI(url));

        return post;

    }

}
