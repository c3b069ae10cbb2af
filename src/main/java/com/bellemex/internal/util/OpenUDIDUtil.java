/*
 * Produces one device identifier, loading it from shared preferences or creating and storing it on
 * first use, and returns it raw or SHA-1 hashed. The constructor looks first at preferences of the
 * net.openudid.android package and otherwise at this app's own. If nothing is stored, sources are
 * tried in order, each value tagged with its kind: Wi-Fi MAC, ANDROID_ID, IMEI, Bluetooth MAC,
 * then a random UUID. The value lives in a static field, so all instances share it and the last
 * constructor to run sets it.
 */
package com.bellemex.internal.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

public class OpenUDIDUtil {
		
	private static final String PREFS_NAME = "openudid_prefs";
	private static final String PREF_KEY = "openudid";
	private static String openUdid;
	/**
	 * Per instance, unlike openUdid, and read only by getOpenUDIDInContext.
	 */
	private boolean isRegulatedModeEnabled = false;

	/**
	 * With both flags true, the IMEI and Bluetooth steps always run and the else branch that jumps
	 * straight to a random UUID never does.
	 */
	private static final boolean USE_IMEI_FAIL_BACK = true;
	private static final boolean USE_BLUETOOH_FAIL_BACK = true;
	
	public OpenUDIDUtil(Context context, boolean isRegulated) {
		
		isRegulatedModeEnabled = isRegulated;
		
		Context otherContext = null;
		try {
			// If that package is not installed the exception is swallowed, otherContext stays null
			// and the app's own preferences are used.
			otherContext = context.createPackageContext("net.openudid.android", Context.CONTEXT_IGNORE_SECURITY);
		} catch (PackageManager.NameNotFoundException e) {
			
		}
		if (otherContext != null) {
			final SharedPreferences preferences = otherContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			final String udid = preferences.getString(PREF_KEY, null);
			if (udid == null) {
				saveKeysInPreferences(otherContext, preferences);
			} else {
				openUdid = udid;
			}
		} else {
			final SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			final String udid = preferences.getString(PREF_KEY, null);
			if (udid == null) {
				saveKeysInPreferences(context, preferences);
			} else {
				openUdid = udid;
			}
		}
		
	}
	
	private void saveKeysInPreferences(Context context, final SharedPreferences preferences) {
		generateOpenUDIDInContext(context);
		// The new value is written to the same preferences it was looked up in; commit saves
		// synchronously, so later constructors find it.
		final SharedPreferences.Editor editor = preferences.edit();
		editor.putString(PREF_KEY, openUdid);
		editor.commit();
	}
	
	public String getOpenUDIDInContext() {
		String openUDIDString = openUdid;
		if (isRegulatedModeEnabled) {
			// Hashing happens on every call; the stored and shared value stays raw.
			openUDIDString = EncryptionUtil.convertToSha1(openUdid);
		}
		return openUDIDString;
	
	}
	
	private void generateOpenUDIDInContext(Context context) {
		// Wi-Fi goes first; a MAC that is null or equals the excluded fixed value leaves openUdid
		// untouched so the later sources run.
		generateWifiId(context);
		
		if (openUdid == null) {

			// Try to get the ANDROID_ID
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			if (androidId != null) {
                androidId = androidId.toLowerCase();
            }
			
            // Bad ANDROID_ID or exception
			if ( (androidId == null || androidId.length() <= 14 || androidId.equals("9774d56d682e549c")) ) {
                openUdid = null;
                if (USE_IMEI_FAIL_BACK) {
                    //Try the IMEI
                    generateImeiId(context);
                    if (openUdid == null) {
                        //Try the Bluetooth address
                        openUdid = null;
                        if (Build.VERSION.SDK_INT >= 7 && USE_BLUETOOH_FAIL_BACK) {
                            generateBluetoothId();
                        }
                        if (openUdid == null) {
                            generateRandomNumber();
                        }
                    } 
                } else {
                    generateRandomNumber();
                } 
            }
            else {
                openUdid = "ANDROID:" + androidId;
            }
		}
		
	}

	private void generateImeiId(Context context) {
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			final String TEL_DEVICE_ID = telephonyManager.getDeviceId();
			// Ids starting with "000" are rejected; an id shorter than three characters makes
			// substring throw, which is caught and leaves openUdid unchanged.
			if (TEL_DEVICE_ID != null && !TEL_DEVICE_ID.substring(0,3).equals("000"))  {
				openUdid = "IMEI:" + TEL_DEVICE_ID;
			}
		} catch (Exception e) {
			
		}

	}
	
	private void generateBluetoothId() {
		try {
			// getDefaultAdapter returns null on devices without Bluetooth; the resulting exception
			// is caught and the UUID fallback follows.
			String bluetoothId = BluetoothAdapter.getDefaultAdapter().getAddress();
			if (bluetoothId != null) {
				openUdid = "BTMAC:" + bluetoothId;
			}
		} catch (Exception e){
			
		}

	}

	private void generateWifiId(Context context) {
		
		try {
			WifiManager wifiMan = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInf = wifiMan.getConnectionInfo();
			String wifiMac = wifiInf.getMacAddress();
			if (wifiMac != null && !wifiMac.equals("02:00:00:00:00:00")) {
				openUdid = "WIFIMAC:" + wifiMac;
			}
			
		} catch (Exception e) {
			
		}
	}
	
	private void generateRandomNumber() {
		// Random on each generation, but stable afterwards because saveKeysInPreferences stores
		// it.
		openUdid = UUID.randomUUID().toString();

	}
}
