/*
 * Reads category-article links through the business-layer service and turns each CategoryArticle
 * into a CategoryArticleDto with the DTO factory. findAll, findAllByCriteria and findAllPagination
 * each return a new ArrayList, and findById returns the factory's result for the single entity.
 * RetrieveArticleSAImpl.findByCategory calls findAllByCriteria with the key identifiant_rubrique.
 */
package fr.talviren.library.service.applicatif.bd.article;

import android.util.Log;

import fr.talviren.library.contrainte.factory.dto.article.CategoryArticleDtoFactory;
import fr.talviren.library.donnee.domainobject.article.CategoryArticle;
import fr.talviren.library.donnee.dto.wsresponse.article.CategoryArticleDto;
import fr.talviren.library.service.metier.article.RetrieveCategoryArticleSM;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RetrieveCategoryArticleSAImpl implements RetrieveCategoryArticleSA
{

    protected RetrieveCategoryArticleSM retrieveCategoryArticleSM;

    protected CategoryArticleDtoFactory categoryArticleDtoFactory;

    @Override
    public List<CategoryArticleDto> findAll()
    {
        List<CategoryArticle> retrievedCategoryArticles = retrieveCategoryArticleSM.findAll();

        // verifier le retour
        if (retrievedCategoryArticles != null)
        {
            // Logs how many rows the business service returned, at info level under the tag db.
            Log.i("db", "size sm" + retrievedCategoryArticles.size());
        }
        /* conversion en mon Dto par mon factory */
        List<CategoryArticleDto> dtoCategoryArticle = new ArrayList<CategoryArticleDto>();
        for (CategoryArticle categoryArticle : retrievedCategoryArticles)
        {
            dtoCategoryArticle.add(categoryArticleDtoFactory.getInstance(categoryArticle));
        }
        return dtoCategoryArticle;
    }

    @Override
    public List<CategoryArticleDto> findAllPagination(int page, int first)
    {

        List<CategoryArticle> retrievedCategoryArticles =
                                                          retrieveCategoryArticleSM.findAllPagination(page, first);
        /* conversion en mon Dto par mon factory */
        List<CategoryArticleDto> dtoCategoryArticles = new ArrayList<CategoryArticleDto>();
        // Unlike the other list methods, this one converts through the factory's list overload in
        // one call. Copying into a new ArrayList gives the caller a list it can change without
        // touching the factory's.
        dtoCategoryArticles.addAll(categoryArticleDtoFactory.getInstance(retrievedCategoryArticles));
        return dtoCategoryArticles;
    }

    @Override
    public CategoryArticleDto findById(Long id)
    {

        return categoryArticleDtoFactory.getInstance(retrieveCategoryArticleSM.findById(id));
    }

    @Override
    public List<CategoryArticleDto> findAllByCriteria(Map<String, Object> criteria)
    {
        // The criteria map goes to the business service unchanged, so the keys accepted are those
        // that service handles, such as identifiant_rubrique used by the article read service.
        List<CategoryArticle> retrievedCategoryArticles =
                                                          retrieveCategoryArticleSM.findAllByCriteria(criteria);
        /* conversion en mon Dto par mon factory */
        List<CategoryArticleDto> dtoCategoryArticle = new ArrayList<CategoryArticleDto>();
        for (CategoryArticle categoryArticle : retrievedCategoryArticles)
        {
            dtoCategoryArticle.add(categoryArticleDtoFactory.getInstance(categoryArticle));
        }
        return dtoCategoryArticle;
    }

}
