/*
 * Repository for Media entities. Besides the inherited common operations, it deletes every media
 * of an article or of a broadcast together with their content rows. Each delete method first
 * removes the content rows through raw SQL that joins media to the detail table, then removes the
 * media rows with an ORMLite DeleteBuilder.
 */
package fr.talviren.library.repository.media;

import android.content.Context;

import com.j256.ormlite.stmt.DeleteBuilder;

import fr.talviren.library.donnee.domainobject.media.Media;
import fr.talviren.library.repository.commun.AbstractCommunRepository;

/**
 * Repository pour l'entity
 * {@link Media}
 */
public class MediaRepositoryImpl extends AbstractCommunRepository<Media, Long> implements MediaRepository {

    private static final String STUB = "STUB!!! Cette méthode n'est pas implementée.";

    /**
     * Set by the generated subclass before initialize runs.
     */
    protected Context context;

    /**
     * initDatabase precedes the lookup because the lookup reads databaseHelper; an existing DAO is
     * kept.
     */
    void initialize() {
        initDatabase(context);
        if (abstractRunTimeExceptionDao == null) {
            abstractRunTimeExceptionDao = databaseHelper.getRuntimeExceptionDao(Media.class);
        }
    }
    @Override
	public void deleteAllFromArticle(String articleId) {
		// Any exception from either statement is rethrown wrapped in a RuntimeException.
		try {
			// supprimer les contenus
			abstractRunTimeExceptionDao.executeRaw("DELETE " + " FROM content "
					+ "WHERE EXISTS " + "(SELECT 1 FROM media "
					+ " JOIN articledetail ON articledetail.id=media.article_id "
					+ " WHERE content.media_id=media.id AND articledetail.identifiant=?)", articleId);
			
			// Content rows are removed first because their subquery joins through the media rows;
			// deleting media first would leave that join nothing to match. The two statements run
			// separately, so an exception here comes after the content delete has already been
			// executed.
			DeleteBuilder<Media, Long> deleteBuilder = abstractRunTimeExceptionDao.deleteBuilder();
			// This matches media.article_id against the argument directly, while the content
			// delete matched articledetail.identifiant.
			deleteBuilder.where().eq("article_id", articleId);
			deleteBuilder.delete();
		} catch (Exception e) {
			throw new RuntimeException(e);
		} 
	}
    @Override
	public void deleteAllFromBroadcast(String broadcastId) {
		// Same two-step order as for articles: the content rows are deleted while the media rows
		// still exist.
		try {
			// supprimer les contenus
			abstractRunTimeExceptionDao.executeRaw("DELETE " + " FROM content "
					+ "WHERE EXISTS " + "(SELECT 1 FROM media "
					+ " JOIN broadcastdetail ON broadcastdetail.id=media.broadcast_id "
					+ " WHERE content.media_id=media.id AND broadcastdetail.identifiant=?)", broadcastId);
			
			// The media delete follows the content delete, whose EXISTS subquery joins through
			// these rows.
			DeleteBuilder<Media, Long> deleteBuilder = abstractRunTimeExceptionDao.deleteBuilder();
			// Filters on the media.broadcast_id column, whereas the content delete compared
			// broadcastdetail.identifiant with the same value.
			deleteBuilder.where().eq("broadcast_id", broadcastId);
			deleteBuilder.delete();
		} catch (Exception e) {
			throw new RuntimeException(e);
		} 
	}
}
