/*
 * Wi-Fi capability with id 7. It is permitted when ACCESS_WIFI_STATE is granted, the device has
 * the Wi-Fi system feature, and Wi-Fi is currently switched on.
 */
package com.bellemex.internal.capability;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;

class WifiCapability extends Capability implements HardwareDependent, SettingsDependent {

	public WifiCapability() {
		setId(7);
		setMapName("ACCESS_WIFI_STATE");
	}

	@Override
	public boolean isExtraConditionsSatisfied(Context context) {
		// The feature check runs first, so isWifiEnabled is not queried on devices without Wi-Fi
		// hardware.
		return isAvailable(context) && isEnabled(context);
	}

	@Override
	public boolean isEnabled(Context context) {
		return ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).isWifiEnabled();
	}

	@Override
	public boolean isAvailable(Context context) {
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WIFI);
	}

}
