package fr.talviren.library.contrainte.factory.domainobject.programmes;

import fr.talviren.library.donnee.domainobject.programmes.Program;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramListDto;

import java.util.Date;
import java.util.List;

/**
 * Interface des factory ProgramFactoryImpl
 *
 */
public interface ProgramFactory {

    /**
     * Permet de récupérer une nouvelle instance du domainObject {@link fr.talviren.library.donnee.domainobject.programmes.Program}
     *
     * @return Program
     */
    Program getInstance();

    /**
     * Permet de récupérer une nouvelle instance du domainObject {@link fr.talviren.library.donnee.domainobject.programmes.Program} avec les données {@link fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDto}
     *
     * @param programDto
     * @return Program
     */
    Program getInstance(ProgramDto programDto);

    /**
     * Permet de récupérer une liste d'instances du domainObject {@link fr.talviren.library.donnee.domainobject.programmes.Program} avec les données {@link fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramListDto}
     *
     * @param available
     * @return List<Program>
     */
    List<Program> getInstance(ProgramListDto programListDto, boolean available, Date dateMiseAJour);
}
