package fr.talviren.library.commun;

/**
 * Kinds of article list the library can request; each constant only names the list, and the URL
 * itself is not held here.
 */
public enum EnumUrlArticle {

	/**
	 * URL de la liste des articles du dernier bulletin
	 */
    NEWS_LIST_UNE,
    
	/**
	 * URL de l'ensembles des articles du site mobile
	 */
    NEWS_LIST_ACTUALITES,
    
	/**
	 * URL des articles du site mobile pour une catégorie donnée 
	 */
    NEWS_LIST_BY_CATEGORY,
    
	/**
	 * Les articles les plus lus du site mobile
	 */
    NEWS_MOST_READ,
    
    /**
     * Les articles les plus commentés du site mobile
     */
    NEWS_MOST_COMMENTED;
    
}
