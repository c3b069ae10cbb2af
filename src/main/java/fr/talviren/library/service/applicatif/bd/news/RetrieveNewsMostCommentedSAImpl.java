/*
 * Serves most-commented news as NewsItemDto. findAll fetches the domain objects through the
 * business service and has the DTO factory convert the whole list. The other three lookups return
 * null without any query.
 */
package fr.talviren.library.service.applicatif.bd.news;

import fr.talviren.library.contrainte.factory.dto.news.NewsItemMostCommentedDtoFactory;
import fr.talviren.library.donnee.domainobject.news.NewsItemMostCommented;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;
import fr.talviren.library.service.metier.news.RetrieveNewsMostCommentedSM;

import java.util.List;
import java.util.Map;

public class RetrieveNewsMostCommentedSAImpl implements RetrieveNewsMostCommentedSA {

    /**
     * Set by RetrieveNewsMostCommentedSAImpl_.init_, so it is null on an instance created any
     * other way.
     */
    protected NewsItemMostCommentedDtoFactory newsItemMostCommentedDtoFactory;
    protected RetrieveNewsMostCommentedSM retrieveNewsMostCommentedSM;

    @Override
    public List<NewsItemDto> findAllByCriteria(Map<String, Object> criteria) {
        // Callers get null rather than an empty list, so they must check the result.
        return null;
    }

    @Override
    public NewsItemDto findById(Long id) {
        return null;
    }

    @Override
    public List<NewsItemDto> findAll() {
        List<NewsItemMostCommented> objectBDs = retrieveNewsMostCommentedSM.findAll();
        List<NewsItemDto> newsItemDtoList = newsItemMostCommentedDtoFactory.getInstance(objectBDs);
        return newsItemDtoList;
    }

    @Override
    public List<NewsItemDto> findAllPagination(int start, int end) {
        return null;
    }
}
