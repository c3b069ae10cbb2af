package unnamed;

/**
 * Told when an article of a list is chosen.
 */
public interface ArticleReadListener {

    void onNewsSelected(String newsId, boolean breakingNews, boolean fromSearch);
}
