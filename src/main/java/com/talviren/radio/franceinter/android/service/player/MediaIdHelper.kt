package com.talviren.radio.franceinter.android.service.player

import android.net.Uri
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto
import com.talviren.radio.franceinter.android.domain.step.enums.RefStation

/**
 * Helper class for managing the MediaID of our application
 *
 * A MediaID is a 'string' that contains several 'parts' separated by a slash '/'
 *
 * The first part defines a root path.
 * In our example 'live/' or 'aods/'
 *
 * The last part is the media id itself, suffixed with its type:
 * $diffusionId.aod for an aod, __INTER_LIVE__.live for the live
 */
object MediaIdHelper {

    private const val MEDIA_ID_AOD_SUFFIX = "aod"
    private const val PATH_AOD_ROOT = "aods/"

    private const val MEDIA_ID_LIVE_SUFFIX = "live"
    private const val MEDIA_ID_LIVE_INTER = "__INTER_LIVE__"
    private const val LIVE_PATH = "live/"

    @JvmStatic
    fun createShowDiffusionSlug(
        show: ShowDto,
        diffusion: DiffusionDto
    ): String {
        // The slug joins the two ids with "-", for example show 12 and diffusion 34 give "12-34".
        // An id containing "-" makes the slug ambiguous.
        return "${show.id}-${diffusion.id}"
    }

    @JvmStatic
    fun createActualitySlug(actuality: String, diffusion: DiffusionDto): String {
        return "${actuality}-${diffusion.id}"
    }

    @JvmStatic
    fun createProgramSlug(
        dayTag: String,
        diffusion: DiffusionDto
    ): String {
        return "${dayTag}-${diffusion.id}"
    }

    /** Create Aod media id from a diffusion id
     * @param diffusionId: Diffusion id
     * @return Id + aod suffix
     */
    @JvmStatic
    fun aodMediaIdFrom(diffusionId: String): String {
        return "$diffusionId.$MEDIA_ID_AOD_SUFFIX"
    }

    /** Create Aod Playable id from a diffusion id
     * @param diffusionId: Diffusion id
     * @return /id.aod
     */
    @JvmStatic
    fun aodPlayableIdFrom(diffusionId: String): String {
        return "/${aodMediaIdFrom(diffusionId)}"
    }

    /** Create Aod browser path from a slug
     * @param slug: Slug
     * @return /aods/slug/
     */
    @JvmStatic
    fun aodBrowsingPathFrom(slug: String): String {
        return "/$PATH_AOD_ROOT$slug/"
    }

    /** Create Aod Playable id from an embed id
     * @param embedId: Embed id
     * @return /id.aod
     */
    @JvmStatic
    fun aodEmbedPlayableIdFrom(embedId: String): String {
        return "/${aodMediaIdFrom(embedId)}"
    }

    /** Create Aod browser path from an embed id
     * @param embedId: Embed id
     * @return /aods/id/
     */
    @JvmStatic
    fun aodEmbedBrowsingPathFrom(embedId: String): String {
        return "/$PATH_AOD_ROOT$embedId/"
    }

    /** Create Live Playable id
     * @return rfplayer://player.tree.rf/live/__INTER_LIVE__.live
     */
    @JvmStatic
    fun livePlayableIdFrom(): String {
        return "rfplayer://player.tree.rf/${liveBrowsingPathFrom()}${liveMediaIdFrom()}"
    }

    /** Create Live media id
     * @return __INTER_LIVE__.live
     */
    @JvmStatic
    fun liveMediaIdFrom(): String {
        return "$MEDIA_ID_LIVE_INTER.$MEDIA_ID_LIVE_SUFFIX"
    }

    /** Create Live browsing path
     * @return live/
     */
    @JvmStatic
    fun liveBrowsingPathFrom(): String {
        return LIVE_PATH
    }

    /** Create Timeshift Live Media Id
     * @return slug.diffusionId
     */
    @JvmStatic
    fun timeshiftLiveMediaIdFrom(
        slug: String,
        diffusionId: String
    ) = "$slug.$diffusionId"

    /** Create Timeshift Live Browsing Path
     * @return /aods/slug/
     */
    @JvmStatic
    fun timeshiftLiveBrowsingPathFrom(slug: String) = "/$PATH_AOD_ROOT$slug/"

    fun parseLiveRefStation(mediaId: String?): RefStation? {
        return mediaId?.let {
            // The check is a plain suffix test on the whole string. Any id ending in "live", with
            // or without a dot, gets parsed.
            if (mediaId.endsWith(MEDIA_ID_LIVE_SUFFIX)) {
                val refStationString = Uri.parse(mediaId)?.lastPathSegment?.split(".")?.get(0)
                refStationString?.let {
                    try {
                        // A prefix that is not a constant name makes valueOf throw, and that is
                        // mapped to null. The caller cannot tell an unknown station from a
                        // non-live id.
                        RefStation.valueOf(refStationString.uppercase())
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                }
            } else {
                null
            }
        }
    }

    @JvmStatic
    fun parseAodDiffusionId(mediaId: String?): String? {
        return mediaId?.let {
            if (mediaId.endsWith(MEDIA_ID_AOD_SUFFIX)) {
                // Ids from aodPlayableIdFrom, such as "/123.aod", give "123". A diffusion id that
                // itself contains a dot would be cut at that first dot.
                Uri.parse(mediaId)?.lastPathSegment?.split(".")?.get(0)
            } else {
                null
            }
        }
    }
}
