package com.talviren.radio.franceinter.android.domain.show.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

/**
 * Bus event requesting a single show, identified by the showId string it carries.
 */
public class GetShowCallEvent extends AbstractBaseEvent {

    public final String showId;

    public GetShowCallEvent(String showId) {
        this.showId = showId;
    }
}
