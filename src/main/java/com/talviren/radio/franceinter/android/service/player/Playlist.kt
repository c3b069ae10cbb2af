/*
 * Models every kind of playback queue as a sealed hierarchy. Each kind carries its list of
 * diffusions and a slug. The slug is a fixed prefix plus, for most kinds, an identifying value.
 * The base constructor builds the slug once from the values passed up, so each subclass must hand
 * its own id and list to its parent. The alarm and favourites kinds use fixed slugs, so every
 * instance of one of those kinds has the same slug.
 */
package com.talviren.radio.franceinter.android.service.player

import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto

/**
 * diffusions is open so that subclasses can redeclare it. The base backing field still receives
 * the same list through the constructor.
 */
sealed class Playlist(
    val slug: String,
    open val diffusions: List<DiffusionDto>
) {

    class Show(
        val showId: String,
        val showTitle: String,
        override val diffusions: List<DiffusionDto>
    ) : Playlist("playlist-show-$showId", diffusions)

    /**
     * Wraps one diffusion in a one-element list, and the slug uses that diffusion's id.
     */
    class Solo(diffusion: DiffusionDto) : Playlist("playlist-solo-${diffusion.id}", listOf(diffusion))

    /**
     * The slug is built from the diffusionId passed to this constructor, not from the subclass's
     * overridden property. Both hold the same value because each subclass forwards its own.
     */
    sealed class Actuality(
        open val diffusionId: String,
        override val diffusions: List<DiffusionDto>
    ) : Playlist("playlist-actuality-$diffusionId", diffusions) {
        class Category(
            override val diffusionId: String,
            val categoryName: String,
            override val diffusions: List<DiffusionDto>
        ) : Actuality(diffusionId, diffusions)

        class TopYesterday(
            override val diffusionId: String,
            override val diffusions: List<DiffusionDto>
        ) : Actuality(diffusionId, diffusions)

        class Promoted(
            override val diffusionId: String,
            val sectionTitle: String,
            override val diffusions: List<DiffusionDto>
        ) : Actuality(diffusionId, diffusions)
    }

    class AlarmActuality(
        override val diffusions: List<DiffusionDto>
    ) : Playlist("playlist-alarm-actuality", diffusions)

    class AlarmFavouritesLastDiffusions(
        override val diffusions: List<DiffusionDto>
    ) : Playlist("playlist-alarm-favourites-last-diffusions", diffusions)

    class FavouritesLastDiffusions(
        override val diffusions: List<DiffusionDto>
    ) : Playlist("playlist-favourites-last-diffusions", diffusions)

    /**
     * Uses the same "playlist-show-" prefix as Show, followed by dayTag: a dayTag of "monday"
     * gives "playlist-show-monday".
     */
    sealed class Program(
        open val dayTag: String,
        open val originLabel: String,
        override val diffusions: List<DiffusionDto>
    ) : Playlist("playlist-show-$dayTag", diffusions) {
        class WithoutLiveTimeShift(
            override val dayTag: String,
            override val originLabel: String,
            override val diffusions: List<DiffusionDto>
        ) : Program(dayTag, originLabel, diffusions)

        class WithLiveTimeShift(
            override val dayTag: String,
            override val originLabel: String,
            override val diffusions: List<DiffusionDto>,
            val timeshiftLiveDiffusion: DiffusionDto?
        ) : Program(dayTag, originLabel, diffusions)

        class Chronics(
            override val dayTag: String,
            override val originLabel: String,
            override val diffusions: List<DiffusionDto>
        ) : Program(dayTag, originLabel, diffusions)
    }
}
