/*
 * Declares how a NewsItemDto is created from NewsItemUne: an empty DTO, one mapped item, or a
 * mapped list.
 */
package fr.talviren.library.contrainte.factory.dto.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemUne;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;

import java.util.List;

public interface NewsItemUneDtoFactory {
	NewsItemDto getInstance();

	NewsItemDto getInstance(NewsItemUne pNewsItemUne);

	List<NewsItemDto> getInstance(List<NewsItemUne> pListNewsItemUne);
}
