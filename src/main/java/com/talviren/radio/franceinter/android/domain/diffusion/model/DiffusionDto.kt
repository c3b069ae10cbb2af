/*
 * Holds one broadcast item for the UI, builds it from the API's Diffusion model, and copies it
 * into and out of an Android Parcel by hand. Mapper turns a Diffusion, plus optional listening
 * history, into this class and hands nested parts to injected mappers. writeToParcel and
 * CREATOR.createFromParcel must read and write the same fields in the same order. Each nullable
 * value is preceded by a 0/1 presence int, and each list also carries its size, so adding or
 * moving a property means editing the constructor, the writer and the reader together.
 */
package com.talviren.radio.franceinter.android.domain.diffusion.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.talviren.android.cruiserapi.publicapi.model.Diffusion
import com.talviren.android.markdown.model.MarkdownImageEmbed
import com.talviren.radio.franceinter.android.data.history.entity.DiffusionHistory
import com.talviren.radio.franceinter.android.domain.actuality.model.ActualityDto
import com.talviren.radio.franceinter.android.domain.diffusion.enums.DiffusionType
import com.talviren.radio.franceinter.android.domain.diffusion.enums.PlayableStatus
import com.talviren.radio.franceinter.android.domain.diffusion.utils.DiffusionUtils
import com.talviren.radio.franceinter.android.domain.embeds.EmbedsDto
import com.talviren.radio.franceinter.android.domain.history.model.DiffusionHistoryDto
import com.talviren.radio.franceinter.android.domain.manifestation.model.ManifestationDto
import com.talviren.radio.franceinter.android.domain.personality.PersonalityDto
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto
import com.talviren.radio.franceinter.android.domain.taxonomy.model.TaxonomyDto
import com.talviren.radio.franceinter.android.ui.utils.picture.PictureUtils
import javax.inject.Inject

/**
 * Times are in milliseconds. diffusionHistory and diffusionTitleFirst are var, so they can change
 * after mapping, and those changes are written to the parcel.
 */
