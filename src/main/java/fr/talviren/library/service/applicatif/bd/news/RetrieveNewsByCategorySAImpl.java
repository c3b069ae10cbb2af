/*
 * Serves category news as NewsItemDto by reading domain objects through the business service and
 * converting them with the DTO factory. findAll converts the whole list in one factory call, while
 * findAllByCriteria converts the objects one at a time. findById and findAllPagination return
 * null.
 */
package fr.talviren.library.service.applicatif.bd.news;

import fr.talviren.library.contrainte.factory.dto.news.NewsItemByCategoryDtoFactory;
import fr.talviren.library.donnee.domainobject.news.NewsItemByCategory;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;
import fr.talviren.library.service.metier.news.RetrieveNewsByCategorySM;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RetrieveNewsByCategorySAImpl implements RetrieveNewsByCategorySA {

    protected NewsItemByCategoryDtoFactory newsItemByCategoryDtoFactory;

    protected RetrieveNewsByCategorySM retrieveNewsByCategorySM;


    @Override
    public List<NewsItemDto> findAll() {
        List<NewsItemByCategory> objectBDs = retrieveNewsByCategorySM.findAll();
        List<NewsItemDto> newsItemDtoList = newsItemByCategoryDtoFactory.getInstance(objectBDs);
        return newsItemDtoList;
    }

    @Override
    public List<NewsItemDto> findAllPagination(int start, int end) {
        return null;
    }

    @Override
    public NewsItemDto findById(Long id) {
        return null;
    }

    @Override
    public List<NewsItemDto> findAllByCriteria(Map<String, Object> criteria) {
        // The criteria map is passed unchanged, so the business service decides which keys it
        // understands.
        List<NewsItemByCategory> objectBDs = retrieveNewsByCategorySM.findAllByCriteria(criteria);
        // Results go into a new ArrayList, so an empty query yields an empty list the caller may
        // change. A null from the business service would make the loop throw NullPointerException.
        List<NewsItemDto> newsItemDtoList = new ArrayList<NewsItemDto>();
        for (NewsItemByCategory objectBD : objectBDs) {
            NewsItemDto newsItemDto = newsItemByCategoryDtoFactory.getInstance(objectBD);
            newsItemDtoList.add(newsItemDto);
        }
        return newsItemDtoList;
    }
}
