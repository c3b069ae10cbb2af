/*
 * Declares how NewsItemDto data becomes NewsItemUne entities: as a blank instance, one-to-one, or
 * as a list whose items share one update date.
 */
package fr.talviren.library.contrainte.factory.domainobject.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemUne;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;

import java.util.Date;
import java.util.List;

public interface NewsItemUneFactory {
    NewsItemUne getInstance();

    NewsItemUne getInstance(NewsItemDto newsItemUneSynchroDto);

    List<NewsItemUne> getInstance(List<NewsItemDto> newsItemUneSynchroDto, Date dateMaj);
}
