/*
 * Maps a possibly null Show to one of four display templates and derives layout flags from the
 * chosen template, so callers classify a show once and then query the template.
 */
package com.talviren.radio.franceinter.android.domain.show.model

import com.talviren.android.cruiserapi.publicapi.model.Show
import com.talviren.radio.franceinter.android.domain.show.enums.TypeKind
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto.Mapper
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto.ShowTemplate

fun Show?.getShowTemplate(): ShowTemplate {
    this?.let {
        // Checks run in order, so a WEB kind or a native podcast type wins even over a MIXTE kind;
        // a null show, or one matching no branch, falls through to BROADCAST.
        if (it.kind == TypeKind.WEB.value
            || it.type == Mapper.CruiserShowType.PODCAST_NATIF_SINGLE_PAGE.value
            || it.type == Mapper.CruiserShowType.PODCAST_NATIF.value
        ) {
            return ShowTemplate.WEB_NATIVE_PODCAST
        } else if (it.kind == TypeKind.MIXTE.value) {
            return ShowTemplate.MIXED_NATIVE_PODCAST
        } else if (it.type == Mapper.CruiserShowType.PODCAST_NATIF_NO_PAGE.value) {
            return ShowTemplate.VIDEO_NATIVE_PODCAST
        }
    }

    return ShowTemplate.BROADCAST
}

fun ShowTemplate.isColoredBackground() = this == ShowTemplate.WEB_NATIVE_PODCAST

fun ShowTemplate.isNativePodcast() = this != ShowTemplate.BROADCAST

/**
 * True only for BROADCAST.
 */
fun ShowTemplate.showComingSoon() = !isNativePodcast()

fun ShowTemplate.showOriginalPodcastTitle() = this == ShowTemplate.WEB_NATIVE_PODCAST || this == ShowTemplate.VIDEO_NATIVE_PODCAST

fun ShowTemplate.truncateImage() = this == ShowTemplate.BROADCAST || this == ShowTemplate.MIXED_NATIVE_PODCAST
