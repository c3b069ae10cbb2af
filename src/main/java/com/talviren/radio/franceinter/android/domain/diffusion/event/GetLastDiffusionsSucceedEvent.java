/*
 * Immutable success event holding a page of diffusions with the paging fields currentSize and
 * hasNext and a server clock delta in milliseconds. The constructor takes showRefId before
 * currentSize, unlike the field order.
 */
package com.talviren.radio.franceinter.android.domain.diffusion.event;

import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto;

import java.util.List;

public class GetLastDiffusionsSucceedEvent {

    public final List<DiffusionDto> diffusions;
    public final int currentSize;
    public final String showRefId;
    public final boolean hasNext;
    public final long serverClockDeltaMillis;

    public GetLastDiffusionsSucceedEvent(List<DiffusionDto> diffusions, String showRefId, int currentSize, boolean hasNext, long serverClockDeltaMillis) {
        this.currentSize = currentSize;
        this.diffusions = diffusions;
        this.showRefId = showRefId;
        this.hasNext = hasNext;
        this.serverClockDeltaMillis = serverClockDeltaMillis;
    }
}
