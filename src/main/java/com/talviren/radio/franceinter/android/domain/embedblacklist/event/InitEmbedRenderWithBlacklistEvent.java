package com.talviren.radio.franceinter.android.domain.embedblacklist.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

/**
 * Requests the rendering of an embed, subject to the embed domain blacklist.
 */
public final class InitEmbedRenderWithBlacklistEvent extends AbstractBaseEvent {
    /**
     * Constant flag kept at zero. The class declares no state of its own.
     */
    public static final int $stable = 0;
}
