/*
 * Each call to isConnectedFast asks getNetworkInfo for the system's current active network, so
 * nothing is cached and every answer reflects the network at that moment. It first checks whether
 * there is a connection at all, then the network type, and only for mobile networks the subtype.
 * Both methods are static and share no state.
 */
package com.lansano.uyumluluk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The active network and whether it is fast: a connected non-mobile network is fast, and a
 * connected mobile one is slow only on the 2G subtypes.
 */
public class Connectivity {

    public static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is up, which isConnectedFast handles
        // before reading anything from it.
        return cm.getActiveNetworkInfo();
    }

    public static boolean isConnectedFast(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        // No network and a known but disconnected one both give false before the type is looked
        // at, so even a disconnected Wi-Fi is slow.
        if (info == null || !info.isConnected()) {
            return false;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return true;
        }
        // Any subtype not listed, unknown included, counts as fast: HSPA or LTE gives true, EDGE
        // gives false.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return false;
            default:
                return true;
        }
    }
}
