/*
 * Lists outcomes of a token reset across first and second launch, each tied to a fixed text label.
 */
package com.talviren.radio.franceinter.android.domain.analytic.enums;

public enum GcmReset {
    FIRST_LAUNCH_GCM_TOKEN_RESET("GCM : First launch token reset"),
    FIRST_LAUNCH_GCM_NO_NEED_TO_RESET("GCM : First launch token no need to reset"),
    SECOND_LAUNCH_RESET_SUCCESS("GCM : Second launch reset success"),
    SECOND_LAUNCH_RESET_FAIL_OLD_TOKEN("GCM : Second launch reset fail : Old token still here"),
    SECOND_LAUNCH_RESET_FAIL_NO_TOKEN("GCM : Second launch reset fail : No token");

    /**
     * The text passed to the constructor, reachable as a public final field rather than through a
     * getter.
     */
    public final String tag;

    GcmReset(String tag) {
        this.tag = tag;
    }

}
