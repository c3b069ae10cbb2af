/*
 * Two kinds of search suggestion: HISTORY and POPULAR.
 */
package com.talviren.radio.franceinter.android.domain.search.models;

public enum SuggestionType {
    HISTORY, POPULAR
}
