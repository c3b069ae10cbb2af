/*
 * Declares how NewsItemDto data becomes NewsItemMostCommented entities: a blank instance, a single
 * copy, and a batch copy that applies one update date to the whole list.
 */
package fr.talviren.library.contrainte.factory.domainobject.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemMostCommented;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;

import java.util.Date;
import java.util.List;

public interface NewsItemMostCommentedFactory {
    NewsItemMostCommented getInstance();

    NewsItemMostCommented getInstance(NewsItemDto newsItemMostCommentedSynchroDto);

    List<NewsItemMostCommented> getInstance(List<NewsItemDto> newsItemMostCommentedSynchroDto, Date dateMaj);
}
