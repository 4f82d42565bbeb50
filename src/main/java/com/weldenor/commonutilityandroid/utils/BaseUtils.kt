/*
 * Collects static helpers for file handling, networking, memory and toolbar views. canDisplayFile
 * relies on getNumberOfOptionsToOpenTheFile, which counts activities able to take a MIME-typed
 * intent, and formatIpAddress relies on reverse to turn an int into address bytes. The two network
 * factories both send USER_AGENT and bypass any proxy, one for the Apache client and one for
 * HttpURLConnection. The view helpers move, detach or add children through their parent ViewGroup
 * or Toolbar.
 */
package com.weldenor.commonutilityandroid.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar

import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityandroid.view.extended.ExSwitch

import java.io.IOException
import java.math.BigInteger
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.Proxy
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException

import org.apache.http.HttpHost
import org.apache.http.NoHttpResponseException
import org.apache.http.client.ClientProtocolException
import org.apache.http.client.HttpRequestRetryHandler
import org.apache.http.conn.params.ConnRouteParams
import org.apache.http.conn.params.ConnRoutePNames
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.params.CoreProtocolPNames
import org.apache.http.params.HttpConnectionParams
import org.apache.http.params.HttpParams
import org.apache.http.params.HttpProtocolParams

/**
 * Class - Base utilities : Random common use utilities
 */
open class BaseUtils {

