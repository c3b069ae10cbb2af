/*
 * Serves most-read news as NewsItemDto. findAll reads the domain objects through the business
 * service and converts the whole list with the DTO factory. The criteria, id and pagination
 * lookups return null.
 */
package fr.talviren.library.service.applicatif.bd.news;

import fr.talviren.library.contrainte.factory.dto.news.NewsItemMostReadDtoFactory;
import fr.talviren.library.donnee.domainobject.news.NewsItemMostRead;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;
import fr.talviren.library.service.metier.news.RetrieveNewsMostReadSM;

import java.util.List;
import java.util.Map;

public class RetrieveNewsMostReadSAImpl implements RetrieveNewsMostReadSA {

    protected NewsItemMostReadDtoFactory newsItemMostReadDtoFactory;
    /**
     * Like the factory field, this is assigned by RetrieveNewsMostReadSAImpl_.init_ and is null
     * otherwise.
     */
    protected RetrieveNewsMostReadSM retrieveNewsMostReadSM;

    @Override
    public List<NewsItemDto> findAllByCriteria(Map<String, Object> criteria) {
        // This returns null rather than an empty list, so callers must check for it.
        return null;
    }

    @Override
    public NewsItemDto findById(Long id) {
        return null;
    }

    @Override
    public List<NewsItemDto> findAll() {
        List<NewsItemMostRead> objectBDs = retrieveNewsMostReadSM.findAll();
        List<NewsItemDto> newsItemDtoList = newsItemMostReadDtoFactory.getInstance(objectBDs);
        return newsItemDtoList;
    }

    @Override
    public List<NewsItemDto> findAllPagination(int start, int end) {
        return null;
    }
}
