/*
 * Pairs each browsable theme with the string resource for its title and the ActualitySection it
 * maps to, so callers can go from a theme to both its label and its section through the two
 * getters.
 */
package com.talviren.radio.franceinter.android.domain.actuality.enums;

import com.talviren.radio.franceinter.android.R;

public enum BrowsableTheme {
    INFO(R.string.actuality_section_info_title, ActualitySection.INFO),
    CULTURE(R.string.actuality_section_culture_title, ActualitySection.CULTURE),
    HUMOR(R.string.actuality_section_humor_title, ActualitySection.HUMOR),
    MUSIC(R.string.actuality_section_music_title, ActualitySection.MUSIC),
    WE_LIKE_IT_WE_TELL_ABOUT_IT(R.string.actuality_section_we_like_it_we_tell_about_it_title, ActualitySection.WE_LIKE_IT_WE_TELL_ABOUT_IT);

    /**
     * Android string resource id from R, which the caller resolves to text.
     */
    private final int titleResId;
    private final ActualitySection section;

    BrowsableTheme(int titleResId, ActualitySection section) {
        this.titleResId = titleResId;
        this.section = section;
    }

    public final ActualitySection getSection() {
        return section;
    }

    public final int getTitleResId() {
        return titleResId;
    }
}
