/*
 * Keeps the app's playback-related preferences in one named store, using read and write helpers
 * inherited from PersistentDatastore. Booleans, a long and sets of ids are read synchronously with
 * defaults, and every write goes through a store*Async helper. Id sets are updated by reading the
 * current set, copying it, adding to the copy and storing the whole set back. Integer segment ids
 * are kept as strings and converted on each read. The restricted-show list is kept as a single
 * JSON string.
 */
package com.talviren.radio.franceinter.android.data.preferences

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talviren.radio.franceinter.android.data.restrictcontent.model.SpecificRestrictedShowDto
import com.talviren.radio.franceinter.android.domain.preferences.PreferencesDatastore
import com.talviren.radio.franceinter.android.service.player.PersistentDatastore
import javax.inject.Inject

class PreferencesDatastoreImpl @Inject constructor(
    context: Context
) : PersistentDatastore(context, PREFS_NAME), PreferencesDatastore {

    companion object {
        /**
         * All keys below live under this store name, so renaming it would orphan values that were
         * already saved.
         */
        private const val PREFS_NAME = "com.talviren.franceinter.preferences.playlist"
        private const val NEED_DISPLAY_FAVORITE_ONBOARDING_KEY = "NEED_DISPLAY_FAVORITE_ONBOARDING_KEY"
        private const val NEED_DISPLAY_ONBOARDING_ALARM_KEY = "NEED_DISPLAY_ONBOARDING_ALARM_KEY"
        private const val HAS_DISPLAYED_EXIT_DIALOG_KEY = "HAS_DISPLAYED_EXIT_DIALOG_KEY"
        private const val VOXM_SHOW_IDS_NOT_TO_PROMOTE_KEY = "VOXM_SHOW_IDS_NOT_TO_PROMOTE_KEY"
        private const val CLOSED_VOXM_SEGMENT_IDS_KEY = "CLOSED_VOXM_SEGMENT_IDS_KEY"
        private const val DISPLAYED_VOXM_SEGMENT_IDS_KEY = "DISPLAYED_VOXM_SEGMENT_IDS_KEY"
        private const val SHARED_SPECIFIC_RESTRICTED_SHOWS = "SHARED_SPECIFIC_RESTRICTED_SHOWS"

        private const val SHARED_LAST_SPECIFIC_RESTRICTED_SHOWS_REFRESH_TIME =
            "SHARED_LAST_SPECIFIC_RESTRICTED_SHOWS_REFRESH_TIME"
    }

    override fun getVoxmShowIdsNotToPromote(): Set<String>? {
        return getStringSet(VOXM_SHOW_IDS_NOT_TO_PROMOTE_KEY, emptySet())
    }

    override fun addVoxmShowNotToPromote(showId: String) {
        // toMutableSet works on a copy, so the set returned by the store is never changed in
        // place; storing it back replaces the whole set.
        getVoxmShowIdsNotToPromote()?.toMutableSet()?.let {
            it.add(showId)
            storeStringSetAsync(
                key = VOXM_SHOW_IDS_NOT_TO_PROMOTE_KEY,
                value = it
            )
        }
    }

    override fun hasDisplayedExitDialog(): Boolean {
        return getBoolean(HAS_DISPLAYED_EXIT_DIALOG_KEY, false)
    }

    override fun setExitDialogDisplayed() {
        storeBooleanAsync(HAS_DISPLAYED_EXIT_DIALOG_KEY, true)
    }

    override fun addClosedVoxmSegmentIds(segmentIds: List<Int>) {
        getStringSet(CLOSED_VOXM_SEGMENT_IDS_KEY, emptySet())
            ?.toMutableSet()
            ?.let {
                // Because the ids go into a set, duplicates merge: adding [3, 3, 5] to a stored
                // {"3"} leaves {"3", "5"}.
                it.addAll(segmentIds.map { it.toString() })
                storeStringSetAsync(
                    key = CLOSED_VOXM_SEGMENT_IDS_KEY,
                    value = it
                )
            }
    }

    override fun getClosedVoxmSegmentIds(): Set<Int>? {
        // Each stored entry must parse as an Int, since toInt throws NumberFormatException on any
        // other text.
        return getStringSet(CLOSED_VOXM_SEGMENT_IDS_KEY, emptySet())?.map { it.toInt() }?.toSet()
    }

    override fun addDisplayedVoxmSegmentId(segmentId: Int) {
        getStringSet(DISPLAYED_VOXM_SEGMENT_IDS_KEY, emptySet())
            ?.toMutableSet()
            ?.let {
                it.add(segmentId.toString())
                storeStringSetAsync(
                    key = DISPLAYED_VOXM_SEGMENT_IDS_KEY,
                    value = it
                )
            }
    }

    override fun getDisplayedVoxmSegmentIds(): Set<Int>? {
        // Reads the ids that addDisplayedVoxmSegmentId stored as strings and returns them as Ints.
        return getStringSet(DISPLAYED_VOXM_SEGMENT_IDS_KEY, emptySet())
            ?.map { it.toInt() }
            ?.toSet()
    }

    override fun needFavoritesOnBoardingToBeShown(): Boolean {
        // Defaults to true, so the onboarding stays pending until
        // setFavoritesOnBoardingHasBeenShown stores false.
        return getBoolean(NEED_DISPLAY_FAVORITE_ONBOARDING_KEY, true)
    }

    override fun setFavoritesOnBoardingHasBeenShown() {
        storeBooleanAsync(NEED_DISPLAY_FAVORITE_ONBOARDING_KEY, false)
    }

    override fun getLastRestrictedSpecificShowsRefreshTime(): Long {
        return getLong(SHARED_LAST_SPECIFIC_RESTRICTED_SHOWS_REFRESH_TIME)
    }

    override fun setLastRestrictedSpecificShowsRefreshTime(time: Long) {
        storeLongAsync(SHARED_LAST_SPECIFIC_RESTRICTED_SHOWS_REFRESH_TIME, time)
    }

    override fun getSpecificRestrictedShows(): List<SpecificRestrictedShowDto> {
        val data = getString(SHARED_SPECIFIC_RESTRICTED_SHOWS)
        // An empty stored string yields an empty list without calling Gson.
        return if (data.isEmpty()) {
            ArrayList()
        } else {
            // The TypeToken keeps the generic element type, so Gson builds
            // SpecificRestrictedShowDto objects and not untyped maps.
            val listType = object : TypeToken<List<SpecificRestrictedShowDto>>() {}.type
            Gson().fromJson(data, listType)
        }
    }

    override fun setSpecificRestrictedShows(restrictedShowDtos: List<SpecificRestrictedShowDto>) {
        // The whole list is serialized on each call and replaces the earlier JSON; for example, an
        // empty list is stored as "[]".
        val data = Gson().toJson(restrictedShowDtos)
        storeStringAsync(SHARED_SPECIFIC_RESTRICTED_SHOWS, data)
    }

    override fun needOnBoardingToBeShown(): Boolean {
        // Uses the same default-true pattern as the favorites flag, but under the alarm onboarding
        // key.
        return getBoolean(NEED_DISPLAY_ONBOARDING_ALARM_KEY, true)
    }

    override fun setOnBoardingHasBeenShown() {
        storeBooleanAsync(NEED_DISPLAY_ONBOARDING_ALARM_KEY, false)
    }
}
