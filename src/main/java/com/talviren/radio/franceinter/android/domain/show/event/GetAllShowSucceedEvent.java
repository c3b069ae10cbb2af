package com.talviren.radio.franceinter.android.domain.show.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto;

import java.util.List;

/**
 * Immutable bus event carrying one page of ShowDto results, a currentSize count and a hasNext flag
 * telling the receiver whether another page can be requested.
 */
public class GetAllShowSucceedEvent extends AbstractBaseEvent {

    public final int currentSize;
    public final boolean hasNext;
    public final List<ShowDto> shows;

    public GetAllShowSucceedEvent(int currentSize, List<ShowDto> shows, boolean hasNext) {
        this.currentSize = currentSize;
        this.shows = shows;
        this.hasNext = hasNext;
    }
}
