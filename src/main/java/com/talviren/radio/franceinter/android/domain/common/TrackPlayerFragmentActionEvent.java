/*
 * An immutable carrier of the tracking details for one player action: the ad placement detail, the
 * format, and two tracking data values for creation and variant. Each is set once by the
 * constructor and read through its own getter.
 */
package com.talviren.radio.franceinter.android.domain.common;

import com.talviren.radio.franceinter.android.domain.analytic.enums.AdEmplacementDetail;
import com.talviren.radio.franceinter.android.domain.analytic.enums.Format;
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType;

/**
 * Event class for track an action done on the player
 */
public final class TrackPlayerFragmentActionEvent extends AbstractBaseEvent {
    private final AdEmplacementDetail adEmplacementDetail;
    private final Format format;
    private final TrackingDataType creation;
    private final TrackingDataType variant;

    /**
     * creation and variant share one type, so swapping those two arguments would still compile;
     * callers must keep the declared order.
     */
    public TrackPlayerFragmentActionEvent(AdEmplacementDetail adEmplacementDetail, Format format,
                                          TrackingDataType creation, TrackingDataType variant) {
        this.adEmplacementDetail = adEmplacementDetail;
        this.format = format;
        this.creation = creation;
        this.variant = variant;
    }

    public AdEmplacementDetail getAdEmplacementDetail() {
        return adEmplacementDetail;
    }

    public Format getFormat() {
        return format;
    }

    public TrackingDataType getCreation() {
        return creation;
    }

    public TrackingDataType getVariant() {
        return variant;
    }
}
