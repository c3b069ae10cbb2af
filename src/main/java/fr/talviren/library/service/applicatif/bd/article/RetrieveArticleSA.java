/*
 * Binds the generic retrieval contract to ArticleDto with Long identifiers, adding nothing.
 */
package fr.talviren.library.service.applicatif.bd.article;

import fr.talviren.library.donnee.dto.wsresponse.article.ArticleDto;
import fr.talviren.library.service.applicatif.commun.RetrieveSA;

public interface RetrieveArticleSA extends RetrieveSA<ArticleDto, Long>
{
}
