/*
 * Builds the synchronisation configuration by appending each feed's relative path to one base
 * address, so every feed shares that base. The Context overload only reads the base from the
 * url_base string resource and delegates. The String overload does the work and needs no Context.
 * The joining is plain concatenation, so the base must carry the trailing separator: base "b/"
 * gives "b/programs", while "b" would give "bprograms".
 */
package unnamed;

import android.content.Context;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.service.applicatif.synchronisation.SynchroConfiguration;

/**
 * The addresses of the feeds that a synchronisation fetches: each feed's path under the web
 * services' base address (the url_base string).
 */
public final class SynchroConfigFactory {

    /**
     * Paths are relative to the base and hold no leading separator; the base supplies it.
     */
    public static final String PROGRAM_LIST = "programs";
    public static final String PROGRAM_DETAIL = "program";
    public static final String CONFIG = "config";
    public static final String BROADCAST_LIST = "broadcasts";
    public static final String BROADCAST_DETAIL = "broadcast";
    public static final String ARTICLE_DETAIL = "articles";
    /**
     * A path may hold inner slashes, giving nested addresses such as base + "news/une".
     */
    public static final String NEWS_UNE = "news/une";
    public static final String NEWS_ACTUALITES = "news/actualites";
    public static final String NEWS_BY_CATEGORY = "news/category";
    public static final String NEWS_MOST_READ = "news/mostread";
    public static final String NEWS_MOST_COMMENTED = "news/mostcommented";
    public static final String VIDEOS = "videos";

    private SynchroConfigFactory() {
    }

    public static SynchroConfiguration create(Context context) {
        // Changing that one resource moves every feed address at once.
        return create(context.getString(R.string.url_base));
    }

    /** The configuration for the given base address (ending with "/"). */
    public static SynchroConfiguration create(String base) {
        // A new configuration on each call, so callers never share or alter each other's.
        SynchroConfiguration configuration = new SynchroConfiguration();
        // The base itself is stored alongside the full feed addresses built from it.
        configuration.setUrlBase(base);
        configuration.setProgramList(base + PROGRAM_LIST);
        configuration.setProgramDetail(base + PROGRAM_DETAIL);
        configuration.setConfig(base + CONFIG);
        configuration.setBroadcastList(base + BROADCAST_LIST);
        configuration.setBroadcastDetail(base + BROADCAST_DETAIL);
        configuration.setArticleDetail(base + ARTICLE_DETAIL);
        configuration.setNewsListUne(base + NEWS_UNE);
        configuration.setNewsListActualites(base + NEWS_ACTUALITES);
        configuration.setNewsListByCategory(base + NEWS_BY_CATEGORY);
        configuration.setNewsMostRead(base + NEWS_MOST_READ);
        configuration.setNewsMostCommented(base + NEWS_MOST_COMMENTED);
        configuration.setVideo(base + VIDEOS);
        return configuration;
    }
}
