/*
 * Builds analytics tracking values for audio playback. slugify turns free text into lowercase
 * tokens without accents, toAnalyticString joins such tokens, and the addTrackingMetadataFor
 * methods write string entries into a caller-supplied Bundle for live, replay and extract
 * playback. Each add method writes its optional entries only when the source fields are present,
 * then writes the chapter.1 and mediaType entries. The exception is the replay methods: they write
 * nothing at all when the diffusion has no start time. Both date formats are held in this object,
 * are shared by every call and use the JVM default time zone.
 */
package com.talviren.radio.franceinter.android.domain.analytic.utils

import android.os.Bundle
import com.talviren.android.cruiserapi.bodymarkdown.model.MarkdownEmbedAudio
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.utils.empty
import java.text.Normalizer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AnalyticUtils {

    /**
     * These are the fixed chapter.1 values: each add method writes one of them, and
     * replaceValueForTimeShifting returns the timeshifting one.
     */
    private const val ANALYTIC_LIVE_CHAPTER1_VALUE = "Live"
    private const val ANALYTIC_TIMESHIFTING_CHAPTER1_VALUE = "timeshifting"
    private const val ANALYTIC_AOD_REPLAY_CHAPTER1_VALUE = "AOD-Reecoute"
    private const val ANALYTIC_AOD_EXTRACT_CHAPTER1_VALUE = "AOD-Extraits"

    /**
     * _|_ joins slugs in toAnalyticString; _||_ joins the show title and business reference in
     * chapter.2, and the date and time in the AOD name.
     */
    private const val ANALYTIC_CLICK_PAGE_TRACKING_SEPARATOR = "_|_"
    private const val ANALYTIC_SLUG_SEPARATOR = "_"
    private const val ANALYTIC_MEDIA_TRACKING_SEPARATOR = "_||_"

    /**
     * Any character that is not a letter, digit, underscore, dot, colon, pipe or hyphen matches,
     * and each match becomes one underscore, so three spaces give three underscores.
     */
    private const val SLUGIFY_REGEX = "[^a-zA-Z0-9_.:|\\-]"

    private val ANALYTIC_LIVE_NAME_FORMAT = SimpleDateFormat("dd-MM-yyyy", Locale.FRANCE)
    /**
     * The separator is quoted literal text, so a start time is formatted as year-month-day, then
     * _||_, then hours-minutes-seconds joined by dashes.
     */
    private val ANALYTIC_AOD_NAME_FORMAT = SimpleDateFormat("yyyy-MM-dd'${ANALYTIC_MEDIA_TRACKING_SEPARATOR}'HH-mm-ss", Locale.FRANCE)

    @JvmStatic
    fun List<String>.toAnalyticString(): String {
        // Each element is trimmed and slugified before joining, so listOf(" Home ", "Écoute")
        // gives home_|_ecoute, and an empty list gives an empty string.
        return this.map { slugify(it.trim()) }.joinToString(ANALYTIC_CLICK_PAGE_TRACKING_SEPARATOR)
    }

    fun formatTagForPublisher(tag: String?): String? {
        // A non-null tag is wrapped in brackets, so news becomes [news] and an empty tag becomes
        // []; null stays null.
        return when (tag) {
            null -> null
            else -> "[$tag]"
        }
    }

    fun replaceValueForTimeShifting(isTimeShift: Boolean, initialValue: String?): String? {
        return if (isTimeShift) {
            ANALYTIC_TIMESHIFTING_CHAPTER1_VALUE
        } else {
            initialValue
        }
    }

    @JvmStatic
    fun addTrackingMetadataForLive(bundle: Bundle, date: Date?) {
        // The name entry is written only for a non-null date; chapter.1 and mediaType are written
        // either way.
        date?.let { bundle.putString("android.talviren.player.metadata.analytic.name", ANALYTIC_LIVE_NAME_FORMAT.format(it)) }
        bundle.putString("android.talviren.player.metadata.analytic.chapter.1", ANALYTIC_LIVE_CHAPTER1_VALUE)
        bundle.putString("android.talviren.player.metadata.analytic.media.mediaType", "LIVE")
    }

    @JvmStatic
    fun addTrackingMetadataForAodReplay(bundle: Bundle, diffusion: DiffusionDto) {
        // Returning here also lets Date(diffusion.startTimeMs) below use the start time as
        // non-null.
        if (diffusion.startTimeMs == null) {
            return
        }

        // Both the show title and the business reference must be non-empty; title Le Jeu with
        // reference ABC-1 gives le_jeu_||_abc-1.
        if (diffusion.show != null && diffusion.show.title.isNotEmpty() && diffusion.show.businessReference?.isNotEmpty() == true) {
            bundle.putString(
                "android.talviren.player.metadata.analytic.chapter.2",
                "${slugify(diffusion.show.title)}$ANALYTIC_MEDIA_TRACKING_SEPARATOR${slugify(diffusion.show.businessReference)}",
            )
            bundle.putString("android.talviren.player.metadata.businessRef", diffusion.show.businessReference)
            bundle.putString("android.talviren.player.metadata.showName", diffusion.show.title)
        }

        if (diffusion.title.isNotEmpty()) {
            // Chapter.3 holds the slug, while diffusionName and label keep the raw title.
            bundle.putString("android.talviren.player.metadata.analytic.chapter.3", slugify(diffusion.title))
            bundle.putString("android.talviren.player.metadata.diffusionName", diffusion.title)
            bundle.putString("android.talviren.player.metadata.label", diffusion.title)
        }

        bundle.putString("android.talviren.player.metadata.analytic.name", ANALYTIC_AOD_NAME_FORMAT.format(Date(diffusion.startTimeMs)))

        bundle.putString("android.talviren.player.metadata.analytic.chapter.1", ANALYTIC_AOD_REPLAY_CHAPTER1_VALUE)
        bundle.putString("android.talviren.player.metadata.analytic.media.mediaType", "REPLAY")
    }

    @JvmStatic
    fun addTrackingMetadataForAodTimeshiftReplay(bundle: Bundle, diffusion: DiffusionDto) {
        if (diffusion.startTimeMs == null) {
            return
        }

        if (diffusion.show != null && diffusion.show.title.isNotEmpty() && diffusion.show.businessReference?.isNotEmpty() == true) {
            bundle.putString(
                "android.talviren.player.metadata.analytic.chapter.2",
                "${slugify(diffusion.show.title)}$ANALYTIC_MEDIA_TRACKING_SEPARATOR${slugify(diffusion.show.businessReference)}",
            )
            bundle.putString("android.talviren.player.metadata.businessRef", diffusion.show.businessReference)
            bundle.putString("android.talviren.player.metadata.showName", diffusion.show.title)
        }

        if (diffusion.title.isNotEmpty()) {
            bundle.putString("android.talviren.player.metadata.analytic.chapter.3", slugify(diffusion.title))
            bundle.putString("android.talviren.player.metadata.diffusionName", diffusion.title)
            bundle.putString("android.talviren.player.metadata.label", diffusion.title)
        }

        bundle.putString("android.talviren.player.metadata.analytic.name", ANALYTIC_AOD_NAME_FORMAT.format(Date(diffusion.startTimeMs)))

        bundle.putString("android.talviren.player.metadata.analytic.chapter.1", ANALYTIC_AOD_REPLAY_CHAPTER1_VALUE)
        bundle.putString("android.talviren.player.metadata.analytic.media.mediaType", "REPLAY")
    }

    @JvmStatic
    fun addTrackingMetadataForAodExtract(bundle: Bundle, embedAudio: MarkdownEmbedAudio, diffusion: DiffusionDto?) {
        if (diffusion != null) {
            // The diffusion and show fields are copied without emptiness checks, so a missing show
            // stores null under its three keys.
            bundle.putString("android.talviren.player.metadata.diffusionId", diffusion.id)
            bundle.putString("android.talviren.player.metadata.diffusionName", diffusion.title)

            bundle.putString("android.talviren.player.metadata.showId", diffusion.show?.id)
            bundle.putString("android.talviren.player.metadata.showName", diffusion.show?.title)
            bundle.putString("android.talviren.player.metadata.businessRef", diffusion.show?.businessReference)
        }

        // Chapter.3 and label come from the embedded audio title, not from the diffusion; no
        // chapter.2 entry is written for extracts.
        if (embedAudio.title?.isNotEmpty() == true) {
            bundle.putString("android.talviren.player.metadata.analytic.chapter.3", slugify(embedAudio.title))
            bundle.putString("android.talviren.player.metadata.label", embedAudio.title)
        }

        // created is multiplied by 1000 to get milliseconds, so a value of 60 becomes 60000 ms.
        if (embedAudio.created != null) {
            // created is in seconds
            bundle.putString("android.talviren.player.metadata.analytic.name", ANALYTIC_AOD_NAME_FORMAT.format(Date(embedAudio.created!! * 1000L)))
        }

        bundle.putString("android.talviren.player.metadata.analytic.chapter.1", ANALYTIC_AOD_EXTRACT_CHAPTER1_VALUE)
        bundle.putString("android.talviren.player.metadata.analytic.media.mediaType", "EXTRACT")
    }

    @JvmStatic
    fun slugify(value: String?): String {
        // Null or empty input returns String.empty() and skips normalisation.
        return if (value.isNullOrEmpty()) {
            String.empty()
        } else {
            // Trimming drops leading and trailing characters up to the space code. NFD then splits
            // each accented letter into a base letter plus a combining mark.
            val temp = Normalizer.normalize(value.trim { it <= ' ' }.lowercase(Locale.FRANCE), Normalizer.Form.NFD)
            // Dropping the marks and then replacing disallowed characters turns "  Le Téléphone "
            // into le_telephone; letters that NFD does not split, such as œ, become underscores.
            temp
                .replace("[\\p{InCombiningDiacriticalMarks}]".toRegex(), "")
                .replace(SLUGIFY_REGEX.toRegex(), ANALYTIC_SLUG_SEPARATOR)
                .replace("\\\\t".toRegex(), "")
                .replace("\\\\n".toRegex(), "")
                .replace("\\\\r".toRegex(), "")
        }
    }
}
