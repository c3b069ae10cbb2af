/*
 * Turns two boolean permission flags into domain or UI states. It holds no state, so the same
 * inputs always give the same result.
 */
package com.talviren.android.rfengage.domain.usecase;

import com.talviren.android.rfengage.domain.models.AudioPermissionState;
import com.talviren.android.rfengage.domain.models.PermissionState;

import javax.inject.Inject;

public final class MicrophonePermissionUseCase {

    @Inject
    public MicrophonePermissionUseCase() {
    }

    /**
     * Worked cases: (true, any) gives GRANTED, (false, true) gives DENIED, and (false, false)
     * gives ALWAYS_DENIED.
     */
    public final PermissionState getMicrophonePermissionState(
        boolean hasGrantedPermission,
        boolean isAlreadyRequested
    ) {
        // The granted check comes first, so an earlier request no longer matters once permission
        // is held.
        if (hasGrantedPermission) {
            return PermissionState.GRANTED;
        }
        if (isAlreadyRequested) {
            return PermissionState.DENIED;
        }
        if (!hasGrantedPermission && !isAlreadyRequested) {
            return PermissionState.ALWAYS_DENIED;
        }
        return PermissionState.DENIED;
    }

    /**
     * A granted permission wins over the permanent-denial flag: (true, true) gives
     * SHOW_UI_GRANTED, (false, true) gives SHOW_UI_DENIED, and (false, false) gives
     * SHOW_UI_ASK_PERMISSION.
     */
    public final AudioPermissionState needToShowOrRequestPermission(
        boolean isPermissionGranted,
        boolean isPermissionPermanentlyDenied
    ) {
        if (isPermissionGranted) {
            return AudioPermissionState.SHOW_UI_GRANTED;
        }
        if (isPermissionPermanentlyDenied) {
            return AudioPermissionState.SHOW_UI_DENIED;
        }
        return AudioPermissionState.SHOW_UI_ASK_PERMISSION;
    }
}
