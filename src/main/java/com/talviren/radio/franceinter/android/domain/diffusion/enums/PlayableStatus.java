package com.talviren.radio.franceinter.android.domain.diffusion.enums;

/**
 * The list of all possible statuses of a playable item.
 */
public enum PlayableStatus {
    /**
     * LIVE, TIMESHIFT, AOD and PAD can be played inside the app. OUTSIDE and UNAVAILABLE cannot.
     */
    LIVE(true),
    TIMESHIFT(true),
    AOD(true),
    PAD(true),
    OUTSIDE(false),
    UNAVAILABLE(false);

    private final boolean isPlayableInsideApp;

    PlayableStatus(boolean isPlayableInsideApp) {
        this.isPlayableInsideApp = isPlayableInsideApp;
    }

    /**
     * Fixed per constant, so callers can branch on this flag instead of listing statuses.
     */
    public final boolean isPlayableInsideApp() {
        return isPlayableInsideApp;
    }
}
