/*
 * Declares the mapping from a NewsItemDto, or a list of them, to NewsItemActualite entities, plus
 * a blank instance; NewsItemActualiteFactoryImpl supplies the copying logic.
 */
package fr.talviren.library.contrainte.factory.domainobject.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemActualite;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;

import java.util.Date;
import java.util.List;

public interface NewsItemActualiteFactory {
    NewsItemActualite getInstance();

    NewsItemActualite getInstance(NewsItemDto newsItemActualiteSynchroDto);

    List<NewsItemActualite> getInstance(List<NewsItemDto> newsItemActualiteSynchroDto, Date dateMaj);
}
