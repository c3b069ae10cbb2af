/*
 * Declares how a NewsItemDto is created for most-commented news: an empty DTO, one built from a
 * NewsItemMostCommented, or a list mapped from a list.
 */
package fr.talviren.library.contrainte.factory.dto.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemMostCommented;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;

import java.util.List;

public interface NewsItemMostCommentedDtoFactory {
    NewsItemDto getInstance();

    NewsItemDto getInstance(NewsItemMostCommented pNewsItemMostCommented);

    List<NewsItemDto> getInstance(List<NewsItemMostCommented> pListNewsItemMostCommented);
}
