/*
 * Builds CategoryArticleDto objects: empty, from one CategoryArticle, or as a list from a list of
 * CategoryArticle, each pairing an article id with its categories.
 */
package fr.talviren.library.contrainte.factory.dto.article;

import fr.talviren.library.donnee.domainobject.article.CategoryArticle;
import fr.talviren.library.donnee.dto.wsresponse.article.CategoryArticleDto;

import java.util.List;

public interface CategoryArticleDtoFactory {

    CategoryArticleDto getInstance();

    CategoryArticleDto getInstance(CategoryArticle categoryArticle);

    /**
     * 
     * @param listCategory
     *            liste des categories d'articles
     * @return liste de categoriearticle
     */
    List<CategoryArticleDto> getInstance(List<CategoryArticle> listCategory);

}
