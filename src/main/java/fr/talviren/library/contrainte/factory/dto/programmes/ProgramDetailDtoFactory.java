/*
 * Declares how a ProgramDetail becomes a ProgramDetailDto, either empty or copied from a source.
 */
package fr.talviren.library.contrainte.factory.dto.programmes;

import fr.talviren.library.donnee.domainobject.programmes.ProgramDetail;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;

public interface ProgramDetailDtoFactory {

    ProgramDetailDto getInstance();

    ProgramDetailDto getInstance(ProgramDetail program);

}
