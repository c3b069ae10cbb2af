/*
 * Binds the generic retrieval contract to CategoryArticleDto with Long identifiers, adding no
 * methods.
 */
package fr.talviren.library.service.applicatif.bd.article;

import fr.talviren.library.donnee.dto.wsresponse.article.CategoryArticleDto;
import fr.talviren.library.service.applicatif.commun.RetrieveSA;

public interface RetrieveCategoryArticleSA extends RetrieveSA<CategoryArticleDto, Long>
{

}