    companion object {

        @JvmField
        var TAG: String = "BaseUtils "
        @JvmField
        var USER_AGENT: String = "RemoteNAS"
        @JvmField
        val BASIC_SUPPORTED_EXTENSIONS: List<String> = listOf("bmp", "gif", "jpg", "png", "webp")
        /**
         * Set as the tag of each switch added by the two prepare toolbar helpers, marking it as
         * the master switch.
         */
        @JvmField
        val MASTER_SWITCH_TAG: Any = "master_switch"

        @JvmStatic
        fun canDisplayFile(context: Context, extension: String, forEmail: Boolean): Boolean {
            // Listed extensions such as png are accepted without querying the package manager. The
            // match is exact, so PNG goes through the query instead.
            return if (BASIC_SUPPORTED_EXTENSIONS.contains(extension)) true else getNumberOfOptionsToOpenTheFile(context, extension, forEmail) > 0
        }

        @JvmStatic
        fun checkSDCard(): Boolean {
            return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
        }

        @JvmStatic
        fun formatIpAddress(ip: Int): String? {
            val address: String?
            try {
                val bytes = BigInteger.valueOf(ip.toLong()).toByteArray()
                // the int holds the address in little-endian order
                reverse(bytes)
                address = InetAddress.getByAddress(bytes).hostAddress
            } catch (e: UnknownHostException) {
                Log.d(TAG, e)
                return null
            }

            return address
        }

        @JvmStatic
        val availableRAM: Long
            get() {
                // Reports half of the memory the system lists as available, in bytes.
                val info = ActivityManager.MemoryInfo()
                (AppHolder.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
                return info.availMem / 2
            }

        @JvmStatic
        fun getHttpClient(timeout: Int, usePrivateProxy: Boolean): DefaultHttpClient {
            val httpClient: DefaultHttpClient = DefaultHttpClient()
            val httpParams: HttpParams = httpClient.params
            httpParams.setParameter(CoreProtocolPNames.USER_AGENT, USER_AGENT)
            // Using NO_HOST as the default proxy sends requests directly rather than through a
            // proxy.
            httpParams.setParameter(ConnRoutePNames.DEFAULT_PROXY, HttpHost(ConnRouteParams.NO_HOST))
            HttpConnectionParams.setConnectionTimeout(httpParams, timeout)
            HttpConnectionParams.setSoTimeout(httpParams, timeout)
            // The usePrivateProxy flag decides whether requests send Expect: 100-continue.
            HttpProtocolParams.setUseExpectContinue(httpParams, usePrivateProxy)
            httpClient.httpRequestRetryHandler = HttpRequestRetryHandler { e, nbTry, ctx ->
                Log.w(TAG, "RetryHandlerException: ${e.message}, $nbTry, $ctx")
                // Retries only timeouts, missing responses and protocol errors, and only while the
                // execution count is below 5, so a request runs at most five times.
                nbTry < 5 && (e is SocketTimeoutException || e is NoHttpResponseException || e is ClientProtocolException)
            }
            return httpClient
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getHttpConection(url: URL): HttpURLConnection {
            // Proxy.NO_PROXY makes the connection direct even when a system proxy is configured.
            val urlc = url.openConnection(Proxy.NO_PROXY) as HttpURLConnection
            urlc.setRequestProperty("User-Agent", USER_AGENT)
            return urlc
        }

        @JvmStatic
        fun getNumberOfOptionsToOpenTheFile(context: Context, extension: String, forEmail: Boolean): Int {
            val packageManager: PackageManager = context.packageManager
            var intent: Intent
            val mimeType: String
            val generatedMimeType: String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            if (generatedMimeType == null) {
                intent = Intent(Intent.ACTION_SEND)
                mimeType = "*/*"
            } else {
                if (forEmail) {
                    intent = Intent(Intent.ACTION_SEND)
                } else {
                    intent = Intent(Intent.ACTION_VIEW)
                }
                mimeType = generatedMimeType
            }
            intent.type = mimeType
            // MATCH_DEFAULT_ONLY counts only activities that accept the default category, which
            // implicit startActivity calls require.
            return packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size
        }

        @JvmStatic
        fun moveToBack(currentView: View) {
            val parent = currentView.parent as ViewGroup
            val index = parent.indexOfChild(currentView)
            // Moving the first child to the front index times rotates the view to position 0, the
            // back of the drawing order, while keeping the others in order: [A, B, V, C] becomes
            // [V, C, A, B].
            for (i in 0 until index) {
                val child = parent.getChildAt(0)
                parent.bringChildToFront(child)
            }
        }

        @JvmStatic
        fun prepareMasterExSwitchToolbar(activity: Activity, toolbar: Toolbar): ExSwitch {
            val exMasterSwitch = ExSwitch(activity)
            exMasterSwitch.setPadding(0, 0, 20, 0)
            exMasterSwitch.tag = MASTER_SWITCH_TAG
            // Right-aligned, vertically centred placement puts the switch at the end of the
            // toolbar, and the padding above leaves 20 pixels on its right.
            val layoutParams = Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT, Gravity.RIGHT or Gravity.CENTER_VERTICAL)
            toolbar.addView(exMasterSwitch, layoutParams)
            return exMasterSwitch
        }

        @JvmStatic
        fun prepareMasterSwitchToolbar(activity: Activity, toolbar: Toolbar): SwitchCompat {
            val masterSwitch = SwitchCompat(activity)
            masterSwitch.setPadding(0, 0, 20, 0)
            masterSwitch.tag = MASTER_SWITCH_TAG
            val layoutParams = Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT, Gravity.RIGHT or Gravity.CENTER_VERTICAL)
            toolbar.addView(masterSwitch, layoutParams)
            return masterSwitch
        }

        @JvmStatic
        fun removeViewParent(view: View?) {
            if (view != null) {
                val parent = view.parent
                if (parent != null) {
                    Log.i(TAG, "<ENCODED>771f0qNnNfPJNu4vW+6cx4PgVekI4kF7zBOoF/TMMRwe019vY3+BWtVK2yh57f6B</ENCODED>")
                    // Removing the view through its parent lets the view be added to another
                    // parent afterwards.
                    val viewGroup: ViewGroup = parent as ViewGroup
                    viewGroup.removeView(view)
                }
            }
        }

        /**
         * Reverses in place by swapping from both ends toward the middle. A null array is left
         * alone, and an odd length keeps its middle element, so [1, 2, 3] becomes [3, 2, 1].
         */
        @JvmStatic
        fun reverse(array: ByteArray?) {
            if (array != null) {
                var i = 0
                var j = array.size - 1
                while (j > i) {
                    val tmp = array[j]
                    array[j] = array[i]
                    array[i] = tmp
                    j--
                    i++
                }
            }
        }
    }

}
