package fr.talviren.library.contrainte.factory.domainobject.video;

import fr.talviren.library.donnee.domainobject.video.VideoLive;
import fr.talviren.library.donnee.dto.wsresponse.configuration.ConfigTalviRenDto;
import fr.talviren.library.donnee.dto.wsresponse.video.VideoLiveDto;

/**
 * Converts live video DTOs, standalone or from the configuration, into VideoLive objects.
 */
public interface VideoLiveFactory {

    /**
     * Fournit un objet videoLive vide.
     * 
     * @return l'objet videoLive vide
     */
    VideoLive getInstance();

    /**
     * Fournit un objet videoLive rempli.
     * 
     * @param videoLiveDto
     *            Objet dto
     * @return un objet métier videoLive
     */
    VideoLive getInstance(VideoLiveDto videoLiveDto);

    /**
     * Fournit un objet videoLive provenant de la configuration.
     * 
     * @param configDto
     *            Objet dto
     * @return un objet métier videoLive ou null si absent de la configuration
     */
    VideoLive getInstance(ConfigTalviRenDto configDto);

}
