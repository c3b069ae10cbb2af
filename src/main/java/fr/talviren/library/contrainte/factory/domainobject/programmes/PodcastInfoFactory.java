package fr.talviren.library.contrainte.factory.domainobject.programmes;

import fr.talviren.library.donnee.domainobject.programmes.PodcastInfo;
import fr.talviren.library.donnee.dto.wsresponse.programmes.PodcastInfoDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;

/**
 * Interface de factory PodcastInfoFactoryImpl
 *
 */
public interface PodcastInfoFactory {

    /**
     * Permet de ressortir une nouvelle instance du domainObject {@link fr.talviren.library.donnee.domainobject.programmes.PodcastInfo}
     *
     * @return PodcastInfo
     */
    PodcastInfo getInstance();

    /**
     * Permet de ressortir une nouvelle instance du domainObject {@link fr.talviren.library.donnee.domainobject.programmes.PodcastInfo} avec les données {@link fr.talviren.library.donnee.dto.wsresponse.programmes.PodcastInfoDto}
     *
     * @param podcastInfoDto
     * @return PodcastInfo
     */
    PodcastInfo getInstance(PodcastInfoDto podcastInfoDto);

    /**
     * Permet de ressortir une nouvelle instance du domainObject {@link fr.talviren.library.donnee.domainobject.programmes.PodcastInfo} avec les données {@link fr.talviren.library.donnee.dto.wsresponse.programmes.PodcastInfoDto} et id du programme unique
     *
     * @param podcastInfoDto
     * @param identifiantProgramme id du programme unique auquel le podcast est lié
     * @return PodcastInfo
     */
    PodcastInfo getInstance(PodcastInfoDto podcastInfoDto, Long identifiantProgramme);

    /**
     * Permet de ressortir une nouvelle instance du domainObject {@link fr.talviren.library.donnee.domainobject.programmes.PodcastInfo} avec les données {@link fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto}
     *
     * @param programDetailDto
     * @return PodcastInfo
     */
    PodcastInfo getInstance(ProgramDetailDto programDetailDto);
}
