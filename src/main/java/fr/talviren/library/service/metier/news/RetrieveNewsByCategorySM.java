package fr.talviren.library.service.metier.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemByCategory;
import fr.talviren.library.service.metier.commun.RetrieveSM;

/**
 * The Interface RetrieveNewsByCategorySM.
 */
public interface RetrieveNewsByCategorySM extends RetrieveSM<NewsItemByCategory, Long> {


}
