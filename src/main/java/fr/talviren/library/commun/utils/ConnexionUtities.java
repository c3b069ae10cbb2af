package fr.talviren.library.commun.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Classe contenant des méthodes utilitaires liées à la connectivité
 *
 */
public class ConnexionUtities {

	/**
	 * Private so the utility class holds only static methods and is never instantiated.
	 */
	private ConnexionUtities(){
	}
	
	/**
	 * Indique si le téléphone est connecté au réseau
	 * @param context
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public static boolean isConnected(Context context){
		// The type-based lookups are deprecated on newer platforms, hence the suppressed warning;
		// either may return null when the device lacks that radio.
		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mMobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		
		boolean connexionAssuree = false;
		// Wi-Fi is checked first, but the result is the same either way: true if any one of the
		// two networks is connected.
		if(mWifi != null && mWifi.isConnected()){
			connexionAssuree = true;
		}else if(mMobile != null && mMobile.isConnected()){
			connexionAssuree = true;
		}
		return connexionAssuree;
	}
}
