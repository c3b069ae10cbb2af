/*
 * Answers which device capabilities the app may use. A static list of the seven optional
 * capabilities is built once at class load, and getDisabledDeviceCapabilities walks it to report
 * the ids of those not permitted. Each per-capability check builds a fresh instance on every call.
 * Fine location also depends on a static flag that defaults to false and is set through
 * setGPSEnabledByPublisher, so it counts as disabled until that call passes true.
 */
package com.bellemex.internal.capability;

import android.content.Context;

import java.util.ArrayList;

public class CapabilityManager {

	public enum OptionalCapability {
		READ_PHONE_STATE,
		WRITE_CALENDAR,
		WRITE_EXTERNAL_STORAGE,
		ACCESS_FINE_LOCATION,
		ACCESS_COARSE_LOCATION,
		ACCESS_WIFI_STATE,
		RECORD_AUDIO
	}


	private static boolean isGPSEnabledByPublisher = false;
	private static ArrayList<Capability> mCapabilities = null;

	static {

		// The order of additions here sets the order of ids in the getDisabledDeviceCapabilities
		// output.
		mCapabilities = new ArrayList<Capability>();

		mCapabilities.add(new PhoneStateCapability());
		mCapabilities.add(new CalendarCapability());
		mCapabilities.add(new StorageCapability());
		mCapabilities.add(new FineLocationCapability());
		mCapabilities.add(new CoarseLocationCapability());
		mCapabilities.add(new WifiCapability());
		mCapabilities.add(new RecordAudioCapability());

	}

	public static boolean hasMandatoryCapabilities(Context context) {
		Capability networkCapability = new NetworkCapability();
		Capability internetCapability = new InternetCapability();
		// Both the network and internet permission checks must pass. The internet check is skipped
		// if the first one fails.
		return networkCapability.isPermitted(context) && internetCapability.isPermitted(context);
	}

	public static boolean isPhoneStateCapabilityPermitted(Context context) {
		return new PhoneStateCapability().isPermitted(context);
	}

	public static boolean isCalendarCapabilityPermitted(Context context) {
		return new CalendarCapability().isPermitted(context);
	}

	public static boolean isStorageCapabilityPermitted(Context context) {
		return new StorageCapability().isPermitted(context);
	}

	public static boolean isFineLocationCapabilityPermitted(Context context) {
		return new FineLocationCapability().isPermitted(context) && isGPSEnabledByPublisher;
	}

	public static boolean isWifiCapabilityPermitted(Context context) {
		return new WifiCapability().isPermitted(context);
	}

	public static boolean isRecordAudioCapabilityPermitted(Context context) {
		return new RecordAudioCapability().isPermitted(context);
	}
	
	// Comma-separated ids of the optional capabilities that are not available.
	public static String getDisabledDeviceCapabilities(Context context) {
		StringBuilder builder = new StringBuilder();
		for (Capability capability : mCapabilities) {
			boolean isCapabilityEnabled = capability.isPermitted(context);
			// Fine location also needs the publisher's opt-in.
			if (capability instanceof FineLocationCapability) {
				isCapabilityEnabled = isGPSEnabledByPublisher && isCapabilityEnabled ? true : false;
			}
			if(!isCapabilityEnabled){
				// The first id is written bare and later ones get a comma prefix, so two disabled
				// ids, say 4 then 7, give "4,7". If every capability is permitted, the result is
				// an empty string.
				if( builder.length()==0 ){
					builder.append("" + capability.getId());
				}else{				
					builder.append("," + capability.getId());
				}
			}
		}
		return builder.toString();
	}

	/**
	 * Although this is an instance method, it writes the static flag, so the setting affects every
	 * caller and the static checks.
	 */
	public void setGPSEnabledByPublisher(boolean isGPSEnabledByPublisher) {
		CapabilityManager.isGPSEnabledByPublisher = isGPSEnabledByPublisher;
	}
}
