/*
 * Binds the generic create, update and delete service contract to ArticleDto, adding no methods of
 * its own.
 */
package fr.talviren.library.service.applicatif.bd.article;

import fr.talviren.library.donnee.dto.wsresponse.article.ArticleDto;
import fr.talviren.library.service.applicatif.commun.CreateUpdateDeleteSA;

public interface CreateDelateUpdateArticleSA extends CreateUpdateDeleteSA<ArticleDto>
{

}
