/*
 * Maps a network info to a short label. It checks connection state first, then Wi-Fi by type, then
 * the mobile subtype to its generation, and falls back to names taken from the network info
 * itself.
 */
package com.talviren.radio.franceinter.android.domain.connectivity.utils

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import com.talviren.radio.franceinter.android.domain.connectivity.ConnectivityDomain

object ConnectivityUtils {

    /**
     * A label for the network in use: "WIFI", the mobile generation ("2G", "3G", "4G", "5G" or the
     * subtype name), or notConnectedLabel when the network is not connected.
     */
    @JvmStatic
    fun getNetworkInfoLabel(networkInfo: NetworkInfo, notConnectedLabel: String): String {
        // This check runs first, so a disconnected Wi-Fi network also gives notConnectedLabel.
        if (!networkInfo.isConnected) {
            return notConnectedLabel
        }
        // Only the Wi-Fi type is tested here; any other connected type falls through to the
        // subtype switch.
        if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
            return ConnectivityDomain.NETWORK_INFO_WIFI
        }
        // Unknown subtypes use the subtype name, or the type name when the subtype name is null or
        // empty. For example, a mobile network whose subtype is not listed and whose subtype name
        // is empty gives its type name.
        return when (networkInfo.subtype) {
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN -> "2G"
            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_HSPAP -> "3G"
            TelephonyManager.NETWORK_TYPE_LTE -> "4G"
            TelephonyManager.NETWORK_TYPE_NR -> "5G"
            else -> networkInfo.subtypeName?.takeIf { it.isNotEmpty() } ?: networkInfo.typeName
        }
    }
}
