package fr.talviren.library.donnee.constante.synchronisation;

/**
 * Each synchronised kind has a start value and a matching END_ value; keep them paired when adding
 * a kind.
 */
public class SynchronisationInProgress {

	/**
	 * enumeration of synchronization states
	 */
	public static enum InProgress {
		/**
		 * when the configuration is synchronized
		 */
		CONFIGURATION,
		/**
		 * when the end of configuration synchronization
		 */
		END_CONFIGURATION,
		/**
		 * when the programme is synchronized
		 */
		PROGRAMME,
		/**
		 * when the end of programme synchronization
		 */
		END_PROGRAMME,
		/**
		 * when the broadcast is synchronized
		 */
		BROADCAST,
		/**
		 * when the end of the broadcast synchronization
		 */
		END_BROADCAST,
		/**
		 * when the article_detail is synchronized
		 */
		ARTICLE,
		/**
		 * when the end of the article_detail synchronization
		 */
		END_ARTICLE,
		/**
		 * when the video_detail is synchronized
		 */
		VIDEO,
		/**
		 * when the end of  video_detail synchronization
		 */
		END_VIDEO,
		/**
		 * when the rubrique UNE synchronized
		 */
		NEWS_UNE,
		/**
		 * when the end of rubrique UNE synchronization
		 */
		END_NEWS_UNE,
		/**
		 * when the rubrique MostRead is synchronized
		 */
		NEWS_MOST_READ,
		/**
		 * when the end of rubrique MostRead synchronization
		 */
		END_NEWS_MOST_READ,
		/**
		 * when the rubrique MostCommented is synchronized
		 */
		NEWS_MOST_COMMENTED,
		/**
		 * when the end of rubrique MostCommented synchronization
		 */
		END_NEWS_MOST_COMMENTED,
		/**
		 * when the rubrique actualite is synchronized
		 */
		NEWS_ACTUALITE,
		/**
		 * when the end of rubrique actualite synchronization
		 */
		END_NEWS_ACTUALITE,
		/**
		 * when Synchronization articles by category
		 */
		NEWS_BY_CATEGORY,
		/**
		 * when the end of articles synchronization by category
		 */
		END_NEWS_BY_CATEGORY,
		/**
		 * described when something in progress is unknown
		 */
		UNKNOWN;
	}
}
