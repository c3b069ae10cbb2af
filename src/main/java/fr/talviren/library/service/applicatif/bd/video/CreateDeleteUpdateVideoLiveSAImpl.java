/*
 * Writes changes to stored live videos: update and delete turn the incoming VideoLiveDto into a
 * VideoLive with the factory and pass it to the business service, while create leaves its argument
 * unused. Both fields are filled by CreateDeleteUpdateVideoLiveSAImpl_ before use.
 */
package fr.talviren.library.service.applicatif.bd.video;

import fr.talviren.library.contrainte.factory.domainobject.video.VideoLiveFactory;
import fr.talviren.library.donnee.domainobject.video.VideoLive;
import fr.talviren.library.donnee.dto.wsresponse.video.VideoLiveDto;
import fr.talviren.library.service.metier.video.CreateDeleteUpdateVideoLiveSM;

public class CreateDeleteUpdateVideoLiveSAImpl
    implements CreateDeleteUpdateVideoLiveSA {

    /**
     * Injection
     */
    protected VideoLiveFactory videoLiveFactory;
    protected CreateDeleteUpdateVideoLiveSM createDeleteUpdateVideoLiveSM;

    /** {@inheritDoc} */
    @Override
    public void create(VideoLiveDto obj) {
    }

    /** {@inheritDoc} */
    @Override
    public void update(VideoLiveDto obj) {
        // The business service takes domain objects, so the DTO is converted first; update and
        // delete share this conversion.
        VideoLive domainObject = videoLiveFactory.getInstance(obj);
        createDeleteUpdateVideoLiveSM.update(domainObject);
    }

    /** {@inheritDoc} */
    @Override
    public void delete(VideoLiveDto obj) {
        VideoLive domainObject = videoLiveFactory.getInstance(obj);
        createDeleteUpdateVideoLiveSM.delete(domainObject);
    }

}
