package com.talviren.radio.franceinter.android.domain.analytic.enums;

/**
 * Names three PAD actions, each tied to a fixed label string returned by getTag.
 */
public enum PadAction {

    DIFFUSION_PLAY("PAD_diffusion_play"),
    DIFFUSION_CLICK("PAD_diffusion_click"),
    CLOSE_PAD("PAD_close");

    private final String tag;

    PadAction(String tag){
        this.tag=tag;
    }

    public String getTag() {
        return tag;
    }
}
