/*
 * ArticleDto carries one article, built from an API Article by Mapper and passed between Android
 * components as a Parcelable. Mapper finds the cover image in the article's embeds to derive a
 * credit line, and it scales both timestamps by 1000 into the Ms fields. The nested authors,
 * taxonomies, main resource and embeds are converted by injected mappers. writeToParcel writes
 * every field in a fixed order, and Creator.createFromParcel reads them back in exactly that
 * order, so any field added, removed or reordered must be changed in both places.
 */
package com.talviren.radio.franceinter.android.domain.article.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.talviren.android.cruiserapi.publicapi.model.Article
import com.talviren.android.markdown.model.MarkdownImageEmbed
import com.talviren.radio.franceinter.android.domain.actuality.model.ActualityDto
import com.talviren.radio.franceinter.android.domain.article.utils.ArticleUtils
import com.talviren.radio.franceinter.android.domain.embeds.EmbedsDto
import com.talviren.radio.franceinter.android.domain.personality.PersonalityDto
import com.talviren.radio.franceinter.android.domain.taxonomy.model.TaxonomyDto
import com.talviren.radio.franceinter.android.domain.utils.StringFormatUtils
import javax.inject.Inject

/**
 * Only id, title, authorsAsString, coverImageId and updatedTimeMs lack defaults, so every
 * constructor call must pass them, even when the value is null.
 */
