/*
 * Wraps one GcmReset value in a public final field so a reader of the event sees which reset
 * status was recorded; null is stored unchecked.
 */
package com.talviren.radio.franceinter.android.domain.analytic.event;

import com.talviren.radio.franceinter.android.domain.analytic.enums.GcmReset;
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class TrackGcmResetStatusEvent extends AbstractBaseEvent {
    public final GcmReset gcmReset;

    public TrackGcmResetStatusEvent(final GcmReset gcmReset) {
        this.gcmReset = gcmReset;
    }
}
