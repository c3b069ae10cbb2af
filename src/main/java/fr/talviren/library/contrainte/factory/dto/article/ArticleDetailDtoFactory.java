/*
 * Builds ArticleDto objects, either empty or filled from an ArticleDetail domain object.
 */
package fr.talviren.library.contrainte.factory.dto.article;

import fr.talviren.library.donnee.domainobject.article.ArticleDetail;
import fr.talviren.library.donnee.dto.wsresponse.article.ArticleDto;

public interface ArticleDetailDtoFactory {
	ArticleDto getInstance();
	ArticleDto getInstance(ArticleDetail article);
}
