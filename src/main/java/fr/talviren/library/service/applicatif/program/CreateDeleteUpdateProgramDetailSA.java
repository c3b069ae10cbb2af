/*
 * Binds the generic create, update and delete contract to program detail DTOs, so callers of this
 * service pass ProgramDetailDto values.
 */
package fr.talviren.library.service.applicatif.program;

import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;
import fr.talviren.library.service.applicatif.commun.CreateUpdateDeleteSA;

public interface CreateDeleteUpdateProgramDetailSA extends CreateUpdateDeleteSA<ProgramDetailDto> 
{

}
