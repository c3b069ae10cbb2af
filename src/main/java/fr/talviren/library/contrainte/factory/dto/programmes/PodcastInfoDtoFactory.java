/*
 * Declares how a PodcastInfo is turned into a PodcastInfoDto, either empty or copied from a
 * source.
 */
package fr.talviren.library.contrainte.factory.dto.programmes;

import fr.talviren.library.donnee.domainobject.programmes.PodcastInfo;
import fr.talviren.library.donnee.dto.wsresponse.programmes.PodcastInfoDto;

/**
 * PodcastInfoDtoFactory
 */
public interface PodcastInfoDtoFactory {

    PodcastInfoDto getInstance();

    PodcastInfoDto getInstance(PodcastInfo podcastInfo);

}
