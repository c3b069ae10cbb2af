package fr.talviren.library.service.applicatif.bd.video;

import fr.talviren.library.donnee.dto.wsresponse.video.VideoLiveDto;
import fr.talviren.library.service.applicatif.commun.RetrieveSA;

/**
 * <p>
 * classe de référencement des récupérations en base de données, de vidéos live
 * </p>
 */
public interface RetrieveVideoLiveSA
    extends RetrieveSA<VideoLiveDto, Long> {

}
