/*
 * Narrows the generic create, update and delete contract to NewsItemByCategory objects.
 */
package fr.talviren.library.service.metier.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemByCategory;
import fr.talviren.library.service.metier.commun.CreateUpdateDeleteSM;

public interface CreateDeleteUpdateNewsByCategorySM
    extends CreateUpdateDeleteSM<NewsItemByCategory>
{

}
