/*
 * Serves une news as NewsItemDto. findAll reads the domain objects through the business service
 * and converts the whole list in one factory call. findAllByCriteria, findById and
 * findAllPagination return null.
 */
package fr.talviren.library.service.applicatif.bd.news;

import fr.talviren.library.contrainte.factory.dto.news.NewsItemUneDtoFactory;
import fr.talviren.library.donnee.domainobject.news.NewsItemUne;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;
import fr.talviren.library.service.metier.news.RetrieveNewsUneSM;

import java.util.List;
import java.util.Map;

public class RetrieveNewsUneSAImpl implements RetrieveNewsUneSA {

    protected NewsItemUneDtoFactory newsItemUneDtoFactory;
    /**
     * Both service fields must be assigned before findAll is called, or it throws
     * NullPointerException.
     */
    protected RetrieveNewsUneSM retrieveNewsUneSM;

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
        List<NewsItemUne> objectBDs = retrieveNewsUneSM.findAll();
        List<NewsItemDto> newsItemDtoList = newsItemUneDtoFactory.getInstance(objectBDs);
        return newsItemDtoList;
    }

    @Override
    public List<NewsItemDto> findAllPagination(int start, int end) {
        return null;
    }
}
