/*
 * Maps podcast DTOs from the web-service response onto PodcastInfo domain objects, copying the
 * four Android and iOS feed URLs and a program identifier. The three mapping overloads differ only
 * in where that identifier comes from: the DTO itself, an explicit argument, or the enclosing
 * ProgramDetailDto. Each one starts from the no-argument getInstance, so an override of it changes
 * all three paths.
 */
package fr.talviren.library.contrainte.factory.domainobject.programmes;

import fr.talviren.library.donnee.domainobject.programmes.PodcastInfo;
import fr.talviren.library.donnee.dto.wsresponse.programmes.PodcastInfoDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;

/**
 * Implémentation de la classe PodcastInfoFactory
 *
 */
public class PodcastInfoFactoryImpl implements PodcastInfoFactory {

    @Override
    public PodcastInfo getInstance() {
        return new PodcastInfo();
    }

    @Override
    public PodcastInfo getInstance(PodcastInfoDto podcastInfoDto) {
        PodcastInfo podcastInfo = getInstance();
        podcastInfo.setAndroidRf(podcastInfoDto.getAndroidRfUrl());
        podcastInfo.setAndroidGen(podcastInfoDto.getAndroidGenUrl());
        podcastInfo.setIosRf(podcastInfoDto.getIosRfUrl());
        podcastInfo.setIosApple(podcastInfoDto.getIosAppleUrl());
        podcastInfo.setIdentifiant_programme(podcastInfoDto.getIdentifiant_programme());

        return podcastInfo;
    }

    /**
     * The identifier argument replaces whatever program id the DTO carries. This lets a caller
     * attach a podcast to a program it already knows.
     */
    @Override
    public PodcastInfo getInstance(PodcastInfoDto podcastInfoDto, Long identifiantProgramme) {
        PodcastInfo podcastInfo = getInstance();
        podcastInfo.setAndroidRf(podcastInfoDto.getAndroidRfUrl());
        podcastInfo.setAndroidGen(podcastInfoDto.getAndroidGenUrl());
        podcastInfo.setIosRf(podcastInfoDto.getIosRfUrl());
        podcastInfo.setIosApple(podcastInfoDto.getIosAppleUrl());
        podcastInfo.setIdentifiant_programme(identifiantProgramme);

        return podcastInfo;
    }

    @Override
    public PodcastInfo getInstance(ProgramDetailDto programDetailDto) {
        PodcastInfo podcastInfo = getInstance();
        PodcastInfoDto podcastInfoDto = programDetailDto.getPodcast();
        // Without a podcast block the result is still a non-null PodcastInfo, with every URL and
        // the program id left at their defaults. When the block is present, the id comes from the
        // detail DTO's identifiant, not its base id.
        if (podcastInfoDto != null) {
            podcastInfo.setAndroidGen(podcastInfoDto.getAndroidGenUrl());
            podcastInfo.setAndroidRf(podcastInfoDto.getAndroidRfUrl());
            podcastInfo.setIosApple(podcastInfoDto.getIosAppleUrl());
            podcastInfo.setIosRf(podcastInfoDto.getIosRfUrl());
            podcastInfo.setIdentifiant_programme(programDetailDto.getIdentifiant());
        }

        return podcastInfo;
    }
}
