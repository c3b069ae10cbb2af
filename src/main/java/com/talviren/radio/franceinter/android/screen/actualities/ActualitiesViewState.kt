/*
 * Actualities screen state: the loaded blocks and the next-page link both start null, while the
 * external API base URL must be given.
 */
package com.talviren.radio.franceinter.android.screen.actualities

import com.talviren.radio.franceinter.android.screen.base.MVIViewState
import com.talviren.radio.franceinter.android.ui.model.ActualityBlockItem

data class ActualitiesViewState(
    val actualities: List<ActualityBlockItem>? = null,
    val nextPageLink: String? = null,
    val externalApiBaseUrl: String
) : MVIViewState
