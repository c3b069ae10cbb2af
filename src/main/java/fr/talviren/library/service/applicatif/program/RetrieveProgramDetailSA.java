/*
 * Extends the program detail retrieval contract with a lookup by the program's identifier, given
 * as a string.
 */
package fr.talviren.library.service.applicatif.program;

import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;
import fr.talviren.library.service.applicatif.commun.RetrieveSA;

public interface RetrieveProgramDetailSA  extends RetrieveSA<ProgramDetailDto, Long> 
{
	public ProgramDetailDto findByProgramIdentifier(String programIdentifier);
}
