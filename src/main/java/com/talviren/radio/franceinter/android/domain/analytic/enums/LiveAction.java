package com.talviren.radio.franceinter.android.domain.analytic.enums;

/**
 * Names the two live actions, each tied to a text label read through getTag.
 */
public enum LiveAction {

    GO_TO_LIVE("Go to live"),
    GO_TO_BEGINNING("Go to beginning");

    private final String tag;

    LiveAction(String tag){
        this.tag=tag;
    }

    public String getTag() {
        return tag;
    }
}