data class DiffusionDto(
    val id: String,
    val magnetothequeId: String? = null,
    val type: String,
    val show: ShowDto? = null,
    val title: String,
    val startTimeMs: Long? = null,
    val endTimeMs: Long? = null,
    val duration: Long? = null,
    val imageId: String? = null,
    val manifestations: List<ManifestationDto>? = null,
    val standFirst: String? = null,
    val path: String? = null,
    val bodyMarkdown: String? = null,
    val tags: List<TaxonomyDto>? = null,
    val themes: List<TaxonomyDto>? = null,
    val subThemes: List<TaxonomyDto>? = null,
    val theme: TaxonomyDto? = null,
    val producers: List<PersonalityDto>? = null,
    val authors: List<PersonalityDto>? = null,
    val bannerImageId: String? = null,
    var diffusionHistory: DiffusionHistoryDto? = null,
    val mainImageCopyright: String? = null,
    var diffusionTitleFirst: Boolean = true,
    val playableStatus: PlayableStatus,
    val embedsDto: EmbedsDto? = null,
) : ActualityDto() {
    /**
     * Matches on the raw type string. Mapper stores DiffusionType.DIFFUSION's value when the
     * source type is null or empty, so such an item never counts as an episode.
     */
    fun isEpisode() = type == DiffusionType.EPISODE.value

    /**
     * Holds no state of its own: every nested object is built by the injected mappers, and
     * fromEntity only picks and reshapes source fields.
     */
    class Mapper @Inject constructor(
        private val showDtoMapper: ShowDto.Mapper,
        private val taxonomyDtoMapper: TaxonomyDto.Mapper,
        private val embedsDtoMapper: EmbedsDto.Mapper,
        private val manifestationDtoMapper: ManifestationDto.Mapper,
        private val diffusionHistoryDtoMapper: DiffusionHistoryDto.Mapper,
        private val personalityDtoMapper: PersonalityDto.Mapper,
    ) {
        /**
         * Same as the full overload with no history, so diffusionHistory ends up null.
         */
        fun fromEntity(
            diffusion: Diffusion,
            index: Int,
            playableStatus: PlayableStatus,
            externalApiBaseUrl: String,
        ) = fromEntity(diffusion, null, index, playableStatus, externalApiBaseUrl)

        /**
         * The source times are multiplied by 1000, so a startTime of 3600 becomes a startTimeMs of
         * 3_600_000, and a null time stays null. Duration comes from DiffusionUtils.getDuration
         * with the caller's index.
         */
        fun fromEntity(
            diffusion: Diffusion,
            diffusionHistory: DiffusionHistory?,
            index: Int,
            playableStatus: PlayableStatus,
            externalApiBaseUrl: String,
        ) = DiffusionDto(
            id = diffusion.id,
            magnetothequeId = diffusion.magnetothequeId,
            type = if (diffusion.type.isNullOrEmpty()) DiffusionType.DIFFUSION.value else diffusion.type,
            show = showDtoMapper.fromShow(diffusion.show, externalApiBaseUrl),
            title = diffusion.title,
            startTimeMs = diffusion.startTime?.times(1000L),
            endTimeMs = diffusion.endTime?.times(1000L),
            duration = DiffusionUtils.getDuration(diffusion, index),
            imageId = diffusion.mainImage,
            producers = diffusion.producers?.map { personalityDtoMapper.fromPersonality(it) },
            authors = diffusion.authors?.map { personalityDtoMapper.fromPersonality(it) },
            manifestations = diffusion.manifestations?.mapNotNull {
                // mapNotNull drops any manifestation the mapper cannot convert, so the list can be
                // shorter than the source list or empty, but it is never null when the source list
                // exists.
                manifestationDtoMapper.fromManifestation(it)
            },
            standFirst = diffusion.standfirst,
            path = diffusion.path,
            bodyMarkdown = diffusion.bodyMarkdown,
            mainImageCopyright = diffusion.embeds?.images?.get(diffusion.mainImage)?.let {
                MarkdownImageEmbed(
                    diffusion.mainImage,
                    it.url ?: return@let null,
                    it.legend,
                    it.author,
                    it.copyright,
                ).credit
            },
            tags = DiffusionUtils.getDiffusionAndShowTags(diffusion).map {
                // The helper's result is mapped without a null check, so tags built here is always
                // a list, possibly empty, even though the property allows null.
                taxonomyDtoMapper.fromEntity(it)
            },
            themes = diffusion.themes?.map {
                taxonomyDtoMapper.fromEntity(it)
            },
            subThemes = diffusion.subthemes?.map {
                taxonomyDtoMapper.fromEntity(it)
            },
            theme = taxonomyDtoMapper.fromEntity(DiffusionUtils.getMainTheme(diffusion)),
            bannerImageId = PictureUtils.getBannerImageId(diffusion.visuals),
            diffusionHistory = diffusionHistory?.let(diffusionHistoryDtoMapper::fromDiffusionHistory),
            embedsDto = diffusion.embeds?.let(embedsDtoMapper::fromEntity),
            playableStatus = playableStatus,
        )
    }

    /**
     * Returns 0 because no field of this parcel holds a file descriptor.
     */
    override fun describeContents() = 0

    /**
     * The write order is a contract with createFromParcel. Strings go through writeString, which
     * accepts null. Other nullable values get a leading 1 or 0 so the reader knows whether a
     * payload follows.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(magnetothequeId)
        dest.writeString(type)
        // The nested object writes its fields inline through its own writeToParcel, with no class
        // name, so the reader must know its type.
        if (show == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            show.writeToParcel(dest, flags)
        }
        dest.writeString(title)
        // Longs cannot encode null, so a presence flag comes before each one. A null time writes a
        // single 0 and no long.
        if (startTimeMs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(startTimeMs)
        }
        if (endTimeMs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(endTimeMs)
        }
        if (duration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(duration)
        }
        dest.writeString(imageId)
        // Elements are written with writeParcelable, which records each element's class. That is
        // why the reader uses readParcelable here, but the CREATOR directly for the other lists.
        if (manifestations == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(manifestations.size)
            manifestations.forEach { dest.writeParcelable(it, flags) }
        }
        dest.writeString(standFirst)
        dest.writeString(path)
        dest.writeString(bodyMarkdown)
        // The layout is the flag 1, then the size, then each element inline. For a two-element
        // list that is 1, 2, element, element, while null writes only 0.
        if (tags == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tags.size)
            tags.forEach { it.writeToParcel(dest, flags) }
        }
        if (themes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(themes.size)
            themes.forEach { it.writeToParcel(dest, flags) }
        }
        if (subThemes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(subThemes.size)
            subThemes.forEach { it.writeToParcel(dest, flags) }
        }
        if (theme == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            theme.writeToParcel(dest, flags)
        }
        if (producers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(producers.size)
            producers.forEach { it.writeToParcel(dest, flags) }
        }
        if (authors == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(authors.size)
            authors.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(bannerImageId)
        // There is no explicit flag here because writeParcelable encodes null itself, and
        // readParcelable returns null for it.
        dest.writeParcelable(diffusionHistory, flags)
        dest.writeString(mainImageCopyright)
        // Parcel has no boolean writer used here, so true is stored as 1 and false as 0.
        dest.writeInt(if (diffusionTitleFirst) 1 else 0)
        // The enum is stored by constant name and read back with valueOf. Renaming a constant
        // breaks any parcel written under the old name.
        dest.writeString(playableStatus.name)
        if (embedsDto == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            embedsDto.writeToParcel(dest, flags)
        }
    }

    /**
     * Parcelable looks for a static CREATOR; naming the companion CREATOR gives the class that
     * field.
     */
    companion object CREATOR : Parcelable.Creator<DiffusionDto> {
        override fun createFromParcel(parcel: Parcel): DiffusionDto {
            // The !! here and on type and title hold because writeToParcel takes these values from
            // non-null properties.
            val id = parcel.readString()!!
            val magnetothequeId = parcel.readString()
            val type = parcel.readString()!!
            // The flag is consumed before the nested read, mirroring writeToParcel. Skipping the
            // readInt would shift every later field.
            val show =
                if (parcel.readInt() == 0) null else parcelableCreator<ShowDto>().createFromParcel(parcel)
            val title = parcel.readString()!!
            val startTimeMs = if (parcel.readInt() == 0) null else parcel.readLong()
            val endTimeMs = if (parcel.readInt() == 0) null else parcel.readLong()
            val duration = if (parcel.readInt() == 0) null else parcel.readLong()
            val imageId = parcel.readString()
            val manifestations =
                if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    // This uses DiffusionDto's class loader to resolve the class name stored by
                    // writeParcelable. The !! holds because the list's elements are non-null.
                    parcel.readParcelable<ManifestationDto>(DiffusionDto::class.java.classLoader)!!
                }
            val standFirst = parcel.readString()
            val path = parcel.readString()
            val bodyMarkdown = parcel.readString()
            // List(size) calls the CREATOR exactly size times in order, consuming the same number
            // of entries the writer produced.
            val tags = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                TaxonomyDto.CREATOR.createFromParcel(parcel)
            }
            val themes = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                TaxonomyDto.CREATOR.createFromParcel(parcel)
            }
            val subThemes = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                TaxonomyDto.CREATOR.createFromParcel(parcel)
            }
            val theme =
                if (parcel.readInt() == 0) null else TaxonomyDto.CREATOR.createFromParcel(parcel)

            val producers = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                PersonalityDto.CREATOR.createFromParcel(parcel)
            }
            val authors = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                PersonalityDto.CREATOR.createFromParcel(parcel)
            }

            // The local names bannerImageUrl and mainImageCredit differ from the bannerImageId and
            // mainImageCopyright properties. They land in the right place only because of their
            // position in the constructor call.
            val bannerImageUrl = parcel.readString()
            val diffusionHistory =
                parcel.readParcelable<DiffusionHistoryDto>(DiffusionDto::class.java.classLoader)
            val mainImageCredit = parcel.readString()
            val diffusionTitleFirst = parcel.readInt() != 0
            // Throws IllegalArgumentException if the stored name matches no PlayableStatus
            // constant.
            val playableStatus = PlayableStatus.valueOf(parcel.readString()!!)
            val embedsDto =
                if (parcel.readInt() == 0) null else EmbedsDto.CREATOR.createFromParcel(parcel)
            // Arguments are positional, so their order must match the primary constructor's
            // parameter order exactly.
            return DiffusionDto(
                id,
                magnetothequeId,
                type,
                show,
                title,
                startTimeMs,
                endTimeMs,
                duration,
                imageId,
                manifestations,
                standFirst,
                path,
                bodyMarkdown,
                tags,
                themes,
                subThemes,
                theme,
                producers,
                authors,
                bannerImageUrl,
                diffusionHistory,
                mainImageCredit,
                diffusionTitleFirst,
                playableStatus,
                embedsDto,
            )
        }

        /**
         * Returns an array of nulls of the requested size, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int) = arrayOfNulls<DiffusionDto>(size)
    }
}
