package com.talviren.radio.franceinter.android.domain.rating.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

/**
 * Event sent when a major action is reached by the user
 */
public final class RatingMajorActionDoneEvent extends AbstractBaseEvent {
}
