/*
 * Declares the conversions from NewsItemDto to NewsItemMostRead: an empty entity, a one-to-one
 * copy, and a list copy stamped with a single update date.
 */
package fr.talviren.library.contrainte.factory.domainobject.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemMostRead;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;

import java.util.Date;
import java.util.List;

public interface NewsItemMostReadFactory {
    NewsItemMostRead getInstance();

    NewsItemMostRead getInstance(NewsItemDto newsItemMostReadSynchroDto);

    List<NewsItemMostRead> getInstance(List<NewsItemDto> newsItemMostReadSynchroDto, Date dateMaj);
}
