/*
 * Answers every Content read by passing the arguments straight to the protected ContentRepository
 * and returning its result unchanged. Paging, lookup by id and criteria matching therefore all
 * follow that repository's rules. A subclass must assign the field before any call.
 */
package fr.talviren.library.service.metier.media;

import fr.talviren.library.donnee.domainobject.media.Content;
import fr.talviren.library.repository.media.ContentRepository;

import java.util.List;
import java.util.Map;

public class RetrieveContentSMImpl
    implements RetrieveContentSM
{

    protected ContentRepository contentRepository;

    @Override
    public List<Content> findAll() {
        return contentRepository.findAll();
    }
    
    @Override
    public List<Content> findAllPagination(int offset, int limit) {
        return contentRepository.findAllPagination(offset, limit);
    }

    @Override
    public Content findById(Long id) {
        return contentRepository.findById(id);
    }

    @Override
    public List<Content> findAllByCriteria(Map<String, Object> criteria) {
        return contentRepository.findAllByCriteria(criteria);
    }

}
