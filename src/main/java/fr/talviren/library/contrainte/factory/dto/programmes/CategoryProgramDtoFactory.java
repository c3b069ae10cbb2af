/*
 * Declares how a CategoryProgram is turned into a CategoryProgramItemDto, either as an empty DTO
 * or as one copied from a source.
 */
package fr.talviren.library.contrainte.factory.dto.programmes;

import fr.talviren.library.donnee.domainobject.programmes.CategoryProgram;
import fr.talviren.library.donnee.dto.wsresponse.programmes.CategoryProgramItemDto;

/**
 * CategoryProgram DtoFactory
 */
public interface CategoryProgramDtoFactory {

    CategoryProgramItemDto getInstance();

    CategoryProgramItemDto getInstance(CategoryProgram categoryProgram);

}
