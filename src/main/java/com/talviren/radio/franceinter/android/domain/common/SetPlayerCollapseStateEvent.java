package com.talviren.radio.franceinter.android.domain.common;

/**
 * Event Class for expand or collapse the player view
 */
public final class SetPlayerCollapseStateEvent extends AbstractBaseEvent {
    private final boolean expand;

    /**
     * True asks for the player to be expanded, false for it to be collapsed.
     */
    public SetPlayerCollapseStateEvent(boolean expand) {
        this.expand = expand;
    }

    public boolean getExpand() {
        return expand;
    }
}
