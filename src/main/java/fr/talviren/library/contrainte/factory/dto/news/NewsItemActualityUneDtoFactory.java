/*
 * Declares how NewsItemActualityUneDto wrappers are made: empty, around one NewsItemDto with a
 * newsUne flag, or around each list element with one shared flag.
 */
package fr.talviren.library.contrainte.factory.dto.news;

import fr.talviren.library.donnee.dto.news.NewsItemActualityUneDto;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;

import java.util.List;

public interface NewsItemActualityUneDtoFactory {
	NewsItemActualityUneDto getInstance();

	NewsItemActualityUneDto getInstance(NewsItemDto pNewsItemDto, boolean pNewsUne);

	List<NewsItemActualityUneDto> getInstance(List<NewsItemDto> pListNewsItemDto, boolean pNewsUne);
}
