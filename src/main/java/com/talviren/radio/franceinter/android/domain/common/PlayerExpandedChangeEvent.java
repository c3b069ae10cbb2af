package com.talviren.radio.franceinter.android.domain.common;

/**
 * Indicates that the player changed expanding state
 */
public final class PlayerExpandedChangeEvent extends AbstractBaseEvent {
    /**
     * Stays fixed once the event is built, so each event reports one state.
     */
    private final boolean isExpanded;

    /**
     * @param isExpanded : {@code true} if the player is displayed fully expanded,
     *                   {@code false} if the player is displayed fully collapsed
     */
    public PlayerExpandedChangeEvent(final boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    /**
     * @return {@code true} if the player is displayed fully expanded,
     * {@code false} if the player is displayed fully collapsed
     */
    public boolean isExpanded() {
        return isExpanded;
    }
}
