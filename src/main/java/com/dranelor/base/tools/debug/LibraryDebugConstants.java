/*
 * Compile-time flags that other code can check to turn on debug behavior.
 */
package com.dranelor.base.tools.debug;

public class LibraryDebugConstants {
	
	public static final boolean IS_LIB_DEBUG = true;
	
	public static final boolean IS_PDF_CRUNCH_DEBUG = true;
	
}
