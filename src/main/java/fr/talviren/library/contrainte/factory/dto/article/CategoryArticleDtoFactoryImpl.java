/*
 * Turns CategoryArticle domain objects into CategoryArticleDto, copying the article id into
 * identifiantArticle and the categorie value into categories.
 */
package fr.talviren.library.contrainte.factory.dto.article;

import fr.talviren.library.donnee.domainobject.article.CategoryArticle;
import fr.talviren.library.donnee.dto.wsresponse.article.CategoryArticleDto;

import java.util.ArrayList;
import java.util.List;

public class CategoryArticleDtoFactoryImpl implements CategoryArticleDtoFactory {

    @Override
    public CategoryArticleDto getInstance() {
	return new CategoryArticleDto();
    }

    /**
     * Output keeps input order with one DTO per entry; an empty list yields an empty list, and
     * duplicates are copied as separate DTOs.
     */
    @Override
    public List<CategoryArticleDto> getInstance(List<CategoryArticle> listCategory) {
	List<CategoryArticleDto> result = new ArrayList<CategoryArticleDto>();
	for (CategoryArticle category  : listCategory) {
	    CategoryArticleDto categoryArticleDto = this.getInstance();
	    categoryArticleDto.setIdentifiantArticle(category.getIdArticle());
	    categoryArticleDto.setCategories(category.getCategorie());
	    result.add(categoryArticleDto);
	}
	return result;
    }

    @Override
    public CategoryArticleDto getInstance(CategoryArticle categoryArticle) {
	// Unlike the list overload, this builds the DTO with its constructor rather than through
	// getInstance().
	CategoryArticleDto result = new CategoryArticleDto();
	result.setIdentifiantArticle(categoryArticle.getIdArticle());
	result.setCategories(categoryArticle.getCategorie());
	return result;
    }

}
