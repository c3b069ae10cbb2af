package com.talviren.radio.franceinter.android.domain.show.utils;

import com.talviren.android.cruiserapi.publicapi.model.Personality;
import com.talviren.radio.franceinter.android.domain.utils.PersonalityUtils;

import java.util.List;

/**
 * Abstract only so that it is never instantiated; it holds static helpers for shows.
 */
public abstract class ShowUtils {

    /**
     * Generates the authors text from a list of personalities.
     *
     * @param personalities The personalities of the show.
     * @return the authors text.
     */
    public static String generateAuthorsText(List<Personality> personalities) {
        // Show authors use the same text format as personalities in general, so the work is
        // delegated unchanged.
        return PersonalityUtils.generatePersonalitiesText(personalities);
    }
}
