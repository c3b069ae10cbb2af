/*
 * Declares one device check, whether overlays can be drawn, for implementations to answer.
 */
package com.talviren.radio.franceinter.android.domain.device;

public interface DeviceRepository {
    boolean canDrawOverlays();
}
