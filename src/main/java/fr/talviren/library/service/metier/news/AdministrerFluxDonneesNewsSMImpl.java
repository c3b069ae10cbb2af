/*
 * Inserts news rows inside ORMLite transactions. One method writes most-read items through the
 * injected NewsItemMostReadRepository. Two generic methods take any CommunRepository and insert a
 * list or a single object through it. The most-read path turns SQL failures into
 * TechnicalException. The generic paths skip all work when the repository has no connection
 * source, and they only log failures.
 */
package fr.talviren.library.service.metier.news;

import android.util.Log;

import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.support.ConnectionSource;

import fr.talviren.library.commun.exception.TechnicalException;
import fr.talviren.library.donnee.domainobject.news.NewsItemMostRead;
import fr.talviren.library.repository.commun.CommunRepository;
import fr.talviren.library.repository.news.NewsItemMostReadRepository;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class AdministrerFluxDonneesNewsSMImpl implements
		AdministrerFluxDonneesNewsSM {

	protected NewsItemMostReadRepository newsItemMostReadRepository;

	@Override
	public void insererListNewsMostRead(final List<NewsItemMostRead> newsItemMostReads) {
		try {
			// Runs the batch insert in one transaction on the repository's connection source, so a
			// failing item rolls back the whole list instead of leaving part of it stored.
			TransactionManager.callInTransaction(newsItemMostReadRepository.getConnectionSource(),
					new Callable<Void>() {
						@Override
						public Void call() throws Exception {

							// insert
							newsItemMostReadRepository
									.insertBatch(newsItemMostReads);

							return null;
						}
					});
		} catch (SQLException e) {
			throw new TechnicalException(e);
		}
	}
	
	
	@Override
	public <C, K> void insererListBatch(final CommunRepository<C, K> repository, final List<C> listProgramsDetail) {
		
		ConnectionSource connectionSource = repository.getConnectionSource();
		
		// A null connection source makes the call return silently with nothing inserted.
		if(connectionSource !=null){
		
			try {
				TransactionManager.callInTransaction(connectionSource,
						new Callable<Void>() {
							@Override
							public Void call() throws Exception {
								
								repository
										.insertBatch(listProgramsDetail);

								return null;
							}
						});
			} catch (SQLException e) {
				// The failure is logged and not rethrown, so the method returns normally whether
				// or not the batch was stored.
				Log.e("COUCHE METIER INSERT LIST BATCH", "ERROR: " + e);
				
			}
		
		}
		
	}

	@Override
	public <C, K> void inserertObject(final CommunRepository<C, K> repository, final C domainobject_) {
		
		ConnectionSource connectionSource = repository.getConnectionSource();
		
		if(connectionSource !=null){
		
			try {
				TransactionManager.callInTransaction(connectionSource,
						new Callable<Void>() {
							@Override
							public Void call() throws Exception {

								//insert
								repository
										.insert(domainobject_);

								return null;
							}
						});
			} catch (SQLException e) {
				// As with the batch path, a failed insert is rolled back, logged and swallowed.
				Log.e("COUCHE METIER INSERT OBJECT", "ERROR: " + e);
				
			}
		
		}
		
	}

}
