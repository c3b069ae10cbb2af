/*
 * Contract for fetching one page of shows by page number, page size and language; failures surface
 * as DataException.
 */
package com.talviren.radio.franceinter.android.domain.favouriteshow;

import com.talviren.radio.franceinter.android.data.exception.DataException;
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto;

import java.util.List;

public interface FavouriteShowRepository {

    List<ShowDto> getFavoriteShows(
            int page,
            int itemsPerPage,
            String language
    ) throws DataException;

}
