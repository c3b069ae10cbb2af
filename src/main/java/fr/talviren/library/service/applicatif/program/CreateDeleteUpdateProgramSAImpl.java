/*
 * Converts ProgramDto values into Program domain objects with the factory and passes them to the
 * business-layer service for update and delete. Both fields must be assigned before use, as the
 * subclass init_ does.
 */
package fr.talviren.library.service.applicatif.program;

import fr.talviren.library.contrainte.factory.domainobject.programmes.ProgramFactory;
import fr.talviren.library.donnee.domainobject.programmes.Program;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDto;
import fr.talviren.library.service.metier.program.CreateDeleteUpdateProgramSM;

public class CreateDeleteUpdateProgramSAImpl implements CreateDeleteUpdateProgramSA 
{

	protected CreateDeleteUpdateProgramSM createDeleteUpdateProgramSM;
	
	protected ProgramFactory programFactory;
	
	@Override
	public void create(ProgramDto t) 
	{
		
	}

	@Override
	public void update(ProgramDto t) 
	{
		// Conversion happens before the service call, so an exception from the factory stops the
		// update before anything reaches the service.
		Program program = programFactory.getInstance(t);
		
		createDeleteUpdateProgramSM.update(program);
		
	}

	@Override
	public void delete(ProgramDto t) 
	{
		Program program = programFactory.getInstance(t);
		
		createDeleteUpdateProgramSM.delete(program);
		
	}

}
