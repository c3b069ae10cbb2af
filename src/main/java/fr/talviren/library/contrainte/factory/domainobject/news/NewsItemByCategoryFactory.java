/*
 * Declares conversions in both directions between NewsItemDto and NewsItemByCategory: a blank
 * instance, single and batch DTO-to-entity mapping with a shared category and date, and
 * entity-to-DTO conversion for one item or a list.
 */
package fr.talviren.library.contrainte.factory.domainobject.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemByCategory;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;

import java.util.Date;
import java.util.List;

public interface NewsItemByCategoryFactory {
    NewsItemByCategory getInstance();

    NewsItemByCategory getInstance(NewsItemDto newsItemByCategoryDto);

    List<NewsItemByCategory> getInstance(List<NewsItemDto> newsItemsByCategoryDto, String idCategory, Date dateMaj);

    List<NewsItemDto> convertToDto(List<NewsItemByCategory> newsItemByCategories);
    NewsItemDto convertToDto(NewsItemByCategory newsItemByCategory);
}
