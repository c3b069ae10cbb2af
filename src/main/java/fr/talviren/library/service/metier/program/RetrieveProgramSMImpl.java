/*
 * Answers Program queries by delegating to the program repository injected by the generated
 * subclass, returning its results unchanged.
 */
package fr.talviren.library.service.metier.program;

import android.util.Log;

import fr.talviren.library.donnee.domainobject.programmes.Program;
import fr.talviren.library.repository.programmes.ProgramRepository;

import java.util.List;
import java.util.Map;

public class RetrieveProgramSMImpl implements RetrieveProgramSM{
	

	protected ProgramRepository programRepository;
	
	@Override
	public List<Program> findAll(){
		// findAll queries the repository twice: once here to log the row count at info level, and
		// again for the list it returns, so the logged count and the returned list come from
		// separate reads.
		Log.i("SM program retrieve", "nombre programme="+programRepository.findAll().size());
		return programRepository.findAll();
	}

	@Override
	public List<Program> findAllPagination(final int start, final int count) {
		return programRepository.findAllPagination(start, count); 
	}

	@Override
	public Program findById(final Long programId) {
		return programRepository.findById(programId); 
	}

	@Override
	public List<Program> findAllByCriteria(Map<String, Object> criteria) {
		return programRepository.findAllByCriteria(criteria);
	}
	
}
