/*
 * Holds the output of a search: the mapped shows and the diffusions, either of which may be empty.
 */
package com.talviren.radio.franceinter.android.domain.search.models

import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto

class SearchResult(
    val shows: List<ShowDto>,
    val diffusions: List<DiffusionDto>
)
