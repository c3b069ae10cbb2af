package fr.talviren.library.contrainte.factory.domainobject.programmes;

import fr.talviren.library.donnee.domainobject.programmes.ProgramDetail;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailListDto;

import java.util.List;

/**
 * Interface de factory ProgramDetailFactoryImpl
 *
 */
public interface ProgramDetailFactory {
    /**
     * Permet de récupérer une nouvelle instance du domainObject {@link fr.talviren.library.donnee.domainobject.programmes.ProgramDetail} instancié
     *
     * @return ProgramDetail
     */
    ProgramDetail getInstance();

    /**
     * Permet de récupérer une liste d'instances du domainObject {@link fr.talviren.library.donnee.domainobject.programmes.ProgramDetail} avec les données
     * {@link fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailListDto}
     *
     * @param programdetailListDto
     * @return List<ProgramDetail>
     */

    List<ProgramDetail> getInstance(ProgramDetailListDto programdetailListDto);

    /**
     * Permet de récupérer une intance du domainObject {@link fr.talviren.library.donnee.domainobject.programmes.ProgramDetail} avec les données
     * {@link fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto}
     *
     * @param programdetailDto
     * @return ProgramDetail
     */
    ProgramDetail getInstance(ProgramDetailDto programdetailDto);
}
