package fr.talviren.library.service.applicatif.bd.video;

import fr.talviren.library.donnee.dto.wsresponse.video.VideoDto;
import fr.talviren.library.service.applicatif.commun.RetrieveSA;

import java.util.List;

/**
 * <p>
 * classe de référencement des récupérations en base de données, de videos
 * </p>
 */
public interface RetrieveVideoSA
    extends RetrieveSA<VideoDto, Long> {

    /**
     * on retire les videos qui ne sont pas de type Dailymotion
     * 
     * @param listeVideo liste à traiter
     */
    void removeNotDailymotion(List<VideoDto> listeVideo);
}
