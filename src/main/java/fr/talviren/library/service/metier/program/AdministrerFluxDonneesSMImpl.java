/*
 * Writes batches or single entities to the database through ORMLite, wrapping each insert in a
 * transaction on the repository's own connection source so that a failed batch is rolled back as a
 * whole. The four typed methods use the repositories held in the protected fields, which a
 * subclass must set before any call, and turn an SQLException into an unchecked
 * TechnicalException. The two generic methods take the repository as an argument and skip the work
 * when it has no connection source. They only log failures, so callers get no sign that the insert
 * failed.
 */
package fr.talviren.library.service.metier.program;

import android.util.Log;

import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.support.ConnectionSource;

import fr.talviren.library.commun.exception.TechnicalException;
import fr.talviren.library.donnee.domainobject.programmes.CategoryProgram;
import fr.talviren.library.donnee.domainobject.programmes.PodcastInfo;
import fr.talviren.library.donnee.domainobject.programmes.Program;
import fr.talviren.library.donnee.domainobject.programmes.ProgramDetail;
import fr.talviren.library.repository.commun.CommunRepository;
import fr.talviren.library.repository.programmes.CategoryProgramRepository;
import fr.talviren.library.repository.programmes.PodcastInfoRepository;
import fr.talviren.library.repository.programmes.ProgramDetailRepository;
import fr.talviren.library.repository.programmes.ProgramRepository;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class AdministrerFluxDonneesSMImpl implements AdministrerFluxDonneesSM {

	/**
	 * The repositories are left null here; the generated subclass fills them in its init step, and
	 * calling a method before that throws a NullPointerException.
	 */
	protected ProgramRepository programRepository;
	
	protected PodcastInfoRepository podcastInfoRepository;
	
	protected ProgramDetailRepository programDetailRepository;
	
	protected CategoryProgramRepository categoryProgramRepository;
	
	@Override
	public void insererListProgram(final List<Program> listPrograms) {
		try {
			// callInTransaction commits when the callable returns and rolls back when it throws,
			// so for a list of three programs either all three rows are stored or none are.
			TransactionManager.callInTransaction(programRepository.getConnectionSource(),
	                new Callable<Void>() {
	                    @Override
	                    public Void call() throws Exception {
	                    	programRepository.insertBatch(listPrograms);
	                        return null;
	                    }
	                });
		} catch (SQLException e) {
			// TechnicalException must be unchecked, since neither this method nor the interface
			// declares it.
			throw (new TechnicalException(e));
		}
	}

	// ................. ProgramDetail ....................
	@Override
	public void insererListProgramDetail(final List<ProgramDetail> listProgramsDetail) {
		try {
			TransactionManager.callInTransaction(programDetailRepository.getConnectionSource(),
	                new Callable<Void>() {

	                    @Override
	                    public Void call() throws Exception {
	                    	programDetailRepository.insertBatch(listProgramsDetail);
	                        return null;
	                    }
	                });
		} catch (SQLException e) {
			// This typed method logs the failure at verbose level before rethrowing; the other
			// typed methods rethrow without logging.
			Log.v("....................Exception BUG", e.toString());
			throw (new TechnicalException(e));
		}
	}

	// .............Podcast info ..........................
	@Override
	public void insererPodcastInfo(final PodcastInfo podcastInfo_) {
		try {
			TransactionManager.callInTransaction(podcastInfoRepository.getConnectionSource(),
	                new Callable<Void>() {

	                    @Override
	                    public Void call() throws Exception {
	                    	// A single insert still goes through a transaction, so it gets the
	                    	// same commit-or-rollback handling as the batch methods.
	                    	podcastInfoRepository.insert(podcastInfo_);
	                        return null;
	                    }
	                });
		} catch (SQLException e) {
			throw (new TechnicalException(e));
		}
	}

	// .............Category Program ..........................

	@Override
	public void insererCategoryProgram(final List<CategoryProgram> categoryProgram_) {
		try {
			TransactionManager.callInTransaction(categoryProgramRepository.getConnectionSource(),
	                new Callable<Void>() {
	                    @Override
	                    public Void call() throws Exception {
	                    	categoryProgramRepository.insertBatch(categoryProgram_);
	                        return null;
	                    }
	                });
		} catch (SQLException e) {
			throw (new TechnicalException(e));
		}
	}

	
	@Override
	public <C, K> void insererListBatch(final CommunRepository <C, K> repository,
										final List<C> listProgramsDetail
			){
		// The connection source is read once and checked; when it is null the method returns
		// without inserting or logging anything.
		ConnectionSource connectionSource = repository.getConnectionSource();
	    if(connectionSource != null){
	    	try {
	    		TransactionManager.callInTransaction(connectionSource,
                        new Callable<Void>() {
                            @Override
                            public Void call() throws Exception {
                            	repository.insertBatch(listProgramsDetail);
                                return null;
                            }
                        });
			} catch (SQLException e) {
				// The exception is logged at error level and not rethrown, so a rolled-back batch
				// looks like a normal return to the caller.
				Log.e("COUCHE METIER INSERT LIST BATCH", "ERROR: " +e);
			}
	    }
	}
	
	@Override
	public <C, K> void inserertObject(final CommunRepository <C, K> repository, 
										final C domainobject_
			){
		ConnectionSource connectionSource = repository.getConnectionSource();
	    if(connectionSource != null){
	    	try {
	    		TransactionManager.callInTransaction(connectionSource,
                        new Callable<Void>() {
                            @Override
                            public Void call() throws Exception {
                            	repository.insert(domainobject_);
                                return null;
                            }
                        });
			} catch (SQLException e) {
				// Same handling as the batch variant: a failed single insert is logged and
				// swallowed.
				Log.e("COUCHE METIER INSERT OBJECT", "ERROR: " +e);
			}
	    }
	}


	

}
