/*
 * Decides from its age whether content can be played without a subscription. isShowAvailable lets
 * exempt content and subscribers through. Otherwise it takes a day count from the show's own entry
 * in specificRestrictedShows, or from the weekly or general short-restriction setting. It then
 * checks the timestamp against a window that ends at the server sync time.
 */
package com.talviren.radio.franceinter.android.data.restrictcontent

import com.talviren.radio.franceinter.android.data.restrictcontent.model.SpecificRestrictedShowDto
import com.talviren.radio.franceinter.android.utils.isTimestampBetweenDateAndDaysBefore
import javax.inject.Inject

/**
 * An implementation of [RestrictContentDatastore]
 */
class RestrictContentDatastoreImpl
@Inject
internal constructor() : RestrictContentDatastore {
    override fun isShowAvailable(
        showId: String,
        timestamp: Long,
        lastServerSyncTime: Long,
        specificRestrictedShows: List<SpecificRestrictedShowDto>,
        weeklyRestrictedShows: List<String>?,
        shortRestrictPrimaryNewsDays: Int,
        shortRestrictContentDays: Int,
        isUserSubscribed: Boolean,
        isContentExemptedFromRestriction: Boolean
    ): Boolean {
        if (isContentExemptedFromRestriction || isUserSubscribed) return true

        // A show's own entry wins over the type-based value, and with duplicate ids the first
        // match is used. For example, an entry with nbDays 7 gives 7 even for a weekly show.
        val nbDays: Int = specificRestrictedShows.find {
            it.showId == showId
        }?.nbDays ?: getRestrictionDaysByShowType(
            showId,
            weeklyRestrictedShows,
            shortRestrictPrimaryNewsDays,
            shortRestrictContentDays
        )

        return timestamp.isTimestampBetweenDateAndDaysBefore(lastServerSyncTime, nbDays)
    }

    // A null weekly list treats every show as non-weekly, so shortRestrictContentDays applies.
    private fun getRestrictionDaysByShowType(
        showUUID: String,
        weeklyRestrictedShows: List<String>?,
        shortRestrictPrimaryNewsDays: Int,
        shortRestrictContentDays: Int
    ) = if (isWeeklyShow(showUUID, weeklyRestrictedShows)) {
        shortRestrictPrimaryNewsDays
    } else {
        shortRestrictContentDays
    }

    private fun isWeeklyShow(showUUID: String, weeklyRestrictedShows: List<String>?): Boolean =
        weeklyRestrictedShows != null && showUUID in weeklyRestrictedShows

    companion object {
        const val RESTRICT_CONTENT_DAYS_UNLIMITED = -1
    }
}
