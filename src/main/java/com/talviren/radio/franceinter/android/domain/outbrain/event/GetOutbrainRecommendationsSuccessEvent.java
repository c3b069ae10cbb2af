/*
 * Result message carrying the Outbrain recommendations for one fetch, already split into unpaid
 * and paid items by OutbrainDomain.
 */
package com.talviren.radio.franceinter.android.domain.outbrain.event;

import com.outbrain.OBSDK.Entities.OBRecommendation;
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

import java.util.ArrayList;

public class GetOutbrainRecommendationsSuccessEvent extends AbstractBaseEvent {

    /**
     * As posted by OutbrainDomain, this holds the unpaid items in response order and is empty
     * rather than null when nothing came back.
     */
    public final ArrayList<OBRecommendation> internalRecommendations;
    /**
     * Paid items, filled by the same loop and also empty rather than null when the response held
     * none.
     */
    public final ArrayList<OBRecommendation> externalRecommendations;

    public GetOutbrainRecommendationsSuccessEvent(final ArrayList<OBRecommendation> internalRecommendations,
                                                  final ArrayList<OBRecommendation> externalRecommendations) {
        this.internalRecommendations = internalRecommendations;
        this.externalRecommendations = externalRecommendations;
    }

}
