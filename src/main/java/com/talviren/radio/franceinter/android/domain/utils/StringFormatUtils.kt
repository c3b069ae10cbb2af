/*
 * Builds display text from lists of personalities: names are filtered, then joined with separators
 * taken from string resources. The DTO overloads choose which author list to use before delegating
 * to the list version. capitalizeFirstLetter passes a nullable text through the String extension
 * of the same name.
 */
package com.talviren.radio.franceinter.android.domain.utils

import android.content.Context
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.extension.capitalizeFirstLetter
import com.talviren.radio.franceinter.android.domain.personality.PersonalityDto
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto
import com.talviren.radio.franceinter.android.domain.step.model.StepDto

/**
 * Text built for display: lists of personalities ("A, B et C") and capitalised labels.
 */
object StringFormatUtils {

    /**
     * Joins the items with separator, the last two with lastSeparator: ["A", "B", "C"] with ", "
     * and " et " gives "A, B et C". Empty items are left out.
     */
    @JvmStatic
    fun concatListItems(items: List<String?>, separator: String, lastSeparator: String): String {
        // Drops null and empty items, so !! never throws; blank items such as " " are kept.
        val names = items.filterNot { it.isNullOrEmpty() }.map { it!! }
        // With no names the result is "", and with one name it is that name alone: [null, "A"]
        // returns "A".
        if (names.size < 2) {
            return names.firstOrNull() ?: ""
        }
        // ["A", "B", "C"] gives "A, B" + " et " + "C"; two names give "A et B".
        return names.dropLast(1).joinToString(separator) + lastSeparator + names.last()
    }

    /**
     * The personalities' names as one text, or null when there is none.
     */
    @JvmStatic
    fun generatePersonalitiesText(context: Context, personalities: List<PersonalityDto>?): String? {
        // Only a null or empty list yields null; a list whose names are all null or empty yields
        // "".
        if (personalities.isNullOrEmpty()) {
            return null
        }
        // Both separators are string resources, so their text follows the app's locale.
        return concatListItems(
            personalities.map { it.name },
            context.getString(R.string.by_authors_separator),
            context.getString(R.string.by_authors_separator_end)
        )
    }

    /**
     * Uses only the show's authors, with no fallback to another list.
     */
    @JvmStatic
    fun generatePersonalitiesText(context: Context, showDto: ShowDto): String? =
        generatePersonalitiesText(context, showDto.authors)

    /**
     * The diffusion's authors, else its show's.
     */
    @JvmStatic
    fun generatePersonalitiesText(context: Context, diffusionDto: DiffusionDto): String? =
        generatePersonalitiesText(context, diffusionDto.authors?.takeIf { it.isNotEmpty() } ?: diffusionDto.show?.authors)

    /**
     * The step's show authors, else its diffusion's.
     */
    @JvmStatic
    fun generatePersonalitiesText(context: Context, stepDto: StepDto): String? =
        generatePersonalitiesText(context, stepDto.show?.authors?.takeIf { it.isNotEmpty() } ?: stepDto.diffusion?.authors)

    /**
     * The text with its first letter in upper case; null stays null.
     */
    @JvmStatic
    fun capitalizeFirstLetter(text: String?): String? = text?.capitalizeFirstLetter()
}
