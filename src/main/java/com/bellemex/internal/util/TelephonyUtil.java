/*
 * Maps the integer network type from TelephonyManager to a readable label. The label is "Unknown"
 * for 0, for any value not listed, and when anything throws, such as a missing telephony service.
 */
package com.bellemex.internal.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class TelephonyUtil {
	
	
	
	private TelephonyUtil() {
	}
	
	public static String getTelephoneNetworkConnectionString(Context context) {
		String networkType = "Unknown";
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			int typeAsInt = telephonyManager.getNetworkType();
			
			// Cases match raw integers rather than named constants, so a type value above 15 falls
			// through to the default label.
			switch (typeAsInt) {
			case 0 :
				networkType = "Unknown";
				break;
			case 1 :
				networkType = "GPRS";
				break;
			case 2 :
				networkType = "EDGE";
				break;
			case 3 :
				networkType = "UMTS";
				break;
			case 4 :
				networkType = "CDMA";
				break;
			case 5 :
				networkType = "EVDO rev. 0";
				break;
			case 6 :
				networkType = "EVDO rev. A";
				break;
			case 7 :
				networkType = "1xRTT";
				break;
			case 8 :
				networkType = "HSDPA";
				break;
			case 9 :
				networkType = "HSUPA";
				break;
			case 10 :
				networkType = "HSPA";
				break;
			case 11 :
				networkType = "iDen";
				break;
			case 12 :
				networkType = "EVDO rev. B";
				break;
			case 13 :
				networkType = "LTE";
				break;
			case 14 :
				networkType = "eHRPD";
				break;
			case 15 :
				networkType = "HSPA+";
				break;
			default:
				networkType = "Unknown";
				
			}
			
			
		} catch (Exception e) {

		}
		
		return networkType;


	}

}
