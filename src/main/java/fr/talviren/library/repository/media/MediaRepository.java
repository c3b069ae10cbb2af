package fr.talviren.library.repository.media;

import fr.talviren.library.donnee.domainobject.media.Media;
import fr.talviren.library.repository.commun.CommunRepository;

/**
 * Repository pour l'entity
 * {@link Media}
 * <p/>
 * Les services du repository sont implémentés dans
 * {@link MediaRepositoryImpl}
 */
public interface MediaRepository extends CommunRepository<Media, Long> {
	/**
	 * Removes the media of one article together with the content rows attached to those media.
	 */
	void deleteAllFromArticle(String articleId);
	/**
	 * Removes the media of one broadcast together with the content rows attached to those media.
	 */
	void deleteAllFromBroadcast(String broadcastId);
}
