/*
 * Shared constants of the push library: a debug switch copied from the base library and a
 * preference key.
 */
package com.dranelor.gcm.utils;

import com.dranelor.base.tools.debug.LibraryDebugConstants;

/**
 * Constants of the push library.
 */
public final class Constants {

    /** Logs of the push library are on when the library's debug flag is. */
    public static final boolean IS_DEBUG_LIB = LibraryDebugConstants.IS_LIB_DEBUG;

    /** Preference key of the registration id last sent to the push server. */
    public static final String DEVICE_REGISTRATION_ID = "device_registration_id";

    /**
     * Private, so the class is never instantiated.
     */
    private Constants() {
    }
}
