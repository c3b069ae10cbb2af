/*
 * Failure event for the favourite-shows request, passing its DomainException straight to
 * AbstractFailedEvent.
 */
package com.talviren.radio.franceinter.android.domain.favouriteshow.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractFailedEvent;
import com.talviren.radio.franceinter.android.domain.exception.DomainException;

public class GetFavouriteShowsFailedEvent extends AbstractFailedEvent {
    public GetFavouriteShowsFailedEvent(DomainException exception) {
        super(exception);
    }
}
