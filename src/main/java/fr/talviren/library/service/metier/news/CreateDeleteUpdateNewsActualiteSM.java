/*
 * Narrows the generic create, update and delete contract to NewsItemActualite objects.
 */
package fr.talviren.library.service.metier.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemActualite;
import fr.talviren.library.service.metier.commun.CreateUpdateDeleteSM;

public interface CreateDeleteUpdateNewsActualiteSM
    extends CreateUpdateDeleteSM<NewsItemActualite>
{

}
