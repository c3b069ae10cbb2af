/*
 * Binds the generic create/update/delete service contract to ArticleDetail entities.
 */
package fr.talviren.library.service.metier.article;

import fr.talviren.library.donnee.domainobject.article.ArticleDetail;
import fr.talviren.library.service.metier.commun.CreateUpdateDeleteSM;

public interface CreateDeleteUpdateArticleSM extends CreateUpdateDeleteSM<ArticleDetail>{

}
