/*
 * Merges search history and popular keywords into one list for display, putting a SuggestionTitle
 * header before each group that is not empty.
 */
package com.talviren.radio.franceinter.android.ui.utils;

import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.data.search.model.Suggestion;
import com.talviren.radio.franceinter.android.data.search.model.SuggestionTitle;

import java.util.ArrayList;
import java.util.List;

public final class SearchUtils {
    public static final int $stable = 0;

    public static final SearchUtils INSTANCE = new SearchUtils();

    private SearchUtils() {
    }

    /**
     * Null and empty inputs are treated alike and add nothing, not even their header. For example,
     * two history items and no popular keywords give three entries: the history title, then both
     * items. With both groups empty, the result is a new, empty, mutable list.
     */
    public static final List<Suggestion> createSuggestionList(final List<? extends Suggestion> suggestionList,
                                                              final List<? extends Suggestion> popularKeywords) {
        final List<Suggestion> suggestions = new ArrayList<>();
        // add suggestion list
        if (suggestionList != null && !suggestionList.isEmpty()) {
            suggestions.add(new SuggestionTitle(R.string.pad_title_history));
            suggestions.addAll(suggestionList);
        }

        // add popular keywords list
        if (popularKeywords != null && !popularKeywords.isEmpty()) {
            suggestions.add(new SuggestionTitle(R.string.pad_title_popular));
            suggestions.addAll(popularKeywords);
        }

        return suggestions;
    }
}
