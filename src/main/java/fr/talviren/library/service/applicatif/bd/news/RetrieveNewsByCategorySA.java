/*
 * Retrieval contract from RetrieveSA, fixed to NewsItemDto results with Long identifiers, for news
 * listed by category.
 */
package fr.talviren.library.service.applicatif.bd.news;

import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;
import fr.talviren.library.service.applicatif.commun.RetrieveSA;

public interface RetrieveNewsByCategorySA extends RetrieveSA<NewsItemDto, Long> {
}
