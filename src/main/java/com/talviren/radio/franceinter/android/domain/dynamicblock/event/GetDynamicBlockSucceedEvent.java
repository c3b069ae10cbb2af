/*
 * Carries one successfully resolved dynamic block to bus subscribers: the block, its item list,
 * the refresh timestamp, the server clock delta, whether it was the last list entry, and its
 * position. All fields are public and set once in the constructor.
 */
package com.talviren.radio.franceinter.android.domain.dynamicblock.event;

import android.os.Parcelable;

import com.talviren.radio.franceinter.android.data.dynamicblock.model.DynamicBlock;
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

import java.util.List;

public class GetDynamicBlockSucceedEvent extends AbstractBaseEvent {

    public final DynamicBlock dynamicBlock;
    public final List<? extends Parcelable> dynamicBlockValues;
    public final long timestampToRefreshDynamicBlocks;
    public final long serverClockDeltaMillis;
    public final boolean finished;
    /**
     * Position among blocks posted as succeeded, starting at 0, not the block's position in the
     * source list.
     */
    public final int index;

    public GetDynamicBlockSucceedEvent(final DynamicBlock dynamicBlock,
                                       final List<? extends Parcelable> dynamicBlockValues,
                                       final long timestampToRefreshDynamicBlocks,
                                       final long serverClockDeltaMillis,
                                       final boolean finished,
                                       final int index) {
        this.dynamicBlock = dynamicBlock;
        this.dynamicBlockValues = dynamicBlockValues;
        this.timestampToRefreshDynamicBlocks = timestampToRefreshDynamicBlocks;
        this.serverClockDeltaMillis = serverClockDeltaMillis;
        this.finished = finished;
        this.index = index;
    }

}
