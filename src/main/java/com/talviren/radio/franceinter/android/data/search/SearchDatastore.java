/*
 * Declares the search contract: keyword searches capped by a limit, plus saving and reading back
 * search suggestions held as a single string.
 */
package com.talviren.radio.franceinter.android.data.search;

import com.talviren.android.cruiserapi.publicapi.model.ResultItem;
import com.talviren.radio.franceinter.android.data.exception.DataException;

import java.util.List;

public interface SearchDatastore {
    List<ResultItem> getSearchResult(String keywords, int limit) throws DataException;
    List<ResultItem> getSearchShowResult(String keywords, int limit) throws DataException;
    boolean storeNewSearchSuggestionsAsString(String suggestion);
    String searchSuggestionsAsString();
}
