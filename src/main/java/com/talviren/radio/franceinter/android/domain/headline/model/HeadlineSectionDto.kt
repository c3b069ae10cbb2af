/*
 * Models one headline section: its id, optional prefix and subtitle, title, the actualities it
 * groups, and flags for browsable-theme, long-list and event display.
 */
package com.talviren.radio.franceinter.android.domain.headline.model

import com.talviren.radio.franceinter.android.domain.actuality.enums.BrowsableTheme
import com.talviren.radio.franceinter.android.domain.actuality.model.ActualityDto

/**
 * Only subtitle and browsableTheme have defaults (null); every other field must be given.
 */
data class HeadlineSectionDto (
    val id : String,
    val prefixeTitle : String?,
    val title : String,
    val subtitle : String? = null,
    val actualityDtos : List<ActualityDto>,
    val isBrowsableTheme: Boolean,
    val browsableTheme: BrowsableTheme? = null,
    val hasLongItemList: Boolean,
    val isEvent : Boolean,
)
