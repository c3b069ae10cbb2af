/*
 * Specializes the generic retrieval contract to category program item DTOs keyed by Long
 * identifiers.
 */
package fr.talviren.library.service.applicatif.program;

import fr.talviren.library.donnee.dto.wsresponse.programmes.CategoryProgramItemDto;
import fr.talviren.library.service.applicatif.commun.RetrieveSA;

public interface RetrieveCategoryProgramSA extends RetrieveSA<CategoryProgramItemDto, Long> 
{

}
