/*
 * Turns a list of personalities into one display string made of their names.
 */
package com.talviren.radio.franceinter.android.domain.utils;

import com.talviren.android.cruiserapi.publicapi.model.Personality;

import java.util.ArrayList;
import java.util.List;

public class PersonalityUtils {

    public static String generatePersonalitiesText(List<Personality> personalities) {
        String result = null;
        // Null or empty input gives null rather than an empty string. Otherwise the names keep
        // list order and are joined by concatListItems, with ", " passed for both separators.
        if (personalities != null && !personalities.isEmpty()) {
            List<String> personalityName = new ArrayList();
            for (Personality item : personalities) {
                personalityName.add(item.getName());
            }

            result = StringFormatUtils.concatListItems(personalityName, ", ", ", ");
        }
        return result;
    }
}
