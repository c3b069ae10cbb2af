/*
 * Writes changes to stored videos: update and delete map the VideoDto to a Video through the
 * factory and hand it to the business service, while create leaves its argument unused. The two
 * fields are set by CreateDeteleUpdateVideoSAImpl_ before use.
 */
package fr.talviren.library.service.applicatif.bd.video;

import fr.talviren.library.contrainte.factory.domainobject.video.VideoFactory;
import fr.talviren.library.donnee.domainobject.video.Video;
import fr.talviren.library.donnee.dto.wsresponse.video.VideoDto;
import fr.talviren.library.service.metier.video.CreateDeleteUpdateVideoSM;

public class CreateDeteleUpdateVideoSAImpl
    implements CreateDeteleUpdateVideoSA {

    /**
     * Injection
     */
    protected VideoFactory videoFactory;
    protected CreateDeleteUpdateVideoSM createDeleteUpdateVideoSM;

    /** {@inheritDoc} */
    @Override
    public void create(VideoDto obj) {
    }

    /** {@inheritDoc} */
    @Override
    public void update(VideoDto obj) {
        Video domainObject = videoFactory.getInstance(obj);
        createDeleteUpdateVideoSM.update(domainObject);
    }

    /** {@inheritDoc} */
    @Override
    public void delete(VideoDto obj) {
        // delete reaches the business service only through the Video built here, so what gets
        // removed depends on what the factory copies from the DTO.
        Video domainObject = videoFactory.getInstance(obj);
        createDeleteUpdateVideoSM.delete(domainObject);
    }

}
