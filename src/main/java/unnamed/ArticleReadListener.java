/*
 * Each call passes the shown item's id with two flags; the implementer decides what to track.
 */
package unnamed;

/**
 * Told when an article or broadcast of the pager is shown: its id, whether it is a broadcast
 * (with its podcast) and whether its content is external.
 */
public interface ArticleReadListener {

    void trackPage(String identifiant, boolean hasPodcast, boolean isSecondaryTheme);
}
