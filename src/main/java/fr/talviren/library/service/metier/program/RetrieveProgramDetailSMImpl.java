/*
 * Answers ProgramDetail queries by forwarding each call unchanged to the detail repository
 * injected by the generated subclass. Results, empty lists, nulls and exceptions pass straight
 * through, with no extra logic in between.
 */
package fr.talviren.library.service.metier.program;

import fr.talviren.library.donnee.domainobject.programmes.ProgramDetail;
import fr.talviren.library.repository.programmes.ProgramDetailRepository;

import java.util.List;
import java.util.Map;

public class RetrieveProgramDetailSMImpl implements RetrieveProgramDetailSM{
	

	protected ProgramDetailRepository programDetailRepository;
	
	@Override
	public List<ProgramDetail> findAll(){
		return programDetailRepository.findAll();
	}

	@Override
	public List<ProgramDetail> findAllPagination(final int start, final int count) {
		return programDetailRepository.findAllPagination(start, count); 
	}

	@Override
	public ProgramDetail findById(final Long programId) {
		return programDetailRepository.findById(programId); 
	}

	@Override
	public List<ProgramDetail> findAllByCriteria(Map<String, Object> criteria) {
		return programDetailRepository.findAllByCriteria(criteria);
	}
	
}
