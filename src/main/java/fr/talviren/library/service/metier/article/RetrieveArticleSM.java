/*
 * Specialises the generic read service for ArticleDetail entities identified by Long ids.
 */
package fr.talviren.library.service.metier.article;

import fr.talviren.library.donnee.domainobject.article.ArticleDetail;
import fr.talviren.library.service.metier.commun.RetrieveSM;

public interface RetrieveArticleSM extends RetrieveSM<ArticleDetail, Long> {
}
