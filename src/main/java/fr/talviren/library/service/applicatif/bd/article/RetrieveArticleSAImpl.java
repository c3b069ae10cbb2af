/*
 * Reads articles through the business-layer retrieval service and converts every ArticleDetail
 * into an ArticleDto with the DTO factory, returning lists in the order the service gives them.
 * findByCategory chains two lookups: it asks the category-article service for the rows that match
 * a category, then runs findAllByCriteria once for each linked article identifier. The three
 * dependency fields must be filled before use, as RetrieveArticleSAImpl_ does in its init_.
 */
package fr.talviren.library.service.applicatif.bd.article;

import android.util.Log;

import fr.talviren.library.contrainte.factory.dto.article.ArticleDetailDtoFactory;
import fr.talviren.library.donnee.domainobject.article.ArticleDetail;
import fr.talviren.library.donnee.dto.wsresponse.article.ArticleDto;
import fr.talviren.library.donnee.dto.wsresponse.article.CategoryArticleDto;
import fr.talviren.library.service.metier.article.RetrieveArticleSM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RetrieveArticleSAImpl implements RetrieveArticleSA
{

    protected RetrieveArticleSM retrieveArticleSM;

    protected ArticleDetailDtoFactory articleDetailDtoFactory;

    /**
     * Package-private rather than protected, which still lets the subclass in the same package
     * assign it.
     */
    RetrieveCategoryArticleSA retrieveCategoryArticleSA;

    @Override
    public List<ArticleDto> findAll()
    {
        List<ArticleDetail> retrievedArticles = retrieveArticleSM.findAll();
        /* conversion en mon Dto par mon factory */
        List<ArticleDto> listArticleDto = new ArrayList<ArticleDto>();
        // An empty result from the service yields an empty list, never null. A null result throws
        // NullPointerException here.
        for (ArticleDetail articleDetail : retrievedArticles)
        {
            listArticleDto.add(articleDetailDtoFactory.getInstance(articleDetail));
        }
        return listArticleDto;
    }

    @Override
    public List<ArticleDto> findAllPagination(int page, int first)
    {
        // page and first are passed through untouched, and the business service decides what they
        // mean.
        List<ArticleDetail> retrievedArticles = retrieveArticleSM.findAllPagination(page, first);
        /* conversion en mon Dto par mon factory */
        List<ArticleDto> listArticleDto = new ArrayList<ArticleDto>();
        for (ArticleDetail articleDetail : retrievedArticles)
        {
            listArticleDto.add(articleDetailDtoFactory.getInstance(articleDetail));
        }
        return listArticleDto;
    }

    @Override
    public ArticleDto findById(Long id)
    {
        return articleDetailDtoFactory.getInstance(retrieveArticleSM.findById(id));
    }

    @Override
    public List<ArticleDto> findAllByCriteria(Map<String, Object> criteria)
    {
        List<ArticleDetail> retrievedArticles = retrieveArticleSM.findAllByCriteria(criteria);
        /* conversion en mon Dto par mon factory */
        List<ArticleDto> listArticleDto = new ArrayList<ArticleDto>();
        for (ArticleDetail articleDetail : retrievedArticles)
        {
            listArticleDto.add(articleDetailDtoFactory.getInstance(articleDetail));
        }
        return listArticleDto;
    }

    /**
     * Returns null when the category lookup finds nothing, and a list otherwise. That list is
     * empty when no matching row carries an article identifier. A null categorie throws
     * NullPointerException at the copy.
     */
    public List<ArticleDto> findByCategory(String categorie)
    {
        /* recuperer article a parter de la category */
        List<ArticleDto> articles = null;

        retrieveCategoryArticleSA.findAll();
        String categorieCopy = new String(categorie);
        Map<String, Object> mapCriteria = new HashMap<String, Object>();
        // Example: categorie "12" gives the criteria {identifiant_rubrique="12"}. Rows linking
        // articles 5 and 9 then lead to two lookups, {identifiant=5} and {identifiant=9}, whose
        // results are appended in row order without removing duplicates.
        mapCriteria.put("identifiant_rubrique", categorieCopy);
        List<CategoryArticleDto> categoryArticleDto = retrieveCategoryArticleSA.findAllByCriteria(mapCriteria);
        if (categoryArticleDto != null)
        {
            if (categoryArticleDto.size() != 0)
            {
                articles = new ArrayList<ArticleDto>();
                for (CategoryArticleDto categoryArticle : categoryArticleDto)
                {
                    /* recherche si j'ai des article */
                    if (categoryArticle.getIdentifiantArticle() != null)
                    {
                        // A fresh map for each row keeps the category key and the previous article
                        // identifier out of each article query.
                        mapCriteria = new HashMap<String, Object>();
                        mapCriteria.put("identifiant", Long.valueOf(categoryArticle.getIdentifiantArticle()));
                        Log.e("String", "Affiche rubrique :" + categoryArticle.getCategories());
                        articles.addAll(findAllByCriteria(mapCriteria));
                    }
                }
            }
        }
        return articles;
    }
}
