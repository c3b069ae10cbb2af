/*
 * Event that carries player metadata to its subscribers.
 */
package com.talviren.radio.franceinter.android.domain.player.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;
import com.talviren.radio.franceinter.android.domain.player.metadata.PlayerMetadata;

/**
 * Encapsulate information of current player metadata
 */
public class PlayerBounceEvent extends AbstractBaseEvent {

    /**
     * Set once by the constructor; null is accepted, so readers should not assume a value is
     * present.
     */
    public final PlayerMetadata metadata;

    public PlayerBounceEvent(PlayerMetadata metadata) {
        this.metadata = metadata;
    }
}
