/*
 * Converts Program lists into ProgramDto lists by copying three fields per item, returning a new
 * list each call.
 */
package fr.talviren.library.contrainte.factory.dto.programmes;

import fr.talviren.library.donnee.domainobject.programmes.Program;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDto;

import java.util.ArrayList;
import java.util.List;

public class ProgramDtoFactoryImpl implements ProgramDtoFactory {

    @Override
    public ProgramDto getInstance() {
        return new ProgramDto();
    }

    @Override
    public List<ProgramDto> getInstance(List<Program> list) {
        // A new list is returned every time, so callers may modify it without touching the input.
        final List<ProgramDto> programDtoList = new ArrayList<ProgramDto>();
        // Order is kept one to one: an input of three programs gives three DTOs in the same order,
        // and an empty list gives an empty list.
        for (final Program programItem : list) {
            // A null list or a null element throws NullPointerException.
            final ProgramDto programDto = new ProgramDto();
            programDto.setIdProgram(programItem.getIdProgram());
            programDto.setId(programItem.getId());
            programDto.setDateMiseAJour(programItem.getDateMiseAJour());
            programDtoList.add(programDto);
        }

        return programDtoList;
    }
}
