package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;
import java.util.Locale;

/**
 * The deep link that opened the program, kept until a screen has used it. A link names its
 * target by its host (news, favori, alerte, videos, radio, player, theme, direct, settings,
 * content); the path segments and query parameters carry the category, content, article, video
 * or theme id. For example {@code app://content/12/345} is the content 345 of the category 12,
 * and {@code app://theme/7} the theme 7.
 */
public class DeepLinkManager {

    public enum Scheme {
        NO_SCHEME, NEWS, FAVORI, ALERTE, VIDEOS, RADIO, PLAYER, THEME, DIRECT, SETTINGS, CONTENT
    }

    /** Whether the link points to a piece of content or only to a screen. */
    public enum LinkType {
        NONE, SCREEN, CONTENT
    }

    private static final DeepLinkManager INSTANCE = new DeepLinkManager();

    public Scheme scheme;
    public LinkType linkType = LinkType.NONE;
    public String content;
    public String categoryId;
    public String categoryName;
    public String contentId;
    public String articleId;
    public String videoId;
    public String themeId;
    public String targetId;
    public boolean contentFound;
    public boolean consumed;

    public static DeepLinkManager getInstance() {
        return INSTANCE;
    }

    /** Reads the link of the intent, if it has one; an intent without data leaves no link. */
    public synchronized void handleIntent(Context context, Intent intent) {
        // Clears the previous link first, so nothing of it survives when the new intent has no
        // data, no host or an unknown host.
        reset();
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null || uri.getHost() == null) {
            return;
        }
        scheme = parseScheme(uri.getHost());
        // An unknown host keeps scheme at NO_SCHEME, leaves every other field cleared and keeps
        // linkType at NONE.
        if (scheme == Scheme.NO_SCHEME) {
            return;
        }
        List<String> segments = uri.getPathSegments();
        String first = segments.size() > 0 ? segments.get(0) : null;
        String second = segments.size() > 1 ? segments.get(1) : null;
        switch (scheme) {
        case CONTENT:
            categoryId = first;
            categoryName = first;
            content = second;
            contentId = second;
            break;
        case THEME:
            themeId = first;
            content = first;
            break;
        case VIDEOS:
            videoId = first;
            content = first;
            break;
        case NEWS:
            articleId = first;
            content = first;
            break;
        default:
            content = first;
            break;
        }
        // Each parameter wins over the path value when present; an absent one keeps the path
        // value.
        categoryId = param(uri, "categoryId", categoryId);
        categoryName = param(uri, "categoryName", categoryName);
        content = param(uri, "content", content);
        contentId = param(uri, "contentId", contentId);
        articleId = param(uri, "articleId", articleId);
        videoId = param(uri, "videoId", videoId);
        themeId = param(uri, "themeId", themeId);
        // targetId falls back to contentId as already overridden, so ?contentId=5 alone also gives
        // targetId 5.
        targetId = param(uri, "targetId", contentId);
        linkType = content != null && content.length() > 0 ? LinkType.CONTENT : LinkType.SCREEN;
    }

    private static String param(Uri uri, String name, String fallback) {
        String value = uri.getQueryParameter(name);
        return value != null ? value : fallback;
    }

    static Scheme parseScheme(String host) {
        // Locale.ROOT keeps the upper-casing the same whatever the device language, so hosts match
        // the enum names everywhere.
        String name = host.toUpperCase(Locale.ROOT);
        // reglages is an extra host name for the settings screen, besides settings itself.
        if ("REGLAGES".equals(name)) {
            return Scheme.SETTINGS;
        }
        for (Scheme s : Scheme.values()) {
            if (s.name().equals(name)) {
                return s;
            }
        }
        return Scheme.NO_SCHEME;
    }

    /** Marks the link as used, keeping what it says. */
    public synchronized void consume() {
        consumed = true;
    }

    /** Forgets the link. */
    public synchronized void reset() {
        scheme = null;
        linkType = LinkType.NONE;
        content = null;
        categoryId = null;
        categoryName = null;
        contentId = null;
        articleId = null;
        videoId = null;
        themeId = null;
        targetId = null;
        contentFound = false;
        consumed = false;
    }
}
