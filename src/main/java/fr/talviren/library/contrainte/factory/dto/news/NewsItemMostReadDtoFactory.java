/*
 * Declares how a NewsItemDto is created: empty, from one NewsItemMostRead, or as a list mapped
 * from a list.
 */
package fr.talviren.library.contrainte.factory.dto.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemMostRead;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;

import java.util.List;

public interface NewsItemMostReadDtoFactory {
	NewsItemDto getInstance();

	NewsItemDto getInstance(NewsItemMostRead pNewsItemMostRead);

	List<NewsItemDto> getInstance(List<NewsItemMostRead> pListNewsItemMostRead);
}
