/*
 * Immutable carrier for one click to be tracked: two TrackingDataType values, a click
 * configuration, an advertiser id and a publisher URL. All five are fixed in the constructor and
 * exposed only through final getters, so a holder cannot change an event after creating it. It
 * extends AbstractBaseEvent, so it can be handled wherever that base type is accepted.
 */
package com.talviren.radio.franceinter.android.domain.analytic.event;

import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig;
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType;
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public final class TrackClickEvent extends AbstractBaseEvent {
    private final TrackingDataType creation;
    private final TrackingDataType variant;
    private final TrackingClickConfig trackingClickConfig;
    private final String advertiserId;
    private final String publisherUrl;

    /**
     * Each argument is stored as given, with no null check or validation, so any getter may return
     * null if the caller passed null.
     */
    public TrackClickEvent(TrackingDataType creation, TrackingDataType variant, TrackingClickConfig trackingClickConfig, String advertiserId, String publisherUrl) {
        this.creation = creation;
        this.variant = variant;
        this.trackingClickConfig = trackingClickConfig;
        this.advertiserId = advertiserId;
        this.publisherUrl = publisherUrl;
    }

    public final String getAdvertiserId() {
        return advertiserId;
    }

    public final TrackingDataType getCreation() {
        return creation;
    }

    public final String getPublisherUrl() {
        return publisherUrl;
    }

    public final TrackingClickConfig getTrackingClickConfig() {
        return trackingClickConfig;
    }

    public final TrackingDataType getVariant() {
        return variant;
    }
}
