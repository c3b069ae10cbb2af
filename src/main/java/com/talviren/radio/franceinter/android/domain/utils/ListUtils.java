/*
 * Searches a list of shows one by one for the position of the first show whose id equals a given
 * id.
 */
package com.talviren.radio.franceinter.android.domain.utils;

import com.talviren.radio.franceinter.android.domain.show.model.ShowDto;

import java.util.List;

public class ListUtils {

    private static final int DEFAULT_INDEX = -1;

    /**
     * @return index for showId or -1 if showId is not find
     */
    public static int getShowIndexByShowId(List<ShowDto> shows, String showId) {
        // A null list or null id returns -1 without scanning. Null shows and shows without an id
        // are skipped, and when ids repeat the lowest index wins.
        if (shows != null && showId != null) {
            for (int i = 0; i < shows.size(); i++) {
                ShowDto show = shows.get(i);
                if (show != null &&
                    show.getId() != null &&
                    show.getId().equals(showId)) {
                    return i;
                }
            }
        }
        return DEFAULT_INDEX;
    }
}
