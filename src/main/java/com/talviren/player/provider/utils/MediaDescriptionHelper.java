/*
 * Stores playback metadata in the extras Bundle of a MediaDescriptionCompat and reads it back
 * under a shared set of private keys. ExtrasBuilder writes the Bundle, and the extract methods
 * read each key with a fixed fallback for a missing description, missing extras or a missing key.
 * The two update methods change the timeshift start and delta values in an existing description's
 * extras. The source-URI builders read those timeshift values, plus the media type, to add query
 * parameters to a playback or cast URI. The compare methods match two descriptions by media id and
 * media URI.
 */
package com.talviren.player.provider.utils;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaDescriptionCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talviren.player.playback.Playback;
import com.talviren.player.utils.TimeshiftHelper;
import com.talviren.player.utils.UriUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class MediaDescriptionHelper {

    // Extra metadata
    private static final String DESC_EXTRA_KEY_ITEM_UUID = "desc.extra.item.uuid";
    /**
     * Each key is written only by ExtrasBuilder.build or the update methods and read by the
     * matching extract method, so a renamed key must change on both sides.
     */
    private static final String DESC_EXTRA_KEY_MEDIA_ID = "desc.extra.media.id";
    private static final String DESC_EXTRA_KEY_PARENT_MEDIA_BROWSER_ID = "desc.extra.parent.media.browser.id";
    private static final String DESC_EXTRA_KEY_MEDIA_DURATION_SEC = "desc.extra.media.duration";
    private static final String DESC_EXTRA_KEY_MEDIA_TIMESHIFT_LIVE_SOURCE_SEC = "desc.extra.media.timeshift.source.sec";
    private static final String DESC_EXTRA_KEY_MEDIA_TIMESHIFT_DELTA_TIME_SEC = "desc.extra.media.timeshift.delta.time";
    private static final String DESC_EXTRA_KEY_MEDIA_TIMESHIFT_START_TIME_SEC = "desc.extra.media.timeshift.start.time";
    private static final String DESC_EXTRA_KEY_MEDIA_START_TIME_SEC = "desc.extra.media.start.time";
    private static final String DESC_EXTRA_KEY_MEDIA_TYPE = "desc.extra.media.type";
    private static final String DESC_EXTRA_KEY_MEDIA_AD_MEDIA_TYPE = "desc.extra.media.ad.media.type";
    private static final String DESC_EXTRA_KEY_MEDIA_AD_STATION_ID = "desc.extra.media.ad.station.id";
    private static final String DESC_EXTRA_TIMESHIFTABLE_URL = "desc.extra.timeshiftable.url";
    private static final String DESC_EXTRA_TIMESHIFTABLE_MAX_SEEKABLE_TIME = "desc.extra.timeshiftable.max.seekable.time";


    private static final String DESC_EXTRA_KEY_CAST_MEDIA_URI = "desc.cast.media.uri";
    private static final String DESC_EXTRA_KEY_CAST_MEDIA_TYPE = "desc.cast.media.type";
    private static final String DESC_EXTRA_KEY_CAST_IMAGE_URI = "desc.cast.image.uri";

    /**
     * Fallbacks returned by the extract methods when a value is absent. The two timeshift zeros
     * also mean "leave this query parameter out" in buildTimeshiftMediaSourceParams.
     */
    private static final int UNSET_OR_DEFAULT_CAST_MEDIA_TYPE = 0;
    private static final long UNSET_OR_DEFAULT_TIMESHIFT_DELTA_TIME = 0;
    private static final int UNSET_OR_DEFAULT_TIMESHIFT_START_TIME = 0;
    /**
     * A duration or start time of -1 marks the value as unknown, which keeps it apart from a real
     * value of zero.
     */
    private static final long UNSET_OR_DEFAULT_MEDIA_DURATION = -1L;
    private static final long UNSET_OR_DEFAULT_START_TIME_SEC = -1L;

    /**
     * Writes into the Bundle returned by getExtras(). It does nothing when the description or its
     * extras are null, so a description built without extras never gets a delta this way.
     */
    public static void updateTimeshiftDeltaTimeInSec(@Nullable MediaDescriptionCompat descriptionCompat, long timeshiftDeltaTimeInSec) {
        if (null != descriptionCompat && descriptionCompat.getExtras() != null) {
            descriptionCompat.getExtras().putLong(DESC_EXTRA_KEY_MEDIA_TIMESHIFT_DELTA_TIME_SEC, timeshiftDeltaTimeInSec);
        }
    }

    /**
     * Follows the same rules as the delta update. A start time of 0 is treated as unset later on,
     * so writing 0 drops the date query parameter from built source URIs.
     */
    public static void updateTimeshiftStartTimeInSec(@Nullable MediaDescriptionCompat descriptionCompat, long timeshiftStartTimeInSec) {
        if (null != descriptionCompat && descriptionCompat.getExtras() != null) {
            descriptionCompat.getExtras().putLong(DESC_EXTRA_KEY_MEDIA_TIMESHIFT_START_TIME_SEC, timeshiftStartTimeInSec);
        }
    }

    /**
     * Returns null for a missing description, missing extras or a missing key, because the string
     * helper is given a null default.
     */
    @Nullable
    public static String extractItemUuid(@Nullable MediaDescriptionCompat descriptionCompat) {
        return extractStringExtra(descriptionCompat, DESC_EXTRA_KEY_ITEM_UUID, null);
    }

    @Nullable
    public static String extractMediaId(@Nullable MediaDescriptionCompat descriptionCompat) {
        return extractStringExtra(descriptionCompat, DESC_EXTRA_KEY_MEDIA_ID, null);
    }

    @Nullable
    public static String extractParentMediaBrowserId(@Nullable MediaDescriptionCompat descriptionCompat) {
        return extractStringExtra(descriptionCompat, DESC_EXTRA_KEY_PARENT_MEDIA_BROWSER_ID, null);
    }

    /**
     * Falls back to 16 both when the extras are absent and when the key is missing. ExtrasBuilder
     * writes this key only for positive types, so building with a type of 0 also reads back as 16.
     */
    public static int extractMediaType(@Nullable MediaDescriptionCompat descriptionCompat) {
        return (descriptionCompat != null && descriptionCompat.getExtras() != null)
                ? descriptionCompat.getExtras().getInt(DESC_EXTRA_KEY_MEDIA_TYPE, 16) : 16;
    }

    /**
     * Writes directly into a caller's Bundle under the same key that extractMediaType reads, so a
     * plain Bundle can carry a media type without going through ExtrasBuilder.
     */
    public static void putMediaTypeToBundle(@NonNull Bundle bundle, int mediaType) {
        bundle.putInt(DESC_EXTRA_KEY_MEDIA_TYPE, mediaType);
    }

    /**
     * Gives -1 when the value is unknown, so callers must test for -1 before treating the result
     * as seconds.
     */
    public static long extractMediaDurationSec(@Nullable MediaDescriptionCompat descriptionCompat) {
        return (descriptionCompat != null && descriptionCompat.getExtras() != null)
                ? descriptionCompat.getExtras().getLong(DESC_EXTRA_KEY_MEDIA_DURATION_SEC, UNSET_OR_DEFAULT_MEDIA_DURATION) : UNSET_OR_DEFAULT_MEDIA_DURATION;
    }

    public static long extractTimeshiftDeltaTimeSec(@Nullable MediaDescriptionCompat descriptionCompat) {
        return (descriptionCompat != null && descriptionCompat.getExtras() != null)
                ? descriptionCompat.getExtras().getLong(DESC_EXTRA_KEY_MEDIA_TIMESHIFT_DELTA_TIME_SEC, UNSET_OR_DEFAULT_TIMESHIFT_DELTA_TIME) : UNSET_OR_DEFAULT_TIMESHIFT_DELTA_TIME;
    }

    /**
     * The int default widens to 0L. A result of 0 means no start time was set, and the source URI
     * then gets no date parameter.
     */
    public static long extractTimeshiftStartTimeSec(@Nullable MediaDescriptionCompat descriptionCompat) {
        return (descriptionCompat != null && descriptionCompat.getExtras() != null)
                ? descriptionCompat.getExtras().getLong(DESC_EXTRA_KEY_MEDIA_TIMESHIFT_START_TIME_SEC, UNSET_OR_DEFAULT_TIMESHIFT_START_TIME) : UNSET_OR_DEFAULT_TIMESHIFT_START_TIME;
    }

    /**
     * Ad playback counts as enabled only when a station id string is present. The ad media type is
     * not checked at all.
     */
    public static boolean extractAdEnableForAod(@Nullable MediaDescriptionCompat descriptionCompat) {
        return (descriptionCompat != null && descriptionCompat.getExtras() != null)
                && (descriptionCompat.getExtras().getString(DESC_EXTRA_KEY_MEDIA_AD_STATION_ID, null) != null);
    }

    /**
     * Gives "" when the description or its extras are missing, but null when only the key is
     * missing. Callers may therefore see either value for "no ad type".
     */
    @Nullable
    public static String extractAdMediaType(@Nullable MediaDescriptionCompat descriptionCompat) {
        return (descriptionCompat != null && descriptionCompat.getExtras() != null)
                ? descriptionCompat.getExtras().getString(DESC_EXTRA_KEY_MEDIA_AD_MEDIA_TYPE, null) : "";
    }

    /**
     * Follows the same split as the ad media type: "" without extras, null without the key.
     */
    @Nullable
    public static String extractAdStationId(@Nullable MediaDescriptionCompat descriptionCompat) {
        return (descriptionCompat != null && descriptionCompat.getExtras() != null)
                ? descriptionCompat.getExtras().getString(DESC_EXTRA_KEY_MEDIA_AD_STATION_ID, null) : "";
    }

    public static long extractStartTimeSec(@Nullable MediaDescriptionCompat descriptionCompat) {
        return (descriptionCompat != null && descriptionCompat.getExtras() != null)
                ? descriptionCompat.getExtras().getLong(DESC_EXTRA_KEY_MEDIA_START_TIME_SEC, UNSET_OR_DEFAULT_START_TIME_SEC) : UNSET_OR_DEFAULT_START_TIME_SEC;
    }

    /**
     * Gives 0 when the value is absent. ExtrasBuilder writes this key only after setCastMediaType
     * has been called.
     */
    public static int extractCastMediaType(@Nullable MediaDescriptionCompat descriptionCompat) {
        return (descriptionCompat != null && descriptionCompat.getExtras() != null)
                ? descriptionCompat.getExtras().getInt(DESC_EXTRA_KEY_CAST_MEDIA_TYPE, UNSET_OR_DEFAULT_CAST_MEDIA_TYPE) : UNSET_OR_DEFAULT_CAST_MEDIA_TYPE;
    }

    @Nullable
    public static String extractCastImageUri(@Nullable MediaDescriptionCompat descriptionCompat) {
        return extractStringExtra(descriptionCompat, DESC_EXTRA_KEY_CAST_IMAGE_URI, null);
    }

    @Nullable
    public static String extractTimeshiftableUrl(@Nullable MediaDescriptionCompat descriptionCompat) {
        return extractStringExtra(descriptionCompat, DESC_EXTRA_TIMESHIFTABLE_URL, null);
    }

    /**
     * The long helper returns null only when the description or its extras are missing, and a
     * missing key already yields 0. Both cases end as 0L, so 0 cannot be told apart from a stored
     * zero.
     */
    public static long extractTimeshiftableMaxSeekableTime(@Nullable MediaDescriptionCompat descriptionCompat) {
        final Long maxSeekableTime = extractLongExtra(descriptionCompat, DESC_EXTRA_TIMESHIFTABLE_MAX_SEEKABLE_TIME, 0);
        return maxSeekableTime != null ? maxSeekableTime : 0L;
    }

    // True when ids and uris match and the media types in the extras differ (or extras are missing)
    public static boolean compareMediaDescriptionIdsAndUrisWithParams(@Nullable MediaDescriptionCompat first,
                                                                      @Nullable MediaDescriptionCompat second,
                                                                      boolean isParamsNotEqual) {
        // The first operand requires both descriptions, a non-null media id on the first, and
        // matching ids and URIs. getInt returns 0 for a missing key, so two extras that both lack
        // "playback.state.extra.media.type" count as equal types, and the result is false.
        return !(first == null || second == null || first.getMediaId() == null
                || !first.getMediaId().equals(second.getMediaId())
                || first.getMediaUri() == null
                || !first.getMediaUri().equals(second.getMediaUri()))
                && ((first.getExtras() == null || second.getExtras() == null)
                || (first.getExtras().getInt("playback.state.extra.media.type") != second.getExtras().getInt("playback.state.extra.media.type")));
    }

    /**
     * A null media id or URI on the first description gives false even when the second is null
     * too, so two descriptions with no ids never match. Uri.equals compares the string forms.
     */
    public static boolean compareMediaDescriptionIdsAndUris(@Nullable MediaDescriptionCompat first, @Nullable MediaDescriptionCompat second) {
        return !(first == null || second == null || first.getMediaId() == null
                || !first.getMediaId().equals(second.getMediaId())
                || first.getMediaUri() == null
                || !first.getMediaUri().equals(second.getMediaUri()));
    }

    /**
     * Uses only the media id and ignores URIs and extras. For example, ids "a" and "a" give true,
     * while a null id on the first gives false.
     */
    public static boolean compareMediaDescriptionIds(@Nullable MediaDescriptionCompat first, @Nullable MediaDescriptionCompat second) {
        if (first != null && second != null && first.getMediaId() != null) {
            return first.getMediaId().equals(second.getMediaId());
        } else {
            return false;
        }
    }

    /**
     * Starts from the description's own media URI and passes null params for media that is not
     * timeshifted. Only timeshift media gets extra query parameters.
     */
    @Nullable
    public static Uri buildSourceUri(@Nullable MediaDescriptionCompat descriptionCompat) {
        if (null == descriptionCompat) {
            return null;
        }
        return UriUtils.addQueryParamsToUri(descriptionCompat.getMediaUri(), buildTimeshiftMediaSourceParams(descriptionCompat));
    }

    @Nullable
    public static Uri buildSourceUriForCast(@Nullable MediaDescriptionCompat descriptionCompat) {
        if (null == descriptionCompat) {
            return null;
        }
        // extractStringExtra yields null when the extras are missing, and "" when only the key is
        // missing. A null is turned into "" before Uri.parse, which gives an empty relative URI for "".
        final String castMediaUri = extractStringExtra(descriptionCompat, DESC_EXTRA_KEY_CAST_MEDIA_URI, "");
        final Uri baseMediaUri = Uri.parse(castMediaUri != null ? castMediaUri : "");
        return UriUtils.addQueryParamsToUri(baseMediaUri, buildTimeshiftMediaSourceParams(descriptionCompat));
    }

    /**
     * Uses the extracted media type, so a description with no type key falls back to 16 before the
     * timeshift check is made.
     */
    @Nullable
    private static Map<String, String> buildTimeshiftMediaSourceParams(@NonNull MediaDescriptionCompat descriptionCompat) {
        return (Playback.CheckType.isTimeshift(extractMediaType(descriptionCompat)))
                ? buildTimeshiftMediaSourceParams(extractTimeshiftStartTimeSec(descriptionCompat), extractTimeshiftDeltaTimeSec(descriptionCompat))
                : null;
    }

    /**
     * Leaves out each parameter whose value equals its unset default of 0. For example, start 0
     * and delta 30 give a single entry, the timeshift query name mapped to "30", and start 0 with
     * delta 0 gives an empty map rather than null.
     */
    @NonNull
    private static Map<String, String> buildTimeshiftMediaSourceParams(long startTimeSec, long deltaTimeSec) {
        final Map<String, String> timeshiftParams = new HashMap<>();
        if (deltaTimeSec != UNSET_OR_DEFAULT_TIMESHIFT_DELTA_TIME) {
            timeshiftParams.put(TimeshiftHelper.getTimeshiftQueryName(), Long.toString(deltaTimeSec));
        }
        if (startTimeSec != UNSET_OR_DEFAULT_TIMESHIFT_START_TIME) {
            timeshiftParams.put(TimeshiftHelper.getDateQueryName(), TimeshiftHelper.getDateQueryValue(startTimeSec));
        }
        return timeshiftParams;
    }

    /**
     * Returns null when the description or its extras are missing, whatever defaultValue is. The
     * default applies only when the extras exist but lack the key, or hold null under it.
     */
    @Nullable
    private static String extractStringExtra(@Nullable MediaDescriptionCompat descriptionCompat, @NonNull String key, @Nullable String defaultValue) {
        return ((descriptionCompat != null && descriptionCompat.getExtras() != null) && key != null)
                ? descriptionCompat.getExtras().getString(key, defaultValue)
                : null;
    }

    /**
     * Returns a boxed Long so that callers can tell missing extras (null) apart from a missing key
     * (defaultValue).
     */
    @Nullable
    private static Long extractLongExtra(@Nullable MediaDescriptionCompat descriptionCompat, @NonNull String key, long defaultValue) {
        return ((descriptionCompat != null && descriptionCompat.getExtras() != null) && key != null)
                ? descriptionCompat.getExtras().getLong(key, defaultValue)
                : null;
    }

    @Nullable
    private static CharSequence extractCharSequenceExtra(@Nullable MediaDescriptionCompat descriptionCompat, @NonNull String key, @Nullable CharSequence defaultValue) {
        return ((descriptionCompat != null && descriptionCompat.getExtras() != null) && key != null)
                ? descriptionCompat.getExtras().getCharSequence(key, defaultValue)
                : null;
    }

    /**
     * A mutable builder that records only the fields whose setters were called. build() then
     * writes those fields, followed by any merged metadata, into a Bundle. The same builder can be
     * built again, and each build writes the fields as they are at that moment.
     */
    public static class ExtrasBuilder {

        private String itemUuid;
        private String mediaId;
        private String parentMediaBrowserId;
        /**
         * A primitive int that starts at 0. Only positive values are written, so an unset type and
         * an explicit 0 both leave the key out.
         */
        private int mediaType;
        private Long mediaDurationSec;
        private Long timeshiftDeltaTimeInSec;
        private Long mediaTimeshiftStartTimeSec;
        private String adMediaType;
        private String adStationId;
        private Long mediaStartTimeSec;
        private String castMediaUri;
        /**
         * Boxed, so that null means the setter was never called. Once set, even a cast type of 0
         * is written to the Bundle.
         */
        private Integer castMediaType;
        private String castImageUri;
        private String timeshiftableUrl;
        private Long timeshiftableMaxSeekableTimeInMillis;

        /**
         * Both setCastMetadata and setExtraMetadata merge into this single Bundle. It is created
         * on first use and copied over the typed fields at the end of build.
         */
        private Bundle extraMetadata;

        public ExtrasBuilder setItemUuid(String itemUuid) {
            this.itemUuid = itemUuid;
            return this;
        }

        public ExtrasBuilder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public ExtrasBuilder setParentMediaBrowserId(String parentMediaBrowserId) {
            this.parentMediaBrowserId = parentMediaBrowserId;
            return this;
        }

        public ExtrasBuilder setMediaType(int mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public ExtrasBuilder setMediaDurationSec(Long mediaDurationSec) {
            this.mediaDurationSec = mediaDurationSec;
            return this;
        }

        public ExtrasBuilder setMediaTimeshiftStartTimeSec(Long mediaTimeshiftStartTimeSec) {
            this.mediaTimeshiftStartTimeSec = mediaTimeshiftStartTimeSec;
            return this;
        }

        public ExtrasBuilder setMediaTimeshiftDeltaTimeInSec(Long timeshiftDeltaTimeInSec) {
            this.timeshiftDeltaTimeInSec = timeshiftDeltaTimeInSec;
            return this;
        }

        public ExtrasBuilder setAdMediaType(String adMediaType) {
            this.adMediaType = adMediaType;
            return this;
        }

        public ExtrasBuilder setAdStationId(String adStationId) {
            this.adStationId = adStationId;
            return this;
        }

        public ExtrasBuilder setMediaStartTimeSec(Long mediaStartTimeSec) {
            this.mediaStartTimeSec = mediaStartTimeSec;
            return this;
        }

        public ExtrasBuilder setTimeshiftableUrl(String timeshiftableUrl) {
            this.timeshiftableUrl = timeshiftableUrl;
            return this;
        }

        public ExtrasBuilder setTimeshiftableMaxSeekableTimeInMillis(long timeshiftableMaxSeekableTimeInMillis) {
            this.timeshiftableMaxSeekableTimeInMillis = timeshiftableMaxSeekableTimeInMillis;
            return this;
        }

        public ExtrasBuilder setCastMediaUri(String castMediaUri) {
            this.castMediaUri = castMediaUri;
            return this;
        }

        public ExtrasBuilder setCastMediaType(int castMediaType) {
            this.castMediaType = castMediaType;
            return this;
        }

        public ExtrasBuilder setCastImageUri(String castImageUri) {
            this.castImageUri = castImageUri;
            return this;
        }

        /**
         * Ignores null or empty bundles. When keys repeat across calls, the later call's value
         * wins, and this method shares storage with setExtraMetadata.
         */
        public ExtrasBuilder setCastMetadata(Bundle bundle) {
            if (bundle != null && !bundle.isEmpty()) {
                if (extraMetadata == null) {
                    extraMetadata = new Bundle();
                }
                extraMetadata.putAll(bundle);
            }
            return this;
        }

        /**
         * Behaves the same as setCastMetadata. Both merge into one Bundle, so the order of calls
         * decides which value survives for a key that appears in both.
         */
        public ExtrasBuilder setExtraMetadata(Bundle bundle) {
            if (bundle != null && !bundle.isEmpty()) {
                if (extraMetadata == null) {
                    extraMetadata = new Bundle();
                }
                extraMetadata.putAll(bundle);
            }
            return this;
        }

        public Bundle build() {
            return build(null);
        }

        /**
         * Fills and returns the given Bundle instead of a new one when one is passed. Fields that
         * are still null or unset leave any value the Bundle already holds under that key
         * unchanged.
         */
        public Bundle build(Bundle initedValues) {
            Bundle rv = initedValues;
            if (rv == null) {
                rv = new Bundle();
            }

            if (itemUuid != null) {
                rv.putString(DESC_EXTRA_KEY_ITEM_UUID, itemUuid);
            }
            if (mediaId != null) {
                rv.putString(DESC_EXTRA_KEY_MEDIA_ID, mediaId);
            }
            if (parentMediaBrowserId != null) {
                rv.putString(DESC_EXTRA_KEY_PARENT_MEDIA_BROWSER_ID, parentMediaBrowserId);
            }
            // Zero and negative types are skipped, so extractMediaType later gives 16 for them.
            if (mediaType > 0) {
                rv.putInt(DESC_EXTRA_KEY_MEDIA_TYPE, mediaType);
            }
            if (mediaDurationSec != null) {
                rv.putLong(DESC_EXTRA_KEY_MEDIA_DURATION_SEC, mediaDurationSec);
            }
            if (timeshiftDeltaTimeInSec != null) {
                rv.putLong(DESC_EXTRA_KEY_MEDIA_TIMESHIFT_DELTA_TIME_SEC, timeshiftDeltaTimeInSec);
            }
            if (mediaTimeshiftStartTimeSec != null) {
                rv.putLong(DESC_EXTRA_KEY_MEDIA_TIMESHIFT_START_TIME_SEC, mediaTimeshiftStartTimeSec);
            }
            if (adMediaType != null) {
                rv.putString(DESC_EXTRA_KEY_MEDIA_AD_MEDIA_TYPE, adMediaType);
            }
            if (adStationId != null) {
                rv.putString(DESC_EXTRA_KEY_MEDIA_AD_STATION_ID, adStationId);
            }
            if (mediaStartTimeSec != null) {
                rv.putLong(DESC_EXTRA_KEY_MEDIA_START_TIME_SEC, mediaStartTimeSec);
            }
            if (castMediaUri != null) {
                rv.putString(DESC_EXTRA_KEY_CAST_MEDIA_URI, castMediaUri);
            }
            if (castMediaType != null) {
                rv.putInt(DESC_EXTRA_KEY_CAST_MEDIA_TYPE, castMediaType);
            }
            if (castImageUri != null) {
                rv.putString(DESC_EXTRA_KEY_CAST_IMAGE_URI, castImageUri);
            }
            if (timeshiftableUrl != null) {
                rv.putString(DESC_EXTRA_TIMESHIFTABLE_URL, timeshiftableUrl);
            }
            if(timeshiftableMaxSeekableTimeInMillis != null){
                rv.putLong(DESC_EXTRA_TIMESHIFTABLE_MAX_SEEKABLE_TIME, timeshiftableMaxSeekableTimeInMillis);
            }
            // This merge runs last, so a metadata key that equals one of the private keys
            // overwrites the typed value written above.
            if (extraMetadata != null) {
                rv.putAll(extraMetadata);
            }
            return rv;
        }
    }
}
