/*
 * Declares how a list of Program objects becomes a list of ProgramDto objects, plus a blank-DTO
 * method.
 */
package fr.talviren.library.contrainte.factory.dto.programmes;

import fr.talviren.library.donnee.domainobject.programmes.Program;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDto;

import java.util.List;

/**
 * ProgramDtoFactory
 */
public interface ProgramDtoFactory {

    ProgramDto getInstance();

    List<ProgramDto> getInstance(List<Program> list);
}
