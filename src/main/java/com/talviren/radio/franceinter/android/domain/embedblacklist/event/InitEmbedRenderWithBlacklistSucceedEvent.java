package com.talviren.radio.franceinter.android.domain.embedblacklist.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

/**
 * Posted when an embed render has passed the blacklist check.
 */
public final class InitEmbedRenderWithBlacklistSucceedEvent extends AbstractBaseEvent {
    /**
     * Constant flag kept at zero. The class declares no state of its own.
     */
    public static final int $stable = 0;
}
