/*
 * Converts search history between a list of strings and a single string joined with "##", and
 * checks whether an entry is missing from a list. A null list gives an empty string, and a null or
 * empty string gives an empty list.
 */
package com.talviren.radio.franceinter.android.domain.search.utils

import com.talviren.radio.franceinter.android.data.search.model.Suggestion
import com.talviren.radio.franceinter.android.data.search.model.SuggestionItem
import com.talviren.radio.franceinter.android.domain.search.models.SuggestionType
import java.util.regex.Pattern

object SuggestionListUtils {

    private const val SEPARATOR = "##"

    @JvmStatic
    fun convertSuggestionsListToString(list: List<String>?): String =
        list?.joinToString(SEPARATOR) ?: ""

    @JvmStatic
    fun convertSuggestionsStringToArray(string: String?, suggestionType: SuggestionType): List<Suggestion> {
        return if (string.isNullOrEmpty()) {
            listOf()
        } else {
            // Splitting "a##b##" gives a, b and a trailing empty piece, which dropLastWhile
            // removes; empty pieces in the middle, as in "a####b", are kept.
            string.split(Pattern.quote(SEPARATOR).toRegex()).dropLastWhile { it.isEmpty() }.map {
                SuggestionItem(it, suggestionType)
            }
        }
    }

    @JvmStatic
    fun convertSuggestionsStringToList(string: String?): List<String> {
        return if (string.isNullOrEmpty()) {
            listOf()
        } else {
            string.split(Pattern.quote(SEPARATOR).toRegex()).dropLastWhile { it.isEmpty() }
        }
    }

    /**
     * Returns false for a null suggestion. For any non-null one it returns true when the list is
     * null. Matching uses String equality, so it is exact and case-sensitive.
     */
    @JvmStatic
    fun isNewSuggestion(currentList: List<String>?, newSuggestion: String?): Boolean =
        newSuggestion != null && (currentList == null || !currentList.contains(newSuggestion))
}
