/*
 * Turns a highlight's elements into per-show restriction lengths. Each element whose actuality is
 * a Show yields one DTO, with the element body read as a day count.
 */
package com.talviren.radio.franceinter.android.data.restrictcontent.model

import com.talviren.android.cruiserapi.publicapi.model.Show
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserHighlight
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserHighlightElement
import javax.inject.Inject

/**
 * Represents a specific restricted show.
 */
class SpecificRestrictedShowDto(
    val showId: String,
    val nbDays: Int,
    val replacedByDefaultValues: Boolean = false
) {
    class Mapper
    @Inject
    constructor() {
        fun fromHighlight(highlight: CruiserHighlight): List<SpecificRestrictedShowDto>? {
            // Elements that are not CruiserHighlightElement, or whose actuality is not a Show, are
            // dropped. A null element list gives null rather than an empty list.
            return highlight.highlightElements?.mapNotNull { highlightElement ->
                (highlightElement as? CruiserHighlightElement)?.let { element ->
                    val body = element.body
                    // A body that is not a number falls back to the default values
                    val replacedByDefaultValues = body != null && body.toIntOrNull() == null
                    // A numeric body gives its day count, so "30" gives 30. A missing or
                    // non-numeric body gives -1, but only the non-numeric case sets
                    // replacedByDefaultValues: "abc" gives (-1, true) and no body gives (-1,
                    // false).
                    val nbDays = body?.toIntOrNull() ?: -1
                    (element.actuality as? Show)?.let { show ->
                        SpecificRestrictedShowDto(show.id, nbDays, replacedByDefaultValues)
                    }
                }
            }
        }
    }
}
