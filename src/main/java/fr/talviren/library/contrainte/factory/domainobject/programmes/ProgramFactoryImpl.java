/*
 * Builds Program domain objects, either copied from a ProgramDto or created one per identifier
 * string of a ProgramListDto. In the list case each object is stamped with availability and dates.
 */
package fr.talviren.library.contrainte.factory.domainobject.programmes;

import fr.talviren.library.donnee.domainobject.programmes.Program;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramListDto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Classe permettant d'instancier une classe de type Program
 *
 */
public class ProgramFactoryImpl implements ProgramFactory {

    @Override
    public Program getInstance() {
        return new Program();
    }

    @Override
    public List<Program> getInstance(ProgramListDto programListDto, boolean available, Date dateMiseAJour) {
        List<String> listIdentifiant = programListDto.getListIdentifiant();
        List<Program> programList = new ArrayList<Program>();
        // Each identifier gets its own Program with the given available flag, the given
        // dateMiseAJour, and a creation date read from the clock at that iteration. For example,
        // identifiers ["a","b"] give two Programs with idProgram "a" then "b".
        for (String programDto : listIdentifiant) {
            Program program = getInstance();
            program.setAvailable(available);
            program.setDateCreation(new Date());
            if (programListDto != null) {

                program.setDateMiseAJour(dateMiseAJour);
            }
            program.setIdProgram(programDto);
            programList.add(program);
        }
        return programList;
    }

    @Override
    public Program getInstance(ProgramDto programDto) {
        Program program = getInstance();
        // Copies the database id as well, unlike the list overload, which leaves id at its
        // default.
        program.setId(programDto.getId());
        program.setAvailable(programDto.getAvailable());
        program.setDateMiseAJour(programDto.getDateMiseAJour());
        program.setIdProgram(programDto.getIdProgram());

        return program;
    }
}
