/*
 * Reports whether the device has a network, by asking the ConnectivityManager for all networks and
 * returning true at the first match.
 */
package com.dranelor.gcm;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetStateUtils {
	
	private NetStateUtils(){}
	/**
	 * A network that is still connecting counts as a match, so this can be true before data can
	 * flow.
	 */
	public static boolean isConnectedOrConnecting(Context context){
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] networkInfos = null;
		networkInfos = manager.getAllNetworkInfo();

		for(NetworkInfo info : networkInfos){
			if(info.isConnectedOrConnecting()){
				return true;
			}
		};
		return false;
	}

	/**
	 * Stricter variant in which only a fully connected network counts.
	 */
	public static boolean isConnected(Context context){
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] networkInfos = null;
		networkInfos = manager.getAllNetworkInfo();

		for(NetworkInfo info : networkInfos){
			if(info.isConnected()){
				return true;
			}
		};
		return false;
	}
}
