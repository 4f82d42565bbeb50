/*
 * Tracks connectivity in static fields that the rest of the app reads. onReceive asks
 * ConnectivityManager for the active network, decides between wifi, mobile and disconnected, and
 * calls onConnectionChanged only when the type or the wifi SSID differs from the stored one, so
 * repeated broadcasts for the same state do nothing. onConnectionChanged saves the previous type,
 * stores the new type, name and gateway, resets hosts when the config reports a change, and
 * notifies the app and the comm client. currentNetworkType maps the telephony network type to a
 * coarse generation.
 */
package com.dorvovex.internetbox.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.BaseUtils;

import app.api.InternetBoxConfig;
import app.api.InternetBoxApi;
import app.connect.CommClientController;
import app.ui.AppAccessor;

/**
 * Receiver of network status change notifications, stores the current connection type (mobile/wifi)
 * and the connected wifi name, if any.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
  /**
   * Null until the first change; isConnected treats null as not connected.
   */
  public static ConnectionType connectionType;
  /**
   * Holds the last type before the current one that was not DISCONNECTED; it is never set to
   * DISCONNECTED itself.
   */
  public static ConnectionType previousConnectionType;
  public static boolean wasDisconnected = false;
  /**
   * Stored as returned by WifiInfo.getSSID, which may include surrounding quotes; matchesWifiName
   * accepts both forms.
   */
  public static String wifiName;
  public static String gatewayIp;

  public enum ConnectionType {
    WIFI, MOBILE, DISCONNECTED;
  }

  public enum NetworkType {
    WIFI, GSM, GSM_3G, GSM_4G, DISCONNECTED, UNKNOWN;
  }


  @Override
  public void onReceive(Context context, Intent intent) {
    final ConnectivityManager connectivityManager = (ConnectivityManager) AppHolder
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    final NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    final NetworkInfo mobileInfo = connectivityManager
        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

    boolean connected;

    final InternetBoxApplication application = AppAccessor.getApp();
    final NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
    // A missing or unconnected active network wins over the per-type checks that follow.
    connected = activeNetwork != null && activeNetwork.isConnected();

    if (!connected) {
      if (!ConnectionType.DISCONNECTED.equals(connectionType)) {
        onConnectionChanged(ConnectionType.DISCONNECTED, null, null, application);
      }

    } else if (wifiInfo != null && wifiInfo.isConnected()) {
      String wifi;
      DhcpInfo dhcp;
      final WifiManager wifiManager = (WifiManager) AppHolder
          .getSystemService(Context.WIFI_SERVICE);
      final WifiInfo info = wifiManager.getConnectionInfo();
      dhcp = wifiManager.getDhcpInfo();

      String gatewayIP = null;
      wifi = info.getSSID();

      // Comparing the SSID as well makes a move between two wifi networks count as a change.
      if (!ConnectionType.WIFI.equals(connectionType) || !wifi.equals(wifiName)) {
        if (dhcp != null) {
          gatewayIP = BaseUtils.formatIpAddress(dhcp.gateway);
        }
        onConnectionChanged(ConnectionType.WIFI, wifi, gatewayIP, application);
        if (gatewayIP != null && gatewayIP.equals("0.0.0.0")) {
          Log.e(this,
              "<ENCODED>Qa7XHq9MCHd1rHkbzx1CO5J2GnjnRyaL44l+GSvbKE4kVfuWHUKw+UdaKGRwTHrdtAxAcHojvsG14yHoPwNd7A==</ENCODED>",
              info, "<ENCODED>q7NJbrUT3owvUSDu+AK4y8zzJdrQ1pUys3WUriQoMLI=</ENCODED>", dhcp);
        }
      }
    } else if (mobileInfo != null && mobileInfo.isConnected() &&
               !ConnectionType.MOBILE.equals(connectionType)) {
      // Mobile is reported only when not already mobile; the name and gateway are null, so
      // onConnectionChanged falls back to the home IP.
      onConnectionChanged(ConnectionType.MOBILE, null, null, application);
    }
  }

  public final synchronized void onConnectionChanged(final ConnectionType aConnectionType,
                                                final String aWifiName,
                                                String anIpGateway,
                                                final InternetBoxApplication applicationContext) {

    // This must run before connectionType is overwritten, because it reads the old value.
    updatePreviousType();
    
    boolean isConnected = !ConnectionType.DISCONNECTED.equals(aConnectionType);

    connectionType = aConnectionType;
    wifiName = aWifiName;
    gatewayIp = (!isConnected || anIpGateway != null) ? anIpGateway : InternetBoxConfig.getHomeIp();
    if (InternetBoxConfig.isHostChanged()) {
      InternetBoxConfig.resetHost();
      InternetBoxApi.setUseLocalInstance(true);
      
      InternetBoxConfig.resetNasHost();
      
    }

    final CommClientController commClient = applicationContext.getCommClient();
    if (isConnected) {
      applicationContext.broadcastAction("com.dorvovex.internetbox.internetConnectionAvailable");
      applicationContext.checkNetworkChange();
      // currentNetworkType reads connectionType, so it relies on the assignment made above.
      commClient.setNetworkType(currentNetworkType());
      // A new network may hold a box: its device info is asked for again.
      applicationContext.getStateObservable().refreshDeviceInfo();

    } else {
      commClient.setNetworkType(NetworkType.DISCONNECTED);
      applicationContext.broadcastAction("com.dorvovex.internetbox.internetDisconnected");
      // Losing the network clears the stored device info, while a new connection asks for it
      // again.
      applicationContext.updateDeviceInfo((DeviceInfo)null);
      
    }
    Log.d(this, "Network connectivity change, status:", aConnectionType, "previous:",
        previousConnectionType, "wifiName:", aWifiName, "gatewayIP:", anIpGateway);
  }

  public final void updatePreviousType() {
    // wasDisconnected tells whether the state before this change was disconnected. For WIFI, then
    // DISCONNECTED, then MOBILE, the MOBILE change sees wasDisconnected true and leaves
    // previousConnectionType at WIFI.
    wasDisconnected = ConnectionType.DISCONNECTED.equals(connectionType);
    if (connectionType != null && !wasDisconnected) {
      previousConnectionType = connectionType;
    }
  }

  public static synchronized boolean isConnected() {
    return connectionType != null && !connectionType.equals(ConnectionType.DISCONNECTED);
  }

  /**
   * Compares the given wifi name with the name of the network the device is connected to.
   * 
   * @param otherName name to compare
   * @return true if the name given and the actual wifi name the phone is connected is the same,
   *         false otherside.
   */
  public static synchronized boolean matchesWifiName(String otherName) {
    // A stored "\"Home\"" matches both "Home" and "\"Home\"".
    return wifiName != null &&
           (wifiName.equals(otherName) || wifiName.equals("\"" + otherName + "\""));
  }

  public static void setGatewayIp(String gatewayIp) {
    NetworkChangeReceiver.gatewayIp = gatewayIp;
  }

  public static String getGatewayIp() {
    return gatewayIp;
  }

  /**
   * Refreshes the gateway only while wifi is connected; otherwise the previous value stays.
   */
  public static void updateGatewayIp() {

    final ConnectivityManager connectivityManager = (ConnectivityManager) AppHolder
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    final NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    if (wifiInfo != null && wifiInfo.isConnected()) {

      final WifiManager wifiManager = (WifiManager) AppHolder
          .getSystemService(Context.WIFI_SERVICE);
      final DhcpInfo dhcp = wifiManager.getDhcpInfo();
      gatewayIp = BaseUtils.formatIpAddress(dhcp.gateway);
    }
  }

  public static synchronized boolean isWifi() {
    return ConnectionType.WIFI.equals(connectionType);
  }


  /**
   * The result is WIFI on wifi; on mobile, LTE maps to GSM_4G, the HSPA, UMTS and EVDO families to
   * GSM_3G, and older types to GSM. Unlisted types and the not-connected state give UNKNOWN, not
   * DISCONNECTED.
   */
  public static NetworkType currentNetworkType() {
    if (isConnected()) {
      if (isWifi()) {
        return NetworkType.WIFI;
      }

      final TelephonyManager tm = (TelephonyManager) AppHolder
          .getSystemService(Context.TELEPHONY_SERVICE);

      switch (tm.getNetworkType()) {
      case TelephonyManager.NETWORK_TYPE_1xRTT:
      case TelephonyManager.NETWORK_TYPE_CDMA:
      case TelephonyManager.NETWORK_TYPE_EDGE:
      case TelephonyManager.NETWORK_TYPE_GPRS:
      case TelephonyManager.NETWORK_TYPE_IDEN:
        return NetworkType.GSM;

      case TelephonyManager.NETWORK_TYPE_HSPA:
      case TelephonyManager.NETWORK_TYPE_HSDPA:
      case TelephonyManager.NETWORK_TYPE_HSUPA:
      case TelephonyManager.NETWORK_TYPE_UMTS:
      case TelephonyManager.NETWORK_TYPE_HSPAP:
      case TelephonyManager.NETWORK_TYPE_EHRPD:
      case TelephonyManager.NETWORK_TYPE_EVDO_0:
      case TelephonyManager.NETWORK_TYPE_EVDO_A:
      case TelephonyManager.NETWORK_TYPE_EVDO_B:
        return NetworkType.GSM_3G;
      case TelephonyManager.NETWORK_TYPE_LTE:
        return NetworkType.GSM_4G;
      default:
        return NetworkType.UNKNOWN;
      }
    }
    return NetworkType.UNKNOWN;
  }
}
