/*
 * Declares three ways to get a NewsItemDto: an empty one, one built from a NewsItemByCategory, or
 * a list built from a list.
 */
package fr.talviren.library.contrainte.factory.dto.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemByCategory;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;

import java.util.List;

public interface NewsItemByCategoryDtoFactory {
	NewsItemDto getInstance();

	NewsItemDto getInstance(NewsItemByCategory pNewsItemByCategory);

	List<NewsItemDto> getInstance(List<NewsItemByCategory> pListNewsItemByCategory);
}