data class ArticleDto(
    val id: String,
    val title: String?,
    val authorsAsString: String?,
    val createdTimeMs: Long? = null,
    val coverImageId: String?,
    val mainResource: MainResourceDto? = null,
    val standFirst: String? = null,
    val bodyMarkdown: String? = null,
    val mainImageCopyright: String? = null,
    val tags: List<TaxonomyDto>? = null,
    val mainTag: TaxonomyDto? = null,
    val path: String? = null,
    val updatedTimeMs: Long?,
    val theme: String? = null,
    val themes: List<TaxonomyDto>? = null,
    val subThemes: List<TaxonomyDto>? = null,
    val authors: List<PersonalityDto>? = null,
    val embedsDto: EmbedsDto? = null,
) : ActualityDto(), Parcelable {

    /**
     * The Context is used only to format the authors into one display string; everything else is
     * delegated to the nested mappers.
     */
    class Mapper @Inject constructor(
        private val context: Context,
        private val personnalityMapper: PersonalityDto.Mapper,
        private val mainResourceMapper: MainResourceDto.Mapper,
        private val taxonomyMapper: TaxonomyDto.Mapper,
        private val embedsDtoMapper: EmbedsDto.Mapper,
    ) {
        fun fromEntity(
            article: Article,
        ): ArticleDto {
            // The mainImage id is used as a key into embeds.images; the result is null when the
            // id, the embeds, the image map or the entry is missing.
            val coverImage = article.mainImage?.let { imageId: String -> article.embeds?.images?.get(imageId) }
            // The credit is taken from a MarkdownImageEmbed built from the cover image, with a
            // missing legend replaced by an empty string. When no cover image was found,
            // mainImageCopyright stays null.
            val credit = if (article.embeds != null && article.embeds.images != null && coverImage != null) {
            MarkdownImageEmbed(
                    article.mainImage,
                    coverImage.url,
                    coverImage.legend ?: "",
                    coverImage.author,
                    coverImage.copyright,
                    ).credit
            } else null
            // Authors are mapped twice, once for the formatted text and once for the authors list.
            // Timestamps are multiplied by 1000, so a createdTime of 12 becomes 12000. theme is
            // the name of the first raw theme, while mainTag comes from ArticleUtils.getMainTheme,
            // so the two may refer to different themes.
            return ArticleDto(
                id = article.id,
                title = article.title,
                authorsAsString = article.authors?.map { authorAsPersonality -> personnalityMapper.fromPersonality(authorAsPersonality) }
                    ?.let { StringFormatUtils.generatePersonalitiesText(context, it) },
                createdTimeMs = article.createdTime.times(1000L),
                coverImageId = article.mainImage,
                mainResource = mainResourceMapper.fromMainResource(article.mainResource),
                standFirst = article.standFirst,
                bodyMarkdown = article.bodyMarkdown,
                mainImageCopyright = credit,
                mainTag = taxonomyMapper.fromEntity(ArticleUtils.getMainTheme(article.themes)),
                path = article.path,
                updatedTimeMs = article.manuallyUpdatedTime.times(1000L),
                tags = article.tags?.map { tag -> taxonomyMapper.fromEntity(tag) },
                theme = article.themes?.firstOrNull()?.name,
                themes = article.themes?.map { theme -> taxonomyMapper.fromEntity(theme) },
                subThemes = article.subthemes?.map { subTheme -> taxonomyMapper.fromEntity(subTheme) },
                authors = article.authors?.map { authorAsPersonality -> personnalityMapper.fromPersonality(authorAsPersonality) },
                embedsDto = article.embeds?.let { embedsDtoMapper.fromEntity(it) },
            )
        }
    }

    /**
     * Zero declares that the parcel contains no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // Strings get no presence flag because Parcel.writeString records null on its own.
            writeString(id)
            writeString(title)
            writeString(authorsAsString)
            if (createdTimeMs == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(createdTimeMs)
            }
            writeString(coverImageId)
            if (mainResource == null) {
                writeInt(0)
            } else {
                writeInt(1)
                mainResource.writeToParcel(out, flags)
            }
            writeString(standFirst)
            writeString(bodyMarkdown)
            writeString(mainImageCopyright)
            if (tags == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // A list is written as its flag, then its size, then each element in turn. For
                // example, two tags produce 1, 2, tag, tag, and an empty list produces 1, 0.
                writeInt(tags.size)
                tags.forEach { tag ->
                    tag.writeToParcel(out, flags)
                }
            }
            if (mainTag == null) {
                writeInt(0)
            } else {
                writeInt(1)
                mainTag.writeToParcel(out, flags)
            }
            writeString(path)
            if (updatedTimeMs == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(updatedTimeMs)
            }
            writeString(theme)
            if (themes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(themes.size)
                themes.forEach { theme ->
                    theme.writeToParcel(out, flags)
                }
            }
            if (subThemes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(subThemes.size)
                subThemes.forEach { subTheme ->
                    subTheme.writeToParcel(out, flags)
                }
            }
            if (authors == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(authors.size)
                authors.forEach { author ->
                    author.writeToParcel(out, flags)
                }
            }
            if (embedsDto == null) {
                writeInt(0)
            } else {
                writeInt(1)
                embedsDto.writeToParcel(out, flags)
            }
        }
    }

    /**
     * Every read here must match, in order and in type, the corresponding write in writeToParcel.
     * A single mismatch shifts all the reads that follow it.
     */
    class Creator : Parcelable.Creator<ArticleDto> {
        // Each nullable value is preceded by a presence flag (0 = null), lists also by their size
        override fun createFromParcel(parcel: Parcel): ArticleDto {
            // The !! throws if the parcel holds null at this position, which can only happen when
            // the writer and reader are out of step.
            val id = parcel.readString()!!
            val theTitle = parcel.readString()
            val authorsAsString = parcel.readString()
            val createdTimeMs: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
            val coverImageId = parcel.readString()
            val mainResource = if (parcel.readInt() == 0) null else MainResourceDto.CREATOR.createFromParcel(parcel)
            val standFirst = parcel.readString()
            val bodyMarkdown = parcel.readString()
            val mainImageCopyright = parcel.readString()
            val tags = if (parcel.readInt() == 0) null else {
                val tagsSize = parcel.readInt()
                // List(size) runs the lambda once per index, in order, so each call consumes the
                // next TaxonomyDto in the stream.
                List(tagsSize) {
                    TaxonomyDto.CREATOR.createFromParcel(parcel)
                }
            }
            // mainTag sits between tags and path in the stream, mirroring the write order rather
            // than the constructor's parameter order.
            val mainThemeDto: TaxonomyDto? = if (parcel.readInt() == 0) null else TaxonomyDto.CREATOR.createFromParcel(parcel)
            val path = parcel.readString()
            val updatedTimeMs: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
            val themeName = parcel.readString()
            val themes = if (parcel.readInt() == 0) null else {
                val sizeOfThemes = parcel.readInt()
                List(sizeOfThemes) {
                    TaxonomyDto.CREATOR.createFromParcel(parcel)
                }
            }
            val subThemes = if (parcel.readInt() == 0) null else {
                val sizeOfSubTheme = parcel.readInt()
                List(sizeOfSubTheme) {
                    TaxonomyDto.CREATOR.createFromParcel(parcel)
                }
            }
            // Authors are restored only as PersonalityDto objects; authorsAsString is not rebuilt
            // from them but read back as the string stored earlier.
            val authors = if (parcel.readInt() == 0) null else {
                val sizeOfAuthors = parcel.readInt()
                List(sizeOfAuthors) {
                    PersonalityDto.CREATOR.createFromParcel(parcel)
                }
            }
            // The embeds block is the last item written, so nothing further is read after it.
            val embedsDto = if (parcel.readInt() == 0) null else EmbedsDto.CREATOR.createFromParcel(parcel)
            return ArticleDto(
                id = id,
                title = theTitle,
                authorsAsString = authorsAsString,
                createdTimeMs = createdTimeMs,
                coverImageId = coverImageId,
                mainResource = mainResource,
                standFirst = standFirst,
                bodyMarkdown = bodyMarkdown,
                mainImageCopyright = mainImageCopyright,
                tags = tags,
                mainTag = mainThemeDto,
                path = path,
                updatedTimeMs = updatedTimeMs,
                theme = themeName,
                themes = themes,
                subThemes = subThemes,
                authors = authors,
                embedsDto = embedsDto,
            )
        }

        /**
         * Android uses newArray when it unparcels arrays of ArticleDto; the slots start as null
         * until they are filled.
         */
        override fun newArray(size: Int): Array<ArticleDto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleDto> = Creator()
    }
}
