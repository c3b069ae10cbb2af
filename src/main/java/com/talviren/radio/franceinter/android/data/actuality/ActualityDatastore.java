/*
 * Declares the contract for loading pages of Actuality items. The first method selects by page
 * number, a timestamp bound and a list of theme strings. The second continues from a cursor
 * string. Both can raise DataException.
 */
package com.talviren.radio.franceinter.android.data.actuality;

import com.talviren.android.cruiserapi.publicapi.model.Actuality;
import com.talviren.android.cruiserapi.publicapi.model.result.list.AbstractResultList;
import com.talviren.radio.franceinter.android.data.exception.DataException;

import java.util.List;

public interface ActualityDatastore {

    AbstractResultList<Actuality> getActualitiesFilterByThemes(Integer pageToLoad, long retrieveOlderThan, List<String> themesFilter) throws DataException;

    /**
     * Loads a page identified only by the cursor string, with no theme or time arguments.
     */
    AbstractResultList<Actuality> getActualitiesNextPage(String nextPageCursor) throws DataException;
}
