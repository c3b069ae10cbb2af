/*
 * Updates and deletes Program rows through the repository supplied by the generated subclass;
 * update is wrapped in an ORMLite transaction, while delete calls the repository directly.
 */
package fr.talviren.library.service.metier.program;

import android.util.Log;

import com.j256.ormlite.misc.TransactionManager;

import fr.talviren.library.donnee.domainobject.programmes.Program;
import fr.talviren.library.repository.programmes.ProgramRepository;

import java.sql.SQLException;
import java.util.concurrent.Callable;

public class CreateDeleteUpdateProgramSMImpl implements
CreateDeleteUpdateProgramSM {
	
	protected ProgramRepository programRepository;

	@Override
	public void create(Program object) {
		
	}

	@Override
	public void update(final Program programe) {
		try {
			// Commits when the repository update returns and rolls back when it throws.
			TransactionManager.callInTransaction(programRepository.getConnectionSource(),
	                new Callable<Void>() {
	                    @Override
	                    public Void call() throws Exception {
	                        programRepository.update(programe);
	                        return null;
	                    }
	                });
		} catch (SQLException e) {
			// A failed update is logged at info level and swallowed, so the method returns
			// normally.
			Log.i("CreateDeleteUpdateProgramSMImpl", "error ="+e);
		}
	}

	@Override
	public void delete(Program program) {
		// Only the id of the given program is used; a null program throws a NullPointerException.
		programRepository.delete(program.getId());
	}
	
	

}
