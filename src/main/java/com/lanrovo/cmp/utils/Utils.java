/*
 * Static helpers for the consent tool: they load raw text resources with a fallback to the bundled
 * default config, compare and merge integer lists, test whether a month span has passed between
 * two timestamps, and read colour codes from the cached colour palette config. The config loaders
 * chain from the configuration-aware overload down to getRawString, and the colour helpers chain
 * the same way from getColorCodeConfig to getColorHex.
 */
package com.lanrovo.cmp.utils;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.RawRes;

import com.lanrovo.cmp.R;
import com.lanrovo.cmp.consent.ConsentToolConfiguration;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class Utils {

    private Utils() {
        //do nothing
    }

    public static String getConfigString(@NonNull Context context, ConsentToolConfiguration configuration) {
        // A null configuration or a raw file id of -1 means no language file was set, so the
        // default config resource is loaded instead.
        if (configuration == null || configuration.getRawLanguageConfigFile() == -1) {
            return getConfigString(context, R.raw.madvertise_config_default);
        }

        return getConfigString(context, configuration.getRawLanguageConfigFile());
    }

    public static String getConfigString(@NonNull Context context, @RawRes int fileName) {
        try {
            return getRawString(context, fileName);
        } catch (Exception e) {
            try {
                return getRawString(context, R.raw.madvertise_config_default);
            } catch (Exception e1) {
                //if we end up here, something really wrong happened
                return null;
            }
        }
    }

    public static String getRawString(@NonNull Context context, @RawRes int fileName) throws IOException {
        InputStream inputStream = context.getResources().openRawResource(fileName);
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

        StringBuilder result = new StringBuilder();
        String line;
        // Each line gets a '\n' appended, so line endings are normalised and a non-empty resource
        // always yields text ending in a newline.
        while ((line = bufferedReader.readLine()) != null) {
            result.append(line).append('\n');
        }

        return result.toString();
    }

    /**
     * Compares the lists as multisets by removing each matched element from list2, so the call
     * modifies list2. Example: [1,1,2] against [1,2,2] removes a 1, then finds no second 1 and
     * returns false.
     */
    public static boolean compareIntArrays(@NonNull List list1, @NonNull List list2) {
        if (list1.size() != list2.size()) {
            return false;
        }

        for (int i = 0; i < list1.size(); i++) {
            boolean valueFound = false;

            for (int j = 0; j < list2.size(); j++) {
                if (list1.get(i).equals(list2.get(j))) {
                    list2.remove(j);
                    valueFound = true;
                    break;
                }
            }

            if (!valueFound) {
                return false;
            }
        }

        return true;
    }

    /**
     * Checks the time difference between 2 calendar dates. If it is over the declared number of months,
     * then this method will return true. Otherwise it will return false.
     */
    public static boolean didReachMonthDifference(int month, long beginningDate, long endDate) {
        Calendar beginningDateCalendar = Calendar.getInstance(Locale.getDefault());
        beginningDateCalendar.setTimeInMillis(beginningDate);
        // Calendar.add keeps the day inside the target month, so Jan 31 plus one month lands on
        // the last day of February; the end must then be strictly later than this shifted instant.
        beginningDateCalendar.add(Calendar.MONTH, month);

        Calendar endDateCalendar = Calendar.getInstance(Locale.getDefault());
        endDateCalendar.setTimeInMillis(endDate);

        return endDateCalendar.compareTo(beginningDateCalendar) > 0;
    }

    /**
     * Expects a non-empty string: the first character is upper-cased and the rest lower-cased, so
     * "hELLO" becomes "Hello".
     */
    public static String capitalize(String str) {
        return str.substring(0, 1).toUpperCase() +
                str.substring(1).toLowerCase();
    }

    public static List<Integer> merge(List<Integer> card, List<Integer> legal) {
        ArrayList<Integer> result = new ArrayList<>();

        if (card != null) {
            result.addAll(card);
        }

        if (legal != null) {
            result.addAll(legal);
        }

        // Passing through a HashSet drops duplicates but loses order: [1,2] and [2,3] yield the
        // three values 1, 2, 3 in no fixed order.
        return new ArrayList<>(new HashSet<>(result));
    }

    public static String getColorCodeConfig(Context context, boolean hasLocation, String key, String defaultColor) {
        try {
            return "#" + getColorHex(context, hasLocation, key);
        } catch (Exception e) {
            return defaultColor;
        }
    }

    public static String getColorHex(Context context, boolean hasLocation, String key) throws Exception {
        // The palette object is picked by hasLocation; a missing key, a non-object config or an
        // invalid colour throws, which getColorCodeConfig turns into defaultColor.
        String colorHex = ((JSONObject) CacheManager.getInstance(context).getConfigByName(hasLocation ? "consentToolWithLocationColorPalette" : "consentToolColorPalette")).getString(key);
        //just to control it is a valid color string otherwise an exception will be thrown
        Color.parseColor("#" + colorHex);
        return colorHex;
    }

}
