/*
 * Static helpers that prepare text for display. They escape a path string, build a WebView page
 * that shows a scaled and rotated image from a bundled HTML template, wrap text in a styled HTML
 * page for a WebView, look up string resources by name, toggle password masking on an EditText and
 * read optional JSON strings. Each method stands alone except loadTextToWebView, which builds its
 * page head with getWebViewHeader, and none keeps state between calls.
 */
package com.weldenor.commonutilityandroid.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.text.InputType;
import android.webkit.WebView;
import android.widget.EditText;

import com.weldenor.commonutilityandroid.log.Log;

import util.RandomCredentials;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseTextUtils extends RandomCredentials {

    public static final String TAG = "BaseTextUtils";

    /**
     * Printable ASCII from space through '~' is kept as is, and every other character is
     * percent-encoded as UTF-8 with each '%' turned into '$'; for example "café" becomes
     * "caf$C3$A9". An empty input gives "", and a null input throws.
     */
    public static String encodePathUri(String uri_string) {
        String encoded_path = "";
        for (int i = 0; i < uri_string.length(); ++i) {
            char c = uri_string.charAt(i);
            if ((c >= ' ') && (c < 127)) {
                encoded_path += c;
            } else {
                encoded_path += Uri.encode(String.valueOf(c)).replace("%", "$");
            }
        }
        return encoded_path;
    }

    public static String getCanvasWebViewHtml(Context context, String html, int image_width, int image_height, int canvas_width, int canvas_height, int rotation) {
        // Scale down image to canvas size for display
        float new_width_scale, new_height_scale;
        // A quarter turn swaps the canvas sides that the image must fit into.
        if ((rotation == 90) || (rotation == 270)) {
            new_width_scale = (float) canvas_height / image_width;
            new_height_scale = (float) canvas_width / image_height;
        } else {
            new_width_scale = (float) canvas_width / image_width;
            new_height_scale = (float) canvas_height / image_height;
        }
        // The image is only shrunk, never enlarged, and keeps its aspect ratio by using the
        // tighter of the two scales. For example, rotation 90 with a 1000x500 canvas and an
        // 800x600 image gives scales 0.625 and 1.67, so the image becomes 500x375.
        if ((new_width_scale < 1) || (new_height_scale < 1)) {
            float fitScaling = Math.min(new_width_scale, new_height_scale);
            image_width = Math.round(image_width * fitScaling);
            image_height = Math.round(image_height * fitScaling);
        }
        String html_string = "";
        AssetManager assetManager = context.getResources().getAssets();
        InputStream inputStream = null;
        try {
            // The asset is a format template whose placeholders must take, in this order, canvas
            // width, canvas height, the html, rotation, image width and image height.
            inputStream = assetManager.open("image_view.html");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            html_string = new String(buffer);
            html_string = String.format(html_string, canvas_width, canvas_height, html, rotation, image_width, image_height);
            inputStream.close();
        } catch (IOException e) {
            Log.e(TAG, "<ENCODED>Ia/qqCOwa7IhMXVXqFi5yD0mngQogFBK+6csIm7T9YIkNr6Yy51cuNkbbXePOrU/AIymQeDOuvgwJHRLkfyDAA==</ENCODED>" + e.getMessage());
        }
        return html_string;
    }

    public static String getStringById(Resources res, String name, String pkg_name) {
        int id = res.getIdentifier(name, "string", pkg_name);
        // getIdentifier yields 0 when no string resource of that name exists, so the name itself
        // is returned as a fallback.
        return id == 0 ? name : res.getString(id);
    }

    public static String getWebViewHeader(Context context) {
        String path = context.getFilesDir().getAbsolutePath();
        // The font files are referenced in the app's files directory and must already be there for
        // the faces to load.
        return "<head><style>" + "@font-face {font-family: 'TrebuchetMS';src: url('file://" + path + "/trebuchet_ms.ttf');}" + "@font-face {font-family: 'TrebuchetMS-Bold';src: url('file://" + path + "/trebuchet_ms-b.ttf');}" + " body{background-color:#F5F5F5}" + "</style></head>";
    }

    public static void loadTextToWebView(Context context, WebView webView, String text) {
        String body = text;
        // Text that already starts with "<body" or ends with "body>" is used as is; anything else
        // is wrapped in a body tag.
        if (!(body.startsWith("<body") || body.endsWith("body>"))) {
            body = "<body>" + body + "</body>";
        }
        webView.loadDataWithBaseURL(null, "<html>" + getWebViewHeader(context) + body + "</html>", "text/html", "UTF-8", "about:blank");
    }

    public static void maskEditText(EditText et, boolean selected) {
        // When selected, the characters show as plain text; otherwise they are masked as a
        // password.
        if (selected) {
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    public static String getStringFromJSON(JSONObject jsonObject, String key) throws JSONException {
        // Returns null rather than throwing when the key is absent.
        return jsonObject.optString(key, null);
    }

}
