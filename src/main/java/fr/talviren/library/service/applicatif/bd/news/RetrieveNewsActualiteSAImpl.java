/*
 * Serves actualite news as NewsItemDto. findAll loads the domain objects through the business
 * service and converts the whole list in one factory call. The criteria, id and pagination lookups
 * return null.
 */
package fr.talviren.library.service.applicatif.bd.news;

import fr.talviren.library.contrainte.factory.dto.news.NewsItemActualiteDtoFactory;
import fr.talviren.library.donnee.domainobject.news.NewsItemActualite;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;
import fr.talviren.library.service.metier.news.RetrieveNewsActualiteSM;

import java.util.List;
import java.util.Map;

public class RetrieveNewsActualiteSAImpl implements RetrieveNewsActualiteSA {

    /**
     * Both fields are set by RetrieveNewsActualiteSAImpl_.init_, so an instance created any other
     * way has null services.
     */
    protected NewsItemActualiteDtoFactory newsItemActualiteDtoFactory;
    protected RetrieveNewsActualiteSM retrieveNewsActualiteSM;

    @Override
    public List<NewsItemDto> findAllByCriteria(Map<String, Object> criteria) {
        // This returns null rather than an empty list, so callers must check the result.
        return null;
    }

    @Override
    public NewsItemDto findById(Long id) {
        return null;
    }

    @Override
    public List<NewsItemDto> findAll() {
        List<NewsItemActualite> objectBDs = retrieveNewsActualiteSM.findAll();
        List<NewsItemDto> newsItemDtoList = newsItemActualiteDtoFactory.getInstance(objectBDs);
        return newsItemDtoList;
    }

    @Override
    public List<NewsItemDto> findAllPagination(int start, int end) {
        return null;
    }
}
