/*
 * Holds one PadAction value in a public final field fixed by the constructor, with no check
 * against null on the way in.
 */
package com.talviren.radio.franceinter.android.domain.analytic.event;

import com.talviren.radio.franceinter.android.domain.analytic.enums.PadAction;
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class TrackPadActionEvent extends AbstractBaseEvent {
    public final PadAction padAction;

    public TrackPadActionEvent(final PadAction padAction) {
        this.padAction = padAction;
    }
}
