/*
 * Binds the generic create, update and delete contract to ProgramDto values for whole programs.
 */
package fr.talviren.library.service.applicatif.program;

import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDto;
import fr.talviren.library.service.applicatif.commun.CreateUpdateDeleteSA;

public interface CreateDeleteUpdateProgramSA extends CreateUpdateDeleteSA<ProgramDto> 
{

}
