/*
 * Retrieval contract from RetrieveSA, fixed to NewsItemDto results with Long identifiers, for
 * most-commented news.
 */
package fr.talviren.library.service.applicatif.bd.news;

import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;
import fr.talviren.library.service.applicatif.commun.RetrieveSA;

public interface RetrieveNewsMostCommentedSA extends RetrieveSA<NewsItemDto, Long> {

}
