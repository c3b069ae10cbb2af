/*
 * Specialises the generic read service for CategoryArticle entities identified by Long ids.
 */
package fr.talviren.library.service.metier.article;

import fr.talviren.library.donnee.domainobject.article.CategoryArticle;
import fr.talviren.library.service.metier.commun.RetrieveSM;

public interface RetrieveCategoryArticleSM extends RetrieveSM<CategoryArticle, Long> {
}
