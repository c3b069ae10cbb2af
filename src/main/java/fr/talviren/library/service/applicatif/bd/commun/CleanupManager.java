/*
 * Prunes orphaned rows from the local ORMLite database in one transaction by running raw DELETE
 * statements through the article repository's DAO. Rows whose parent program is gone go first.
 * Then article and broadcast details no longer referenced by any news list or broadcast list are
 * removed, and finally media and content left without an owner. Each pass sees the deletions of
 * the one before it, so the order matters; articleRepository must be set before cleanupDatabase is
 * called.
 */
package fr.talviren.library.service.applicatif.bd.commun;

import android.util.Log;

import com.j256.ormlite.misc.TransactionManager;

import fr.talviren.library.repository.article.ArticleRepository;

import java.util.concurrent.Callable;

public class CleanupManager {

	/**
	 * Its connection source opens the transaction and its DAO runs every statement, including
	 * those on tables that have nothing to do with articles.
	 */
	protected ArticleRepository articleRepository;

	public void cleanupDatabase() throws Exception {
		// If any step throws, callInTransaction rolls back, so either every deletion takes effect
		// or none does.
		TransactionManager.callInTransaction(articleRepository.getConnectionSource(), new Callable<Object>() {
			@Override
			public Object call() throws Exception {
				try {
					// Program-dependent tables are cleaned before broadcastdetail so that
					// broadcastlist rows removed here no longer keep their broadcast details alive
					// in cleanupBroadcastDetails.
					cleanupPrograms();
					cleanupBroadcast();

					cleanupArticleDetails();
					cleanupBroadcastDetails();

					// Media runs after both detail tables are pruned, since it keeps only rows
					// whose article or broadcast detail still exists.
					cleanupMedia();
					return null;
				} catch (Exception e) {
					// The stack trace is printed and the exception rethrown so the transaction
					// still rolls back and the caller still sees the failure.
					e.printStackTrace();
					throw e;
				}
			}
		});
	}

	/**
	 * Each statement deletes rows whose program id matches no program.idProgram, e.g. a
	 * podcastinfo row with identifiant_programme 7 goes when no program has idProgram 7.
	 */
	private void cleanupPrograms() {
		String[] querys = new String[] {
				"DELETE FROM podcastinfo WHERE NOT EXISTS (SELECT 1 FROM program WHERE idProgram = podcastinfo.identifiant_programme)",
				"DELETE FROM categoryprogram WHERE NOT EXISTS (SELECT 1 FROM program WHERE idProgram = categoryprogram.identifiant_programme)",
				"DELETE  FROM programdetail WHERE NOT EXISTS (SELECT 1 FROM program WHERE idProgram = programdetail.identifiant)" };

		for (String query : querys) {
			executeRaw(query);
		}
	}

	private void cleanupBroadcast() {
		String[] querys = new String[] {
				"DELETE  FROM broadcastlist WHERE NOT EXISTS (SELECT 1 FROM program WHERE idProgram = broadcastlist.program_id)" };
		for (String query : querys) {
			executeRaw(query);
		}
	}

	private void cleanupArticleItems() {
		String[] querys = new String[] {
				"DELETE FROM newsitemactualite WHERE type='broadcast' AND NOT EXISTS (SELECT 1 FROM broadcastdetail WHERE broadcastdetail.identifiant=newsitemactualite.identifiant)",
				"DELETE FROM newsitembycategory  WHERE type='broadcast' AND NOT EXISTS (SELECT 1 FROM broadcastdetail WHERE broadcastdetail.identifiant=newsitembycategory.identifiant)",
				"DELETE FROM newsitemmostcommented WHERE type='broadcast' AND NOT EXISTS (SELECT 1 FROM broadcastdetail WHERE broadcastdetail.identifiant=newsitemmostcommented.identifiant)",
				"DELETE FROM newsitemmostread WHERE type='broadcast' AND NOT EXISTS (SELECT 1 FROM broadcastdetail WHERE broadcastdetail.identifiant=newsitemmostread.identifiant)",
				"DELETE FROM newsitemune WHERE type='broadcast' AND NOT EXISTS (SELECT 1 FROM broadcastdetail WHERE broadcastdetail.identifiant=newsitemune.identifiant)" };
		for (String query : querys) {
			executeRaw(query);
		}
	}



	/**
	 * Runs one statement on the article DAO and logs it with its deleted-row count only when
	 * something was removed, e.g. "num : 3 DELETE FROM ...".
	 */
	private void executeRaw(String query) {
		int resultCount = articleRepository.getDao().executeRaw(query);
		if (resultCount > 0) {
			Log.d("CleanupManager", "num : " + resultCount + " " + query);
		}
	}

	/**
	 * Keeps an article detail only when its identifiant appears as an 'article' entry in at least
	 * one of the five news lists.
	 */
	private void cleanupArticleDetails() {
		executeRaw(" DELETE FROM articledetail WHERE NOT identifiant IN\n" +
				" (\n" +
				"    SELECT identifiant FROM newsitemactualite WHERE type='article'\n" +
				"    UNION\n" +
				"    SELECT identifiant FROM newsitembycategory WHERE type='article'\n " +
				"    UNION\n" +
				"    SELECT identifiant FROM newsitemmostcommented WHERE type='article'\n " +
				"    UNION\n" +
				"    SELECT identifiant FROM newsitemmostread WHERE type='article'\n " +
				"    UNION\n" +
				"    SELECT identifiant FROM newsitemune WHERE type='article'\n" +
				" )" );
	}

	/**
	 * Same rule for broadcasts, with broadcastlist.broadcast_id as a sixth source, so a broadcast
	 * listed only under a program survives.
	 */
	private void cleanupBroadcastDetails() {
		executeRaw("DELETE  FROM broadcastdetail WHERE NOT identifiant IN (\n" +
				"SELECT identifiant FROM newsitemactualite WHERE type='broadcast'\n" +
				"UNION \n" +
				"SELECT identifiant FROM newsitembycategory WHERE type='broadcast'\n" +
				"UNION \n" +
				"SELECT identifiant FROM newsitemmostcommented WHERE type='broadcast'\n" +
				"UNION \n" +
				"SELECT identifiant FROM newsitemmostread WHERE type='broadcast'\n" +
				"UNION \n" +
				"SELECT identifiant FROM newsitemune WHERE type='broadcast'\n" +
				"UNION \n" +
				"SELECT broadcast_id FROM broadcastlist)");
	}


	/**
	 * A media row survives if it belongs to an existing article detail or broadcast detail,
	 * matched on their id column rather than identifiant.
	 */
	private void cleanupMedia() {
		executeRaw("DELETE FROM media WHERE NOT EXISTS ( \n" +
				"                SELECT 1 FROM articledetail WHERE media.article_id=articledetail.id\n" +
				"                UNION \n" +
				"                SELECT 1 FROM broadcastdetail WHERE media.broadcast_id=broadcastdetail.id " +
				")");

		// Runs after the media delete, so content belonging to media removed just above is dropped
		// too.
		executeRaw("DELETE FROM content WHERE NOT EXISTS (SELECT 1 FROM media WHERE content.media_id=media.id)");
	}

}
