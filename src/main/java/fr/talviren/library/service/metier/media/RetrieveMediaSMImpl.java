/*
 * Passes each Media read straight to the protected MediaRepository and returns its result
 * unchanged, including offset and limit paging and criteria maps. A subclass must assign the
 * repository before any method is called.
 */
package fr.talviren.library.service.metier.media;

import fr.talviren.library.donnee.domainobject.media.Media;
import fr.talviren.library.repository.media.MediaRepository;

import java.util.List;
import java.util.Map;

public class RetrieveMediaSMImpl
    implements RetrieveMediaSM
{

    protected MediaRepository mediaRepository;

    @Override
    public List<Media> findAll() {
        return mediaRepository.findAll();
    }
    
    @Override
    public List<Media> findAllPagination(int offset, int limit) {
        return mediaRepository.findAllPagination(offset, limit);
    }

    @Override
    public Media findById(Long id) {
        return mediaRepository.findById(id);
    }

    @Override
    public List<Media> findAllByCriteria(Map<String, Object> criteria) {
        return mediaRepository.findAllByCriteria(criteria);
    }

}
