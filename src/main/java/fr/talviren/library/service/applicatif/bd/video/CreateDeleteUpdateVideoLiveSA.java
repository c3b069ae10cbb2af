package fr.talviren.library.service.applicatif.bd.video;

import fr.talviren.library.donnee.dto.wsresponse.video.VideoLiveDto;
import fr.talviren.library.service.applicatif.commun.CreateUpdateDeleteSA;

/**
 * <p>classe de référencement des suppressions,insertions et modifications en base de données, de videos live
 * </p>
 */
public interface CreateDeleteUpdateVideoLiveSA
    extends CreateUpdateDeleteSA<VideoLiveDto> {

}
