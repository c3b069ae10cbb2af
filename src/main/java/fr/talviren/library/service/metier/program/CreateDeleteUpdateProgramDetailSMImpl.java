/*
 * Updates and deletes ProgramDetail rows through the repository set by the generated subclass;
 * update runs in an ORMLite transaction, while delete calls the repository directly.
 */
package fr.talviren.library.service.metier.program;

import android.util.Log;

import com.j256.ormlite.misc.TransactionManager;

import fr.talviren.library.donnee.domainobject.programmes.ProgramDetail;
import fr.talviren.library.repository.programmes.ProgramDetailRepository;

import java.sql.SQLException;
import java.util.concurrent.Callable;

public class CreateDeleteUpdateProgramDetailSMImpl implements
		CreateDeleteUpdateProgramDetailSM {
	
	protected ProgramDetailRepository programDetailRepository;
	
	@Override
	public void create(ProgramDetail object) {
		
	}

	@Override
	public void update(final ProgramDetail programeDetail) {
		try {
			// The update commits on success and rolls back if the repository throws.
			TransactionManager.callInTransaction(programDetailRepository.getConnectionSource(),
	                new Callable<Void>() {
	                    @Override
	                    public Void call() throws Exception {
	                        programDetailRepository.update(programeDetail);
	                        return null;
	                    }
	                });
		} catch (SQLException e) {
			// Failures are only logged at info level, and the caller is not told that the update
			// failed.
			Log.i("CreateDeleteUpdateProgramDetailSMImpl", "error ="+e);
			
		}
	}

	@Override
	public void delete(ProgramDetail programeDetail) {
		// Deletion is by id, so the object passed in only needs its id set; a null argument throws
		// a NullPointerException here.
		programDetailRepository.delete(programeDetail.getId());
	}

}
