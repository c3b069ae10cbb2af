/*
 * Reports the active network's connection type as a short lowercase label. getConnectionTypeName
 * fetches the active NetworkInfo from ConnectivityManager and maps its type to a fixed label for
 * Wi-Fi, Bluetooth, Ethernet or WiMAX. For any mobile type, it hands the subtype to
 * getMobileNetworkSubTypeName to name the radio technology. When no network is active, or a type
 * or subtype is not listed, the result is "undetermined".
 */
package com.bellemex.internal.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class ConnectionType {
	/**
	 * These labels are returned to callers. The mobile ones name the radio technology and the rest
	 * name the transport.
	 */
	public static final String CONNECTION_TYPE_MOBILE_GPRS = "gprs";
	public static final String CONNECTION_TYPE_MOBILE_EDGE = "edge";
	public static final String CONNECTION_TYPE_MOBILE_UMTS = "umts";
	public static final String CONNECTION_TYPE_MOBILE_CDMA = "cdma";
	public static final String CONNECTION_TYPE_MOBILE_EVDO_0 = "cdmaevdorev0";
	public static final String CONNECTION_TYPE_MOBILE_EVDO_A = "cdmaevdoreva";
	public static final String CONNECTION_TYPE_MOBILE_1xRTT = "cdma1xrtt";
	public static final String CONNECTION_TYPE_MOBILE_HSDPA = "hsdpa";
	public static final String CONNECTION_TYPE_MOBILE_HSUPA = "hsupa";
	public static final String CONNECTION_TYPE_MOBILE_HSPA = "hspa";
	public static final String CONNECTION_TYPE_MOBILE_IDEN = "iden";
	public static final String CONNECTION_TYPE_MOBILE_EVDO_B = "cdmaevdorevb";
	public static final String CONNECTION_TYPE_MOBILE_LTE = "lte";
	public static final String CONNECTION_TYPE_MOBILE_EHRPD = "ehrpd";
	public static final String CONNECTION_TYPE_MOBILE_HSPAP = "hspap";
	public static final String CONNECTION_TYPE_WIFI = "wifi";
	public static final String CONNECTION_TYPE_BLUETOOTH = "bluetooth";
	public static final String CONNECTION_TYPE_ETHERNET = "ethernet";
	public static final String CONNECTION_TYPE_WIMAX = "wimax";

	public static String getConnectionTypeName(Context context) {
		// This default is kept when there is no active network or the type falls into the default
		// branch.
		String connectionTypeName = "undetermined";
		NetworkInfo info = getNetworkInfo(context);
		// getActiveNetworkInfo returns null when no default network is active, so this guard keeps
		// the label at "undetermined" instead of failing.
		if (info != null) {
			int type = info.getType();
			switch (type) {
				// All mobile variants, including DUN, HIPRI, MMS and SUPL, share one path, and the
				// label comes from the radio subtype alone. For example, TYPE_MOBILE with subtype
				// NETWORK_TYPE_LTE yields "lte".
				case ConnectivityManager.TYPE_MOBILE:
				case ConnectivityManager.TYPE_MOBILE_DUN:
				case ConnectivityManager.TYPE_MOBILE_HIPRI:
				case ConnectivityManager.TYPE_MOBILE_MMS:
				case ConnectivityManager.TYPE_MOBILE_SUPL:

					connectionTypeName = getMobileNetworkSubTypeName(info
							.getSubtype());
					break;
				case ConnectivityManager.TYPE_WIFI:
					connectionTypeName = CONNECTION_TYPE_WIFI;
					break;
				case ConnectivityManager.TYPE_BLUETOOTH:
					connectionTypeName = CONNECTION_TYPE_BLUETOOTH;
					break;
				case ConnectivityManager.TYPE_ETHERNET:
					connectionTypeName = CONNECTION_TYPE_ETHERNET;
					break;
				case ConnectivityManager.TYPE_WIMAX:
					connectionTypeName = CONNECTION_TYPE_WIMAX;
					break;
				// Unlisted types keep "undetermined".
				default:
					break;
			}
		}
		return connectionTypeName;
	}

	private static NetworkInfo getNetworkInfo(Context context) {
		// getActiveNetworkInfo needs the ACCESS_NETWORK_STATE permission and may return null,
		// which the caller handles.
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return connectivityManager.getActiveNetworkInfo();
	}

	/**
	 * InlinedApi is suppressed because some subtype constants, such as EHRPD, HSPAP and LTE, were
	 * added in later API levels and are inlined as ints at compile time.
	 */
	@SuppressLint("InlinedApi")
	private static String getMobileNetworkSubTypeName(int networkSubTypeId) {
		// Subtypes that are not listed, such as NETWORK_TYPE_UNKNOWN, keep this value, since the
		// switch has no default branch.
		String networkSubTypeName = "undetermined";
		switch (networkSubTypeId) {
			case TelephonyManager.NETWORK_TYPE_1xRTT:
				networkSubTypeName = CONNECTION_TYPE_MOBILE_1xRTT;
				break;
			case TelephonyManager.NETWORK_TYPE_CDMA:
				networkSubTypeName = CONNECTION_TYPE_MOBILE_CDMA;
				break;
			case TelephonyManager.NETWORK_TYPE_EDGE:
				networkSubTypeName = CONNECTION_TYPE_MOBILE_EDGE;
				break;
			case TelephonyManager.NETWORK_TYPE_EHRPD:
				networkSubTypeName = CONNECTION_TYPE_MOBILE_EHRPD;
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
				networkSubTypeName = CONNECTION_TYPE_MOBILE_EVDO_0;
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
				networkSubTypeName = CONNECTION_TYPE_MOBILE_EVDO_A;
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
				networkSubTypeName = CONNECTION_TYPE_MOBILE_EVDO_B;
				break;
			case TelephonyManager.NETWORK_TYPE_GPRS:
				networkSubTypeName = CONNECTION_TYPE_MOBILE_GPRS;
				break;
			case TelephonyManager.NETWORK_TYPE_HSDPA:
				networkSubTypeName = CONNECTION_TYPE_MOBILE_HSDPA;
				break;
			case TelephonyManager.NETWORK_TYPE_HSPA:
				networkSubTypeName = CONNECTION_TYPE_MOBILE_HSPA;
				break;
			case TelephonyManager.NETWORK_TYPE_HSPAP:
				networkSubTypeName = CONNECTION_TYPE_MOBILE_HSPAP;
				break;
			case TelephonyManager.NETWORK_TYPE_HSUPA:
				networkSubTypeName = CONNECTION_TYPE_MOBILE_HSUPA;
				break;
			case TelephonyManager.NETWORK_TYPE_IDEN:
				networkSubTypeName = CONNECTION_TYPE_MOBILE_IDEN;
				break;
			case TelephonyManager.NETWORK_TYPE_LTE:
				networkSubTypeName = CONNECTION_TYPE_MOBILE_LTE;
				break;
			case TelephonyManager.NETWORK_TYPE_UMTS:
				networkSubTypeName = CONNECTION_TYPE_MOBILE_UMTS;
				break;
		}
		return networkSubTypeName;
	}
}
