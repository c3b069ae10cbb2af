/*
 * Narrows the generic create, update and delete contract to NewsItemMostCommented objects.
 */
package fr.talviren.library.service.metier.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemMostCommented;
import fr.talviren.library.service.metier.commun.CreateUpdateDeleteSM;

public interface CreateDeleteUpdateNewsMostCommentedSM
    extends CreateUpdateDeleteSM<NewsItemMostCommented>
{

}
