/*
 * Answers CategoryProgram queries by passing each call straight to the category repository set by
 * the generated subclass. It adds no filtering, caching or error handling of its own, so results,
 * empty lists and nulls come back exactly as the repository gives them.
 */
package fr.talviren.library.service.metier.program;

import fr.talviren.library.donnee.domainobject.programmes.CategoryProgram;
import fr.talviren.library.repository.programmes.CategoryProgramRepository;

import java.util.List;
import java.util.Map;

public class RetrieveCategoryProgramSMImpl implements RetrieveCategoryProgramSM{
	

	protected CategoryProgramRepository categoryProgramRepository;
	
	@Override
	public List<CategoryProgram> findAll(){
		return categoryProgramRepository.findAll();
	}

	@Override
	public List<CategoryProgram> findAllPagination(final int start, final int count) {
		return categoryProgramRepository.findAllPagination(start, count); 
	}

	@Override
	public CategoryProgram findById(final Long categoryProgramId) {
		return categoryProgramRepository.findById(categoryProgramId); 
	}

	@Override
	public List<CategoryProgram> findAllByCriteria(Map<String, Object> criteria) {
		return categoryProgramRepository.findAllByCriteria(criteria);
	}

	
	
}
