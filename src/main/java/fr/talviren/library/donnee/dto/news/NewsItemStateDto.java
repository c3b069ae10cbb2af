package fr.talviren.library.donnee.dto.news;

/**
 * Objet permettant de déterminer l'état du download pour une news (html+broadcast)
 */
public class NewsItemStateDto {
    /**
     * si le broadcast est télécargé
     */
    private boolean broadcastDownloaded = false;

    /**
     * si le html est téléchargé
     */
    private boolean articleDownloaded = false;

    /**
     * Identifiant de la catégorie de cette news
     */
    private String idCategory;

    /**
     * Default CTR
     */
    public NewsItemStateDto() {
    }

    /**
     * constructeur
     * 
     * @param idCategory
     *            Identifiant de la catégorie de cette news
     */
    public NewsItemStateDto(String idCategory) {
        // The download flags start at false whichever constructor is used.
        this.idCategory = idCategory;
    }

    public String getIdCategory() {
        return idCategory;
    }

    public void setIdCategory(String idCategory) {
        this.idCategory = idCategory;
    }

    public boolean isBroadcastDownloaded() {
        return broadcastDownloaded;
    }

    public void setBroadcastDownloaded(boolean broadcastDownloaded) {
        this.broadcastDownloaded = broadcastDownloaded;
    }

    public boolean isArticleDownloaded() {
        return articleDownloaded;
    }

    public void setArticleDownloaded(boolean articleDownloaded) {
        this.articleDownloaded = articleDownloaded;
    }

    /**
     * Permettant de déterminer si la news est complète (état + html téléchargés)
     * 
     * @return True si la news est complète sinon false
     */
    public boolean isNewsComplete() {
        // Both parts must be downloaded; either one alone leaves the news incomplete.
        return this.broadcastDownloaded && this.articleDownloaded;
    }

    /**
     * Initialise l'état de la news (état+html) à false
     */
    public void initState() {
        // Resets only the two download flags; the category id is kept, so the object can be reused
        // for a new download of the same news.
        broadcastDownloaded = false;
        articleDownloaded = false;

    }
}
