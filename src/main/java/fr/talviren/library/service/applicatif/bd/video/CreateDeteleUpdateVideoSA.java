package fr.talviren.library.service.applicatif.bd.video;

import fr.talviren.library.donnee.dto.wsresponse.video.VideoDto;
import fr.talviren.library.service.applicatif.commun.CreateUpdateDeleteSA;

/**
 * <p>
 * classe de référencement des suppressions,insertions et modifications en base de données, de videos
 * </p>
 */
public interface CreateDeteleUpdateVideoSA
    extends CreateUpdateDeleteSA<VideoDto> {

}
