/*
 * Turns Firebase Remote Config parameters into typed values for the data layer, reading the
 * injected FirebaseRemoteConfig again on every property access or call, with nothing cached here.
 * Booleans and strings pass straight through, and numbers are read as doubles and truncated to
 * Int. JSON strings become lists through toStringList or Gson. When parsing fails, the code does
 * one of three things: weeklyShows and availableLiveVideoShowIds wrap the error in DataException,
 * liveReactPhoneShowIds and getHeadlineInfos re-read the bundled XML defaults, and the nullable
 * DTO lists return null.
 */
package com.talviren.radio.franceinter.android.data.remoteconfig

import android.content.Context
import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.embed.model.EmbedBlacklistEntry
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.remoteconfig.model.AnsweringMachineConfigDto
import com.talviren.radio.franceinter.android.data.remoteconfig.model.HeadlineInfoDto
import com.talviren.radio.franceinter.android.data.remoteconfig.model.InteractionToWeb
import com.talviren.radio.franceinter.android.data.remoteconfig.model.PopularSearchDto
import com.talviren.radio.franceinter.android.data.remoteconfig.model.VoxmShowDto
import com.talviren.radio.franceinter.android.domain.utils.TextUtils
import com.talviren.radio.franceinter.android.utils.toStringList
import javax.inject.Inject

/**
 * The Context is only used to load R.xml.remote_config_defaults in the two fallback paths.
 */
