/*
 * Serves program DTOs by reading Program domain objects from the business-layer service and
 * converting them with the DTO factory. The service and factory fields must be assigned before
 * use, as the subclass init_ does.
 */
package fr.talviren.library.service.applicatif.program;

import fr.talviren.library.contrainte.factory.dto.programmes.ProgramDtoFactory;
import fr.talviren.library.donnee.domainobject.programmes.Program;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDto;
import fr.talviren.library.service.metier.program.RetrieveProgramSM;

import java.util.List;
import java.util.Map;

public class RetrieveProgramSAImpl implements RetrieveProgramSA 
{

	protected ProgramDtoFactory programDtoFactory;
	
	protected RetrieveProgramSM retrieveProgramSM;
	
	@Override
	public List<ProgramDto> findAll() 
	{
		List<Program> programs  =  this.retrieveProgramSM.findAll();
		// The factory converts the whole list in one call, unlike the per-item loops in the
		// category and detail services.
		List<ProgramDto> programsDto =  this.programDtoFactory.getInstance(programs);
		return programsDto;
	}

	@Override
	public List<ProgramDto> findAllPagination(int page, int pageNumber) 
	{
		return null;
	}

	@Override
	public ProgramDto findById(Long id) 
	{
		return null;
	}

	@Override
	public List<ProgramDto> findAllByCriteria(Map <String, Object>  criteria) 
	{
		return null;
	}

}
