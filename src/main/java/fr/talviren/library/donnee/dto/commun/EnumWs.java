package fr.talviren.library.donnee.dto.commun;

/**
 * Enumeration des webservices
 */

public enum EnumWs {
    /**
     * Représente le webservice de configuration
     */
    CONFIGURATION,
    /**
     * Représente le webservice de programme
     */
    PROGRAMME,
    /**
     * Represente le webservice pour une émission
     */
    BROADCAST,

    /**
     * Represente une vidéo
     */
    VIDEO,

    /**
     * Liste des article à la une
     */
    NEWS_LIST_UNE,

    /**
     * Liste des articles Actualité
     */
    NEWS_LIST_ACTUALITES,

    /**
     * Liste des articles d'une catégorie
     */
    NEWS_LIST_BY_CATEGORY,

    /**
     * Represente la liste des news les plus lues("Top lus")
     */
    NEWS_MOST_READ,

    /**
     * Represente la liste des news les plus commentées ("Top commentées")
     */
    NEWS_MOST_COMMENTED,

}
