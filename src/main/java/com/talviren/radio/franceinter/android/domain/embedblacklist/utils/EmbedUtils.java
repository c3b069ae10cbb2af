package com.talviren.radio.franceinter.android.domain.embedblacklist.utils;

import com.talviren.radio.franceinter.android.data.embed.model.EmbedBlacklistEntry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;

/**
 * Stateless helpers for turning blacklist entries into embed names and then into match patterns.
 */
public final class EmbedUtils {

    public static final EmbedUtils INSTANCE = new EmbedUtils();

    private EmbedUtils() {
    }

    /**
     * Verifies the validity and then extract embed type (name) from given embed blacklist entry
     *
     * @param embedBlacklistEntryList a list of embed blacklist entries
     * @return a list of strings representing embeds to be blacklisted
     */
    public static final List<String> extractEmbedStringsFromEmbedBlacklist(List<EmbedBlacklistEntry> embedBlacklistEntryList) {
        List<String> embedStrings;

        if (embedBlacklistEntryList != null) {
            embedStrings = new ArrayList<>();
            for (EmbedBlacklistEntry entry : embedBlacklistEntryList) {
                // An entry is kept only when its type is non-empty and the fixed version 233 lies
                // inside its bounds; getType() must not return null here.
                String type = entry.getType().length() > 0
                        && isVersionValidForEmbedBlacklistEntry(233, entry)
                        ? entry.getType() : null;

                if (type != null) {
                    embedStrings.add(type);
                }
            }
        } else {
            // A null input yields an immutable empty list, while a non-null input yields a mutable
            // ArrayList, so callers should not add to the result.
            embedStrings = CollectionsKt.emptyList();
        }
        return embedStrings;
    }

    /**
     * Converts a set of strings representing embeds to be blacklisted into a list of patterns
     *
     * @param blackList a set of strings representing embeds to be blacklisted
     * @return a list of patterns to be matched with a string
     */
    public static final List<Pattern> getBlackListFromLocalDatastoreFormat(HashSet<String> blackList) {
        List<Pattern> blackListPattern;

        if (blackList != null) {
            blackListPattern = new ArrayList<>(blackList.size());
            for (String name : blackList) {
                // The name is spliced into the regex unquoted, so any metacharacter in it is read
                // as regex syntax, and the literal braces around the tag are escaped.
                Pattern pattern = Pattern.compile("\\{% embed " + name + " .* %\\}");
                blackListPattern.add(pattern);
            }
        } else {
            // A null set yields an immutable empty list rather than null, matching the empty-input
            // behaviour above.
            blackListPattern = CollectionsKt.emptyList();
        }

        return blackListPattern;
    }

    /**
     * Verifies the version code validity of the app against the given embed blacklist entry
     *
     * @param versionCode         the app version code
     * @param embedBlacklistEntry the blacklist entry
     * @return a boolean indicating if the version code is within the given embed blacklist entry
     */
    public static final boolean isVersionValidForEmbedBlacklistEntry(int versionCode, EmbedBlacklistEntry embedBlacklistEntry) {
        // A null entry never matches, so the caller's filter drops it instead of failing.
        if (embedBlacklistEntry == null) {
            return false;
        }

        Integer minVersion = embedBlacklistEntry.getMinVersion();
        Integer maxVersion = embedBlacklistEntry.getMaxVersion();

        // An entry with neither bound matches every version; a single bound is inclusive on its
        // side, so with min 200 and max 233, versions 200 through 233 pass.
        return (maxVersion == null && minVersion == null)
                || (minVersion == null && maxVersion != null && versionCode <= maxVersion)
                || (maxVersion == null && minVersion != null && versionCode >= minVersion)
                || (maxVersion != null && minVersion != null && versionCode >= minVersion && versionCode <= maxVersion);
    }

}
