/*
 * Carries the stored history suggestions and the popular ones; the popular list is empty when none
 * are available.
 */
package com.talviren.radio.franceinter.android.domain.search.event

import com.talviren.radio.franceinter.android.data.search.model.Suggestion
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

class GetSearchSuggestionsSucceedEvent(
    val historySuggestions: List<Suggestion>,
    val popularSuggestions: List<Suggestion>
) : AbstractBaseEvent()
