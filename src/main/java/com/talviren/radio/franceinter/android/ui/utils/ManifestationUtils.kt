package com.talviren.radio.franceinter.android.ui.utils

import com.talviren.radio.franceinter.android.domain.manifestation.model.ManifestationDto

/**
 * Utils class for manifestations
 */
object ManifestationUtils {

    private const val MEDIA_TYPE_DAILYMOTION: String = "dailymotion"

    /**
     * Extract manifestation with its media type set to [MEDIA_TYPE_DAILYMOTION]
     *
     * @param manifestations : List of manifestations to look into
     * @return the dailymotion manifestation in given [manifestations], null if not found
     */
    fun extractDailymotionManifestation(manifestations: List<ManifestationDto>?): ManifestationDto? {
        if (manifestations.isNullOrEmpty()) return null
        for (manifestation in manifestations) {
            // The type must be exactly "dailymotion" (case-sensitive) and the URL non-empty; the
            // first match in list order wins.
            if (!manifestation.mediaType.isNullOrEmpty() &&
                manifestation.mediaType == MEDIA_TYPE_DAILYMOTION &&
                !manifestation.url.isNullOrEmpty()
            ) {
                return manifestation
            }
        }
        return null
    }

    /**
     * Extract DailyMotion id from a manifestation
     *
     * @param manifestation : Manifestation to look into
     * @return DailyMotion id in given [manifestation], null if not found
     */
    fun extractDailyMotionVideoId(manifestation: ManifestationDto?): String? {
        if (manifestation == null) return null

        // Rejects URLs with no slash or ending with a slash, so the extracted id is never empty.
        if (!manifestation.mediaType.isNullOrBlank() &&
            manifestation.mediaType == MEDIA_TYPE_DAILYMOTION &&
            !manifestation.url.isNullOrEmpty() &&
            manifestation.url.contains("/") &&
            manifestation.url.lastIndexOf(
                "/"
            ) != manifestation.url.length - 1
        ) {
            return manifestation.url.substring(
                manifestation.url.lastIndexOf("/") + 1,
                manifestation.url.length
            )
        }
        return null
    }
}
