/*
 * Reads category-program domain objects from the business-layer service and maps each one to an
 * item DTO through the factory, keeping the service's order. findAll and findAllByCriteria share
 * the same loop and both build a new list, so an empty source gives an empty list rather than
 * null.
 */
package fr.talviren.library.service.applicatif.program;

import fr.talviren.library.contrainte.factory.dto.programmes.CategoryProgramDtoFactory;
import fr.talviren.library.donnee.domainobject.programmes.CategoryProgram;
import fr.talviren.library.donnee.dto.wsresponse.programmes.CategoryProgramItemDto;
import fr.talviren.library.service.metier.program.RetrieveCategoryProgramSM;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RetrieveCategoryProgramSAImpl implements RetrieveCategoryProgramSA 
{
	protected RetrieveCategoryProgramSM retrieveCategoryProgramSM;
	
	protected CategoryProgramDtoFactory categoryProgramDtoFactory;
	
	@Override
	public List<CategoryProgramItemDto> findAll() 
	{
		List<CategoryProgram>  categoriesPrograms  =  retrieveCategoryProgramSM.findAll() ;
		List<CategoryProgramItemDto> categoriesProgramsDto =  new ArrayList<CategoryProgramItemDto>();
		// The loop needs a non-null list from the service, since iterating null throws. Factory
		// results are added as they come, null entries included.
		for(CategoryProgram  categoryProgram :categoriesPrograms)
		{
			 CategoryProgramItemDto  categoryProgramItemDto  =  categoryProgramDtoFactory.getInstance(categoryProgram);
			 categoriesProgramsDto.add(categoryProgramItemDto);
		}
		return categoriesProgramsDto;
	}

	@Override
	public List<CategoryProgramItemDto> findAllPagination(int page,int pageNumber) 
	{
		return null;
	}

	@Override
	public CategoryProgramItemDto findById(Long id) 
	{
		return null;
	}

	@Override
	public List<CategoryProgramItemDto> findAllByCriteria(Map <String, Object>  criteria) 
	{
		// The criteria map is passed to the service untouched. The detail service in this package
		// calls this path with one entry keyed identifiant_programme, for example
		// identifiant_programme mapped to "12".
		List<CategoryProgram>  categoriesPrograms  =  retrieveCategoryProgramSM.findAllByCriteria(criteria) ;
		List<CategoryProgramItemDto> categoriesProgramsDto =  new ArrayList<CategoryProgramItemDto>();
		// Same conversion as findAll: one factory call per domain object, with output order
		// matching the service's list.
		for(CategoryProgram  categoryProgram :categoriesPrograms)
		{
			 CategoryProgramItemDto  categoryProgramItemDto  =  categoryProgramDtoFactory.getInstance(categoryProgram);
			 categoriesProgramsDto.add(categoryProgramItemDto);
		}
		return categoriesProgramsDto;
	}

}
