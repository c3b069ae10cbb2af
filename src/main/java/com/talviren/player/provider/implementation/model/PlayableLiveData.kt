/*
 * Holds an immutable snapshot of a live programme's display text and artwork, the metadata of the
 * track now playing, and three timing values in seconds. The constructor is private, so instances
 * come only from the nested Builder. Its setters fill mutable fields, copy seeds them from an
 * existing instance, and build freezes them into a new object. Builder changes made after build do
 * not affect objects already built.
 */
package com.talviren.player.provider.implementation.model

/**
 * This class contains relevant information about a *Live* programme to be played.
 */
class PlayableLiveData private constructor(
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val artUri: String?,
    val artLargeUri: String?,
    val trackTitle: String?,
    val trackArtist: String?,
    val trackAlbum: String?,
    val trackArtUri: String?,
    val trackArtLargeUri: String?,
    val startTimeInSec: Long,
    val endTimeInSec: Long,
    val deltaTimeInSec: Long,
) {

    /**
     * Fields are public vars, so they can also be set directly or by named constructor arguments.
     * Text defaults to null and the three times default to -1, so a time never set reads -1 after
     * build. Because this is a data class, calling copy() with no arguments resolves to the
     * generated copy and returns a new Builder, not this one.
     */
    data class Builder(
        var title: String? = null,
        var subtitle: String? = null,
        var description: String? = null,
        var artUri: String? = null,
        var artLargeUri: String? = null,
        var trackTitle: String? = null,
        var trackArtist: String? = null,
        var trackAlbum: String? = null,
        var trackArtUri: String? = null,
        var trackArtLargeUri: String? = null,
        var startTimeInSec: Long = -1L,
        var endTimeInSec: Long = -1L,
        var deltaTimeInSec: Long = -1,
    ) {
        /**
         * Each setter uses apply to return this builder, allowing chains such as
         * Builder().setTitle("News").setStartTimeInSec(3600).build().
         */
        fun setTitle(title: String?) = apply { this.title = title }

        fun setSubtitle(subtitle: String?) = apply { this.subtitle = subtitle }

        fun setDescription(description: String?) = apply { this.description = description }

        fun setArtUri(artUri: String?) = apply { this.artUri = artUri }

        fun setArtLargeUri(artLargeUri: String?) = apply { this.artLargeUri = artLargeUri }

        fun setTrackTitle(trackTitle: String?) = apply { this.trackTitle = trackTitle }

        fun setTrackArtist(trackArtist: String?) = apply { this.trackArtist = trackArtist }

        fun setTrackAlbum(trackAlbum: String?) = apply { this.trackAlbum = trackAlbum }

        fun setTrackArtUri(trackArtUri: String?) = apply { this.trackArtUri = trackArtUri }

        fun setTrackArtLargeUri(trackArtLargeUri: String?) =
            apply { this.trackArtLargeUri = trackArtLargeUri }

        fun setStartTimeInSec(startTimeInSec: Long) =
            apply { this.startTimeInSec = startTimeInSec }

        fun setEndTimeInSec(endTimeInSec: Long) =
            apply { this.endTimeInSec = endTimeInSec }

        fun setDeltaTimeInSec(deltaTimeInSec: Long) =
            apply { this.deltaTimeInSec = deltaTimeInSec }

        /**
         * A null argument leaves the builder unchanged. Otherwise all thirteen fields are
         * overwritten, nulls included, so call setters after copy to change individual values.
         */
        fun copy(data: PlayableLiveData?) = apply {
            data?.let {
                this.title = it.title
                this.subtitle = it.subtitle
                this.description = it.description
                this.artUri = it.artUri
                this.artLargeUri = it.artLargeUri
                this.trackTitle = it.trackTitle
                this.trackArtist = it.trackArtist
                this.trackAlbum = it.trackAlbum
                this.trackArtUri = it.trackArtUri
                this.trackArtLargeUri = it.trackArtLargeUri
                this.startTimeInSec = it.startTimeInSec
                this.endTimeInSec = it.endTimeInSec
                this.deltaTimeInSec = it.deltaTimeInSec
            }
        }

        /**
         * Each call makes a new instance from the current fields without validation, so an end
         * time before the start time, or the -1 defaults, pass through as they are.
         */
        fun build() =
            PlayableLiveData(
                title,
                subtitle,
                description,
                artUri,
                artLargeUri,
                trackTitle,
                trackArtist,
                trackAlbum,
                trackArtUri,
                trackArtLargeUri,
                startTimeInSec,
                endTimeInSec,
                deltaTimeInSec
            )
    }
}
