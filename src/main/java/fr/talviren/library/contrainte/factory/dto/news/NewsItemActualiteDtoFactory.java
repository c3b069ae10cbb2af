/*
 * Declares three ways to obtain a NewsItemDto: an empty one, one built from a NewsItemActualite,
 * or a list built from a list.
 */
package fr.talviren.library.contrainte.factory.dto.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemActualite;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;

import java.util.List;

public interface NewsItemActualiteDtoFactory {
	NewsItemDto getInstance();

	NewsItemDto getInstance(NewsItemActualite pNewsItemActualite);

	List<NewsItemDto> getInstance(List<NewsItemActualite> pListNewsItemActualite);
}
