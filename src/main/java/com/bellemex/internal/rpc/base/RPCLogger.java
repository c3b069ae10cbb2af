/*
 * Defines the two RPC message directions and the arrow each one uses in log text.
 */
package com.bellemex.internal.rpc.base;

public class RPCLogger {
	private static final String TAG = "RPC";

	public enum LogType {
		AD_2_SDK, SDK_2_AD
	}

	public static void log(final LogType type, final String message) {
	}

	private static String logArrowSign(LogType type) {
		return type == LogType.AD_2_SDK ? " --> " : " <-- ";
	}
}
