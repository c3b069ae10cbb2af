/*
 * Logs a snapshot of native heap and Java runtime memory under the given class's name as the log
 * tag. Figures are converted to megabytes and shown with exactly two decimals.
 */
package com.dranelor.base.tools.debug;

import android.os.Debug;
import android.util.Log;

import java.text.DecimalFormat;

public class MemoryDebug {

	private static double BYTES_PER_MEGABYTE = 1024 * 1024;

	public static void logHeap(Class clazz) {
		String className = clazz.getName();

		// The native heap figures come from android.os.Debug in bytes. Dividing by 1024*1024 gives
		// MB, so 5242880 bytes is logged as 5.00.
		Double allocated = new Double(Debug.getNativeHeapAllocatedSize())/new Double(BYTES_PER_MEGABYTE);
		Double available = new Double(Debug.getNativeHeapSize())/BYTES_PER_MEGABYTE;
		Double free = new Double(Debug.getNativeHeapFreeSize())/BYTES_PER_MEGABYTE;

		DecimalFormat df = new DecimalFormat();
		df.setMaximumFractionDigits(2);
		df.setMinimumFractionDigits(2);

		Log.d(className, "******* Memory debug ********");

		Log.d(className, "heap native: allocated " + df.format(allocated) + "MB of " + df.format(available) + "MB (" + df.format(free) + "MB free) in [" + className + "]");

		// totalMemory is what the runtime currently holds, maxMemory is the ceiling it may grow
		// to, and freeMemory is the unused part of totalMemory.
		double totalHeap = Runtime.getRuntime().totalMemory();
		double heapLimit = Runtime.getRuntime().maxMemory();
		double freeHeap = Runtime.getRuntime().freeMemory();

		Log.d(className, "memory: allocated: " + df.format(new Double(totalHeap/BYTES_PER_MEGABYTE)) + "MB of " + df.format(new Double(heapLimit/BYTES_PER_MEGABYTE)) + "MB (" +df.format(new Double(freeHeap/BYTES_PER_MEGABYTE)) +"MB free)");
		
		Log.d(className, "******* end ******");
	}

}
