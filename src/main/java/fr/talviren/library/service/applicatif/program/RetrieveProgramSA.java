/*
 * Specializes the generic retrieval contract to ProgramDto values keyed by Long identifiers.
 */
package fr.talviren.library.service.applicatif.program;

import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDto;
import fr.talviren.library.service.applicatif.commun.RetrieveSA;

public interface RetrieveProgramSA  extends RetrieveSA<ProgramDto, Long>  {

}
