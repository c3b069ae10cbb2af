/*
 * Narrows the generic create, update and delete contract to NewsItemMostRead objects.
 */
package fr.talviren.library.service.metier.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemMostRead;
import fr.talviren.library.service.metier.commun.CreateUpdateDeleteSM;

public interface CreateDeleteUpdateNewsMostReadSM
    extends CreateUpdateDeleteSM<NewsItemMostRead>
{

}
