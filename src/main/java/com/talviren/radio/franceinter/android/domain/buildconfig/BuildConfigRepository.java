/*
 * Exposes two debugger toggles and an external API endpoint string.
 */
package com.talviren.radio.franceinter.android.domain.buildconfig;

public interface BuildConfigRepository {

    boolean isAtDebuggerEnabled();

    boolean isLogDebuggerEnabled();

    String getExternalApiEndPoint();
}
