/*
 * Chooses an audio manifestation of a diffusion for streaming or for download, and lists its
 * author names. Both pickers sort manifestations newest first by date and return the first one
 * that passes a filter. The download picker tries main-podcast entries before any other match.
 * Both filters require a non-empty URL, a positive duration, the "complet" type, the mp3 media
 * type and no deletion flag. The availability checks only test whether the matching picker returns
 * non-null.
 */
package com.talviren.android.cruiserapi.publicapi.utils

import com.talviren.android.cruiserapi.publicapi.model.Diffusion
import com.talviren.android.cruiserapi.publicapi.model.Manifestation

object DiffusionUtils {

    /**
     * Values that the streaming filter, isValidStreamable, compares against.
     */
    private const val MANIFESTATION_FILTER_TYPE = "complet"
    private const val MANIFESTATION_FILTER_MEDIA_TYPE = "mp3"
    private const val MANIFESTATION_FILTER_PRINCIPAL = true
    private const val MANIFESTATION_FILTER_IS_DELETED = false
    private const val MANIFESTATION_FILTER_IS_STREAMABLE = true

    /**
     * Values that the download filter, isValidDownloadable, compares against.
     */
    private const val DOWNLOAD_MANIFESTATION_FILTER_TYPE = "complet"
    private const val DOWNLOAD_MANIFESTATION_FILTER_MEDIA_TYPE = "mp3"
    private const val DOWNLOAD_MANIFESTATION_FILTER_IS_DELETED = false
    private const val DOWNLOAD_MANIFESTATION_FILTER_IS_DOWNLOADABLE = true
    private const val DOWNLOAD_MANIFESTATION_FILTER_IS_MAIN_PODCAST = true

    @JvmStatic
    fun getDiffusionAuthors(diffusion: Diffusion?): List<String> {
        // A null diffusion or null authors list gives an empty list, and authors with a null name
        // are dropped.
        return diffusion?.authors?.mapNotNull { it.name }.orEmpty()
    }

    /**
     * Sorting negates the date, so a null date counts as 0 and sorts after positive dates.
     */
    @JvmStatic
    fun getDownloadableManifestation(manifestations: List<Manifestation>?): Manifestation? =
        manifestations
            .sortByDate()
            ?.let { manifestationList ->
                // Prefer the main podcast, otherwise take any downloadable manifestation
                manifestationList.find {
                    // For a newer non-main match A and an older main-podcast match B, B is
                    // returned.
                    it.isMainPodcast == DOWNLOAD_MANIFESTATION_FILTER_IS_MAIN_PODCAST && it.isValidDownloadable()
                } ?: manifestationList.find { it.isValidDownloadable() }
            }

    @JvmStatic
    fun getStreamableManifestation(manifestations: List<Manifestation>?): Manifestation? =
        manifestations
            .sortByDate()
            ?.let { manifestationList ->
                manifestationList.find {
                    // Returns null when the list is null or nothing matches.
                    it.isValidStreamable()
                }
            }

    @JvmStatic
    fun hasDownloadableManifestationAvailable(manifestations: List<Manifestation>?): Boolean {
        return getDownloadableManifestation(manifestations) != null
    }

    @JvmStatic
    fun hasStreamableManifestationAvailable(manifestations: List<Manifestation>?): Boolean {
        return getStreamableManifestation(manifestations) != null
    }

    // Most recent first
    private fun List<Manifestation>?.sortByDate(): List<Manifestation>? =
        this?.sortedBy { -(it.date ?: 0) }

    private fun Manifestation.isValidDownloadable(): Boolean {
        // A null duration counts as 0, so it fails the final check.
        return !this.url.isNullOrEmpty() &&
            this.type == DOWNLOAD_MANIFESTATION_FILTER_TYPE &&
            this.mediaType == DOWNLOAD_MANIFESTATION_FILTER_MEDIA_TYPE &&
            this.isDeleted == DOWNLOAD_MANIFESTATION_FILTER_IS_DELETED &&
            this.isDownloadable == DOWNLOAD_MANIFESTATION_FILTER_IS_DOWNLOADABLE &&
            (this.duration ?: 0) > 0
    }

    private fun Manifestation.isValidStreamable(): Boolean {
        return !this.url.isNullOrEmpty() &&
            this.principal == MANIFESTATION_FILTER_PRINCIPAL &&
            this.type == MANIFESTATION_FILTER_TYPE &&
            this.mediaType == MANIFESTATION_FILTER_MEDIA_TYPE &&
            this.isDeleted == MANIFESTATION_FILTER_IS_DELETED &&
            this.isStreamable == MANIFESTATION_FILTER_IS_STREAMABLE &&
            (this.duration ?: 0) > 0
    }
}
