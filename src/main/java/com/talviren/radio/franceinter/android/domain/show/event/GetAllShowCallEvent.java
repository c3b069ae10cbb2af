/*
 * Immutable bus event asking for a page of shows, carrying the count already loaded and the page
 * size requested.
 */
package com.talviren.radio.franceinter.android.domain.show.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class GetAllShowCallEvent extends AbstractBaseEvent {

    public final int currentSize;
    public final int pageSize;

    public GetAllShowCallEvent(int currentSize, int pageSize) {
        this.currentSize = currentSize;
        this.pageSize = pageSize;
    }
}