class RemoteConfigDatastore @Inject constructor(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    val context: Context
) {
    val isNativeAdsEnable: Boolean
        get() = firebaseRemoteConfig.getBoolean(FIREBASE_NATIVE_ADS_KEY)

    /**
     * If toStringList throws JsonSyntaxException, it is rethrown as DataException carrying the raw
     * string, which is fetched a second time for the message.
     */
    val weeklyShows: List<String>
        get() = try {
            firebaseRemoteConfig.getString(FIREBASE_WEEKLY_SHOWS).toStringList()
        } catch (e: JsonSyntaxException) {
            throw DataException("failed to convert json to list " + firebaseRemoteConfig.getString(FIREBASE_WEEKLY_SHOWS), e)
        }

    /**
     * Kotlin's Double.toInt truncates toward zero, so 2.9 gives 2 and -1.5 gives -1; NaN gives 0
     * and values past the Int range clamp to Int.MAX_VALUE or Int.MIN_VALUE.
     */
    val aodTimeshiftExtraSeconds: Int
        get() = firebaseRemoteConfig.getDouble(FIREBASE_AOD_TIMESHIFT_EXTRA_SECONDS_KEY).toInt()

    val popularSearch: List<PopularSearchDto>?
        get() {
            val search = firebaseRemoteConfig.getString(FIREBASE_POPULAR_SEARCH_KEY)
            // When TextUtils.isEmpty reports the value as empty, null is returned without invoking
            // Gson; malformed JSON also ends in null, so callers cannot tell the two cases apart.
            return if (TextUtils.isEmpty(search)) {
                null
            } else try {
                // The anonymous TypeToken subclass keeps the generic element type at runtime, so
                // Gson builds PopularSearchDto objects instead of untyped maps.
                val type = object : TypeToken<ArrayList<PopularSearchDto>>() {}.type
                Gson().fromJson(search, type)
            } catch (e: JsonSyntaxException) {
                null
            }
        }

    /**
     * Read the value from firebase remote config
     *
     * @return the list of show ids
     */
    @get:Throws(DataException::class)
    val availableLiveVideoShowIds: List<String>
        get() {
            try {
                return firebaseRemoteConfig.getString(FIREBASE_AVAILABLE_LIVE_VIDEO_SHOW_IDS_KEY).toStringList()
            } catch (e: JsonSyntaxException) {
                // Same contract as weeklyShows: the raw value is embedded in the message and the
                // parse error is kept as the cause.
                throw DataException(
                    "failed to convert json to list "
                            + firebaseRemoteConfig.getString(FIREBASE_AVAILABLE_LIVE_VIDEO_SHOW_IDS_KEY), e
                )
            }
        }

    /**
     * Read the value from firebase remote config.
     *
     * @return a boolean indicating if rating feature is enable.
     */
    val isRatingEnable: Boolean
        get() = firebaseRemoteConfig.getBoolean(FIREBASE_RATING_KEY)

    val isLigatusEnable: Boolean
        get() = firebaseRemoteConfig.getBoolean(FIREBASE_LIGATUS_KEY)
    /**
     * Truncated like aodTimeshiftExtraSeconds; for example, a remote value of 10.0 yields 10.
     */
    val diffusionsByShowLimit: Int
        get() = firebaseRemoteConfig.getDouble(FIREBASE_DIFFUSIONS_BY_SHOW_LIMIT_KEY).toInt()
    val weeklyShowRestrictionDays: Int
        get() = firebaseRemoteConfig.getDouble(FIREBASE_WEEKLY_SHOW_RESTRICTION_DAYS).toInt()
    val dailyShowRestrictionDays: Int
        get() = firebaseRemoteConfig.getDouble(FIREBASE_DAILY_SHOW_RESTRICTION_DAYS).toInt()

    /**
     * Read the value from firebase remote config. If it can't be parsed, the bundled default value is used.
     *
     * @return the list of show ids.
     */
    val liveReactPhoneShowIds: List<String>
        get() {
            return try {
                firebaseRemoteConfig.getString(FIREBASE_LIVE_REACT_PHONE_SHOW_IDS_KEY).toStringList()
            } catch (e: JsonSyntaxException) {
                // Only the parse error is logged; the exception itself is not passed to Log.e.
                Log.e(LOG_TAG, "Failed to parse " + FIREBASE_LIVE_REACT_PHONE_SHOW_IDS_KEY + " value. So behaves like the default " +
                        "value before fetching the remote config")
                // The defaults XML is parsed on every failed access, not once. The result is a
                // key-to-string map.
                val defaults = DefaultsXmlParser.getDefaultsFromXml(context, R.xml.remote_config_defaults)
                // Map.getValue throws NoSuchElementException if the XML has no entry for this key,
                // and a failure inside toStringList on the default value is not caught here.
                defaults.getValue(FIREBASE_LIVE_REACT_PHONE_SHOW_IDS_KEY).toStringList()
            }
        }
    private
    /**
     * Shared by the remote path and the defaults path of getHeadlineInfos, so both parse the same
     * JSON shape.
     */
    fun toHeadlineInfoDtoList(json: String): ArrayList<HeadlineInfoDto> {
        val type = object : TypeToken<ArrayList<HeadlineInfoDto>>() {}.type
        return Gson().fromJson(json, type)
    }

    /**
     * A JsonSyntaxException from the remote value triggers one retry with the bundled default; an
     * exception from that retry propagates to the caller.
     */
    fun getHeadlineInfos(): List<HeadlineInfoDto> {
        try {
            val value = firebaseRemoteConfig.getString(FIREBASE_HEADLINES_INFO_KEY)
            return toHeadlineInfoDtoList(value)
        } catch (e: JsonSyntaxException) {
            Log.e(LOG_TAG, "Failed to parse " + FIREBASE_HEADLINES_INFO_KEY + " value. So behaves like the default " +
                    "value before fetching the remote config")
            val defaults = DefaultsXmlParser.getDefaultsFromXml(context, R.xml.remote_config_defaults)
            return toHeadlineInfoDtoList(defaults.getValue(FIREBASE_HEADLINES_INFO_KEY))
        }
    }

    /**
     * Mirrors popularSearch: empty or malformed JSON both give null, and only a successful parse
     * yields a list.
     */
    fun getEmbedBlacklist(): List<EmbedBlacklistEntry>? {
        val json = firebaseRemoteConfig.getString(FIREBASE_EMBED_BLACKLIST_KEY)
        return if (TextUtils.isEmpty(json)) {
            null
        } else try {
            val type = object : TypeToken<ArrayList<EmbedBlacklistEntry>>() {}.type
            Gson().fromJson(json, type)
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    /**
     * These migration values are read without parsing; a key with no value gives Firebase's static
     * defaults, false for booleans and an empty string for strings.
     */
    val migrationScreenAvailable: Boolean
        get() = firebaseRemoteConfig.getBoolean(FIREBASE_MIGRATION_SCREEN_AVAILABLE)
    val migrationScreenTitle: String
        get() = firebaseRemoteConfig.getString(FIREBASE_MIGRATION_SCREEN_TITLE)
    val migrationScreenSubtitle: String
        get() = firebaseRemoteConfig.getString(FIREBASE_MIGRATION_SCREEN_SUBTITLE)
    val migrationImageUrl: String
        get() = firebaseRemoteConfig.getString(FIREBASE_MIGRATION_SCREEN_IMAGE_URL)
    val migrationRFInstalledRedirectButtonTitle: String
        get() = firebaseRemoteConfig.getString(FIREBASE_MIGRATION_RF_INSTALLED_REDIRECT_BUTTON_TITLE)
    val migrationRFNotInstalledRedirectButtonTitle: String
        get() = firebaseRemoteConfig.getString(FIREBASE_MIGRATION_RF_NOT_INSTALLED_REDIRECT_BUTTON_TITLE)
    val migrationRFRedirectionUrl: String
        get() = firebaseRemoteConfig.getString(FIREBASE_MIGRATION_RF_REDIRECTION_URL)

    val voxmShowsInteractions: List<VoxmShowDto>?
        get() {
            val interactions = firebaseRemoteConfig.getString(FIREBASE_VOXM_SHOWS_INTERACTIONS)
            // Unlike popularSearch, the empty check uses String.isEmpty directly; for the non-null
            // string from getString the outcome is the same.
            return if (interactions.isEmpty()) {
                null
            } else try {
                val type = object : TypeToken<ArrayList<VoxmShowDto>>() {}.type
                Gson().fromJson(interactions, type)
            } catch (e: JsonSyntaxException) {
                null
            }
        }
    val answeringMachineConfigs: List<AnsweringMachineConfigDto>?
        get() {
            val additionalCallsByShows = firebaseRemoteConfig.getString(FIREBASE_ANSWERING_MACHINE_CONFIG_KEY)
            return if (additionalCallsByShows.isEmpty()) {
                null
            } else {
                try {
                    // The nullable markers exist only in Kotlin and do not reach the Java Type
                    // that Gson receives, so parsing works exactly as in the other DTO lists.
                    val type = object : TypeToken<ArrayList<AnsweringMachineConfigDto?>?>() {}.type
                    Gson().fromJson(additionalCallsByShows, type)
                } catch (e: JsonSyntaxException) {
                    null
                }
            }
        }

    /**
     * Read live on each access, so a fetched and activated config changes the result between
     * calls.
     */
    val abtestHomeReact: Boolean
        get() = firebaseRemoteConfig.getBoolean(FIREBASE_ABTEST_HOME_REACT)

    val migrationInteractionsToWeb: List<InteractionToWeb>?
        get() {
            val interactionsToWeb = firebaseRemoteConfig.getString(FIREBASE_MIGRATION_INTERACTIONS_TO_WEB)
            return if (interactionsToWeb.isEmpty()) {
                null
            } else {
                try {
                    // Empty input gives null before parsing, and malformed JSON gives null through
                    // the catch, as in answeringMachineConfigs.
                    val type = object : TypeToken<ArrayList<InteractionToWeb?>?>() {}.type
                    Gson().fromJson(interactionsToWeb, type)
                } catch (e: JsonSyntaxException) {
                    null
                }
            }
        }

    /**
     * Each value here is a Remote Config parameter name. The names read in the fallback paths must
     * also exist in R.xml.remote_config_defaults, or getValue throws.
     */
    companion object {
        const val FIREBASE_NATIVE_ADS_KEY = "native_ads"
        const val FIREBASE_WEEKLY_SHOWS = "weekly_shows"
        const val FIREBASE_AOD_TIMESHIFT_EXTRA_SECONDS_KEY = "aod_timeshift_extra_seconds"
        const val FIREBASE_POPULAR_SEARCH_KEY = "popular_search"
        const val FIREBASE_AVAILABLE_LIVE_VIDEO_SHOW_IDS_KEY = "available_live_video_show_ids"
        const val FIREBASE_RATING_KEY = "rating_enable"
        const val FIREBASE_LIGATUS_KEY = "ligatus_enable"
        const val FIREBASE_DIFFUSIONS_BY_SHOW_LIMIT_KEY = "diffusions_by_show_limit"
        const val FIREBASE_WEEKLY_SHOW_RESTRICTION_DAYS = "weekly_aod_restriction_days"
        const val FIREBASE_DAILY_SHOW_RESTRICTION_DAYS = "daily_aod_restriction_days"
        const val FIREBASE_LIVE_REACT_PHONE_SHOW_IDS_KEY = "live_react_phone_show_ids"
        const val FIREBASE_HEADLINES_INFO_KEY = "headlines_info"
        const val FIREBASE_EMBED_BLACKLIST_KEY = "embed_blacklist"
        /**
         * The constant's name does not match its string; this key supplies
         * answeringMachineConfigs.
         */
        const val FIREBASE_ANSWERING_MACHINE_CONFIG_KEY = "additional_call_by_shows"
        const val FIREBASE_MIGRATION_INTERACTIONS_TO_WEB = "migration_interactions_to_web"
        /**
         * The migration screen keys carry no common prefix, so they share the global parameter
         * namespace with every other key here.
         */
        const val FIREBASE_MIGRATION_SCREEN_AVAILABLE = "screen_available"
        const val FIREBASE_MIGRATION_SCREEN_TITLE = "screen_title"
        const val FIREBASE_MIGRATION_SCREEN_SUBTITLE = "screen_subtitle"
        const val FIREBASE_MIGRATION_SCREEN_IMAGE_URL = "screen_image_url"
        const val FIREBASE_MIGRATION_RF_INSTALLED_REDIRECT_BUTTON_TITLE = "rf_installed_redirect_button_title"
        const val FIREBASE_MIGRATION_RF_NOT_INSTALLED_REDIRECT_BUTTON_TITLE = "rf_not_installed_redirect_button_title"
        const val FIREBASE_MIGRATION_RF_REDIRECTION_URL = "rf_redirection_url"
        const val FIREBASE_VOXM_SHOWS_INTERACTIONS = "voxm_shows_interactions"
        const val FIREBASE_ABTEST_HOME_REACT = "abtest_home_react"
        /**
         * Used as the tag for the error logs written when the code falls back to the bundled
         * defaults.
         */
        const val LOG_TAG = "RemoteConfigDatastore"
    }
}
