/*
 * Maps each screen to a display tag of capitalised words separated by spaces, returned by
 * getScreenTag(). These tags are unlike the lowercase underscore tags in the other enums here.
 */
package com.talviren.radio.franceinter.android.domain.analytic.enums;

public enum ScreenIdentifier {
    HOME("Home"),
    SHOW_LIST("Show List"),
    DIFFUSION("Diffusion Detail"),
    SHOW("Show Detail"),
    ACTUALITIES("Actualities"),
    CREDITS("Credits");

    /**
     * Fixed per constant in the constructor; for example, SHOW_LIST always yields "Show List".
     */
    private final String screenTag;

    ScreenIdentifier(String screenTag) {
        this.screenTag = screenTag;
    }

    public final String getScreenTag() {
        return screenTag;
    }
}
