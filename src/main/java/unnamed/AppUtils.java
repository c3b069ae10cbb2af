/*
 * Static helpers with no state except SAVED_VIDEOS, a process-wide copy of the last video list.
 * Feed times arrive as text: timeOf parses them, toMillis brings seconds to milliseconds, and the
 * three sorters compare the results newest first, so a missing or unreadable time counts as 0.
 * Date text goes through formatDate and parseDate with one default pattern, and the rest reads the
 * screen configuration and system services.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import fr.talviren.library.donnee.dto.actuvideo.ActuVideoDto;
import fr.talviren.library.donnee.dto.wsresponse.article.ArticleDto;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDto;
import fr.talviren.library.service.technique.radio.RadioService_;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Helpers of the news program's screens: screen kind, dates of the feeds (epoch seconds in
 * text), newest-first sorting, and service and network state.
 */
public final class AppUtils {

    /** Pattern of a date given with no pattern. */
    public static final String DEFAULT_DATE_PATTERN = "dd/MM/yyyy HH:mm";

    /**
     * Written only by saveVideos, under its own lock.
     */
    private static final List<ActuVideoDto> SAVED_VIDEOS = new ArrayList<ActuVideoDto>();

    private AppUtils() {
    }

    /** True on a screen of at least 600dp on its shortest side. */
    public static boolean isTablet(Context context) {
        // The shortest side does not change with rotation, so a tablet stays a tablet in both
        // orientations.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** Tablets show the sections side by side. */
    public static boolean isSectionMode(Context context) {
        return isTablet(context);
    }

    /** Four video columns on a tablet held upright, five otherwise. */
    public static boolean useFourColumns(Context context) {
        // Reads the current orientation only, so the answer flips when the device rotates.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static String formatDate(Date date, String pattern) {
        // A new SimpleDateFormat is made on each call, since one instance is not thread safe.
        // Locale.FRENCH gives French month and day names to patterns that print them, and a null
        // pattern falls back to the default.
        return new SimpleDateFormat(pattern == null ? DEFAULT_DATE_PATTERN : pattern, Locale.FRENCH).format(date);
    }

    /** A time under 10^11 is in seconds (the feeds' unit), a larger one in milliseconds. */
    public static String formatDate(long time, String pattern) {
        return formatDate(new Date(toMillis(time)), pattern);
    }

    /** The date of the text, or null when it does not follow the pattern. */
    public static Date parseDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            // parse reads from the start of the text, so trailing text after a valid date and time
            // is ignored rather than rejected.
            return new SimpleDateFormat(pattern == null ? DEFAULT_DATE_PATTERN : pattern, Locale.FRENCH).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    static long toMillis(long time) {
        // For example, 1500000000 seconds gives 1500000000000, while 1500000000000 is already past
        // the threshold and is kept.
        return time < 100000000000L ? time * 1000 : time;
    }

    /** The time of a feed's text (epoch seconds or milliseconds), 0 when it is not a number. */
    static long timeOf(String text) {
        if (text == null) {
            return 0;
        }
        try {
            // Trims first, so surrounding spaces are accepted. A decimal or empty text is not a
            // number and gives 0.
            return toMillis(Long.parseLong(text.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** True when the time is later than now. */
    public static boolean isFuture(String time) {
        // An unreadable or null time gives 0, which is never in the future.
        return timeOf(time) > System.currentTimeMillis();
    }

    /** Newest start first. */
    public static void sortBroadcasts(List<BroadcastDto> broadcasts) {
        Collections.sort(broadcasts, new Comparator<BroadcastDto>() {
            @Override
            public int compare(BroadcastDto a, BroadcastDto b) {
                // Putting b before a sorts newest first. Long.compare avoids the overflow that
                // subtracting two times could cause, and 0 times end last.
                return Long.compare(timeOf(b.getStartTime()), timeOf(a.getStartTime()));
            }
        });
    }

    /** Newest publication first. */
    public static void sortArticles(List<ArticleDto> articles) {
        Collections.sort(articles, new Comparator<ArticleDto>() {
            @Override
            public int compare(ArticleDto a, ArticleDto b) {
                return Long.compare(timeOf(b.getPublicationTime()), timeOf(a.getPublicationTime()));
            }
        });
    }

    static long timeOf(ActuVideoDto video) {
        // The video part wins over the media part when both exist; with neither, the video counts
        // as 0 and sorts last.
        if (video.getVideoDto() != null) {
            return timeOf(video.getVideoDto().getPublicationTime());
        }
        if (video.getMediaDto() != null) {
            return timeOf(video.getMediaDto().getPublication_time());
        }
        return 0;
    }

    /** Newest publication first. */
    public static void sortActuVideos(List<ActuVideoDto> videos) {
        Collections.sort(videos, new Comparator<ActuVideoDto>() {
            @Override
            public int compare(ActuVideoDto a, ActuVideoDto b) {
                return Long.compare(timeOf(b), timeOf(a));
            }
        });
    }

    /** Keeps the last loaded videos for the other screens. */
    public static void saveVideos(List<ActuVideoDto> videos) {
        synchronized (SAVED_VIDEOS) {
            SAVED_VIDEOS.clear();
            SAVED_VIDEOS.addAll(videos);
        }
    }

    /** The share of value in max, in whole percent (0 when max is 0). */
    public static int percent(int value, int max) {
        // Integer division rounds down: percent(2, 3) is 66.
        return max == 0 ? 0 : value * 100 / max;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager and no active network both mean offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @SuppressWarnings("deprecation")
    public static boolean isRadioServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches only the RadioService_ class name, so a service started under the base class
        // name is not counted.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (RadioService_.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
