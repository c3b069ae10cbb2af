package fr.talviren.library.donnee.dto.news;

/**
 * Enumeration qui réfère les types des News (webservice)
 *
 */

public enum EnumNewsItem {
    /**
     * un article typé état de broadcast dans le web service
     */
    BROADCAST,
    /**
     * un article typé article dans le web service
     */
    ARTICLE
}
