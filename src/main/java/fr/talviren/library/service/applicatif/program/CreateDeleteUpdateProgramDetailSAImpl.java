/*
 * Converts program detail DTOs into domain objects with the factory and hands them to the
 * business-layer service for update and delete. Both collaborator fields start null and must be
 * assigned before any call, as the subclass init_ does.
 */
package fr.talviren.library.service.applicatif.program;

import fr.talviren.library.contrainte.factory.domainobject.programmes.ProgramDetailFactory;
import fr.talviren.library.donnee.domainobject.programmes.ProgramDetail;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;
import fr.talviren.library.service.metier.program.CreateDeleteUpdateProgramDetailSM;

public class CreateDeleteUpdateProgramDetailSAImpl implements CreateDeleteUpdateProgramDetailSA 
{
	protected ProgramDetailFactory programDetailFactory;
	
	protected CreateDeleteUpdateProgramDetailSM createDeleteUpdateProgramDetailSM;
	
	@Override
	public void create(ProgramDetailDto t) 
	{
		
	}

	@Override
	public void update(ProgramDetailDto t) 
	{
		// The factory builds the domain object from the DTO, so the service receives only the
		// converted form.
		ProgramDetail programDetail = programDetailFactory.getInstance(t);
		
		createDeleteUpdateProgramDetailSM.update(programDetail);
		
	}

	@Override
	public void delete(ProgramDetailDto t) 
	{
		// Delete uses the same conversion as update before the object reaches the service.
		ProgramDetail programDetail = programDetailFactory.getInstance(t);
		
		createDeleteUpdateProgramDetailSM.delete(programDetail);
		
	}

}
