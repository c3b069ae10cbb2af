package fr.talviren.library.service.applicatif.bd.podcast;

import fr.talviren.library.donnee.dto.wsresponse.programmes.PodcastInfoDto;
import fr.talviren.library.service.applicatif.commun.RetrieveSA;

/**
 * <p>référencement des récupérations en base de données, concernant les podcasts
 * </p>
 */
public interface RetrievePodcastSA
    extends RetrieveSA<PodcastInfoDto, Long> {

}
