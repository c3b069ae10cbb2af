/*
 * Declares how shows are read: one show by source and id, all shows a page at a time, or a paged
 * subset chosen by an id list.
 */
package com.talviren.radio.franceinter.android.data.show;

import com.talviren.android.cruiserapi.publicapi.model.Show;
import com.talviren.radio.franceinter.android.data.exception.DataException;

import java.util.List;

public interface ShowDatastore {
    Show getShow(String source, String showId) throws DataException;

    List<Show> getAllShow(int page, int limit) throws DataException;

    List<Show> getShows(List<String> showIds, int page, int limit) throws DataException;
}
