package fr.talviren.library.service.metier.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemActualite;
import fr.talviren.library.service.metier.commun.RetrieveSM;

/**
 * The Interface RetrieveNewsActualiteSM.
 */
public interface RetrieveNewsActualiteSM extends RetrieveSM<NewsItemActualite, Long> {


}
