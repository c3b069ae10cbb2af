/*
 * Turns a diffusion body's embed data into inputs for a markdown renderer: it strips tags that
 * should not render, reshapes audio embeds, and builds a map from compiled tag patterns to image,
 * audio and web embed models. Web embeds also get their HTML patched and a URL picked by
 * getBestUrl.
 */
package com.talviren.radio.franceinter.android.domain.diffusion.utils

import android.content.Context
import android.webkit.URLUtil
import com.talviren.android.cruiserapi.bodymarkdown.model.MarkdownEmbedAudio
import com.talviren.android.markdown.model.MarkdownAudioEmbed
import com.talviren.android.markdown.model.MarkdownImageEmbed
import com.talviren.android.markdown.model.MarkdownWebEmbed
import com.talviren.android.markdown.model.base.MarkdownEmbed
import com.talviren.radio.franceinter.android.domain.embeds.EmbedAudioDto
import com.talviren.radio.franceinter.android.domain.embeds.EmbedOtherDto
import com.talviren.radio.franceinter.android.domain.embeds.EmbedsDto
import com.talviren.radio.franceinter.android.ui.utils.picture.PicturePreset
import com.talviren.radio.franceinter.android.ui.utils.picture.PictureUtils
import java.net.URLDecoder
import java.util.regex.Pattern
import kotlin.text.Charsets
import kotlin.text.Regex

object MarkdownUtils {

    @JvmStatic
    fun clearHtmlFromUnwantedEmbed(html: String?): String? {
        // Removes only bounce tags with exactly four space-free arguments, so a bounce tag with
        // another argument count stays; separator tags are removed as literal text, and null input
        // returns null.
        return html?.replace(Regex("""\{% bounce [^\s]+ [^\s]+ [^\s]+ [^\s]+ %\}"""), "")
            ?.replace("{% separator %}", "")
    }

    /**
     * Some embed html contains broken js.
     * This method do a strings replacement where needed
     */
    @JvmStatic
    fun clearWebEmbedHtmlFromBrokenJS(html: String, type: String): String =
        when (type) {
            "infogram" -> html.replace("/^\\/{2}/.test(i)&&(i=d+i),", "")
            else -> html
        }

    /**
     * Keys are kept as they are and each value keeps only title, created and url; a null map gives
     * a new empty mutable map.
     */
    @JvmStatic
    fun generateAudioMarkdownEmbedMap(map: Map<String, EmbedAudioDto>?): MutableMap<String, MarkdownEmbedAudio> =
        map?.mapValues {
            MarkdownEmbedAudio(it.value.title, it.value.created, it.value.url)
        }?.toMutableMap() ?: mutableMapOf()

    @JvmStatic
    fun getEmbedsForMarkdownsRenderer(
        externalApiBaseUrl: String,
        embeds: EmbedsDto?,
        context: Context,
    ): Map<Pattern, MarkdownEmbed> {
        // A null embeds object gives an empty map, with no patterns.
        embeds ?: return mutableMapOf()

        return mutableMapOf<Pattern, MarkdownEmbed>().apply {
            embeds.images?.forEach { embedMap ->
                val pattern = Pattern.compile(with(embedMap) { "\\{% ${value.type} ${key} %\\}" })

                val embed = with(embedMap) {
                    // A null image URL or a null legend becomes an empty string.
                    MarkdownImageEmbed(
                        key,
                        PictureUtils.getImageUrl(context, externalApiBaseUrl, key, PicturePreset.MARKDOWN_PHOTO) ?: "",
                        value.legend ?: "",
                        value.author,
                        value.copyright,
                    )
                }
                // Pattern keeps the identity equals of Object, so each put adds a new entry, even
                // when two tags compile from the same text.
                put(pattern, embed)
            }

            embeds.audios?.forEach { embedMap ->
                val pattern = Pattern.compile(with(embedMap) { "\\{% ${value.type} ${key} %\\}" })

                val embed = with(embedMap) {
                    MarkdownAudioEmbed(key, value.url, value.title)
                }
                put(pattern, embed)
            }

            // Other embeds are grouped by type, and each tag uses the literal word embed, as in {%
            // embed infogram 123 %}; the same type also chooses the HTML patch.
            embeds.others?.forEach { embedTypeMap ->
                embedTypeMap.value.forEach { embedMap ->
                    val pattern = Pattern.compile("\\{% embed ${embedTypeMap.key} ${embedMap.key} %\\}")
                    val embed = with(embedMap) {
                        // The URL from getBestUrl can be null when none of the candidates is
                        // valid.
                        MarkdownWebEmbed(
                            key,
                            getBestUrl(embedMap.value, embedMap.key),
                            clearWebEmbedHtmlFromBrokenJS(
                                value.html.orEmpty(),
                                embedTypeMap.key,
                            ),
                            value.didomiVendorId,
                            value.didomiPurposes,
                            value.query.type,
                        )
                    }
                    put(pattern, embed)
                }
            }
        }
    }

    /**
     * Returns the first candidate that URLUtil accepts, in this order: url, authorUrl, the raw id,
     * then the id after URL decoding. An id whose scheme separator is percent-encoded fails the
     * raw check but passes after decoding. A malformed percent escape makes URLDecoder throw
     * IllegalArgumentException to the caller.
     */
    internal fun getBestUrl(embeds: EmbedOtherDto, id: String): String? {
        return when {
            URLUtil.isValidUrl(embeds.url) -> embeds.url
            URLUtil.isValidUrl(embeds.authorUrl) -> embeds.authorUrl
            URLUtil.isValidUrl(id) -> id
            URLUtil.isValidUrl(URLDecoder.decode(id, Charsets.UTF_8.name())) -> URLDecoder.decode(id, Charsets.UTF_8.name())
            else -> null
        }
    }
}
